/*
 * Dagger members injector for ReferActivity. injectMembers takes a Session and then a Retrofit
 * from the providers given at construction and assigns them straight into the activity's @Inject
 * fields. It does this through static helpers that can also be called on their own; create only
 * wraps the constructor.
 */
package com.jalnotia.amigos.androidlogin.feature.refer;

import com.jalnotia.amigos.androidlogin.commons.data.session.Session;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ReferActivity_MembersInjector implements MembersInjector<ReferActivity> {
  private final Provider<Session> sessionProvider;

  private final Provider<Retrofit> retrofitProvider;

  public ReferActivity_MembersInjector(
      Provider<Session> sessionProvider, Provider<Retrofit> retrofitProvider) {
    this.sessionProvider = sessionProvider;
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<ReferActivity> create(
      Provider<Session> sessionProvider, Provider<Retrofit> retrofitProvider) {
    return new ReferActivity_MembersInjector(sessionProvider, retrofitProvider);
  }

  @Override
  public void injectMembers(ReferActivity instance) {
    // Session is assigned before retrofit, following the provider order; neither helper reads the
    // other field.
    injectSession(instance, sessionProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectSession(ReferActivity instance, Session session) {
    instance.session = session;
  }

  public static void injectRetrofit(ReferActivity instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
