/*
 * Request body that finishes a social login once the user has entered a phone number and email.
 * Gson leaves unset String fields out of the JSON, but user_group is a primitive int and so is
 * always sent.
 */
package com.jalnotia.amigos.androidlogin.commons.data.model.ApiPost.social_login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Completes a social login with the phone number and email the user entered. Same keys as
 * SocialLoginPostModel plus phone_number and email.
 */
public class SocialAuthLoginVerifyModel {

    /**
     * Phone number as the user typed it.
     */
    @SerializedName("phone_number")
    @Expose
    private String phoneNumber;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("login_type")
    @Expose
    private String login_type;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("social_id")
    @Expose
    private String social_id;
    /**
     * Sent as 0 when setUser_group is never called, since an int field cannot be null.
     */
    @SerializedName("user_group")
    @Expose
    private int user_group;

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSocial_id(String social_id) {
        this.social_id = social_id;
    }

    public void setUser_group(int user_group) {
        this.user_group = user_group;
    }
}
