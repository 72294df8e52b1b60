package com.jalnotia.amigos.androidlogin.commons.data.model.ApiPost.booking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for booking one service slot. Every value is a String. Unset fields are left out
 * of the JSON by Gson.
 */
public class BookingRequest {

    @SerializedName("service_package_id")
    @Expose
    private String servicePackageId;
    /**
     * Id of a saved address. Null for an address that was never saved; the address fields
     * below are then sent instead.
     */
    @SerializedName("location_id")
    @Expose
    private String locationId;
    /**
     * Booking date as "yyyy-MM-dd".
     */
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * "online", "cod" or "package".
     */
    @SerializedName("payment_type")
    @Expose
    private String paymentType;
    @SerializedName("pincode")
    @Expose
    private String pincode;
    /**
     * Null when no coupon was applied.
     */
    @SerializedName("coupon_code")
    @Expose
    private String couponcode;
    /**
     * "0" when no wallet amount is used.
     */
    @SerializedName("wallet_amount")
    @Expose
    private String walletAmount;
    @SerializedName("slot_id")
    @Expose
    private String slotId;
    /**
     * Id of a package the user already owns for this service, or null.
     */
    @SerializedName("user_package_id")
    @Expose
    private String userPackageId;
    /**
     * Named lon because "long" is a Java keyword. Sent as the string held by AddressDataModel.
     */
    @SerializedName("long")
    @Expose
    private String lon;
    @SerializedName("locale")
    @Expose
    private String locale;
    @SerializedName("place_id")
    @Expose
    private String placeId;
    @SerializedName("address_type")
    @Expose
    private String addressType;
    @SerializedName("locale_address")
    @Expose
    private String localeAddress;
    @SerializedName("lat")
    @Expose
    private String lat;
    @SerializedName("group_id")
    @Expose
    private String groupId;

    public void setServicePackageId(String servicePackageId) {
        this.servicePackageId = servicePackageId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setCouponcode(String couponcode) {
        this.couponcode = couponcode;
    }

    public void setWalletAmount(String walletAmount) {
        this.walletAmount = walletAmount;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public void setUserPackageId(String userPackageId) {
        this.userPackageId = userPackageId;
    }

    public void setLong(String lon) {
        this.lon = lon;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public void setLocaleAddress(String localeAddress) {
        this.localeAddress = localeAddress;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
