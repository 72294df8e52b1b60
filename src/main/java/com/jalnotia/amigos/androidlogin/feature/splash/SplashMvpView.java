/*
 * Lists the callbacks the splash presenter drives on its view: the version result, the offline
 * dialog, and the two exits to the map or to sign-in.
 */
package com.jalnotia.amigos.androidlogin.feature.splash;

import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.version.VersionResponse;
import com.jalnotia.amigos.androidlogin.feature.base.MvpView;

interface SplashMvpView extends MvpView {
    void openMapActivity();

    void checkVersion(VersionResponse body);

    void showInternetErrorDialog();

    void openLoginScreen();
}
