/*
 * Tab fragment that only inflates its layout, passing false so that the fragment manager, not the
 * inflater, attaches the view to the container.
 */
package com.sytelor.app.charsoogh.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.bobcatbazar.app.android.R;

/** The category tab. */
public class CategoryFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_category, container, false);
    }
}
