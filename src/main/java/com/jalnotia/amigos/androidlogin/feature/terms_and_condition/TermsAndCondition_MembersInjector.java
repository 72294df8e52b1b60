/*
 * Dagger members injector for TermsAndCondition. injectMembers takes one Retrofit and one Session
 * from their providers and assigns them to the activity's package-visible fields. The static
 * inject methods set each field on its own, and create is a static factory equal to the
 * constructor.
 */
package com.jalnotia.amigos.androidlogin.feature.terms_and_condition;

import com.jalnotia.amigos.androidlogin.commons.data.session.Session;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TermsAndCondition_MembersInjector implements MembersInjector<TermsAndCondition> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Session> sessionProvider;

  public TermsAndCondition_MembersInjector(Provider<Retrofit> retrofitProvider,
      Provider<Session> sessionProvider) {
    this.retrofitProvider = retrofitProvider;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<TermsAndCondition> create(Provider<Retrofit> retrofitProvider,
      Provider<Session> sessionProvider) {
    return new TermsAndCondition_MembersInjector(retrofitProvider, sessionProvider);
  }

  @Override
  public void injectMembers(TermsAndCondition instance) {
    // Each call asks the provider again, so whether instances are shared depends on the provider's
    // scope.
    injectRetrofit(instance, retrofitProvider.get());
    injectSession(instance, sessionProvider.get());
  }

  public static void injectRetrofit(TermsAndCondition instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectSession(TermsAndCondition instance, Session session) {
    instance.session = session;
  }
}
