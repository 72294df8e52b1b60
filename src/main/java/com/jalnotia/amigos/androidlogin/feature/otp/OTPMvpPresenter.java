/*
 * Presenter actions the OTP screen calls: resending the code to a mobile number and submitting the
 * four entered code fields.
 */
package com.jalnotia.amigos.androidlogin.feature.otp;

import androidx.appcompat.widget.AppCompatEditText;

import com.jalnotia.amigos.androidlogin.feature.base.MvpPresenter;

public interface OTPMvpPresenter <V extends OTPMvpView> extends MvpPresenter<V> {

    void resendOtp(String number);
    void submitOTP(AppCompatEditText otp1, AppCompatEditText otp2, AppCompatEditText otp3, AppCompatEditText otp4);
}
