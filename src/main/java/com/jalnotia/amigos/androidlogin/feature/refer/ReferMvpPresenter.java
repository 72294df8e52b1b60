/*
 * Presenter contract for the refer screen: fetches the user's referral code.
 */
package com.jalnotia.amigos.androidlogin.feature.refer;

import com.jalnotia.amigos.androidlogin.feature.base.MvpPresenter;

public interface ReferMvpPresenter<V extends ReferMvpView> extends MvpPresenter<V> {


    void getProfile();
}
