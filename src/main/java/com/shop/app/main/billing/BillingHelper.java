/*
 * Talks to the store's billing service through a bound AIDL interface and turns every answer or
 * exception into a BillingResult code. startSetup binds the service, and once onServiceConnected
 * stores the interface and runs the ready callback, the query, consume and payment calls can use
 * it. Queries and consumes run on a new thread and post their results back through the main-looper
 * handler. The payment flow instead keeps its request code and listener in fields until
 * handleActivityResult passes them the buy screen's answer.
 */
package com.shop.app.main.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Base64;

import com.android.vending.billing.IInAppBillingService;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.List;

/**
 * Client of Bazaar's in-app billing service: owned items, the purchase flow and consuming, answered
 * on the main thread; {@link #verify} checks a purchase's signature with the Bazaar public key.
 */
public class BillingHelper implements ServiceConnection {
    public interface OnQueryInventoryFinishedListener {
        void onQueryInventoryFinished(BillingResult result, Inventory inventory);
    }

    public interface OnPurchaseFinishedListener {
        void onPurchaseFinished(BillingResult result, Purchase purchase);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, BillingResult result);
    }

    private final Context context;
    private final String publicKey;
    /**
     * Tied to the main looper, so listener callbacks posted from worker threads run on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Null until onServiceConnected, and null again after onServiceDisconnected; calls made then
     * fail inside their try blocks and report response 6.
     */
    private IInAppBillingService service;
    private Runnable ready;
    /**
     * Set by startPayment and matched by handleActivityResult; only one purchase flow is tracked
     * at a time.
     */
    private int requestCode;
    private OnPurchaseFinishedListener purchaseListener;

    public BillingHelper(Context context, String publicKey) {
        this.context = context;
        this.publicKey = publicKey;
    }

    /**
     * Binding completes later: ready runs from onServiceConnected, so callers must wait for it
     * before they query, consume or pay.
     */
    public void startSetup(Runnable ready) {
        this.ready = ready;
        context.bindService(new Intent("ir.cafebazaar.pardakht.InAppBillingService.BIND").setPackage("com.farsitel.bazaar"), this, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        service = IInAppBillingService.Stub.asInterface(binder);
        // ready must already have been set by startSetup; the system delivers this callback on the
        // main thread.
        ready.run();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service = null;
    }

    public void dispose() {
        context.unbindService(this);
    }

    public void queryInventoryAsync(OnQueryInventoryFinishedListener listener) {
        // The worker thread keeps the blocking binder call off the caller's thread, and the
        // inventory is fully filled before the result is posted.
        new Thread(() -> {
            Inventory inventory = new Inventory();
            BillingResult result = query(inventory);
            handler.post(() -> listener.onQueryInventoryFinished(result, inventory));
        }).start();
    }

    private BillingResult query(Inventory inventory) {
        try {
            // Returns the owned in-app items as two parallel lists, one of purchase JSON and one
            // of signatures.
            Bundle owned = service.getPurchases(3, context.getPackageName(), "inapp", null);
            List<String> data = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            List<String> signatures = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
            // When the data list is absent the loop adds nothing and only the response code is
            // reported; entry i of data pairs with entry i of signatures.
            for (int i = 0; data != null && i < data.size(); i++) {
                Purchase purchase = new Purchase(data.get(i), signatures.get(i));
                // Keyed by SKU, so a second purchase of the same SKU replaces the first in the
                // map.
                inventory.purchases.put(purchase.getSku(), purchase);
            }
            return new BillingResult(owned.getInt("RESPONSE_CODE"));
        } catch (Exception e) {
            // Any exception, including a null service or unparsable purchase JSON, becomes
            // response 6, which isFailure reports as a failure.
            return new BillingResult(6);
        }
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        new Thread(() -> {
            BillingResult result = consume(purchase);
            handler.post(() -> listener.onConsumeFinished(purchase, result));
        }).start();
    }

    private BillingResult consume(Purchase purchase) {
        try {
            return new BillingResult(service.consumePurchase(3, context.getPackageName(), purchase.getToken()));
        } catch (Exception e) {
            return new BillingResult(6);
        }
    }

    /** Asks the service for the SKU's buy screen and opens it; its answer comes to handleActivityResult. */
    public void startPayment(Activity activity, String sku, int requestCode, OnPurchaseFinishedListener listener, String payload) {
        // These are stored before the call so that handleActivityResult can recognise the buy
        // screen's result.
        this.requestCode = requestCode;
        purchaseListener = listener;
        try {
            Bundle buy = service.getBuyIntent(3, activity.getPackageName(), sku, "inapp", payload);
            int response = buy.getInt("RESPONSE_CODE");
            if (response == 0) {
                // On response 0 the buy screen opens, and the listener is called later from
                // handleActivityResult rather than here.
                activity.startIntentSenderForResult(((PendingIntent) buy.getParcelable("BUY_INTENT")).getIntentSender(), requestCode, new Intent(), 0, 0, 0);
                return;
            }
            // With a non-zero response no screen was opened, so the listener hears at once and
            // gets a null purchase.
            listener.onPurchaseFinished(new BillingResult(response), null);
        } catch (Exception e) {
            listener.onPurchaseFinished(new BillingResult(6), null);
        }
    }

    /** Hands the buy screen's answer to the purchase listener; false for another request's result. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with another request code, or results arriving when no payment was started, are
        // left for the caller to handle.
        if (requestCode != this.requestCode || purchaseListener == null) return false;
        // A cancelled result or one without data becomes response 1; an OK result that lacks the
        // RESPONSE_CODE extra counts as 0, which means success.
        int response = resultCode == Activity.RESULT_OK && data != null ? data.getIntExtra("RESPONSE_CODE", 0) : 1;
        Purchase purchase = null;
        try {
            // Only a successful response is parsed; bad purchase JSON turns the result into
            // response 6 with a null purchase.
            if (response == 0) purchase = new Purchase(data.getStringExtra("INAPP_PURCHASE_DATA"), data.getStringExtra("INAPP_DATA_SIGNATURE"));
        } catch (Exception e) {
            response = 6;
        }
        purchaseListener.onPurchaseFinished(new BillingResult(response), purchase);
        return true;
    }

    public boolean verify(Purchase purchase) {
        try {
            Signature signature = Signature.getInstance("SHA1withRSA");
            // publicKey is the Base64 of an X.509-encoded RSA key, and the signature is checked
            // against the purchase's JSON bytes exactly as they were received.
            signature.initVerify(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT))));
            signature.update(purchase.json.getBytes());
            return signature.verify(Base64.decode(purchase.signature, Base64.DEFAULT));
        } catch (Exception e) {
            // Any decode, key or signature error counts as unverified.
            return false;
        }
    }
}
