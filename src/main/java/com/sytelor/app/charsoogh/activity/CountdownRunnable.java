package com.sytelor.app.charsoogh.activity;

import android.graphics.Color;
import android.os.Handler;
import android.widget.TextView;

/** One second of VerifySms's countdown; at 0 the resend control turns on and sends a new code. */
class CountdownRunnable implements Runnable {
    final VerifySms activity;
    final Handler handler;

    CountdownRunnable(VerifySms activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        TextView view = activity.sendAgainView;
        if (--activity.countdownSeconds > 0) {
            view.setText("ارسال مجدد کد : زمان باقی مانده xx ثانیه".replace("xx", "" + activity.countdownSeconds));
            handler.postDelayed(this, 1000);
            return;
        }
        view.setText("ارسال مجدد کد");
        view.setTextColor(Color.parseColor("#" + activity.session.getThemeColor()));
        view.setEnabled(true);
        view.setOnClickListener(v -> {
            activity.startCountdown();
            activity.requestCode();
            handler.postDelayed(this, 1000);
        });
    }
}
