/*
 * Sets SplashActivity's two injected fields: injectMembers takes one Session and one Retrofit from
 * their providers and assigns them through the static helpers. The helpers write the fields
 * directly, so session and retrofit must stay non-private and in this package.
 */
package com.jalnotia.amigos.androidlogin.feature.splash;

import com.jalnotia.amigos.androidlogin.commons.data.session.Session;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<Session> sessionProvider;

  private final Provider<Retrofit> retrofitProvider;

  public SplashActivity_MembersInjector(
      Provider<Session> sessionProvider, Provider<Retrofit> retrofitProvider) {
    this.sessionProvider = sessionProvider;
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<Session> sessionProvider, Provider<Retrofit> retrofitProvider) {
    return new SplashActivity_MembersInjector(sessionProvider, retrofitProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Each call asks the provider again, so whether the same instance is shared depends on how
    // that provider is scoped.
    injectSession(instance, sessionProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectSession(SplashActivity instance, Session session) {
    instance.session = session;
  }

  public static void injectRetrofit(SplashActivity instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
