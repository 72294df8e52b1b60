package com.jalnotia.amigos.androidlogin.commons.data.model.ApiPost.booking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reports the outcome of the online payment for a booking or a package purchase.
 */
public class PaymentCaptureRequest {

    /**
     * Payment gateway id. Null when the payment failed.
     */
    @SerializedName("payment_id")
    @Expose
    private String paymentId;
    @SerializedName("booking_id")
    @Expose
    private String bookingId;
    /**
     * "bookings" or "packages".
     */
    @SerializedName("booking_type")
    @Expose
    private String bookingType;
    /**
     * "success" or "fail".
     */
    @SerializedName("status")
    @Expose
    private String status;

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setBookingType(String bookingType) {
        this.bookingType = bookingType;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
