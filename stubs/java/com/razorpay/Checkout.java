// Stand-in for Razorpay's Checkout: Razorpay is an outside payment service that can't be used here,
// so no payment can be taken. open() answers unpaid: it calls the activity's
// PaymentResultListener.onPaymentError(code, description), posted on the main looper.
// Only tests may make it answer paid, through testPaymentId; no main code sets it.
package com.razorpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {

    /** The checkout ended without a payment. */
    public static final int PAYMENT_CANCELED = 0;

    /**
     * For tests only. When set, open() reports onPaymentSuccess with this payment id instead of
     * the unpaid answer. Main code never sets it.
     */
    public static volatile String testPaymentId;

    public void open(Activity activity, JSONObject options) {
        final PaymentResultListener listener = (PaymentResultListener) activity;
        final String paymentId = testPaymentId;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (paymentId != null) {
                    listener.onPaymentSuccess(paymentId);
                } else {
                    listener.onPaymentError(PAYMENT_CANCELED, "Payment not completed: no payment service is available.");
                }
            }
        });
    }
}
