/*
 * Acts as the start callback of the search slide-in animation, making card_search visible as it
 * begins, since closing the search had set it to GONE.
 */
package com.sytelor.app.charsoogh.activity;

import android.animation.Animator;
import android.view.View;

import com.daimajia.androidanimations.library.YoYo;

import ir.bobcatbazar.app.android.R;

class SearchAnimationCallback implements YoYo.AnimatorCallback {
    final SearchToggleClickListener searchToggle;

    SearchAnimationCallback(SearchToggleClickListener searchToggleClickListener) {
        this.searchToggle = searchToggleClickListener;
    }

    @Override
    public void call(Animator animator) {
        this.searchToggle.searchPanel.rootView.findViewById(R.id.card_search).setVisibility(View.VISIBLE);
    }
}
