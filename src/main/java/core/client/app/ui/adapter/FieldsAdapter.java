/*
 * Read-only list of a post's custom fields. Each String[] holds the name at index 0 and the value
 * at index 1, shown as the two lines of the platform's two-line list item.
 */
package core.client.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/** The post's custom fields, each a row of its name over its value. */
public class FieldsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<String[]> fields;

    public FieldsAdapter(Context context, List<String[]> fields) {
        this.context = context;
        this.fields = fields;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's. The abstract ViewHolder is
        // subclassed anonymously because rows need no extra state.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(fields.get(position)[0]);
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(fields.get(position)[1]);
    }

    @Override
    public int getItemCount() {
        return fields.size();
    }
}
