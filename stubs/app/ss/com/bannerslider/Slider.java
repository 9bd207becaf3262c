package ss.com.bannerslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** Stand-in for the image slider (not served): a row of screen-wide slides drawn by the loader. */
public class Slider extends HorizontalScrollView {
    private static Loader loader;
    private OnSlideClickListener listener;

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new LinearLayout(context));
    }

    public static void init(Loader imageLoader) {
        loader = imageLoader;
    }

    public void setAdapter(Adapter adapter) {
        LinearLayout row = (LinearLayout) getChildAt(0);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            final int position = i;
            ImageView slide = new ImageView(getContext());
            slide.setOnClickListener(v -> {
                if (listener != null) listener.onSlideClick(position);
            });
            row.addView(slide, getResources().getDisplayMetrics().widthPixels, LayoutParams.MATCH_PARENT);
            loader.loadImage(adapter.getUrl(i), slide);
        }
    }

    public void setOnSlideClickListener(OnSlideClickListener listener) {
        this.listener = listener;
    }

    public interface Adapter {
        int getItemCount();

        String getUrl(int position);
    }

    public interface Loader {
        void loadImage(String url, ImageView view);
    }

    public interface OnSlideClickListener {
        void onSlideClick(int position);
    }
}
