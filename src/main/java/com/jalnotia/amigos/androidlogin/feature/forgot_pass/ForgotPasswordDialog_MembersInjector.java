/*
 * Fills ForgotPasswordDialog's @Inject fields for Dagger. injectMembers takes one value from each
 * provider, Retrofit first and then Session, and assigns it through the static helpers.
 */
package com.jalnotia.amigos.androidlogin.feature.forgot_pass;

import com.jalnotia.amigos.androidlogin.commons.data.session.Session;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ForgotPasswordDialog_MembersInjector
    implements MembersInjector<ForgotPasswordDialog> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Session> sessionProvider;

  public ForgotPasswordDialog_MembersInjector(
      Provider<Retrofit> retrofitProvider, Provider<Session> sessionProvider) {
    this.retrofitProvider = retrofitProvider;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<ForgotPasswordDialog> create(
      Provider<Retrofit> retrofitProvider, Provider<Session> sessionProvider) {
    return new ForgotPasswordDialog_MembersInjector(retrofitProvider, sessionProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordDialog instance) {
    // Each call asks the providers again, so whether instances are shared depends on their
    // scoping.
    injectRetrofit(instance, retrofitProvider.get());
    injectSession(instance, sessionProvider.get());
  }

  /**
   * Direct assignment from this package requires the dialog's injected fields to be
   * package-private rather than private.
   */
  public static void injectRetrofit(ForgotPasswordDialog instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectSession(ForgotPasswordDialog instance, Session session) {
    instance.session = session;
  }
}
