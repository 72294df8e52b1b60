/*
 * View contract that adds dismissDialog to the base MvpView for error dialogs.
 */
package com.jalnotia.amigos.androidlogin.feature.error_dialog;

import com.jalnotia.amigos.androidlogin.feature.base.MvpView;

public interface ErrorDialogMvpView extends MvpView {

    void dismissDialog();

}
