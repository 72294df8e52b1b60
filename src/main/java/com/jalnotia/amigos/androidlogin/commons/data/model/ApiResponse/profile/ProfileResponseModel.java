/*
 * Gson reads only the "message" key of this answer; any other keys in the JSON are skipped.
 */
package com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to saving an address.
 */
public class ProfileResponseModel {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
