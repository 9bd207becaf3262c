package c.b.b.a;

import com.android.volley.toolbox.StringRequest;

import java.util.Map;

/** Volley's StringRequest as the app's files call it: q() getParams, a(boolean), a(f_2). */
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
