// Stand-in for Razorpay Checkout (com.razorpay.Checkout): no payment service here, so a checkout answers unpaid unless a test's own call says otherwise.
package com.razorpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class Checkout {

    public static final int PAYMENT_CANCELED = 0;

    private static JSONObject lastOptions;
    private static String nextPaymentId;

    public void setImage(int imageResId) {
    }

    /**
     * Answers the activity, which implements PaymentResultListener as Razorpay requires, on the main
     * thread: onPaymentError(PAYMENT_CANCELED, ..) unless answerNextPaid was called.
     */
    public void open(Activity activity, JSONObject options) {
        final String paymentId;
        synchronized (Checkout.class) {
            try {
                lastOptions = new JSONObject(options.toString());
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
            paymentId = nextPaymentId;
            nextPaymentId = null;
        }
        if (!(activity instanceof PaymentResultListener)) {
            return;
        }
        PaymentResultListener listener = (PaymentResultListener) activity;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (paymentId == null) {
                listener.onPaymentError(PAYMENT_CANCELED, "Payment cancelled");
            } else {
                listener.onPaymentSuccess(paymentId);
            }
        });
    }

    /** Test hook: the next checkout answers paid with this payment id (once). */
    public static synchronized void answerNextPaid(String paymentId) {
        nextPaymentId = paymentId;
    }

    /** Test hook: the options of the last checkout opened (amount in paise, name, currency, prefill.*), or null. */
    public static synchronized JSONObject getLastOptions() {
        return lastOptions;
    }

    /** Test hook: forgets the last options and any pending paid answer. */
    public static synchronized void reset() {
        lastOptions = null;
        nextPaymentId = null;
    }
}
