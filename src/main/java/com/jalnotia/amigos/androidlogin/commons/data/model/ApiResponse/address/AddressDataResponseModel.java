/*
 * Gson-mapped user record that sits as the data object of AddressResponseModel. It carries account
 * fields, several flags kept as Strings, and the saved addresses as a list of AddressDataModel.
 * Most fields have only getters, so Gson fills them by reflection; lastBooking is the only field
 * that also has a setter.
 */
package com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AddressDataResponseModel implements Serializable{

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("group_id")
    @Expose
    private String groupId;
    @SerializedName("referral_code")
    @Expose
    private String referralCode;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("profile_pic_url")
    @Expose
    private String profilePicUrl;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("last_login")
    @Expose
    private String lastLogin;
    @SerializedName("phone_number")
    @Expose
    private String phoneNumber;
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The is_* flags keep the raw strings the server sends. Callers must compare text rather than
     * test booleans, and they get null if a key is absent.
     */
    @SerializedName("is_first_time")
    @Expose
    private String isFirstTime;
    @SerializedName("is_phone_verified")
    @Expose
    private String isPhoneVerified;
    @SerializedName("is_tnc_accepted")
    @Expose
    private String isTncAccepted;
    @SerializedName("is_profile_complete")
    @Expose
    private String isProfileComplete;
    /**
     * lastBooking is an int. If the last_booking key is missing or null, Gson leaves the field at
     * 0.
     */
    @SerializedName("last_booking")
    @Expose
    private int lastBooking;
    /**
     * The list starts as null, and Gson replaces it only when the address key is present, so
     * getAddress can return null. The getter returns the stored list itself, so changes made
     * through it also change this object.
     */
    @SerializedName("address")
    @Expose
    private List<AddressDataModel> address = null;

  public String getId() {
        return id;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getName() {
        return name;
    }

    public String getProfilePicUrl() {
        return profilePicUrl;
    }

    public String getEmail() {
        return email;
    }

    public String getLastLogin() {
        return lastLogin;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getDob() {
        return dob;
    }

    public String getGender() {
        return gender;
    }

    public String getStatus() {
        return status;
    }

    public String getIsFirstTime() {
        return isFirstTime;
    }

    public String getIsPhoneVerified() {
        return isPhoneVerified;
    }

    public String getIsTncAccepted() {
        return isTncAccepted;
    }

    public String getIsProfileComplete() {
        return isProfileComplete;
    }

  public int getLastBooking() {
    return lastBooking;
  }

  public void setLastBooking(int lastBooking) {
    this.lastBooking = lastBooking;
  }

  public List<AddressDataModel> getAddress() {
        return address;
    }

  public String getReferralCode() {
    return referralCode;
  }
}
