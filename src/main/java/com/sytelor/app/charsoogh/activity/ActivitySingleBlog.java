/*
 * Fetches the post for the slug extra and shows its title and content in a single plain TextView,
 * with a blank line between them.
 */
package com.sytelor.app.charsoogh.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sytelor.app.charsoogh.utils.General;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** Shows the blog post named by the "slug" extra: its title and text. */
public class ActivitySingleBlog extends BaseActivity {
    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        textView = new TextView(this);
        setContentView(textView);
        Map<String, String> params = new HashMap<>();
        params.put("action", "blogPost");
        params.put("slug", getIntent().getStringExtra("slug"));
        // A network error offers a retry that recreates the activity.
        General.getInstance().send(params, response -> {
            try {
                JSONObject post = new JSONObject(response);
                // A missing title or content throws and shows the not-found message; title "A" and
                // content "B" appear as A, a blank line, then B.
                textView.setText(post.get("title") + "\n\n" + post.get("content"));
            } catch (JSONException e) {
                showError("مطلب پیدا نشد");
            }
        }, error -> showRetry(this::recreate));
    }
}
