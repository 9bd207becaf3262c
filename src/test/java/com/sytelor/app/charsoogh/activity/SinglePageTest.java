package com.sytelor.app.charsoogh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mapbox.mapboxsdk.maps.z;
import com.sytelor.app.charsoogh.utils.Session;

import ir.bobcatbazar.app.android.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SinglePageTest extends Screens {
    private final Session session = new Session(RuntimeEnvironment.getApplication());

    @Before
    public void storeConfig() {
        session.setCityId("10");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(splash::isFinishing);
    }

    private static SinglePage open(Intent intent) {
        SinglePage page = Robolectric.buildActivity(SinglePage.class, intent).setup().get();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return page;
    }

    private static SinglePage post(String id) {
        return open(new Intent().putExtra("postId", id));
    }

    private static SinglePage link(String url) {
        return Robolectric.buildActivity(SinglePage.class, new Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup().get();
    }

    private static Intent started(BaseActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void showsEveryFieldOfThePost() throws Exception {
        backend.post("1").put("price", "0");
        SinglePage page = post("1");
        assertEquals("دوچرخه کوهستان", page.headTitleView.getText().toString());
        assertEquals("دوچرخه کوهستان", page.titleView.getText().toString());
        assertEquals("۲ روز پیش", page.dateView.getText().toString());
        assertEquals(" تماس بگیرید ", page.priceView.getText().toString());
        assertEquals(View.GONE, page.featuredView.getVisibility());
        assertEquals("11 بازدید ", page.visitedView.getText().toString());
        assertEquals("11", backend.post("1").get("visit"));
        assertEquals("توضیحات آگهی دوچرخه کوهستان", page.descView.getText().toString());
        assertEquals("پیش از پرداخت کالا را ببینید.", page.warningView.getText().toString());
        assertEquals("ونک", page.districtView.getText().toString());
        assertEquals(1, page.fieldsRecycler.getAdapter().getItemCount());
        assertEquals(3, ((ViewGroup) page.bannerSlider.getChildAt(0)).getChildCount());
        assertEquals("آگهی های مرتبط : ", page.relatedNameView.getText().toString());
        View related = page.relatedRecycler.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("دوچرخه بچه", ((TextView) related.findViewById(R.id.title_tv)).getText().toString());
        related.performClick();
        assertEquals("6", started(page).getStringExtra("postId"));
    }

    @Test
    public void linkShowsPostWithoutNonePriceAndUnknownPostIsNotAvailable() {
        SinglePage page = open(new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1/?p=5")));
        assertEquals("آپارتمان", page.titleView.getText().toString());
        assertEquals(View.GONE, page.priceView.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.not_available_ll).getVisibility());
        page = open(new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1/?p=99")));
        assertEquals(View.VISIBLE, page.findViewById(R.id.not_available_ll).getVisibility());
    }

    @Test
    public void blogLinkOpensBlogPostOtherLinkSplash() {
        SinglePage page = link("http://127.0.0.1/blog/safe-buying/");
        Intent blog = started(page);
        assertEquals("safe-buying", blog.getStringExtra("slug"));
        assertTrue(page.isFinishing());
        ActivitySingleBlog post = Robolectric.buildActivity(ActivitySingleBlog.class, blog).setup().get();
        waitFor(() -> post.textView.length() > 0);
        assertEquals("خرید امن\n\nکالا را پیش از پرداخت ببینید.", post.textView.getText().toString());
        assertEquals(SplashActivity.class.getName(), started(link("http://127.0.0.1/about/")).getComponent().getClassName());
    }

    @Test
    public void blogListOpensAPost() {
        ActivityBlog blog = Robolectric.buildActivity(ActivityBlog.class).setup().get();
        ListView list = blog.listView;
        waitFor(() -> list.getAdapter() != null);
        assertEquals("عکس خوب", list.getAdapter().getItem(1));
        shadowOf(list).performItemClick(1);
        assertEquals("good-photos", started(blog).getStringExtra("slug"));
    }

    @Test
    public void bookmarkTogglesStoredList() throws Exception {
        SinglePage page = post("1");
        page.bookmarkView.performClick();
        assertEquals("[\"1\"]", session.getBookmarks().toString());
        assertEquals(R.drawable.bookmark_filled_ic, shadowOf(page.bookmarkView.getDrawable()).getCreatedFromResId());
        page.bookmarkView.performClick();
        assertEquals("[]", session.getBookmarks().toString());
        assertEquals(R.drawable.bookmark_empty_ic, shadowOf(page.bookmarkView.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void contactDialogRowsStartIntentsAndBookmark() throws Exception {
        SinglePage page = post("1");
        page.contactCard.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("09120000001", text(dialog, R.id.number_tv));
        assertEquals("09120000001", text(dialog, R.id.number_tv2));
        assertEquals("seller1@example.com", text(dialog, R.id.email_tv));
        dialog.findViewById(R.id.call_ll).performClick();
        assertEquals("tel:09120000001", started(page).getDataString());
        dialog.findViewById(R.id.sms_ll).performClick();
        assertEquals("smsto:09120000001", started(page).getDataString());
        dialog.findViewById(R.id.email_ll).performClick();
        Intent mail = started(page);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:seller1@example.com", mail.getDataString());
        dialog.findViewById(R.id.bookmark_ll).performClick();
        assertEquals("[\"1\"]", session.getBookmarks().toString());
        dialog.findViewById(R.id.yes).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void restrictedContactToastsMembersOnly() {
        session.setContactShow("members");
        post("1").contactCard.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("اطلاعات تماس فقط برای اعضا"));
    }

    @Test
    public void reportSendsReasonOrWrittenText() throws Exception {
        SinglePage page = post("1");
        page.findViewById(R.id.reportLL).performClick();
        RecyclerView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.recycler);
        waitFor(() -> reasons.getChildCount() == 3);
        reasons.getChildAt(1).performClick();
        waitFor(() -> "گزارش شما ثبت شد: آگهی تکراری".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("آگهی تکراری", backend.data.getJSONArray("reports").getJSONObject(0).get("reason"));
        assertEquals("1", backend.requests("report").get(0).get("id"));
        page.findViewById(R.id.reportLL).performClick();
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
    public void shareAndSlideClickStartIntents() {
        SinglePage page = post("1");
        page.findViewById(R.id.share_iv).performClick();
        Intent share = started(page).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("دوچرخه کوهستان\nhttp://127.0.0.1/?p=1", share.getStringExtra(Intent.EXTRA_TEXT));
        ((ViewGroup) page.bannerSlider.getChildAt(0)).getChildAt(2).performClick();
        Intent image = started(page);
        assertEquals(Intent.ACTION_VIEW, image.getAction());
        assertEquals(backend.url("/images/post-1-2.png"), image.getDataString());
    }

    @Test
    public void mapMarksThePostsPlace() {
        z map = post("1").mapView.map;
        assertEquals(35.71, map.markers.get(0).position.latitude, 0);
        assertEquals(51.41, map.markers.get(0).position.longitude, 0);
        assertEquals(51.41, map.camera.target.longitude, 0);
        assertEquals(14, map.camera.zoom, 0);
        assertTrue(map.style.images.containsKey("marker-icon-id"));
    }
}
