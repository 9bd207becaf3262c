/*
 * Connects the Paginate library to SearchActivity. The page counter, loading flag and allLoaded
 * flag live in the activity, and Paginate polls them to decide when to ask for more.
 */
package com.sytelor.app.charsoogh.activity;

import com.paginate.Paginate;

class SearchLoadMoreCallback implements Paginate.Callbacks {
    final SearchActivity activity;

    SearchLoadMoreCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // load the next page when the list reaches its end
        activity.page++;
        // Setting loading before the request makes isLoading return true, so Paginate does not
        // request the same page twice.
        activity.loading = true;
        activity.loadResults(activity.page, activity.searchQuery, activity.categoryId, activity.cityId, activity.orderBy);
    }

    @Override
    public boolean hasLoadedAllItems() {
        return activity.allLoaded;
    }

    @Override
    public boolean isLoading() {
        return activity.loading;
    }
}
