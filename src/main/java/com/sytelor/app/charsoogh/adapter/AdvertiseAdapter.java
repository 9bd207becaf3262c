/*
 * Form adapter for an ad's custom fields, where each row is a bare EditText. The holder writes
 * each row's text back into values at the row's index, so values mirrors what was typed even for
 * rows scrolled off screen. The caller reads values through firstInvalidPosition, to find a
 * required field still blank, and through toJson, to send name/value pairs. A new adapter built
 * with an invalidPosition marks that row.
 */
package com.sytelor.app.charsoogh.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The category's custom fields ({name, required, value}), one input each; what is typed is kept in
 * values. A required field is starred, and the invalid position shows an error.
 */
public class AdvertiseAdapter extends RecyclerView.Adapter<AdvertiseAdapter.Holder> {
    private final Activity activity;
    public final List<JSONObject> fields;
    public final String[] values;
    /**
     * The row that shows the required-field error; -1 marks none.
     */
    private final int invalidPosition;

    /** Starts from each field's value (an edited ad's), else empty. */
    public AdvertiseAdapter(Activity activity, List<JSONObject> fields) {
        // values is created empty here and filled after delegation. optString gives an empty
        // string for a field without a value, so no slot stays null.
        this(activity, fields, new String[fields.size()], -1);
        for (int i = 0; i < values.length; i++) {
            values[i] = fields.get(i).optString("value");
        }
    }

    public AdvertiseAdapter(Activity activity, List<JSONObject> fields, String[] values, int invalidPosition) {
        this.activity = activity;
        this.fields = fields;
        this.values = values;
        this.invalidPosition = invalidPosition;
    }

    private boolean required(int position) {
        // A field counts as required only when optString yields exactly "true". A missing key
        // yields an empty string and so means optional.
        return fields.get(position).optString("required").equals("true");
    }

    /** The first required field left empty, or -1. */
    public int firstInvalidPosition() {
        for (int i = 0; i < values.length; i++) {
            // Whitespace-only input counts as empty; for example, "  " trims to "" and fails a
            // required field.
            if (required(i) && values[i].trim().isEmpty()) {
                return i;
            }
        }
        return -1;
    }

    public String toJson() {
        Map<String, String> map = new LinkedHashMap<>();
        // LinkedHashMap keeps the order of the field list. Two fields with the same name share one
        // key, and the later value wins.
        for (int i = 0; i < values.length; i++) {
            map.put(fields.get(i).optString("name"), values[i]);
        }
        return new JSONObject(map).toString();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        EditText input = new EditText(activity);
        input.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new Holder(input);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        EditText input = (EditText) holder.itemView;
        // position must be set before setText, because setText fires afterTextChanged. That
        // callback then writes the same text into this row's slot rather than the slot of the
        // holder's previous row.
        holder.position = position;
        input.setHint(fields.get(position).optString("name") + (required(position) ? " *" : ""));
        input.setText(values[position]);
        input.setError(position == invalidPosition ? "این فیلد الزامی است" : null);
    }

    @Override
    public int getItemCount() {
        return fields.size();
    }

    class Holder extends RecyclerView.ViewHolder implements TextWatcher {
        int position;

        Holder(EditText input) {
            super(input);
            input.addTextChangedListener(this);
        }

        @Override
        public void afterTextChanged(Editable text) {
            values[position] = text.toString();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
