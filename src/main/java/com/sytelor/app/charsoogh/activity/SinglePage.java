/*
 * Shows one advertisement page. The post id comes either from a link's p query parameter or from
 * the postId intent extra. A link without p is sent on to a blog post, the blog list or the splash
 * screen, and the activity then finishes. Once the id is known, onCreate queues the page request,
 * sets the bookmark icon from the session's stored bookmarks, and wires the back, bookmark and
 * report controls. The Mapbox MapView is passed the activity's lifecycle calls.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.maps.MapView;
import com.sytelor.app.charsoogh.adapter.ImageSliderListener;
import com.sytelor.app.charsoogh.adapter.ReportReasonAdapter;
import com.sytelor.app.charsoogh.utils.General;

import ir.bobcatbazar.app.android.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import ss.com.bannerslider.Slider;

public class SinglePage extends BaseActivity {
    RecyclerView fieldsRecycler;
    NestedScrollView scrollView;
    LinearLayout toolbar;
    CardView contactCard;
    TextView titleView, headTitleView, dateView, priceView, descView, districtView, featuredView, visitedView, warningView;
    Slider bannerSlider;
    /**
     * Set in onCreate before loadPage is called, and read by isBookmarked when choosing the
     * bookmark icon.
     */
    String postId;
    ImageView bookmarkView;
    View headerView;
    TextView relatedNameView;
    RecyclerView relatedRecycler;
    /**
     * True only when the post id came from a link's p parameter rather than an intent extra.
     */
    boolean fromQueryParam = false;
    MapView mapView;

    /**
     * Scans the session's bookmark array and compares each entry's string form with postId
     * ignoring case, so "AB12" matches "ab12". An empty array returns false.
     */
    final boolean isBookmarked(final String postId) throws JSONException {
        JSONArray bookmarks = session.getBookmarks();
        for (int i = 0; i < bookmarks.length(); i++) {
            if (bookmarks.get(i).toString().equalsIgnoreCase(postId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lists the report reasons stored in session. If parsing fails, the list stays empty, but the
     * "other" and "yes" buttons are still wired.
     */
    final void showReportDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.show_report_dialog);

        RecyclerView recyclerView = dialog.findViewById(R.id.recycler);
        JSONArray jsonArray = null;
        try {
            jsonArray = session.getReportReasons();
            List<String> items = new ArrayList<>();
            // Each array element is added as its string form, in array order.
            for (int i = 0; i < jsonArray.length(); i++) {
                items.add(jsonArray.get(i).toString());
            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            ReportReasonAdapter reportReasonAdapter = new ReportReasonAdapter(dialog, this, items);
            recyclerView.setAdapter(reportReasonAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        View otherReport = dialog.findViewById(R.id.otherReport);
        // These listeners are attached even when parsing failed, so the dialog can still be used.
        otherReport.setOnClickListener(new OtherReportClickListener(this, dialog));

        View yes = dialog.findViewById(R.id.yes);
        yes.setOnClickListener(new ReportYesClickListener(this, dialog));

        // The transparent window background removes the default dialog frame, leaving only the
        // layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Shows the loading indicator, then queues a POST to the base URL. SinglePageResponseHandler
     * handles the reply, and PageErrorListener handles a failure.
     */
    private void loadPage() {
        showLoading();
        PageRequest request = new PageRequest(this, Request.Method.POST, General.getInstance().getBaseUrl(), new SinglePageResponseHandler(this), new PageErrorListener(this));
        // With caching off, Volley does not answer from a stored copy, so each open fetches the
        // page again.
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }

    final void showSendReportDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.send_report_edit);
        EditText editText = dialog.findViewById(R.id.reportEdit);
        View yes = dialog.findViewById(R.id.yes);
        // The click listener gets both the EditText and the dialog it lives in.
        yes.setOnClickListener(new SendReportClickListener(this, editText, dialog));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Posts a report with the given reason. Both the response and the error listener also receive
     * the reason.
     */
    public void sendReport(final String reason) {
        showLoading();
        SendReportRequest request = new SendReportRequest(this, Request.Method.POST, General.getInstance().getBaseUrl(), new SendReportResponse(this, reason), new SendReportError(this, reason), reason);
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Mapbox must be initialized with the session's token before setContentView inflates the
        // layout that contains the MapView.
        Mapbox.getInstance(this, session.getMapToken());
        setContentView(R.layout.single_activty);
        headerView = findViewById(R.id.cresento);
        scrollView = findViewById(R.id.nested);
        toolbar = findViewById(R.id.mToolbar);

        fieldsRecycler = findViewById(R.id.fields_row_recycler);
        contactCard = findViewById(R.id.card_contact);
        titleView = findViewById(R.id.title_tv);
        headTitleView = findViewById(R.id.head_title_tv);
        dateView = findViewById(R.id.tarikh_tv);
        priceView = findViewById(R.id.price_tv);
        descView = findViewById(R.id.desc_tv);
        bookmarkView = findViewById(R.id.bookmark_iv);
        districtView = findViewById(R.id.district_tv);
        featuredView = findViewById(R.id.featured_tv);
        visitedView = findViewById(R.id.visited_tv);
        relatedRecycler = findViewById(R.id.recycler_relative);
        warningView = findViewById(R.id.warning_tv);
        relatedNameView = findViewById(R.id.related_name_tv);

        // A launch from a link carries data, while an in-app launch carries the id in the postId
        // extra.
        if (getIntent().getData() != null) {
            Uri data = getIntent().getData();
            // Without p, the link does not point at a post.
            if (data.getQueryParameter("p") == null) {
                String path = data.getPath();
                Intent intent;
                if (path != null && path.contains("/blog/")) {
                    try {
                        // For the path "/blog/my-post/", the text after "/blog/" (index + 6) is
                        // "my-post/", and removing the slashes gives the slug "my-post".
                        String slug = path.substring(path.indexOf("/blog/") + 6).replace("/", "");
                        intent = new Intent(this, ActivitySingleBlog.class);
                        intent.putExtra("slug", slug);
                        startActivity(intent);
                        finish();
                    } catch (Exception e) {
                        intent = new Intent(this, ActivityBlog.class);
                        startActivity(intent);
                        finish();
                    }

                } else {
                    intent = new Intent(this, SplashActivity.class);
                    startActivity(intent);
                    finish();
                }
                // Return skips the rest of onCreate, so the page load, bookmark setup and map
                // setup never run.
                return;

            } else {
                fromQueryParam = true;
                // The p value becomes the post id as given, with no further checks.
                postId = data.getQueryParameter("p").toString();
            }

        } else {
            // getExtras() is expected to be non-null here, so a launch with neither data nor
            // extras throws.
            postId = getIntent().getExtras().getString("postId");
        }


        // The slider library receives its image loader before the slider view is used.
        Slider.init(new ImageSliderListener(this));
        bannerSlider = findViewById(R.id.single_slider);


        // The stored theme color has no leading #, so a value like "ff5722" is parsed as
        // "#ff5722".
        contactCard.setCardBackgroundColor(Color.parseColor("#" + session.getThemeColor()));
        loadPage();
        findViewById(R.id.back_iv).setOnClickListener(new BackClickListener(this));
        // If reading the bookmarks fails, the icon keeps whatever the layout set.
        try {
            if (isBookmarked(postId)) {
                bookmarkView.setImageResource(R.drawable.bookmark_filled_ic);
            } else {
                bookmarkView.setImageResource(R.drawable.bookmark_empty_ic);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        bookmarkView.setOnClickListener(new BookmarkToggleClickListener(this));

        findViewById(R.id.reportLL).setOnClickListener(new ReportLinkClickListener(this));

        mapView = findViewById(R.id.mapView);

        // The map is used only when the session enables it and the token is longer than five
        // characters. Otherwise the view is hidden and its onCreate is never called.
        if (session.isMapEnabled() && session.getMapToken().length() > 5) {
            try {
                // Any exception from the map's onCreate is swallowed, and the view stays visible.
                mapView.onCreate(savedInstanceState);
            } catch (Exception ignored) {
            }
        } else {
            mapView.setVisibility(View.GONE);
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A link that finishes in onCreate leaves no mapView.
        if (mapView != null) mapView.onDestroy();
    }

    /**
     * Each lifecycle callback below calls the super method first and then the matching MapView
     * method, which Mapbox's MapView needs in order to run correctly.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();
    }
}
