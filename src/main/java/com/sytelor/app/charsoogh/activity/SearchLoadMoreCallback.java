package com.sytelor.app.charsoogh.activity;

class SearchLoadMoreCallback implements c.i.a_2.a_3 {
    final SearchActivity activity;

    SearchLoadMoreCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // load the next page when the list reaches its end
        activity.page++;
        activity.loading = true;
        activity.loadResults(activity.page, activity.searchQuery, activity.categoryId, activity.cityId, activity.orderBy);
    }

    @Override
    public boolean b() {
        return activity.allLoaded;
    }

    @Override
    public boolean k() {
        return activity.loading;
    }
}
