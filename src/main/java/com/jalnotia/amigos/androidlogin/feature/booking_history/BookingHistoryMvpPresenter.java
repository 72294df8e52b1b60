/*
 * Presenter contract for the booking history screen: load the user's bookings, and request
 * cancellation of one booking once the user has confirmed it.
 */
package com.jalnotia.amigos.androidlogin.feature.booking_history;

import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.booking_history.Booking;
import com.jalnotia.amigos.androidlogin.feature.base.MvpPresenter;

public interface BookingHistoryMvpPresenter<V extends BookingHistoryMvpView> extends MvpPresenter<V> {
    void getBookingHistory();

    void callBookingCancel(Booking booking);
}
