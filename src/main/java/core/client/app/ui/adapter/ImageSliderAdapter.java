/*
 * Slide source for the banner slider. The count and each URL come straight from the list it was
 * given, which it keeps by reference, so later changes to that list show through.
 */
package core.client.app.ui.adapter;

import android.content.Context;

import java.util.List;

import ss.com.bannerslider.Slider;

/** The post's slides: one image URL each. */
public class ImageSliderAdapter implements Slider.Adapter {
    private final List<String> urls;

    public ImageSliderAdapter(Context context, List<String> urls) {
        this.urls = urls;
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    @Override
    public String getUrl(int position) {
        return urls.get(position);
    }
}
