/*
 * Volley listener that turns a post-details response, a JSON array, into the contents of a
 * SinglePage. Only the first element is used; an empty array shows the not-available layout. Most
 * fields are parsed inside their own try block, so a missing key or bad value leaves that one view
 * as inflated while the rest still fill. Session settings decide whether the warning, visit count,
 * map and related sections appear. Gallery, map, contact and share listeners each receive this
 * handler and reach the page through it.
 */
package com.sytelor.app.charsoogh.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.android.volley.Response;

import core.client.app.ui.adapter.FieldsAdapter;
import core.client.app.ui.adapter.ImageSliderAdapter;
import core.client.app.ui.adapter.RelatedAdapter;
import core.client.app.ui.model.RelatedItem;

import com.sytelor.app.charsoogh.utils.General;

import ir.bobcatbazar.app.android.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class SinglePageResponseHandler implements Response.Listener<String> {
    /**
     * Activity whose views are filled; listeners created below reach it through this field.
     */
    final SinglePage page;

    SinglePageResponseHandler(final SinglePage page) {
        this.page = page;
    }

    // fills the page from the post details response
    @Override
    public void onResponse(String response) {

        // Hidden before parsing so the loading indicator goes away even if the response is
        // malformed.
        page.hideLoading();

        try {
            JSONArray parent = new JSONArray(response);

            if (parent.length() > 0) {
                JSONObject object = parent.getJSONObject(0);

                // A key missing from the object makes get throw JSONException, which is caught
                // here, so the title views keep their layout text.
                try {
                    String title = object.get("title").toString();
                    page.headTitleView.setText(title);
                    page.titleView.setText(title);
                } catch (Exception ignored) {

                }

                try {
                    String date = object.get("human_diff").toString();
                    page.dateView.setText(date);
                } catch (Exception ignored) {

                }

                try {
                    String price = object.get("price").toString();
                    // An empty or "0" price shows a fixed call-for-price text instead of a number.
                    if(price.equalsIgnoreCase("") || price.equalsIgnoreCase("0")) {
                        price =  " تماس بگیرید ";
                        page.priceView.setText(price);
                    }else{
                        // Uses the default locale's grouping, e.g. 1500000 gives "1,500,000".
                        // parseLong throws for decimals, and the catch then leaves priceView as
                        // it was.
                        price = NumberFormat.getInstance().format(Long.parseLong(price));
                        // Example: price "250000" becomes "250,000", then the fixed label, the
                        // number and the session currency are joined with spaces.
                        price =  "قیمت : " + price + " " + page.session.getCurrency();
                        page.priceView.setText(price);
                    }
                } catch (Exception ignored) {

                }

                try {
                    String featured = object.get("featured").toString();
                    // Only "true", in any case, shows the featured badge; every other value hides
                    // it.
                    if (featured.equalsIgnoreCase("true"))
                        page.featuredView.setVisibility(View.VISIBLE);
                    else
                        page.featuredView.setVisibility(View.GONE);
                } catch (Exception ignored) {

                }

                try {
                    // Non-empty warning text other than "false" is rendered as HTML, and
                    // LinkMovementMethod makes its links clickable.
                    if (page.session.getWarningText().length() > 0 && !(page.session.getWarningText().equalsIgnoreCase("false"))) {
                        page.warningView.setText(Html.fromHtml(page.session.getWarningText()));
                        page.warningView.setMovementMethod(LinkMovementMethod.getInstance());
                    } else {
                        page.warningView.setVisibility(View.GONE);
                    }
                } catch (Exception ignored) {

                }

                try {
                    // Visit mode "no" hides the counter; otherwise the raw visit count is followed
                    // by a fixed suffix.
                    if(page.session.getVisitMode().equalsIgnoreCase("no")){
                        page.visitedView.setVisibility(View.GONE);
                    }
                    else {
                        String visited = object.get("visit").toString();
                        page.visitedView.setText(visited + " بازدید ");
                    }
                } catch (Exception ignored) {

                }

                try {
                    String image = object.get("image").toString();
                    // With no main image the slider still gets a single empty-string entry, and no
                    // slide click listener is set.
                    if (image.equalsIgnoreCase("false") || image.equalsIgnoreCase("")) {
                        List<String> emptyList = new ArrayList<>();
                        emptyList.add("");
                        page.bannerSlider.setAdapter(new ImageSliderAdapter(page, emptyList));
                    } else {
                        // The main image comes first, then each gallery url in order; image A with
                        // gallery [B, C] gives [A, B, C]. A missing "gallery" key throws here, so
                        // no adapter is set at all.
                        JSONArray gallery = object.getJSONArray("gallery");
                        List<String> list = new ArrayList<>();
                        list.add(image);
                        if (gallery.length() > 0) {
                            for (int i = 0; i < gallery.length(); i++) {
                                JSONObject gallery_object = gallery.getJSONObject(i);
                                String url = gallery_object.get("url").toString();
                                list.add(url);
                            }
                        }
                        page.bannerSlider.setAdapter(new ImageSliderAdapter(page, list));
                        page.bannerSlider.setOnSlideClickListener(new GallerySlideClickListener(this, image, gallery));
                    }
                } catch (Exception ignored) {

                }

                try {
                    String body = object.get("content").toString();
                    page.descView.setText(body);

                } catch (Exception ignored) {

                }

                try {
                    // Each field becomes {name, value, is_only}. The value is trimmed and its CR
                    // and LF characters are removed, e.g. " 3\r\n rooms " becomes "3 rooms". One
                    // malformed entry drops the whole list.
                    JSONArray getFields = object.getJSONArray("fields");
                    List<String[]> getFieldsList = new ArrayList<>();
                    for (int i = 0; i < getFields.length(); i++) {
                        JSONObject get = getFields.getJSONObject(i);
                        String[] field = new String[3];
                        field[0] = get.get("name").toString();
                        field[1] = get.get("value").toString().trim();
                        field[1] = field[1].replace("\n", "").replace("\r", "");
                        field[2] = get.get("is_only").toString();
                        getFieldsList.add(field);
                    }

                    page.fieldsRecycler.setLayoutManager(new LinearLayoutManager(page, LinearLayoutManager.VERTICAL, false));
                    page.fieldsRecycler.setAdapter(new FieldsAdapter(page, getFieldsList));
                } catch (Exception ignored) {

                }

                try {
                    // District names are joined with " ، ", skipping the entry whose term_id
                    // equals the session city id; city "5" with (5,A), (9,B), (12,C) gives "B ،
                    // C". An empty result or any exception hides the district card.
                    JSONArray districtArray = object.getJSONArray("city_categories");
                    String list = "";
                    for (int i = 0; i < districtArray.length(); i++) {
                        JSONObject district = districtArray.getJSONObject(i);
                        if (!district.get("term_id").toString().equalsIgnoreCase(page.session.getCityId())) {
                            if (list.length() == 0) {
                                list += district.get("name").toString();
                            } else {
                                list += (" ، " + district.get("name").toString());
                            }

                        }
                    }
                    if (list.length() > 0) {
                        page.districtView.setText(list);
                    } else {
                        page.findViewById(R.id.district_card).setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    page.findViewById(R.id.district_card).setVisibility(View.GONE);
                }

                try {
                    String catId = object.get("cat_id").toString();
                    // Runs after the price block, so a category with hidden prices hides the price
                    // view even after its text was set.
                    if(General.isPriceHidden(page,catId)){
                        page.priceView.setVisibility(View.GONE);
                    }
                } catch (Exception ignored) {

                }
                // Maps
                try {
                    // The map shows only when it is enabled and the token is longer than five
                    // characters. Empty coordinates hide it. A missing or non-numeric lat/long
                    // lands in the outer catch, which leaves mapView as it was.
                    if(page.session.isMapEnabled() && page.session.getMapToken().length() > 5) {
                        String latitude = object.get("lat").toString();
                        String longitude = object.get("long").toString();
                        if (!latitude.equalsIgnoreCase("") && !longitude.equalsIgnoreCase("")) {
                            final Double lat = Double.parseDouble(latitude);
                            final Double lng = Double.parseDouble(longitude);
                            try {
                                // AdMapCallback receives the parsed coordinates when the map is
                                // ready; if the call itself throws, the map is hidden.
                                page.mapView.getMapAsync(new AdMapCallback(this, lat, lng));
                            } catch (Exception ignored) {
                                page.mapView.setVisibility(View.GONE);
                            }
                        } else {
                            page.mapView.setVisibility(View.GONE);
                        }
                    }
                    else{
                        page.mapView.setVisibility(View.GONE);
                    }
                } catch (Exception ignored) {

                }
                try {
                    // The contact listener is attached only when the contact object, show_email,
                    // phone and email are all present; otherwise the card keeps whatever listener
                    // it had.
                    JSONObject contact = object.getJSONObject("contact");
                    String showEmail = object.get("show_email").toString();
                    String tel = contact.get("phone").toString();
                    String email = contact.get("email").toString();
                    page.contactCard.setOnClickListener(new ContactClickListener(this, tel, email, showEmail));
                } catch (Exception ignored) {

                }
                // share
                page.findViewById(R.id.share_iv).setOnClickListener(new ShareClickListener(this));
                // related
                if (page.session.getRelatedMode().equalsIgnoreCase("on")) {
                    // The related section's label is the session's related title followed by " :
                    // ".
                    page.relatedNameView.setText(page.session.getRelatedTitle() + " : ");
                    List<RelatedItem> nearby_list = new ArrayList<>();
                    // This block has no try of its own: a missing "related" key or item key jumps
                    // to the outer catch, leaving related_LL visible with no adapter.
                    JSONArray nearby_posts = object.getJSONArray("related");
                    for (int i = 0; i < nearby_posts.length(); i++) {
                        JSONObject post = nearby_posts.getJSONObject(i);
                        nearby_list.add(new RelatedItem(
                                post.get("ID").toString(),
                                post.get("title").toString(),
                                post.get("image").toString()));
                    }

                    if (nearby_list.size() > 0) {
                        // Horizontal with reverseLayout true, so items are laid out from the end
                        // edge backwards.
                        page.relatedRecycler.setLayoutManager(new LinearLayoutManager(page, LinearLayoutManager.HORIZONTAL, true));
                        page.relatedRecycler.setAdapter(new RelatedAdapter(page, nearby_list));
                    } else {
                        page.findViewById(R.id.related_LL).setVisibility(View.GONE);
                    }
                } else {
                    page.findViewById(R.id.related_LL).setVisibility(View.GONE);
                }
            } else {
                // not available
                page.findViewById(R.id.not_available_ll).setVisibility(View.VISIBLE);
            }
        } catch (Exception ignored) {
        }
    }
}
