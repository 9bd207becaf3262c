package c.c.a;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.Target;

/** Stand-in name for Glide's RequestBuilder: a(url) is load, a(target) into. */
public class k<T> {
    private RequestBuilder<T> builder;

    k(RequestBuilder<T> builder) {
        this.builder = builder;
    }

    public k<T> a(String url) {
        builder = builder.load(url);
        return this;
    }

    public <Y extends Target<T>> Y a(Y target) {
        return builder.into(target);
    }
}
