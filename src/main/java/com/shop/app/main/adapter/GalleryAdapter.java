/*
 * Keeps bitmaps in a list and shows each one as a fixed-size ImageView in a horizontal
 * RecyclerView; add inserts at one position and tells the view about that single insertion.
 */
package com.shop.app.main.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * An ad's images, the cover first.
 */
public class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<Bitmap> images = new ArrayList<>();

    /**
     * position must be 0 to size; add(0, cover) puts an image first and moves the rest one place
     * right.
     */
    public void add(int position, Bitmap image) {
        images.add(position, image);
        notifyItemInserted(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        // 240 by 180 in raw pixels, because RecyclerView.LayoutParams takes pixel sizes, not dp.
        view.setLayoutParams(new RecyclerView.LayoutParams(240, 180));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageBitmap(images.get(position));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
