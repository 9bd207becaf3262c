/*
 * Robolectric tests for MainActivity's bottom tabs, search card and city list. start() stores the
 * config's city list in Session before building the activity, so the city list has rows to show.
 * Fragment changes and list layout are queued on the main looper, so tests idle it before checking
 * fragments or clicking rows.
 */
package com.sytelor.app.charsoogh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.sytelor.app.charsoogh.fragment.CategoryFragment;
import com.sytelor.app.charsoogh.fragment.HomeFragment;
import com.sytelor.app.charsoogh.fragment.PremiumFragment;
import com.sytelor.app.charsoogh.fragment.SettingFragment;
import com.sytelor.app.charsoogh.utils.Session;

import ir.bobcatbazar.app.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MainActivityTest extends Screens {

    /**
     * The city JSON must be in Session before setup(), because the activity fills its city list
     * while it starts.
     */
    private MainActivity start() throws Exception {
        new Session(RuntimeEnvironment.getApplication()).setCities(backend.data.getJSONObject("config").getJSONArray("cities").toString());
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Runs queued main-looper work such as fragment transactions; without it, findFragmentByTag
     * can still return the previous state.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsShowTheirFragmentAndMarkTheirIcon() throws Exception {
        MainActivity activity = start();
        int[] icons = {R.id.home_image, R.id.cat_iv, R.id.setting_iv, R.id.bookmark_iv};
        String[] tags = {"HOME", "CAT", "SETTING", "PREMIUM"};
        Class<?>[] kinds = {HomeFragment.class, CategoryFragment.class, SettingFragment.class, PremiumFragment.class};
        // Walks the tabs from last to first and clicks each icon. It checks that the tab's tagged
        // fragment has the expected type and is visible.
        for (int i = 3; i >= 0; i--) {
            activity.findViewById(icons[i]).performClick();
            idle();
            Fragment shown = activity.getSupportFragmentManager().findFragmentByTag(tags[i]);
            assertTrue(kinds[i].isInstance(shown) && shown.isVisible());
            // Exactly one icon, the one just clicked, has the selected green background. Each
            // background must be a ColorDrawable, or the cast fails.
            for (int j = 0; j < 4; j++) {
                int colour = ((ColorDrawable) activity.findViewById(icons[j]).getBackground()).getColor();
                assertEquals(i == j, colour == activity.getColor(R.color.selected_green_light));
            }
        }
        // The login button exists only on the settings tab, so that tab is opened before the
        // button is clicked.
        activity.findViewById(R.id.setting_iv).performClick();
        idle();
        activity.findViewById(R.id.login_btn).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void toggleOpensAndClosesCardWhoseButtonSearchesTheTerm() throws Exception {
        MainActivity activity = start();
        View card = activity.findViewById(R.id.card_search);
        ImageView toggle = activity.findViewById(R.id.search_iv);
        EditText term = activity.findViewById(R.id.search_edt);
        toggle.performClick();
        idle();
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals(R.drawable.ic_close2, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        // Both a word and an empty string start SearchActivity with the typed term unchanged, so
        // an empty search is not blocked.
        for (String typed : new String[]{"دوچرخه", ""}) {
            term.setText(typed);
            activity.findViewById(R.id.goForSearch).performClick();
            Intent search = shadowOf(activity).getNextStartedActivity();
            assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
            assertEquals(typed, search.getStringExtra("term"));
        }
        // The second tap hides the card and puts the search icon back.
        toggle.performClick();
        assertEquals(View.GONE, card.getVisibility());
        assertEquals(R.drawable.search_ic, shadowOf(toggle.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void typingFiltersCitiesClearingRestoresThemAndAPickIsStored() throws Exception {
        MainActivity activity = start();
        RecyclerView cities = activity.findViewById(R.id.city_list);
        EditText box = activity.findViewById(R.id.city_edt);
        // Typing a fragment leaves one of the three cities, and clearing the box brings all three
        // back. The looper is idled so rows are laid out before the second row is clicked, which
        // stores city "20".
        box.setText("شیر");
        assertEquals(1, cities.getAdapter().getItemCount());
        box.setText("");
        assertEquals(3, cities.getAdapter().getItemCount());
        idle();
        cities.getChildAt(1).performClick();
        assertEquals("20", activity.session.getCityId());
    }
}
