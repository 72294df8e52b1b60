/*
 * Presenter contract for the offers screen, adding an offer fetch to MvpPresenter.
 */
package com.jalnotia.amigos.androidlogin.feature.offers;

import com.jalnotia.amigos.androidlogin.feature.base.MvpPresenter;

public interface OffersMvpPresenter<V extends OffersMvpView>  extends MvpPresenter<V>{

    /**
     * Gets offers from server
     */
    void getOffers();
}
