package c.b.b;

/** The names the app's files give Volley's Response.Listener (b, b_2) and ErrorListener (a_2). */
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
