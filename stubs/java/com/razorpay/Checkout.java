// Stand-in for Razorpay's Checkout: Razorpay is an outside payment service that can't be used here,
// so no payment can be taken. open() answers unpaid: it calls the activity's
// PaymentResultListener.onPaymentError(code, description), posted on the main looper.
package com.razorpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {

    /** The checkout ended without a payment. */
    public static final int PAYMENT_CANCELED = 0;

    public void open(Activity activity, JSONObject options) {
        final PaymentResultListener listener = (PaymentResultListener) activity;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onPaymentError(PAYMENT_CANCELED, "Payment not completed: no payment service is available.");
            }
        });
    }
}
