/*
 * Callbacks the forgot-password presenter uses to report email errors and close the dialog.
 */
package com.jalnotia.amigos.androidlogin.feature.forgot_pass;

import com.jalnotia.amigos.androidlogin.feature.base.MvpView;

public interface ForgotPasswordMvpView extends MvpView {

    void onEmailEmptyError();

    void onEmailValidError();

    void dismissDialog();

}
