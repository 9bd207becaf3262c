/*
 * Builds a bare ListView screen and asks the server for the blog list. The list is filled with
 * titles, while the slugs are kept in a parallel list, so the position of a tapped row picks the
 * slug passed to ActivitySingleBlog.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.sytelor.app.charsoogh.utils.General;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/** Lists the blog posts by title; a tap opens the post. */
public class ActivityBlog extends BaseActivity {
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = new ListView(this);
        setContentView(listView);
        // On a network error the retry prompt recreates the activity, and that sends the request
        // again.
        General.getInstance().send(Collections.singletonMap("action", "blogList"), response -> {
            try {
                JSONArray posts = new JSONArray(response);
                List<String> titles = new ArrayList<>();
                List<String> slugs = new ArrayList<>();
                // titles and slugs grow together, so index i names the same post in both.
                for (int i = 0; i < posts.length(); i++) {
                    // get throws when a title or slug is missing, and the catch then leaves the
                    // list empty with no message.
                    titles.add(posts.getJSONObject(i).get("title").toString());
                    slugs.add(posts.getJSONObject(i).get("slug").toString());
                }
                listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
                listView.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(this, ActivitySingleBlog.class).putExtra("slug", slugs.get(position))));
            } catch (JSONException ignored) {
            }
        }, error -> showRetry(this::recreate));
    }
}
