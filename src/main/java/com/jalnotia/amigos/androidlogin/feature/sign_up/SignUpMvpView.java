/*
 * Callbacks a sign-up screen supplies to its presenter: per-field errors, moves to the OTP or
 * sign-in screen, and an OTP hint.
 */
package com.jalnotia.amigos.androidlogin.feature.sign_up;

import com.jalnotia.amigos.androidlogin.feature.base.MvpView;

public interface SignUpMvpView extends MvpView {
    void onEmailError();

    void onValidEmailError();

    void onNameError();

    void onMobileNumError();

    void navigateOTPScreen();

    void navigateSignInScreen();

    void manuallyPutOTPMessage();
}
