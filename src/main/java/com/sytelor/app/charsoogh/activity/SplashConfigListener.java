/*
 * Handles the splash screen's config reply. It copies each known key into the activity's session
 * as a string, may prepare an update dialog, then moves to city selection or onward. Each key has
 * its own try, so a missing key skips only its own setter and leaves the earlier session value.
 * Only a body that isn't JSON, or a missing or non-array "cities", reaches the outer catch, which
 * shows a toast and calls retry. The update dialog is only stored in updateDialogBuilder and not
 * shown here. All session writes come before selectCity or proceed, so those calls see the new
 * values.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.AlertDialog;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class SplashConfigListener implements Response.Listener<String> {
    final SplashActivity activity;

    SplashConfigListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onResponse(String response) {
        // Reused as scratch space for each value read.
        String c;
        try {
            JSONObject jSONObject = new JSONObject(response);
            try {
                // JSONObject.get throws JSONException for an absent key. The empty catch below
                // also swallows any failure from the setter, so the session keeps its earlier
                // value.
                c = jSONObject.get("logo").toString();
                activity.session.setLogo(c);
            } catch (Exception e) {

            }
            try {
                c = jSONObject.get("header").toString();
                activity.session.setHeader(c);
            } catch (Exception e) {

            }
            try {
                c = jSONObject.get("footer").toString();
                activity.session.setFooter(c);
            } catch (Exception e) {

            }
            try {
                c = jSONObject.get("list_item").toString();
                activity.session.setListItem(c);
            } catch (Exception e) {

            }
            try {
                c = jSONObject.get("blog_status").toString();
                activity.session.setBlogStatus(c);
            } catch (Exception e) {

            }

            try {
                c = jSONObject.get("app_name").toString();
                activity.session.setAppName(c);
            } catch (Exception e) {

            }
            try {
                c = jSONObject.get("sku_featured").toString();
                activity.session.setSkuFeatured(c);
            } catch (Exception e) {

            }
            try {
                c = jSONObject.get("sku_ladder").toString();
                activity.session.setSkuLadder(c);
            } catch (Exception e) {

            }
            try {
                c = jSONObject.get("sku_categories").toString();
                activity.session.setSkuCategories(c);
            } catch (Exception e) {

            }
            try {
                c = jSONObject.get("bazaar_rsa").toString();
                activity.session.setBazaarRsa(c);
            } catch (Exception e) {

            }
            try {
                c = jSONObject.get("payment_method").toString();
                activity.session.setPaymentMethod(c);
            } catch (Exception e) {

            }
            try {
                c = jSONObject.get("font").toString();
                activity.session.setFont(c);

            } catch (Exception e) {

            }
            try {
                c = jSONObject.get("currency").toString();
                activity.session.setCurrency(c);
            } catch (Exception e) {

            }
            try {
                c = jSONObject.get("submit_ad").toString();
                activity.session.setSubmitAd(c);
            } catch (Exception e) {

            }

            try {
                c = jSONObject.get("contact_show").toString();
                activity.session.setContactShow(c);
            } catch (Exception e) {

            }

            try {
                c = jSONObject.get("report_fields").toString();
                activity.session.setReportFields(c);
            } catch (Exception e) {

            }

            try {
                c = jSONObject.get("app_motto").toString();
                activity.session.setAppMotto(c);
            } catch (Exception e) {

            }

            try {
                c = jSONObject.get("color").toString();
                activity.session.setColor(c);
            } catch (Exception e) {

            }

            try {
                c = jSONObject.get("cheshmak").toString();
                activity.session.setCheshmak(c);
            } catch (Exception e) {

            }

            try {
                c = jSONObject.get("sms").toString();
                activity.session.setSms(c);
            } catch (Exception e) {

            }

            try {
                c = jSONObject.get("related_status").toString();
                activity.session.setRelatedStatus(c);
            } catch (Exception e) {

            }

            try {
                c = jSONObject.get("related_name").toString();
                activity.session.setRelatedName(c);
            } catch (Exception e) {

            }
            try {
                c = jSONObject.get("visit_enable").toString();
                activity.session.setVisitEnable(c);
            } catch (Exception e) {
            }
            try {
                c = jSONObject.get("warning_ad").toString();
                activity.session.setWarningAd(c);
            } catch (Exception e) {
            }

            try {
                c = jSONObject.get("support").toString();
                activity.session.setSupport(c);
            } catch (Exception e) {
            }

            try {
                c = jSONObject.get("none_price").toString();
                activity.session.setNonePrice(c);
            } catch (Exception e) {
            }

            try {
                // "about" and "aboutID" share one try. If "about" is missing, "aboutID" is never
                // read; if only "aboutID" is missing, "about" is already stored.
                c = jSONObject.get("about").toString();
                activity.session.setAbout(c);
                c = jSONObject.get("aboutID").toString();
                activity.session.setAboutId(c);
            } catch (Exception e) {
            }

            try {

                c = jSONObject.get("is_map_active").toString();
                // Boolean.parseBoolean gives true only for "true" in any case; "1" or "yes" become
                // false. A missing "is_map_active" also skips "map_token".
                activity.session.setMapActive(Boolean.parseBoolean(c));
                c = jSONObject.get("map_token").toString();
                activity.session.setMapToken(c);
            } catch (Exception e) {

            }

            try {
                // Same pairing as about and aboutID: "rulesID" is read only once "rules" has been
                // stored.
                c = jSONObject.get("rules").toString();
                activity.session.setRules(c);
                c = jSONObject.get("rulesID").toString();
                activity.session.setRulesId(c);
            } catch (Exception e) {
            }

            try {

                c = jSONObject.get("zero_price").toString();
                activity.session.setZeroPrice(c);
            } catch (Exception e) {

            }

            try {
                c = jSONObject.get("featured_name").toString();
                activity.session.setFeaturedName(c);
            } catch (Exception e) {

            }

            try {
                c = jSONObject.get("select_city_button").toString();
                activity.session.setSelectCityButton(c);
                // "city_type" is stored only when "select_city_button" is present.
                c = jSONObject.get("city_type").toString();
                activity.session.setCityType(c);
            } catch (Exception e) {

            }

            try {
                c = jSONObject.get("show_cat_count").toString();
                activity.session.setShowCatCount(c);
            } catch (Exception e) {
            }

            try {
                c = jSONObject.get("districts").toString();
                activity.session.setDistricts(c);
            } catch (Exception e) {
            }

            try {
                c = jSONObject.get("facebook").toString();
                activity.session.setFacebook(c);
            } catch (Exception e) {
            }

            try {
                c = jSONObject.get("instagram").toString();
                activity.session.setInstagram(c);
            } catch (Exception e) {
            }

            try {
                c = jSONObject.get("whats").toString();
                activity.session.setWhats(c);
            } catch (Exception e) {
            }

            try {
                c = jSONObject.get("twitter").toString();
                activity.session.setTwitter(c);
            } catch (Exception e) {
            }

            try {
                c = jSONObject.get("telegram").toString();
                activity.session.setTelegram(c);
            } catch (Exception e) {
            }

            // This read is outside any try. A missing or non-array "cities" throws into the outer
            // catch after all the settings above are saved, so the toast and retry follow.
            c = jSONObject.getJSONArray("cities").toString();
            activity.session.setCities(c);


            try {

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // All three update keys must be present. A missing key, or a version_code that
                // Integer.parseInt rejects, leaves updateDialogBuilder untouched.
                c = jSONObject.get("version_code").toString();
                String version_link = jSONObject.get("version_link").toString();
                String is_force = jSONObject.get("is_force").toString();

                // Only a value above 22 builds a dialog: 23 does, while 22 or lower doesn't.
                if (Integer.parseInt(c) > 22) {
                    builder.setTitle("بروزرسانی");
                    // A forced update gets no negative button and can't be cancelled, so only the
                    // update button answers it. Otherwise a dismiss button using
                    // UpdateCancelClickListener is added.
                    if (is_force.equalsIgnoreCase("true")) {
                        builder.setMessage("نسخه جدیدی برای بروز رسانی موجود است ، و برای کار با اپلیکیشن نیازمند بروزرسانی می باشد.");
                        builder.setCancelable(false);
                    } else {
                        builder.setMessage("نسخه جدیدی برای بروزرسانی موجود است ، آیا مایل به دریافت می باشید؟");
                        builder.setNegativeButton("بی خیال", new UpdateCancelClickListener(this));
                    }
                    // Added in both cases; it carries version_link to AppDownloadClickListener.
                    builder.setPositiveButton("بروزرسانی", new AppDownloadClickListener(this, version_link));
                    activity.updateDialogBuilder = builder;
                }

            } catch (Exception e) {
            }

            // An empty stored city id means no city has been chosen yet, so the freshly received
            // cities array is offered for selection.
            if (activity.session.getCityId().equalsIgnoreCase("")) {
                activity.selectCity(jSONObject.getJSONArray("cities"));
            } else {
                activity.proceed();
            }
        } catch (JSONException e) {
            // A retry is set up with a SplashVolleyErrorListener built on this listener.
            e.printStackTrace();
            Toast.makeText(activity, "خطا در ارتباط با شبکه", Toast.LENGTH_SHORT).show();
            activity.retry(new SplashVolleyErrorListener(this));
        }
    }
}
