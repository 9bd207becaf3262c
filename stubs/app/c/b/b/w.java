package c.b.b;

import com.android.volley.VolleyError;

/** Stand-in name for Volley's VolleyError: wraps the error Volley delivers. */
public class w extends VolleyError {
    public w(VolleyError error) {
        super(error.networkResponse);
        initCause(error);
    }
}
