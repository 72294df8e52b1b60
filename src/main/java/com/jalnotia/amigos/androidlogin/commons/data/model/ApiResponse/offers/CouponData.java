/*
 * Gson builds one element of the offers list from four string keys; getters only read back what
 * parsing set, and absent keys stay null.
 */
package com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.offers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One offer shown on the offers screen.
 */
public class CouponData {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("coupon_code")
    @Expose
    private String couponCode;
    /**
     * Both dates stay unparsed text, so comparing start and stop needs parsing into dates first.
     */
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("stop_date")
    @Expose
    private String stopDate;

    public String getTitle() {
        return title;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStopDate() {
        return stopDate;
    }
}
