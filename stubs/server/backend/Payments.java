package backend;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** The upgrade screen's actions: its prices, the payment page for a post, applying a payment. */
class Payments {
    static String premiumPrices(Backend backend, Map<String, String> params) throws JSONException {
        JSONObject prices = backend.data.getJSONObject("upgrade_prices");
        JSONObject premium = backend.data.getJSONObject("ad_form").getJSONObject("premium").optJSONObject(params.get("catId"));
        return new JSONObject()
                .put("category", premium == null ? "0" : premium.get("price"))
                .put("featured", prices.get("featured"))
                .put("ladder", prices.get("ladder")).toString();
    }

    /** A payment page URL on this server naming the post and the options asked for. */
    static String paymentForPremium(Backend backend, Map<String, String> params) throws JSONException {
        String url = "/pay?postId=" + params.get("postId");
        for (String option : new String[]{"selectedCat", "isLadder", "isFeatured"}) {
            if (params.containsKey(option)) url += "&" + option + "=" + params.get(option);
        }
        return new JSONObject().put("state", backend.post(params.get("postId")) != null).put("url", backend.url(url)).toString();
    }

    static String upgradePost(Backend backend, Map<String, String> params) throws JSONException {
        JSONObject post = backend.post(params.get("postId"));
        for (String option : new String[]{"premium", "featured", "ladder"}) {
            if (params.containsKey(option)) post.put(option, "true");
        }
        return new JSONObject().put("status", true).toString();
    }
}
