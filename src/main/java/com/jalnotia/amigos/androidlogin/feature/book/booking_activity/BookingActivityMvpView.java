/*
 * Callbacks the presenter uses to hand results of its asynchronous requests to the booking screen;
 * every result arrives as an argument. Several accept null as a "rejected" signal:
 * BookingActivityPresenter passes null to couponCodeValidationResult, populateCheckPackageResponse
 * and validateWalletResult when the server refuses a request.
 */
package com.jalnotia.amigos.androidlogin.feature.book.booking_activity;

import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.available_slots.AvailableSlotResponse;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.available_stores.StoresModelResponse;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.check_package.CheckPackageResponse;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.coupon_validation.Coupon;
import com.jalnotia.amigos.androidlogin.feature.base.MvpView;

public interface BookingActivityMvpView extends MvpView {
    void couponCodeValidationResult(Coupon coupon, String coupon_code);

    void populateAvailableSlots(AvailableSlotResponse availableSlots);

    void populateCheckPackageResponse(CheckPackageResponse checkPackageResponse);

    void validateWalletResult(String amount);

    void postBookingResponse(String body, String bookingId);

    /**
     * Called instead of a booking-success callback when the server answers 201. The type is
     * "bookings" or "packages", and the amount has already been parsed to a whole number.
     */
    void callPayment(String bookingId, int amountToBePaid, String type);

    void postBookingPackageResponse(String body, String bookingId);

    void paymentCaptureSuccess(String id);

    void showErrorPopup(int errorCode);

    void populateAvailableStores(StoresModelResponse storesModelResponse);
}
