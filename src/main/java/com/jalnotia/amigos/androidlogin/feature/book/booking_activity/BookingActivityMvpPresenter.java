/*
 * Declares the booking screen's presenter contract. Every method starts one asynchronous server
 * request and returns nothing, so each outcome reaches the screen later through a
 * BookingActivityMvpView callback.
 */
package com.jalnotia.amigos.androidlogin.feature.book.booking_activity;

import com.jalnotia.amigos.androidlogin.commons.data.model.ApiPost.booking.BookingPackageRequest;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiPost.booking.BookingRequest;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiPost.booking.PaymentCaptureRequest;
import com.jalnotia.amigos.androidlogin.feature.base.MvpPresenter;

public interface BookingActivityMvpPresenter<V extends BookingActivityMvpView> extends MvpPresenter<V> {
    void validateCoupon(String promoCode, String packageId, String pincode);

    void getAvailableSlots(String servicePackageId, String pincode, String date, String storeId);

    void getStoreByPincode(String pincode);

    void checkPackage(String packageId);

    void validateWalletAmount(String amount);

    /**
     * In the shown implementation a booking can end in postBookingResponse or callPayment,
     * depending on the HTTP status.
     */
    void callBooking(BookingRequest bookingRequest);

    void callBookingPackage(BookingPackageRequest bookingRequest);

    void callPaymentCapture(PaymentCaptureRequest paymentCaptureRequest);
}
