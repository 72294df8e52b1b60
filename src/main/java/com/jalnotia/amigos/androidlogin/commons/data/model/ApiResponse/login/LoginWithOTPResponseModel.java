package com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to an OTP login request.
 */
public class LoginWithOTPResponseModel {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when "data" is absent; the presenter checks for that.
     */
    @SerializedName("data")
    @Expose
    private LoginData data;

    public String getMessage() {
        return message;
    }

    public LoginData getData() {
        return data;
    }
}
