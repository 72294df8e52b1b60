/*
 * Fills ChangePhoneDialog's package-visible retrofit and session fields from two providers. Each
 * injectMembers call takes one value from each provider and assigns it through the static setters,
 * which can also be called on their own.
 */
package com.jalnotia.amigos.androidlogin.feature.change_phone;

import com.jalnotia.amigos.androidlogin.commons.data.session.Session;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ChangePhoneDialog_MembersInjector implements MembersInjector<ChangePhoneDialog> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Session> sessionProvider;

  public ChangePhoneDialog_MembersInjector(
      Provider<Retrofit> retrofitProvider, Provider<Session> sessionProvider) {
    this.retrofitProvider = retrofitProvider;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<ChangePhoneDialog> create(
      Provider<Retrofit> retrofitProvider, Provider<Session> sessionProvider) {
    return new ChangePhoneDialog_MembersInjector(retrofitProvider, sessionProvider);
  }

  @Override
  public void injectMembers(ChangePhoneDialog instance) {
    // Retrofit is assigned first, then session; each provider's get runs once per injection.
    injectRetrofit(instance, retrofitProvider.get());
    injectSession(instance, sessionProvider.get());
  }

  public static void injectRetrofit(ChangePhoneDialog instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectSession(ChangePhoneDialog instance, Session session) {
    instance.session = session;
  }
}
