/*
 * Gson fills id and mobile by reflection from the login answer's "data" object; a missing key
 * leaves that field null, and no setter exists.
 */
package com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * User the OTP was sent to.
 */
public class LoginData {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("mobile")
    @Expose
    private String mobile;

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }
}
