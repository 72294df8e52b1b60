/*
 * Top-level Gson reply that carries a message, an auth token, an is_verified flag, and the user
 * record as an AddressDataResponseModel under "data".
 */
package com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddressResponseModel implements Serializable {

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("auth_token")
    @Expose
    private String authToken;

    /**
     * Stays null unless the reply has a data object. setData lets callers replace it after
     * parsing.
     */
    @SerializedName("data")
    @Expose
    private AddressDataResponseModel data = null;

    /**
     * An int, so a missing is_verified reads as 0.
     */
    @SerializedName("is_verified")
    @Expose
    private int isVerified;

    public String getMessage() {
        return message;
    }

  public String getAuthToken() {
    return authToken;
  }

  public AddressDataResponseModel getData() {
    return data;
  }

  public void setData(AddressDataResponseModel data) {
    this.data = data;
  }

  public int getIsVerified() {
    return isVerified;
  }
}
