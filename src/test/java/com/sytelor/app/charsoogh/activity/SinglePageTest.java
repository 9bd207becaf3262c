/*
 * Robolectric tests for SinglePage, the post detail screen. Before each test, a stored city and a
 * full run of SplashActivity put the config reply into Session, which the post screen reads.
 * open() waits for the loading dialog to close, and link() only creates and destroys the screen to
 * catch where a link sends the user. Tests change backend posts or Session before opening a page,
 * then check its views, dialogs, started intents and stored bookmarks.
 */
package com.sytelor.app.charsoogh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.sytelor.app.charsoogh.utils.Session;

import ir.bobcatbazar.app.android.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SinglePageTest extends Screens {
    /**
     * Built on the application context, so it reads and writes the same stored values as the
     * activity under test.
     */
    private final Session session = new Session(RuntimeEnvironment.getApplication());

    @Before
    public void storeConfig() {
        session.setCityId("10");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash screen must finish before any test, so the config it fetches is stored before
        // SinglePage reads it.
        waitFor(splash::isFinishing);
    }

    private static SinglePage open(Intent intent) {
        SinglePage page = Robolectric.buildActivity(SinglePage.class, intent).setup().get();
        // The screen shows a loading dialog while fetching; the wait ends once the latest dialog
        // is dismissed. If no dialog had been shown, getLatestDialog would return null and this
        // would throw.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return page;
    }

    private static SinglePage post() {
        return open(new Intent().putExtra("postId", "1"));
    }

    private static Intent view(String path) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1" + path));
    }

    private static SinglePage link(String path) {
        // The screen is only created and destroyed, and no dialog may appear. Links that lead to a
        // blog post or elsewhere are routed away at once, without loading a post.
        SinglePage page = Robolectric.buildActivity(SinglePage.class, view(path)).create().destroy().get();
        assertNull(ShadowDialog.getLatestDialog());
        return page;
    }

    private static Intent started(BaseActivity activity) {
        // Takes and removes the next started intent, so repeated calls check successive starts.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void showsThePost() throws Exception {
        // A price of "0" shows the call-for-price text. A later post priced at 3000000000 is shown
        // with comma grouping as 3,000,000,000, which is beyond int range.
        backend.post("1").put("price", "0");
        SinglePage page = post();
        assertEquals("دوچرخه کوهستان", text(page.titleView));
        assertEquals(" تماس بگیرید ", text(page.priceView));
        assertEquals(View.GONE, page.featuredView.getVisibility());
        assertEquals("11 بازدید ", text(page.visitedView));
        assertEquals("توضیحات آگهی دوچرخه کوهستان", text(page.descView));
        assertEquals("پیش از پرداخت کالا را ببینید.", text(page.warningView));
        assertEquals("ونک", text(page.districtView));
        assertEquals(1, page.fieldsRecycler.getAdapter().getItemCount());
        // The slider's first child holds one view per image, three for this post.
        assertEquals(3, ((ViewGroup) page.bannerSlider.getChildAt(0)).getChildCount());
        assertEquals("آگهی های مرتبط : ", text(page.relatedNameView));
        // The second related post is post "6"; tapping it opens SinglePage for that id.
        View related = page.relatedRecycler.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("دوچرخه بچه", text(related.findViewById(R.id.title_tv)));
        related.performClick();
        assertEquals("6", started(page).getStringExtra("postId"));
        backend.post("3").put("price", "3000000000");
        assertEquals("قیمت : 3,000,000,000 تومان", text(open(new Intent().putExtra("postId", "3")).priceView));
    }

    @Test
    public void linkHidesNonePriceUnknownIsNotAvailable() {
        // Post 5's title shows while its price view is hidden, as the test name ties this to a
        // none-price category. An unknown id "99" shows the not-available layout.
        SinglePage page = open(view("/?p=5"));
        assertEquals("آپارتمان", text(page.titleView));
        assertEquals(View.GONE, page.priceView.getVisibility());
        page = open(view("/?p=99"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.not_available_ll).getVisibility());
    }

    @Test
    public void blogLinkAndOtherLink() {
        // A /blog/<slug>/ link opens ActivitySingleBlog with the slug extra. Any other path, such
        // as /about/, goes to SplashActivity.
        Intent blog = started(link("/blog/safe-buying/"));
        assertEquals("safe-buying", blog.getStringExtra("slug"));
        ActivitySingleBlog post = Robolectric.buildActivity(ActivitySingleBlog.class, blog).setup().get();
        // The blog text is filled by an asynchronous reply, so the test waits for it to be
        // non-empty.
        waitFor(() -> post.textView.length() > 0);
        assertEquals("خرید امن\n\nکالا را پیش از پرداخت ببینید.", text(post.textView));
        assertEquals(SplashActivity.class.getName(), started(link("/about/")).getComponent().getClassName());
    }

    @Test
    public void bookmarkTogglesStoredList() throws Exception {
        SinglePage page = post();
        page.bookmarkView.performClick();
        // Bookmarks are stored as a JSON array of post ids. A second tap removes the id, and the
        // icon switches to the filled drawable while bookmarked.
        assertEquals("[\"1\"]", session.getBookmarks().toString());
        assertEquals(R.drawable.bookmark_filled_ic, shadowOf(page.bookmarkView.getDrawable()).getCreatedFromResId());
        page.bookmarkView.performClick();
        assertEquals("[]", session.getBookmarks().toString());
    }

    @Test
    public void contactRowsStartIntents() throws Exception {
        // Setting show_email to "on" makes the email row visible in the contact dialog.
        backend.post("1").put("show_email", "on");
        SinglePage page = post();
        page.contactCard.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.email_ll).getVisibility());
        assertEquals("09120000001", text(dialog.findViewById(R.id.number_tv)));
        assertEquals("seller1@example.com", text(dialog.findViewById(R.id.email_tv)));
        // Each row starts an intent with a tel:, smsto: or mailto: URI built from the seller's
        // details. The bookmark row adds the post, and "yes" closes the dialog.
        dialog.findViewById(R.id.call_ll).performClick();
        assertEquals("tel:09120000001", started(page).getDataString());
        dialog.findViewById(R.id.sms_ll).performClick();
        assertEquals("smsto:09120000001", started(page).getDataString());
        dialog.findViewById(R.id.email_ll).performClick();
        assertEquals("mailto:seller1@example.com", started(page).getDataString());
        dialog.findViewById(R.id.bookmark_ll).performClick();
        assertEquals("[\"1\"]", session.getBookmarks().toString());
        dialog.findViewById(R.id.yes).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void restrictedContactToastsMembersOnly() {
        // With contact display limited to "members", tapping contact only shows a toast instead of
        // the dialog.
        session.setContactShow("members");
        post().contactCard.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("اطلاعات تماس فقط برای اعضا"));
    }

    @Test
    public void reportSendsReasonOrText() throws Exception {
        SinglePage page = post();
        page.findViewById(R.id.reportLL).performClick();
        RecyclerView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.recycler);
        // The reasons load asynchronously. Tapping the second of the three sends its text as the
        // reason and confirms it with a toast.
        waitFor(() -> reasons.getChildCount() == 3);
        reasons.getChildAt(1).performClick();
        waitFor(() -> "گزارش شما ثبت شد: آگهی تکراری".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("آگهی تکراری", backend.data.getJSONArray("reports").getJSONObject(0).get("reason"));
        page.findViewById(R.id.reportLL).performClick();
        // "Other" opens a text dialog. An empty entry is refused with a toast, and typed text is
        // sent as the reason in the second report request.
        ShadowDialog.getLatestDialog().findViewById(R.id.otherReport).performClick();
        Dialog write = ShadowDialog.getLatestDialog();
        write.findViewById(R.id.yes).performClick();
        assertEquals("لطفا دلیل گزارش را بنویسید", ShadowToast.getTextOfLatestToast());
        ((EditText) write.findViewById(R.id.reportEdit)).setText("قیمت غلط");
        write.findViewById(R.id.yes).performClick();
        waitFor(() -> backend.requests("report").size() == 2);
        assertEquals("قیمت غلط", backend.requests("report").get(1).get("reason"));
    }

    @Test
    public void shareAndSlideClick() {
        SinglePage page = post();
        page.findViewById(R.id.share_iv).performClick();
        Intent share = started(page).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("دوچرخه کوهستان\nhttp://127.0.0.1/?p=1", share.getStringExtra(Intent.EXTRA_TEXT));
        ((ViewGroup) page.bannerSlider.getChildAt(0)).getChildAt(2).performClick();
        assertEquals(backend.url("/images/post-1-2.png"), started(page).getDataString());
    }

    @Test
    public void mapMarksThePostsPlace() {
        // The post's coordinates place the first marker and centre the camera, and the marker icon
        // is added to the style under "marker-icon-id".
        MapboxMap map = post().mapView.map;
        assertEquals(35.71, map.markers.get(0).position.latitude, 0);
        assertEquals(51.41, map.camera.target.longitude, 0);
        assertTrue(map.style.images.containsKey("marker-icon-id"));
    }
}
