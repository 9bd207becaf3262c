/*
 * List of related posts. Each related_item row shows the title, has its image loaded by
 * ImageSliderListener, and opens SinglePage with that post's id on tap.
 */
package core.client.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytelor.app.charsoogh.activity.SinglePage;
import com.sytelor.app.charsoogh.adapter.ImageSliderListener;

import core.client.app.ui.model.RelatedItem;

import ir.bobcatbazar.app.android.R;

import java.util.List;

/** The related posts, each its image and title; a tap opens that post. */
public class RelatedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<RelatedItem> items;

    public RelatedAdapter(Context context, List<RelatedItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.related_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final RelatedItem item = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.title_tv)).setText(item.title);
        // A new loader is made on each bind; it only wraps the context, and Glide draws into the
        // row's image view.
        new ImageSliderListener(context).loadImage(item.image, (ImageView) holder.itemView.findViewById(R.id.image_iv));
        // The id travels under the "postId" extra. item is captured at each bind, so a recycled
        // row opens its current post.
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, SinglePage.class).putExtra("postId", item.id)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
