/*
 * Holds the text of the password reset answer; it is null when "message" is absent.
 */
package com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.forget_pass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to a password reset request.
 */
public class ForgotPassResponseModel {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
