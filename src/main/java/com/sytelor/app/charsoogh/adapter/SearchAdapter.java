/*
 * Searchable picker list. The caller fills rows with {id, name} arrays and calls reset to show
 * them all. filter narrows shown to the matching names, and a click passes the untouched row array
 * back through Picker.
 */
package com.sytelor.app.charsoogh.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Rows of {id, name}; a click hands its row to the picker. filter() keeps the names holding a text. */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.Holder> {
    public interface Picker {
        void pick(String[] row);
    }

    /**
     * Filled directly by the caller; nothing appears until reset or filter copies rows into shown.
     */
    public final List<String[]> rows = new ArrayList<>();
    private final List<String[]> shown = new ArrayList<>();
    private final Picker picker;

    public SearchAdapter(Picker picker) {
        this.picker = picker;
    }

    public void reset() {
        shown.clear();
        shown.addAll(rows);
        notifyDataSetChanged();
    }

    public void filter(String text) {
        shown.clear();
        for (String[] row : rows) {
            // Filtering always starts from all rows, so widening the text brings rows back. The
            // match is a case-sensitive substring test, and an empty text keeps every row.
            if (row[1].contains(text)) {
                shown.add(row);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int type) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String[] row = shown.get(position);
        ((TextView) holder.itemView).setText(row[1]);
        holder.itemView.setOnClickListener(v -> picker.pick(row));
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }
}
