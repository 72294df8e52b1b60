/*
 * Sign-up body with six fields set through setters. Only phone_number also has a getter, so a
 * caller can read back the number it put in. Unset String fields stay null, while user_group falls
 * back to 0.
 */
package com.jalnotia.amigos.androidlogin.commons.data.model.ApiPost.register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Sign-up request body. Fields match the snake_case JSON keys directly.
 */
public class RegisterPostModel {

    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("password")
    @Expose
    private String password;
    /**
     * Sent next to password without any comparison here. Any check that the two match happens
     * outside this class.
     */
    @SerializedName("confirm_password")
    @Expose
    private String confirm_password;
    @SerializedName("phone_number")
    @Expose
    private String phone_number;
    /**
     * Primitive int, so an unset group is sent as 0 rather than left out.
     */
    @SerializedName("user_group")
    @Expose
    private int user_group;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setConfirm_password(String confirm_password) {
        this.confirm_password = confirm_password;
    }

    /**
     * The only getter; every other field is write-only.
     */
    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    /**
     * Any int is accepted unchecked. Leaving it unset sends 0.
     */
    public void setUser_group(int user_group) {
        this.user_group = user_group;
    }
}
