/*
 * Presenter contract for the profile screen: loads the option list into the view.
 */
package com.jalnotia.amigos.androidlogin.feature.profile;

import com.jalnotia.amigos.androidlogin.feature.base.MvpPresenter;

public interface ProfileMvpPresenter<V extends ProfileMvpView> extends MvpPresenter<V> {

    void getProfileOptions();
}
