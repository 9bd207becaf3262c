/*
 * Writes each payment price as a string in its own preferences file, keyed by the post id followed
 * directly by the label. For example, "12" and "featured" give the key "12featured", and a repeat
 * with the same pair overwrites the price.
 */
package com.sytelor.app.charsoogh.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Records each payment: its price under the post id and label, in the "payments" preferences. */
public class PaymentTracker {
    private final SharedPreferences payments;

    public PaymentTracker(Context context) {
        payments = context.getSharedPreferences("payments", Context.MODE_PRIVATE);
    }

    public void track(String advertiseId, String price, String label) {
        payments.edit().putString(advertiseId + label, price).apply();
    }
}
