/*
 * View contract InternetErrorDialog implements; adds dismissDialog to MvpView.
 */
package com.jalnotia.amigos.androidlogin.feature.error_dialog;

import com.jalnotia.amigos.androidlogin.feature.base.MvpView;

public interface InternetErrorDialogMvpView extends MvpView {

    void dismissDialog();

}
