/*
 * Presenter contract for the thank-you screen; getBookingDetails has the presenter push the detail
 * rows to the view.
 */
package com.jalnotia.amigos.androidlogin.feature.thank_you_screen;

import com.jalnotia.amigos.androidlogin.feature.base.MvpPresenter;

public interface ThankScreenMvpPresenter <V extends ThankYouMvpView> extends MvpPresenter<V> {
    void getBookingDetails();
}
