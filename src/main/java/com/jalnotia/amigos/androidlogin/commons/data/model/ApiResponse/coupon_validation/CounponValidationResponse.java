package com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.coupon_validation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to a coupon check. The class name keeps the app's spelling.
 */
public class CounponValidationResponse {

    /**
     * A single object, not a list.
     */
    @SerializedName("coupons")
    @Expose
    private Coupon coupons;

    public Coupon getCoupons() {
        return coupons;
    }
}
