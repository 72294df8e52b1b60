package com.jalnotia.amigos.androidlogin.commons.data.model.ApiPost.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * OTP login request. The single field holds either a 10-digit mobile number or an email.
 */
public class LoginPostModel {

    @SerializedName("mobile")
    @Expose
    private String mobile;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
