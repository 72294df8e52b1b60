/*
 * Presenter for the internet error dialog; onAttach only delegates to BasePresenter and adds
 * nothing.
 */
package com.jalnotia.amigos.androidlogin.feature.error_dialog;

import com.jalnotia.amigos.androidlogin.feature.base.BasePresenter;

public class InternetErrorDialogPresenter<V extends InternetErrorDialogMvpView> extends
        BasePresenter<V> {

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }
}
