package com.jalnotia.amigos.androidlogin.feature.base;

/**
 * Every presenter is attached to its view before use and may be detached when the view goes.
 */
public interface MvpPresenter<V extends MvpView> {

    void onAttach(V mvpView);

    void onDetach();
}
