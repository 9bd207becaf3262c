package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the app's backend: form POSTs with an "action" answered in JSON, on Java's HTTP
 * server at 127.0.0.1, from and into the data seeded from data.json beside it.
 */
public class Backend {
    private static Backend shared;

    public JSONObject data;
    public final List<Map<String, String>> requests = new ArrayList<>();
    private final int port;

    private Backend(int port) throws IOException {
        this.port = port;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::exchange);
        server.start();
    }

    /** The one server of this JVM, listening on the port of the app's base URL, with fresh data. */
    public static synchronized Backend shared(String baseUrl) throws Exception {
        if (shared == null) {
            shared = new Backend(URI.create(baseUrl).getPort());
        }
        shared.reset();
        return shared;
    }

    private synchronized void reset() throws Exception {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/backend/data.json")), StandardCharsets.UTF_8));
        requests.clear();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + port + path;
    }

    public synchronized List<Map<String, String>> requests(String action) {
        return requests.stream().filter(request -> action.equals(request.get("action"))).collect(Collectors.toList());
    }

    private void exchange(HttpExchange exchange) throws IOException {
        byte[] body;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/images/")) {
                type = "image/png";
                body = image(path);
            } else {
                String reply = answer(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                if (reply == null) {
                    status = 404;
                    reply = "{\"error\":\"unknown action\"}";
                }
                body = reply.getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            body = ("{\"error\":" + JSONObject.quote(String.valueOf(e)) + "}").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized String answer(String form) throws JSONException {
        Map<String, String> params = new HashMap<>();
        for (String pair : form.split("&")) {
            String[] field = pair.split("=", 2);
            if (field.length == 2) {
                params.put(URLDecoder.decode(field[0], StandardCharsets.UTF_8), URLDecoder.decode(field[1], StandardCharsets.UTF_8));
            }
        }
        requests.add(params);
        return handle(params);
    }

    private static byte[] image(String path) throws IOException {
        BufferedImage picture = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 48; y++) {
                picture.setRGB(x, y, path.hashCode() & 0xffffff);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", out);
        return out.toByteArray();
    }

    String handle(Map<String, String> params) throws JSONException {
        switch (String.valueOf(params.get("action"))) {
            case "config": return config();
            case "postDetails": return Posts.details(this, params);
            case "report": return Posts.report(this, params);
            case "blogPost": return Posts.blogPost(this, params);
            case "blogList": return Posts.blogList(this, params);
            case "sendCode": return Accounts.sendCode(this, params);
            case "verifyCode": return Accounts.verifyCode(this, params);
            case "loginLink": return Accounts.loginLink(this);
            case "search": return Search.search(this, params);
            case "newAdForm": return Ads.form(this, params);
            case "submitAd": return Ads.submit(this, params);
            case "editAdData": return Ads.ad(this, params);
            case "editAd": return Ads.edit(this, params);
            case "premiumPrices": return Payments.premiumPrices(this, params);
            case "paymentForPremium": return Payments.paymentForPremium(this, params);
            case "upgradePost": return Payments.upgradePost(this, params);
            default:
                return null;
        }
    }

    private String config() throws JSONException {
        JSONObject config = new JSONObject(data.getJSONObject("config").toString());
        config.put("version_link", url(config.getString("version_link")));
        return config.toString();
    }

    public JSONObject post(String id) throws JSONException {
        JSONArray posts = data.getJSONArray("posts");
        for (int i = 0; i < posts.length(); i++) {
            if (posts.getJSONObject(i).get("ID").toString().equals(id)) {
                return posts.getJSONObject(i);
            }
        }
        return null;
    }
}
