package com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.social_login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.address.AddressDataResponseModel;

/**
 * Answer to a social login. The user data has the same shape as the profile answer.
 */
public class SocialLoginResponseModel {

    @SerializedName("auth_token")
    @Expose
    private String authToken;
    @SerializedName("data")
    @Expose
    private AddressDataResponseModel data;

    public String getAuthToken() {
        return authToken;
    }

    public AddressDataResponseModel getData() {
        return data;
    }
}
