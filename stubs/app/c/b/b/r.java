package c.b.b;

/**
 * Stand-in names for Volley's Response listeners, as the app's files call them: {@code b} and
 * {@code b_2} are Response.Listener (one type under two names), {@code a_2} is Response.ErrorListener.
 */
public final class r {
    private r() {
    }

    public interface b<T> {
        void a(T response);
    }

    public interface b_2<T> extends b<T> {
    }

    public interface a_2 {
        void a(w error);
    }
}
