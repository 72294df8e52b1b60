/*
 * Screen contract the phone dialog presenter drives: closing the dialog and opening the OTP or
 * home screen.
 */
package com.jalnotia.amigos.androidlogin.feature.sign_in.phone_dialog;

import com.jalnotia.amigos.androidlogin.feature.base.MvpView;

public interface PhoneDialogMvpView extends MvpView {

    void dismissDialog();

    void navigateOTPScreen();

    void navigateHomeScreen();
}
