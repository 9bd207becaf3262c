package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The search action: stored posts matching term (title or content), cat and city, newest or by a field, 2 a page. */
class Search {
    static String search(Backend backend, Map<String, String> params) throws JSONException {
        String term = params.get("term"), cat = params.get("cat"), city = params.get("city"), order = params.get("orderby");
        JSONArray posts = backend.data.getJSONArray("posts");
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < posts.length(); i++) {
            JSONObject post = posts.getJSONObject(i);
            boolean inCity = city.isEmpty();
            JSONArray cities = post.getJSONArray("city_categories");
            for (int j = 0; j < cities.length(); j++) {
                inCity |= cities.getJSONObject(j).getString("term_id").equals(city);
            }
            if (inCity && (cat.isEmpty() || post.getString("cat_id").equals(cat))
                    && (post.getString("title").contains(term) || post.getString("content").contains(term))) {
                found.add(post);
            }
        }
        // descending by the orderby field (price, visit), else by ID: newest first
        String key = order.isEmpty() ? "ID" : order;
        found.sort(Comparator.comparingLong(post -> -Long.parseLong(post.optString(key))));
        int page = Integer.parseInt(params.get("page"));
        JSONArray items = new JSONArray();
        for (int i = (page - 1) * 2; i < Math.min(found.size(), page * 2); i++) {
            items.put(new JSONObject().put("ID", found.get(i).get("ID")).put("title", found.get(i).get("title")));
        }
        return new JSONObject().put("posts", items).put("pages", (found.size() + 1) / 2).toString();
    }
}
