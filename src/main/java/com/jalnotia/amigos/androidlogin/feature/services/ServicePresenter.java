/*
 * Service-list presenter that passes its Retrofit and Session to BasePresenter. ServiceActivity
 * builds one directly, attaches itself, then calls callGetServicesForCategory from setUp.
 */
package com.jalnotia.amigos.androidlogin.feature.services;

import com.jalnotia.amigos.androidlogin.commons.data.session.Session;
import com.jalnotia.amigos.androidlogin.feature.base.BasePresenter;

import retrofit2.Retrofit;

public class ServicePresenter<V extends ServiceMvpView> extends BasePresenter<V> implements ServiceMvpPresenter<V> {
    public ServicePresenter(Retrofit retrofit, Session session) {
        super(retrofit, session);
    }

    @Override
    public void callGetServicesForCategory(String catId) {

    }
}
