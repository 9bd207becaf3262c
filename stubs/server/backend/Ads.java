package backend;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The ad actions, on "ad_form" (districts per city, fields and premium per category) and the posts. */
final class Ads {
    private Ads() {
    }

    /** Every city's districts; the category's (or ad's) custom fields, with the ad's values; its premium. */
    static String form(Backend b, Map<String, String> p) throws JSONException {
        JSONObject post = b.post(String.valueOf(p.get("id")));
        String cat = post != null ? post.getString("cat_id") : p.get("cat");
        JSONObject form = b.data.getJSONObject("ad_form");
        JSONArray fields = new JSONArray(form.getJSONObject("fields").optString(cat, "[]"));
        for (int i = 0; post != null && i < fields.length(); i++) {
            JSONArray values = post.getJSONArray("fields");
            for (int j = 0; j < values.length(); j++) {
                if (values.getJSONObject(j).get("name").equals(fields.getJSONObject(i).get("name"))) {
                    fields.getJSONObject(i).put("value", values.getJSONObject(j).get("value"));
                }
            }
        }
        return new JSONObject().put("districts", form.get("districts")).put("fields", fields)
                .put("premium", form.getJSONObject("premium").optJSONObject(cat)).toString();
    }

    static String submit(Backend b, Map<String, String> p) throws JSONException {
        JSONArray posts = b.data.getJSONArray("posts");
        int id = 0;
        for (int i = 0; i < posts.length(); i++) {
            id = Math.max(id, posts.getJSONObject(i).getInt("ID"));
        }
        JSONObject post = new JSONObject().put("ID", "" + (id + 1)).put("cat_id", p.get("cat")).put("image", "")
                .put("gallery", new JSONArray()).put("show_email", "off");
        posts.put(write(b, post, p));
        return new JSONObject().put("state", true).put("id", post.get("ID")).toString();
    }

    static String ad(Backend b, Map<String, String> p) throws JSONException {
        JSONObject post = new JSONObject(b.post(p.get("id")).toString());
        post.put("image", url(b, post.getString("image")));
        JSONArray gallery = post.getJSONArray("gallery");
        for (int i = 0; i < gallery.length(); i++) {
            gallery.getJSONObject(i).put("url", url(b, gallery.getJSONObject(i).getString("url")));
        }
        return new JSONArray().put(post).toString();
    }

    static String edit(Backend b, Map<String, String> p) throws JSONException {
        write(b, b.post(p.get("id")), p);
        return new JSONObject().put("state", true).toString();
    }

    private static String url(Backend b, String path) {
        return path.startsWith("/") ? b.url(path) : path;
    }

    private static JSONObject term(JSONObject place) throws JSONException {
        return new JSONObject().put("term_id", place.get("id")).put("name", place.get("title"));
    }

    private static JSONObject write(Backend b, JSONObject post, Map<String, String> p) throws JSONException {
        JSONObject values = new JSONObject(p.get("fields"));
        JSONArray fields = new JSONArray();
        for (String name : values.keySet()) {
            fields.put(new JSONObject().put("name", name).put("value", values.get(name)).put("is_only", "false"));
        }
        JSONArray places = new JSONArray();
        JSONArray cities = b.data.getJSONObject("ad_form").getJSONArray("districts");
        for (int i = 0; i < cities.length(); i++) {
            if (cities.getJSONObject(i).get("id").equals(p.get("city"))) {
                places.put(term(cities.getJSONObject(i)));
                JSONArray children = cities.getJSONObject(i).getJSONArray("children");
                for (int j = 0; j < children.length(); j++) {
                    if (children.getJSONObject(j).get("id").equals(p.get("district"))) {
                        places.put(term(children.getJSONObject(j)));
                    }
                }
            }
        }
        return post.put("title", p.get("title")).put("price", p.get("price")).put("content", p.get("content"))
                .put("fields", fields).put("city_categories", places).put("lat", p.get("lat")).put("long", p.get("long"))
                .put("contact", new JSONObject(post.optString("contact", "{}")).put("email", p.get("email")))
                .put("show_email", p.getOrDefault("show_email", post.getString("show_email")));
    }
}
