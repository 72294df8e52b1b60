package com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to OTP verification (message, token and user) and to OTP resend (message only).
 */
public class OTPResponseModel {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("auth_token")
    @Expose
    private String authToken;
    @SerializedName("data")
    @Expose
    private OTPData data;

    public String getMessage() {
        return message;
    }

    public String getAuthToken() {
        return authToken;
    }

    public OTPData getData() {
        return data;
    }
}
