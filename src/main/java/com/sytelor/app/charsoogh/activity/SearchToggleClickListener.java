/*
 * Toggles the search card on a BaseActivity, with the activity's searchOpen flag as the shared
 * state. Opening sets the flag and slides the card in; SearchAnimationCallback makes the card
 * visible as the slide starts. Opening also swaps the icon to a close icon and wires the go button
 * to SearchButtonClickListener. Closing hides the card with GONE, clears the flag and restores the
 * search icon.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;
import android.widget.ImageView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import ir.bobcatbazar.app.android.R;

class SearchToggleClickListener implements View.OnClickListener {
    final BaseActivity searchPanel;

    SearchToggleClickListener(BaseActivity baseActivity) {
        this.searchPanel = baseActivity;
    }

    @Override
    public void onClick(View view) {
        ImageView imageView = (ImageView) this.searchPanel.rootView.findViewById(R.id.search_iv);
        if (!this.searchPanel.searchOpen) {
            this.searchPanel.searchOpen = true;
            YoYo.with(Techniques.SlideInDown).repeat(0).duration(300).onStart(new SearchAnimationCallback(this)).playOn(this.searchPanel.findViewById(R.id.card_search));
            imageView.setImageResource(R.drawable.ic_close2);
            // The go button gets a fresh listener each time the search opens.
            this.searchPanel.rootView.findViewById(R.id.goForSearch).setOnClickListener(new SearchButtonClickListener(this));
            return;
        }
        this.searchPanel.rootView.findViewById(R.id.card_search).setVisibility(View.GONE);
        this.searchPanel.searchOpen = false;
        imageView.setImageResource(R.drawable.search_ic);
    }
}
