/*
 * Declares the splash steps: the connectivity gate, the version fetch it leads to, and the phone
 * check the view calls once a token exists.
 */
package com.jalnotia.amigos.androidlogin.feature.splash;

import com.jalnotia.amigos.androidlogin.feature.base.MvpPresenter;

public interface SplashMvpPresenter<V extends SplashMvpView> extends MvpPresenter<V> {
    void checkInternetAndProceed();

    void checkPhoneIfValid();

    void versionCheck();
}
