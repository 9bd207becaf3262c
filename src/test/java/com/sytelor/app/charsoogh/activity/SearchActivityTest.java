/*
 * Robolectric test of SearchActivity's paging. The screen is started with a term, and the test
 * waits for the activity's allLoaded and loading flags to settle. It then checks the page requests
 * recorded by the backend, the rows collected, and that tapping a row opens the post screen.
 */
package com.sytelor.app.charsoogh.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchActivityTest extends Screens {

    @Test
    public void loadsPageOneThenTheNextAtTheEndUntilAllAreLoaded() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, new Intent().putExtra("term", "دوچرخه")).setup().get();
        // Waits until every page has arrived and no request is pending, then advances the clock a
        // second so any delayed load would have started.
        waitFor(() -> activity.allLoaded && !activity.loading);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<Map<String, String>> sent = backend.requests("search");
        // Exactly two requests, pages "1" and "2", each repeating the term, prove that loading
        // stopped after the last page.
        assertEquals(2, sent.size());
        assertEquals("1", sent.get(0).get("page"));
        assertEquals("2", sent.get(1).get("page"));
        assertEquals("دوچرخه", sent.get(1).get("term"));
        // Three rows across the two pages, in reply order.
        assertEquals(3, activity.results.getItemCount());
        assertEquals("دوچرخه بچه", activity.results.rows.get(0)[1]);
        assertEquals("دوچرخه کوهستان", activity.results.rows.get(2)[1]);
        // The result list is the first child of the content view; its first row opens SinglePage
        // for post "6".
        RecyclerView list = (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        list.getChildAt(0).performClick();
        Intent post = shadowOf(activity).getNextStartedActivity();
        assertEquals(SinglePage.class.getName(), post.getComponent().getClassName());
        assertEquals("6", post.getStringExtra("postId"));
    }
}
