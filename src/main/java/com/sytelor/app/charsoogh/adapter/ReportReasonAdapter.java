/*
 * List of report reasons inside a dialog. Each row is a plain one-line text item, and tapping it
 * closes the dialog and passes that reason's text to the page's sendReport.
 */
package com.sytelor.app.charsoogh.adapter;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sytelor.app.charsoogh.activity.SinglePage;

import java.util.List;

/** The report reasons; a tap closes the dialog and sends that reason. */
public class ReportReasonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Dialog dialog;
    private final SinglePage page;
    private final List<String> reasons;

    public ReportReasonAdapter(Dialog dialog, SinglePage page, List<String> reasons) {
        this.dialog = dialog;
        this.page = page;
        this.reasons = reasons;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the page as context. The anonymous subclass exists because
        // RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(page).inflate(android.R.layout.simple_list_item_1, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final String reason = reasons.get(position);
        ((TextView) holder.itemView).setText(reason);
        // The dialog is dismissed before sendReport, so the chooser is already gone when the
        // report goes out. reason is captured at each bind, so a recycled row reports its current
        // text.
        holder.itemView.setOnClickListener(v -> {
            dialog.dismiss();
            page.sendReport(reason);
        });
    }

    @Override
    public int getItemCount() {
        return reasons.size();
    }
}
