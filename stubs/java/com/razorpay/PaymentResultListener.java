// Stand-in for Razorpay's PaymentResultListener: Razorpay checkout is an outside payment service
// that can't be used here, so the stand-in Checkout reports its outcome to the activity through
// this interface.
package com.razorpay;

public interface PaymentResultListener {

    void onPaymentSuccess(String razorpayPaymentId);

    void onPaymentError(int code, String description);
}
