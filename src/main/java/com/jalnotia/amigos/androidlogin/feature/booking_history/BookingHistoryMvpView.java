/*
 * View contract that the history presenter calls to display bookings and to refresh the list after
 * a cancellation.
 */
package com.jalnotia.amigos.androidlogin.feature.booking_history;

import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.booking_history.Booking;
import com.jalnotia.amigos.androidlogin.feature.base.MvpView;

import java.util.List;

public interface BookingHistoryMvpView extends MvpView {
    void showBookings(List<Booking> bookings);

    /**
     * Receives the cancelled booking together with the current list; the activity removes the
     * first from the second before redrawing.
     */
    void reloadData(Booking booking, List<Booking> bookings);
}
