package c.i.a_2;

import com.paginate.Paginate;

/** Stand-in name for Paginate.Callbacks: a() is onLoadMore, b() hasLoadedAllItems, k() isLoading. */
public interface a_3 extends Paginate.Callbacks {
    void a();

    boolean b();

    boolean k();

    @Override
    default void onLoadMore() {
        a();
    }

    @Override
    default boolean hasLoadedAllItems() {
        return b();
    }

    @Override
    default boolean isLoading() {
        return k();
    }
}
