package c.b.b;

import com.android.volley.DefaultRetryPolicy;

/** Stand-in name for Volley's DefaultRetryPolicy(timeoutMs, retries, backoff). */
public class f_2 extends DefaultRetryPolicy {
    public f_2(int timeoutMs, int retries, float backoff) {
        super(timeoutMs, retries, backoff);
    }
}
