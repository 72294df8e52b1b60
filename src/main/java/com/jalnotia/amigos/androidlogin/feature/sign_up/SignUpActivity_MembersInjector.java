/*
 * Sets the retrofit and session fields of a SignUpActivity from two Dagger providers, in that
 * order. The activity reads both when it builds its presenter in onCreate.
 */
package com.jalnotia.amigos.androidlogin.feature.sign_up;

import com.jalnotia.amigos.androidlogin.commons.data.session.Session;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SignUpActivity_MembersInjector implements MembersInjector<SignUpActivity> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Session> sessionProvider;

  public SignUpActivity_MembersInjector(Provider<Retrofit> retrofitProvider,
      Provider<Session> sessionProvider) {
    this.retrofitProvider = retrofitProvider;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<SignUpActivity> create(Provider<Retrofit> retrofitProvider,
      Provider<Session> sessionProvider) {
    return new SignUpActivity_MembersInjector(retrofitProvider, sessionProvider);
  }

  @Override
  public void injectMembers(SignUpActivity instance) {
    // A value is fetched from each provider on every injectMembers call. The static setters let a
    // caller assign either field on its own.
    injectRetrofit(instance, retrofitProvider.get());
    injectSession(instance, sessionProvider.get());
  }

  public static void injectRetrofit(SignUpActivity instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectSession(SignUpActivity instance, Session session) {
    instance.session = session;
  }
}
