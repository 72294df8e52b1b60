/*
 * Presenter contract for the phone-change dialog: one call taking the entered number.
 */
package com.jalnotia.amigos.androidlogin.feature.change_phone;

import com.jalnotia.amigos.androidlogin.feature.base.MvpPresenter;

public interface ChangePhoneMvpPresenter<V extends ChangePhoneMvpView> extends MvpPresenter<V> {
    void callChangePhoneApi(String mobileNumber);
}
