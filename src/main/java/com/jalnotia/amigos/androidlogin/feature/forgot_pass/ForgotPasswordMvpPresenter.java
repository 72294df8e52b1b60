/*
 * Presenter contract for the forgot-password dialog: one call taking the entered email and phone.
 */
package com.jalnotia.amigos.androidlogin.feature.forgot_pass;

import com.jalnotia.amigos.androidlogin.feature.base.MvpPresenter;

public interface ForgotPasswordMvpPresenter<V extends ForgotPasswordMvpView> extends MvpPresenter<V> {

    void callForgotPassApi(String email, String phone);
}
