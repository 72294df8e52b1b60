package com.jalnotia.amigos.androidlogin.feature.offers;

import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.offers.CouponData;
import com.jalnotia.amigos.androidlogin.feature.base.MvpView;

import java.util.List;

/**
 * View contract for offers. Implementers must treat a null or empty list as "no offers".
 */
public interface OffersMvpView extends MvpView {

    /**
     * Show offers from server
     *
     * @param couponData Coupon list from server, or null when none were returned
     */
    void showOffers(List<CouponData> couponData);

}
