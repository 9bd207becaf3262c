package backend;

import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The stand-in's accounts: the codes it would text (per number), logins, and the web login link. */
final class Accounts {
    private Accounts() {
    }

    /** Records the code as texted to the number; says whether the number has an account. */
    static String sendCode(Backend backend, Map<String, String> params) throws JSONException {
        backend.data.getJSONObject("codes").put(params.get("number"), params.get("code"));
        return new JSONObject().put("exist", "" + (user(backend, params.get("number")) != null)).toString();
    }

    /** A right code gives a new token, for a new user when exist says so; a wrong one an error. */
    static String verifyCode(Backend backend, Map<String, String> params) throws JSONException {
        String number = params.get("number");
        if (!params.get("code").equals(backend.data.getJSONObject("codes").optString(number))) {
            return "{\"error\":\"wrong code\"}";
        }
        JSONObject user = user(backend, number);
        if ("false".equals(params.get("exist"))) {
            JSONArray users = backend.data.getJSONArray("users");
            user = new JSONObject().put("id", "" + (users.length() + 1)).put("phone", number);
            users.put(user);
        }
        user.put("token", UUID.randomUUID().toString());
        return new JSONObject().put("token", user.get("token")).put("user_id", user.get("id")).toString();
    }

    static String loginLink(Backend backend) throws JSONException {
        return new JSONObject().put("url", backend.url(backend.data.getString("login_link"))).toString();
    }

    private static JSONObject user(Backend backend, String number) throws JSONException {
        JSONArray users = backend.data.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            if (users.getJSONObject(i).getString("phone").equals(number)) {
                return users.getJSONObject(i);
            }
        }
        return null;
    }
}
