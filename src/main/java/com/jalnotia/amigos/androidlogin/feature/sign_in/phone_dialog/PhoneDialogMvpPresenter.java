/*
 * Contract for the phone dialog presenter: cancelling the dialog, and submitting a phone number
 * with an email.
 */
package com.jalnotia.amigos.androidlogin.feature.sign_in.phone_dialog;

import com.jalnotia.amigos.androidlogin.feature.base.MvpPresenter;

public interface PhoneDialogMvpPresenter<V extends PhoneDialogMvpView> extends MvpPresenter<V> {

    void onCancelClicked();

    void submitPhone(String mobile, String emailTrimmed);
}
