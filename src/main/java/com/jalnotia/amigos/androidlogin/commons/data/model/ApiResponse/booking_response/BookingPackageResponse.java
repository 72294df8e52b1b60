package com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.booking_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to a package purchase request. HTTP 200 means it is confirmed; HTTP 201 means it was created
 * and must be paid online first, for the amount given here.
 */
public class BookingPackageResponse {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("booking_id")
    @Expose
    private String bookingId;
    /**
     * Amount to pay as a whole number in a string, for example "499"; it goes to
     * Integer.parseInt.
     */
    @SerializedName("amount")
    @Expose
    private String amount;

    public String getMessage() {
        return message;
    }

    public String getBookingId() {
        return bookingId;
    }

    public String getAmount() {
        return amount;
    }
}
