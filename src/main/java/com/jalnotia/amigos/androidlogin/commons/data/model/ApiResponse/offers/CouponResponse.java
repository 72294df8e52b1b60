/*
 * Gson builds the offer list from the answer's "data" array; getData returns that list or null, so
 * callers check before iterating.
 */
package com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.offers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Current offers.
 */
public class CouponResponse {

    /**
     * Null when "data" is absent.
     */
    @SerializedName("data")
    @Expose
    private List<CouponData> data = null;

    public List<CouponData> getData() {
        return data;
    }
}
