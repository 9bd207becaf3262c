package backend;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The post page's actions: post details, report, blog post by slug and the blog list. */
final class Posts {
    /** The post (none if unknown) with URLs and the related posts of its category; counts a visit. */
    static String details(Backend backend, Map<String, String> params) throws JSONException {
        JSONObject stored = backend.post(params.get("id"));
        JSONArray reply = new JSONArray();
        if (stored == null) {
            return reply.toString();
        }
        stored.put("visit", String.valueOf(stored.optInt("visit") + 1));
        JSONObject post = new JSONObject(stored.toString());
        post.put("image", url(backend, post.getString("image")));
        JSONArray gallery = post.optJSONArray("gallery");
        for (int i = 0; gallery != null && i < gallery.length(); i++) {
            JSONObject image = gallery.getJSONObject(i);
            image.put("url", url(backend, image.getString("url")));
        }
        JSONArray related = new JSONArray();
        JSONArray posts = backend.data.getJSONArray("posts");
        for (int i = 0; i < posts.length(); i++) {
            JSONObject other = posts.getJSONObject(i);
            if (other != stored && other.get("cat_id").toString().equals(stored.get("cat_id").toString())) {
                related.put(new JSONObject().put("ID", other.get("ID")).put("title", other.get("title"))
                        .put("image", url(backend, other.getString("image"))));
            }
        }
        return reply.put(post.put("related", related)).toString();
    }

    private static String url(Backend backend, String path) {
        return path.startsWith("/") ? backend.url(path) : path;
    }

    static String report(Backend backend, Map<String, String> params) throws JSONException {
        backend.data.append("reports", new JSONObject().put("post", params.get("id")).put("reason", params.get("reason")));
        return "{\"status\":\"ok\"}";
    }

    static String blogPost(Backend backend, Map<String, String> params) throws JSONException {
        JSONArray blog = backend.data.getJSONArray("blog");
        for (int i = 0; i < blog.length(); i++) {
            if (blog.getJSONObject(i).getString("slug").equals(params.get("slug"))) {
                return blog.getJSONObject(i).toString();
            }
        }
        return "{}";
    }

    static String blogList(Backend backend, Map<String, String> params) throws JSONException {
        return backend.data.getJSONArray("blog").toString();
    }
}
