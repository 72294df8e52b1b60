/*
 * Presenter contract for the service list, adding one request keyed by a category id string.
 */
package com.jalnotia.amigos.androidlogin.feature.services;

import com.jalnotia.amigos.androidlogin.feature.base.MvpPresenter;

public interface ServiceMvpPresenter<V extends ServiceMvpView> extends MvpPresenter<V> {
    void callGetServicesForCategory(String catId);
}
