/*
 * Callbacks the presenter uses to fill the four code fields or leave for home.
 */
package com.jalnotia.amigos.androidlogin.feature.otp;

import com.jalnotia.amigos.androidlogin.feature.base.MvpView;

public interface OTPMvpView extends MvpView {

    void showOTP(String d1,String d2,String d3,String d4);

    void navigateHomeScreen();
}
