package com.jalnotia.amigos.androidlogin.commons.data.model.ApiPost.otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * OTP verification request: the user id from the session and the 4-digit code.
 */
public class OTPPostModel {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("otp")
    @Expose
    private String otp;

    public void setId(String id) {
        this.id = id;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
