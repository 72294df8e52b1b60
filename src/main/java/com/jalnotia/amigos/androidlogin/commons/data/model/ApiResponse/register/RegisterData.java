/*
 * Only the user id is read from the sign-up answer's "data" object; Gson skips its other keys.
 */
package com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user created by sign-up.
 */
public class RegisterData {

    @SerializedName("id")
    @Expose
    private String id;

    public String getId() {
        return id;
    }
}
