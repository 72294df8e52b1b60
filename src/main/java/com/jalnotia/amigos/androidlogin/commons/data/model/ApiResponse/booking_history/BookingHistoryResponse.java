package com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.booking_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Booking history of the signed-in user.
 */
public class BookingHistoryResponse {

    /**
     * Null, not empty, when "bookings" is absent; the presenter calls size() on it after a 200.
     */
    @SerializedName("bookings")
    @Expose
    private List<Booking> bookings = null;

    public List<Booking> getBookings() {
        return bookings;
    }
}
