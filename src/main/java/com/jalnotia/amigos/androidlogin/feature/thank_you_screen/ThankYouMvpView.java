/*
 * View contract for the thank-you screen; showBookingDetails receives labels and icon resource ids
 * paired by index.
 */
package com.jalnotia.amigos.androidlogin.feature.thank_you_screen;

import com.jalnotia.amigos.androidlogin.feature.base.MvpView;

public interface ThankYouMvpView extends MvpView {
    void showBookingDetails(String[] data, int[] image);
}
