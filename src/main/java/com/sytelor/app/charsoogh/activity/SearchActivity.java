package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.paginate.Paginate;
import com.sytelor.app.charsoogh.adapter.SearchAdapter;
import com.sytelor.app.charsoogh.utils.General;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Posts matching the "term" extra in the user's city, a page more each time the list reaches its end. */
public class SearchActivity extends BaseActivity {
    int page;
    boolean loading, allLoaded;
    String searchQuery, categoryId = "", cityId, orderBy = "";
    SearchAdapter results;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchQuery = getIntent().getStringExtra("term");
        cityId = session.getCityId();
        results = new SearchAdapter(row -> startActivity(new Intent(this, SinglePage.class).putExtra("postId", row[0])));
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(results);
        setContentView(list);
        // Paginate asks for page 1 at once: the list is empty, so at its end.
        Paginate.with(list, new SearchLoadMoreCallback(this)).build();
    }

    void loadResults(final int page, final String query, final String cat, final String city, final String orderBy) {
        Runnable retry = () -> loadResults(page, query, cat, city, orderBy);
        Map<String, String> params = new HashMap<>();
        params.put("action", "search");
        params.put("page", String.valueOf(page));
        params.put("term", query);
        params.put("cat", cat);
        params.put("city", city);
        params.put("orderby", orderBy);
        General.getInstance().send(params, response -> {
            try {
                JSONObject reply = new JSONObject(response);
                JSONArray posts = reply.getJSONArray("posts");
                for (int i = 0; i < posts.length(); i++) {
                    results.rows.add(new String[]{posts.getJSONObject(i).getString("ID"), posts.getJSONObject(i).getString("title")});
                }
                allLoaded = page >= reply.getInt("pages");
                loading = false;
                results.reset();
            } catch (JSONException e) {
                showRetry(retry);
            }
        }, error -> showRetry(retry));
    }
}
