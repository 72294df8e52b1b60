/*
 * Callbacks the sign-in presenter uses to show an input error or the phone dialog, or to open the
 * home or OTP screen.
 */
package com.jalnotia.amigos.androidlogin.feature.sign_in;

import com.jalnotia.amigos.androidlogin.feature.base.MvpView;

public interface SignInMvpView extends MvpView {

    void onValidEmailORMobileError();

    void navigateHomeScreen();

    void showPhoneDialog();

    void navigateOTPScreen(String mobileNumber,String id);

    void navigateOTPScreen();
}
