/*
 * Gson fills this user record from the OTP verification answer's "data" object, setting the five
 * private fields by reflection; it has no setters, and string fields stay null for absent keys.
 */
package com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The verified user returned with the auth token.
 */
public class OTPData {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("phone_number")
    @Expose
    private String phone_number;
    /**
     * Stays 0 when the key is missing or null.
     */
    @SerializedName("last_booking")
    @Expose
    private int lastBooking;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone_number() {
        return phone_number;
    }

    /**
     * A returned 0 cannot tell a zero sent by the server from an absent value.
     */
    public int getLastBooking() {
        return lastBooking;
    }
}
