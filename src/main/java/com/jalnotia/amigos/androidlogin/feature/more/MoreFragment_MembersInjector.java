/*
 * Fills the two injected fields of a MoreFragment. injectMembers takes one value from each
 * provider on every call and writes it straight into the fragment's package-visible retrofit and
 * session fields. The static helpers do the same single write for values supplied by the caller,
 * and create is a factory equivalent to the constructor.
 */
package com.jalnotia.amigos.androidlogin.feature.more;

import com.jalnotia.amigos.androidlogin.commons.data.session.Session;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MoreFragment_MembersInjector implements MembersInjector<MoreFragment> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Session> sessionProvider;

  public MoreFragment_MembersInjector(
      Provider<Retrofit> retrofitProvider, Provider<Session> sessionProvider) {
    this.retrofitProvider = retrofitProvider;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<MoreFragment> create(
      Provider<Retrofit> retrofitProvider, Provider<Session> sessionProvider) {
    return new MoreFragment_MembersInjector(retrofitProvider, sessionProvider);
  }

  @Override
  public void injectMembers(MoreFragment instance) {
    // Retrofit is set before session. Each get goes to its provider, so whether calls share one
    // instance depends on that provider's scope.
    injectRetrofit(instance, retrofitProvider.get());
    injectSession(instance, sessionProvider.get());
  }

  public static void injectRetrofit(MoreFragment instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectSession(MoreFragment instance, Session session) {
    instance.session = session;
  }
}
