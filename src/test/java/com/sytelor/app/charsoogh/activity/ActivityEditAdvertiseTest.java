/*
 * Robolectric tests for the ad edit screen. Each test opens the screen for post "2" against the
 * inherited backend fixture and waits until the title and custom fields are filled. It then checks
 * what was loaded, what is refused and what editAd receives.
 */
package com.sytelor.app.charsoogh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.EditText;

import com.shop.app.main.adapter.GalleryAdapter;

import ir.bobcatbazar.app.android.R;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ActivityEditAdvertiseTest extends Screens {

    private static ActivityEditAdvertise open() {
        ActivityEditAdvertise activity = ActivityNewAdvertiseTest.start(ActivityEditAdvertise.class, new Intent().putExtra("postId", "2"));
        // Waits for both the title and a laid-out field row, so the tests act only once the ad's
        // text and its custom-field form are both on screen.
        waitFor(() -> activity.titleInput.length() > 0 && activity.recyclerView.getChildCount() > 0);
        return activity;
    }

    private static EditText field(ActivityEditAdvertise activity) {
        // The first child is the first custom field's EditText, because AdvertiseAdapter uses bare
        // EditTexts as its rows.
        return (EditText) activity.recyclerView.getChildAt(0);
    }

    @Test
    public void fillsTheAd() throws Exception {
        // show_email is switched on in the backend's copy of post 2 before opening, so the
        // checkbox is expected to load as checked.
        backend.post("2").put("show_email", "on");
        ActivityEditAdvertise activity = open();
        List<Bitmap> images = ((GalleryAdapter) activity.imagesList.getAdapter()).images;
        waitFor(() -> images.size() == 3);
        // Masks off alpha and compares only the 24 RGB bits of the first image's corner pixel with
        // the low 24 bits of the image path's hash.
        assertEquals("/images/post-2.png".hashCode() & 0xffffff, images.get(0).getPixel(0, 0) & 0xffffff);
        assertEquals("گوشی موبایل", activity.titleInput.getText().toString());
        assertEquals("0", activity.priceInput.getText().toString());
        assertEquals("توضیحات آگهی گوشی موبایل", activity.contentInput.getText().toString());
        assertEquals(51.42, activity.mapView.map.camera.target.longitude, 0);
        assertEquals("seller2@example.com", activity.emailInput.getText().toString());
        assertTrue(activity.showEmailCheck.isChecked());
        assertEquals(1, activity.districtSpinner.getSelectedItemPosition());
        assertEquals("نو", field(activity).getText().toString());
    }

    @Test
    public void bothFormsLayOutEveryCustomField() throws Exception {
        JSONArray fields = new JSONArray();
        for (int i = 0; i < 10; i++) {
            fields.put(new JSONObject().put("name", "f" + i));
        }
        // Ten fields named f0 to f9 under category 6 check that both the new and edit forms lay
        // out every row, not only the rows that fit on screen.
        backend.data.getJSONObject("ad_form").getJSONObject("fields").put("6", fields);
        assertEquals(10, ActivityNewAdvertiseTest.form("6").recycler.getChildCount());
        assertEquals(10, open().recyclerView.getChildCount());
    }

    @Test
    public void emptyRequiredFieldIsMarkedAndNotSent() {
        ActivityEditAdvertise activity = open();
        field(activity).setText("");
        activity.findViewById(R.id.submit).performClick();
        // Idling the main looper runs the posted submit work before the error and the request
        // count are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(field(activity).getError());
        assertEquals(0, backend.requests("editAd").size());
    }

    @Test
    public void validSubmitUpdatesTheAdAndItsDialogClosesTheScreen() throws Exception {
        ActivityEditAdvertise activity = open();
        activity.titleInput.setText("گوشی نو");
        activity.findViewById(R.id.submit).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.yes) != null);
        assertEquals("گوشی نو", backend.post("2").get("title"));
        assertEquals("12", backend.post("2").getJSONArray("city_categories").getJSONObject(1).get("term_id"));
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedSubmitOffersRetry() throws Exception {
        ActivityEditAdvertise activity = open();
        backend.data.put("posts", new JSONArray());
        activity.findViewById(R.id.submit).performClick();
        // With posts emptied after loading, the first submit is expected to fail. Pressing the
        // dialog's positive button must then send editAd a second time.
        click(dialog(), AlertDialog.BUTTON_POSITIVE);
        waitFor(() -> backend.requests("editAd").size() == 2);
    }
}
