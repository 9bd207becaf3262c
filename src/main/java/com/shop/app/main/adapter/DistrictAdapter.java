/*
 * Feeds a Spinner with districts held as two-string arrays, building each row from the given
 * layout and writing element 1 as its text, both in the closed spinner and in its drop-down list.
 */
package com.shop.app.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * A spinner's districts, each {id, title}, showing the title in the given row layout (a TextView).
 */
public class DistrictAdapter extends ArrayAdapter<String[]> {
    public final List<String[]> items;

    public DistrictAdapter(Context context, int layout, List<String[]> items) {
        super(context, layout, items);
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast needs the row layout's root to be a TextView; super fills it first, then its
        // text is replaced with element 1.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(items.get(position)[1]);
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }
}
