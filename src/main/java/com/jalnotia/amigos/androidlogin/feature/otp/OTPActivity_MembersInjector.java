/*
 * Fills an OTPActivity's Retrofit and Session fields: injectMembers takes one value from each
 * provider per call and assigns it through the static helpers, which write the package-visible
 * fields directly.
 */
package com.jalnotia.amigos.androidlogin.feature.otp;

import com.jalnotia.amigos.androidlogin.commons.data.session.Session;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger members injector that sets the @Inject fields of OTPActivity.
*/

public final class OTPActivity_MembersInjector implements MembersInjector<OTPActivity> {
  private final Provider<Retrofit> retrofitProvider;
  private final Provider<Session> sessionProvider;

  public OTPActivity_MembersInjector(
      Provider<Retrofit> retrofitProvider,
      Provider<Session> sessionProvider) {
    this.retrofitProvider = retrofitProvider;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<OTPActivity> create(
      Provider<Retrofit> retrofitProvider,
      Provider<Session> sessionProvider) {
    return new OTPActivity_MembersInjector(retrofitProvider, sessionProvider);
  }

  @Override
  public void injectMembers(OTPActivity instance) {
    // Providers are queried at injection time, not at construction, so whether the activity gets a
    // shared or fresh instance depends on each provider.
    injectRetrofit(instance, retrofitProvider.get());
    injectSession(instance, sessionProvider.get());

  }

  public static void injectRetrofit(OTPActivity instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
  public static void injectSession(OTPActivity instance, Session session) {
    instance.session = session;
  }
}
