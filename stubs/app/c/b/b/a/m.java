package c.b.b.a;

import com.android.volley.toolbox.StringRequest;

import java.util.Map;

/**
 * Stand-in name for Volley's StringRequest: q() is getParams, a(boolean) setShouldCache and
 * a(f_2) setRetryPolicy, as the app's files call them.
 */
public class m extends StringRequest {
    public m(int method, String url, c.b.b.r.b<String> listener, final c.b.b.r.a_2 errorListener) {
        super(method, url, listener::a, error -> errorListener.a(new c.b.b.w(error)));
    }

    protected Map<String, String> q() {
        return null;
    }

    @Override
    protected Map<String, String> getParams() {
        return q();
    }

    public void a(boolean shouldCache) {
        setShouldCache(shouldCache);
    }

    public void a(c.b.b.f_2 retryPolicy) {
        setRetryPolicy(retryPolicy);
    }
}
