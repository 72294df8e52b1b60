package com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.booking_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One booking in the history list. Every value is a String because each one goes to
 * TextView.setText, where an int would be read as a resource id.
 */
public class Booking {

    @SerializedName("booking_id")
    @Expose
    private String bookingId;
    @SerializedName("car_type")
    @Expose
    private String carType;
    @SerializedName("package_name")
    @Expose
    private String pacakgeName;
    /**
     * "yyyy-MM-dd".
     */
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * "HH:mm:ss".
     */
    @SerializedName("start_time")
    @Expose
    private String startTime;
    /**
     * "HH:mm:ss".
     */
    @SerializedName("stop_time")
    @Expose
    private String stopTime;
    @SerializedName("payment_type")
    @Expose
    private String paymentType;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("location")
    @Expose
    private String location;
    /**
     * For example "completed"; completed bookings cannot be cancelled.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public String getBookingId() {
        return bookingId;
    }

    public String getCarType() {
        return carType;
    }

    public String getPacakgeName() {
        return pacakgeName;
    }

    public String getDate() {
        return date;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getPrice() {
        return price;
    }

    public String getLocation() {
        return location;
    }

    public String getStatus() {
        return status;
    }
}
