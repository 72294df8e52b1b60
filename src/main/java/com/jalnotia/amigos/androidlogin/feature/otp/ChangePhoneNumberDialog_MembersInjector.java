/*
 * Sets the Retrofit and Session fields of a ChangePhoneNumberDialog from two providers. On each
 * call, injectMembers takes one value from each provider, Retrofit before Session, and writes each
 * through a static setter. The setters also accept ready values directly, and create builds an
 * injector from the two providers.
 */
package com.jalnotia.amigos.androidlogin.feature.otp;

import com.jalnotia.amigos.androidlogin.commons.data.session.Session;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ChangePhoneNumberDialog_MembersInjector implements MembersInjector<ChangePhoneNumberDialog> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Session> sessionProvider;

  public ChangePhoneNumberDialog_MembersInjector(Provider<Retrofit> retrofitProvider,
      Provider<Session> sessionProvider) {
    this.retrofitProvider = retrofitProvider;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<ChangePhoneNumberDialog> create(Provider<Retrofit> retrofitProvider,
      Provider<Session> sessionProvider) {
    return new ChangePhoneNumberDialog_MembersInjector(retrofitProvider, sessionProvider);
  }

  @Override
  public void injectMembers(ChangePhoneNumberDialog instance) {
    injectRetrofit(instance, retrofitProvider.get());
    injectSession(instance, sessionProvider.get());
  }

  public static void injectRetrofit(ChangePhoneNumberDialog instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectSession(ChangePhoneNumberDialog instance, Session session) {
    instance.session = session;
  }
}
