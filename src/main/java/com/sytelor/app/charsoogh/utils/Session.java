/*
 * Wrapper over the "settings" SharedPreferences file. Each configuration setter writes a string
 * under a fixed key, and each getter reads it back, with an empty string when the key is absent.
 * Bookmarks and the login live in the same file. Every write uses apply, so it lands in memory at
 * once and on disk later. Bookmarks are a JSON array stored as text and rewritten whole on each
 * change.
 */
package com.sytelor.app.charsoogh.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

/** The settings store: the configuration (under its reply's keys), city, bookmarks, login. */
public class Session {
    private final SharedPreferences preferences;

    public Session(Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /**
     * Each call applies its own editor, so a run of setters is a run of separate writes rather
     * than one batch.
     */
    private void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    private String get(String key) {
        // Absent keys read as an empty string, never null.
        return preferences.getString(key, "");
    }

    public void setLogo(String value) { put("logo", value); }
    public void setHeader(String value) { put("header", value); }
    public void setFooter(String value) { put("footer", value); }
    public void setListItem(String value) { put("list_item", value); }
    public void setBlogStatus(String value) { put("blog_status", value); }
    public void setAppName(String value) { put("app_name", value); }
    public void setSkuFeatured(String value) { put("sku_featured", value); }
    public void setSkuLadder(String value) { put("sku_ladder", value); }
    public void setSkuCategories(String value) { put("sku_categories", value); }
    public void setBazaarRsa(String value) { put("bazaar_rsa", value); }
    public void setPaymentMethod(String value) { put("payment_method", value); }
    public void setFont(String value) { put("font", value); }
    public void setCurrency(String value) { put("currency", value); }
    public void setSubmitAd(String value) { put("submit_ad", value); }
    public void setContactShow(String value) { put("contact_show", value); }
    public void setReportFields(String value) { put("report_fields", value); }
    public void setAppMotto(String value) { put("app_motto", value); }
    public void setColor(String value) { put("color", value); }
    public void setCheshmak(String value) { put("cheshmak", value); }
    public void setSms(String value) { put("sms", value); }
    public void setRelatedStatus(String value) { put("related_status", value); }
    public void setRelatedName(String value) { put("related_name", value); }
    public void setVisitEnable(String value) { put("visit_enable", value); }
    public void setWarningAd(String value) { put("warning_ad", value); }
    public void setSupport(String value) { put("support", value); }
    public void setNonePrice(String value) { put("none_price", value); }
    public void setAbout(String value) { put("about", value); }
    public void setAboutId(String value) { put("aboutID", value); }
    /**
     * The only non-string setting; it is stored as a boolean so that isMapEnabled can read it with
     * getBoolean.
     */
    public void setMapActive(boolean value) { preferences.edit().putBoolean("is_map_active", value).apply(); }
    public void setMapToken(String value) { put("map_token", value); }
    public void setRules(String value) { put("rules", value); }
    public void setRulesId(String value) { put("rulesID", value); }
    public void setZeroPrice(String value) { put("zero_price", value); }
    public void setFeaturedName(String value) { put("featured_name", value); }
    public void setSelectCityButton(String value) { put("select_city_button", value); }
    public void setCityType(String value) { put("city_type", value); }
    public void setShowCatCount(String value) { put("show_cat_count", value); }
    public void setDistricts(String value) { put("districts", value); }
    public void setFacebook(String value) { put("facebook", value); }
    public void setInstagram(String value) { put("instagram", value); }
    public void setWhats(String value) { put("whats", value); }
    public void setTwitter(String value) { put("twitter", value); }
    public void setTelegram(String value) { put("telegram", value); }
    public void setCities(String value) { put("cities", value); }
    public void setCityId(String value) { put("city_id", value); }

    /** The theme colour, without its leading '#'. */
    public String getThemeColor() { return get("color"); }
    public String getMapToken() { return get("map_token"); }
    /**
     * False until setMapActive has run.
     */
    public boolean isMapEnabled() { return preferences.getBoolean("is_map_active", false); }
    public String getCurrency() { return get("currency"); }
    public String getWarningText() { return get("warning_ad"); }
    public String getVisitMode() { return get("visit_enable"); }
    public String getRelatedMode() { return get("related_status"); }
    public String getRelatedTitle() { return get("related_name"); }
    public String getContactAccess() { return get("contact_show"); }
    public String getCities() { return get("cities"); }
    public String getCityId() { return get("city_id"); }
    public String getPaymentMethod() { return get("payment_method"); }
    public String getSkuCategories() { return get("sku_categories"); }
    public String getSkuFeatured() { return get("sku_featured"); }
    public String getSkuLadder() { return get("sku_ladder"); }
    public String getBazaarRsa() { return get("bazaar_rsa"); }
    /**
     * Raw JSON text; General.isPriceHidden parses it as an array of category ids.
     */
    public String getNonePrice() { return get("none_price"); }

    public JSONArray getReportReasons() throws JSONException {
        // Parses the stored text on every call, and throws JSONException when that text is not a
        // JSON array.
        return new JSONArray(get("report_fields"));
    }

    public JSONArray getBookmarks() throws JSONException {
        // Defaults to an empty array, so reading before any bookmark is added gives length 0
        // rather than throwing.
        return new JSONArray(preferences.getString("bookmarks", "[]"));
    }

    public void addBookmark(String postId) throws JSONException {
        // Appends without checking for the id, so adding the same id twice stores it twice. The
        // whole array is re-read and rewritten each time.
        preferences.edit().putString("bookmarks", getBookmarks().put(postId).toString()).apply();
    }

    public void removeBookmark(String postId) throws JSONException {
        JSONArray bookmarks = getBookmarks();
        JSONArray kept = new JSONArray();
        for (int i = 0; i < bookmarks.length(); i++) {
            // Drops every entry equal to postId, ignoring case, so duplicates left by addBookmark
            // all go. For example, ["5","9","5"] with "5" leaves ["9"].
            if (!bookmarks.get(i).toString().equalsIgnoreCase(postId)) {
                kept.put(bookmarks.get(i));
            }
        }
        preferences.edit().putString("bookmarks", kept.toString()).apply();
    }

    /** Stores the login that the SMS verification answers. */
    public void setLogin(String token, String userId) {
        // Token and user id go through one editor, so they are applied together.
        preferences.edit().putString("user_token", token).putString("user_id", userId).apply();
    }

    /**
     * Logged in means any non-empty stored token; within this class, setLogin is the only method
     * that writes user_token.
     */
    public boolean isLoggedIn() { return get("user_token").length() > 0; }
    public String getUserToken(Context context) { return get("user_token"); }
    public String getUserId() { return get("user_id"); }
}
