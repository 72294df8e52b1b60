package com.jalnotia.amigos.androidlogin.feature.book.booking_activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * For tests of the paid paths: once a test sets paymentId, the checkout answers as the payment service
 * does after a payment (onPaymentSuccess, posted on the main looper). Until then the payment stand-in
 * answers, unpaid.
 */
@Implements(Checkout.class)
public class PaidCheckout {

    static String paymentId;

    @RealObject
    private Checkout checkout;

    @Implementation
    protected void open(Activity activity, JSONObject options) {
        final String paid = paymentId;
        if (paid == null) {
            reflector(CheckoutReflector.class, checkout).open(activity, options);
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> ((PaymentResultListener) activity).onPaymentSuccess(paid));
    }

    @ForType(Checkout.class)
    interface CheckoutReflector {
        @Direct
        void open(Activity activity, JSONObject options);
    }
}
