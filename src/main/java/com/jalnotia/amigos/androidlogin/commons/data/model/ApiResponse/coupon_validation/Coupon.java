package com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.coupon_validation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A valid coupon with the price after its discount.
 */
public class Coupon {

    @SerializedName("coupon_code")
    @Expose
    private String couponCode;
    /**
     * Whole number in a string; it goes to Integer.parseInt.
     */
    @SerializedName("discounted_price")
    @Expose
    private String discountedPrice;

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getDiscountedPrice() {
        return discountedPrice;
    }
}
