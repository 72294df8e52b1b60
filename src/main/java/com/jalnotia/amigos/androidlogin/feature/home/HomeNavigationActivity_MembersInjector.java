/*
 * Fills the two injected fields of HomeNavigationActivity from providers. injectMembers takes one
 * Retrofit and one Session per call and assigns them directly to the activity's package-visible
 * fields. The static helpers allow the same assignment with values obtained elsewhere.
 */
package com.jalnotia.amigos.androidlogin.feature.home;

import com.jalnotia.amigos.androidlogin.commons.data.session.Session;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HomeNavigationActivity_MembersInjector implements MembersInjector<HomeNavigationActivity> {
    private final Provider<Retrofit> retrofitProvider;

    private final Provider<Session> sessionProvider;

    public HomeNavigationActivity_MembersInjector(Provider<Retrofit> retrofitProvider, Provider<Session> sessionProvider) {

        this.retrofitProvider = retrofitProvider;

        this.sessionProvider = sessionProvider;
    }

    public static MembersInjector<HomeNavigationActivity> create(Provider<Retrofit> retrofitProvider, Provider<Session> sessionProvider) {

        return new HomeNavigationActivity_MembersInjector(retrofitProvider, sessionProvider);
    }

    @Override
    public void injectMembers(HomeNavigationActivity instance) {
        // The providers are asked again on every call, so whether instances are shared depends on
        // how they are scoped.
        injectRetrofit(instance, retrofitProvider.get());
        injectSession(instance, sessionProvider.get());
    }

    public static void injectRetrofit(HomeNavigationActivity instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }

    public static void injectSession(HomeNavigationActivity instance, Session session) {
        instance.session = session;
    }
}
