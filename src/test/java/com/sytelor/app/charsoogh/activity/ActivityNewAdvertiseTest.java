/*
 * Robolectric tests for the new-ad form screen and the map picker it opens. Each test stores a
 * city, currency, colour and map flag in Session, builds the activity, drives its views directly,
 * and then checks either the intent the activity started or what the backend recorded. The form's
 * dynamic fields arrive in a backend reply, so tests wait for the field list to be filled before
 * touching it. Some tests change backend.data before the activity starts, because the screen asks
 * for its form while it is being set up.
 */
package com.sytelor.app.charsoogh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.mapbox.mapboxsdk.plugins.places.autocomplete.PlaceAutocompleteActivity;
import com.shop.app.main.adapter.DistrictAdapter;
import com.sytelor.app.charsoogh.utils.Session;

import ir.bobcatbazar.app.android.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ActivityNewAdvertiseTest extends Screens {

    /**
     * Writes the Session values before setup(), so they are already stored when onCreate and the
     * rest of the lifecycle run. Returns the resumed activity so tests can reach its view fields.
     */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        Session session = new Session(RuntimeEnvironment.getApplication());
        session.setCityId("10");
        session.setCurrency("تومان");
        session.setColor("3F51B5");
        session.setMapActive(true);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Starts the form for one category and blocks until the recycler shows at least one field.
     * That means the form reply has been bound; without the wait, getChildAt(0) would return null.
     */
    static ActivityNewAdvertise form(String cat) {
        ActivityNewAdvertise activity = start(ActivityNewAdvertise.class, new Intent().putExtra("catId", cat));
        waitFor(() -> activity.recycler.getChildCount() > 0);
        return activity;
    }

    @Test
    public void formShowsDistrictsFieldsAndPaidNotice() {
        // Category "6" shows the paid notice and its 50000 price. After submit, the activity
        // starts UpgradeActivity for the new post "7" instead of simply finishing.
        ActivityNewAdvertise activity = form("6");
        assertEquals("تجریش", ((DistrictAdapter) activity.districtSpinner.getAdapter()).items.get(1)[1]);
        assertEquals("وضعیت *", ((EditText) activity.recycler.getChildAt(0)).getHint().toString());
        assertEquals(View.VISIBLE, activity.paymentNoticeLayout.getVisibility());
        assertTrue(activity.paymentNoticeText.getText().toString().contains("50000 تومان"));
        activity.titleInput.setText("گوشی");
        ((EditText) activity.recycler.getChildAt(0)).setText("نو");
        activity.findViewById(R.id.submit).performClick();
        // Submitting posts to the backend asynchronously, so the test polls until the activity
        // finishes before it reads the started intent.
        waitFor(activity::isFinishing);
        Intent upgrade = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpgradeActivity.class.getName(), upgrade.getComponent().getClassName());
        assertEquals("7", upgrade.getStringExtra("postId"));
        assertEquals("6", upgrade.getStringExtra("catId"));
    }

    @Test
    public void unreadableReplyOffersRetryWhichReloads() throws Exception {
        // Removing "districts" makes the form reply unreadable, which raises the retry dialog. The
        // key is put back before the retry so the second request succeeds.
        JSONObject form = backend.data.getJSONObject("ad_form");
        Object districts = form.remove("districts");
        ActivityNewAdvertise activity = start(ActivityNewAdvertise.class, new Intent().putExtra("catId", "5"));
        AlertDialog retry = dialog();
        form.put("districts", districts);
        click(retry, AlertDialog.BUTTON_POSITIVE);
        waitFor(() -> activity.recycler.getChildCount() == 2);
        // Two "newAdForm" requests prove that the retry button reloaded the form rather than
        // reusing the first reply.
        assertEquals(2, backend.requests("newAdForm").size());
    }

    @Test
    public void emptyRequiredFieldsAreMarkedAndNothingIsSent() {
        ActivityNewAdvertise activity = form("5");
        // With every field empty, the first submit marks only the title. Once a title is filled,
        // the second submit reports the empty dynamic field with a toast and an error on that
        // field.
        activity.findViewById(R.id.submit).performClick();
        assertNotNull(activity.titleInput.getError());
        activity.titleInput.setText("کتاب");
        activity.findViewById(R.id.submit).performClick();
        // The toast is posted to the main looper, so the looper is idled before reading it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("فیلد های الزامی را کامل کنید.", ShadowToast.getTextOfLatestToast());
        assertNotNull(((EditText) activity.recycler.getChildAt(0)).getError());
        // No "submitAd" request shows that validation stops the send before any network call.
        assertEquals(0, backend.requests("submitAd").size());
    }

    @Test
    public void fullFormIsStored() throws Exception {
        ActivityNewAdvertise activity = form("5");
        // Category "5" has no paid notice, so the notice layout stays hidden.
        assertEquals(View.GONE, activity.paymentNoticeLayout.getVisibility());
        activity.titleInput.setText("کتاب");
        activity.priceInput.setText("1000");
        activity.emailInput.setText("a@b.c");
        // Spinner position 1 becomes the second city_categories entry, whose term_id is "12".
        activity.districtSpinner.setSelection(1);
        ((EditText) activity.recycler.getChildAt(0)).setText("نو");
        activity.locationButton.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        // The picker result carries the coordinates as strings. The stored post keeps the
        // longitude exactly as "51.4".
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("latitude", "35.7").putExtra("longitude", "51.4"));
        activity.findViewById(R.id.submit).performClick();
        waitFor(activity::isFinishing);
        JSONObject post = backend.post("7");
        assertEquals("کتاب", post.get("title"));
        assertEquals("a@b.c", post.getJSONObject("contact").get("email"));
        assertEquals("12", post.getJSONArray("city_categories").getJSONObject(1).get("term_id"));
        assertEquals("نو", post.getJSONArray("fields").getJSONObject(0).get("value"));
        assertEquals("51.4", post.get("long"));
    }

    @Test
    public void mapPickerReturnsThePlaceCoordinates() {
        // The map picker is started on its own. Its search button opens PlaceAutocompleteActivity,
        // which is built here from the captured intent.
        ActivityMapPicker picker = start(ActivityMapPicker.class, new Intent());
        picker.findViewById(R.id.search).performClick();
        Intent search = shadowOf(picker).getNextStartedActivity();
        PlaceAutocompleteActivity places = Robolectric.buildActivity(PlaceAutocompleteActivity.class, search).setup().get();
        // The query box is the first child of the content view.
        AutoCompleteTextView query = (AutoCompleteTextView) ((ViewGroup) places.findViewById(android.R.id.content)).getChildAt(0);
        query.setText("میلاد");
        waitFor(() -> query.getAdapter().getCount() == 1);
        // Calling the item-click listener with position 0 selects the single suggestion without
        // needing a real list view.
        query.getOnItemClickListener().onItemClick(null, null, 0, 0);
        // The autocomplete result is fed back to the picker. The picker moves its camera to the
        // place, and submit returns the longitude as a string.
        shadowOf(picker).receiveResult(search, Activity.RESULT_OK, shadowOf(places).getResultIntent());
        assertEquals(35.7448, picker.mapView.map.camera.target.latitude, 0);
        picker.findViewById(R.id.submit).performClick();
        assertEquals("51.3753", shadowOf(picker).getResultIntent().getStringExtra("longitude"));
    }
}
