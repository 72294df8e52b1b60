/*
 * Gson reads message from the top level and turns the nested "data" object into RegisterData,
 * which stays null when that key is absent.
 */
package com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to a sign-up request.
 */
public class RegisterResponseModel {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private RegisterData data;

    public String getMessage() {
        return message;
    }

    public RegisterData getData() {
        return data;
    }
}
