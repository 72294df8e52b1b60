/*
 * Sets the Retrofit and Session fields of an OffersFragment from two providers. On each call,
 * injectMembers takes one value from each provider, Retrofit first, and hands each to a static
 * setter that writes the field directly. The static setters can also be called on their own with
 * ready values, and create returns an injector built from the same two providers.
 */
package com.jalnotia.amigos.androidlogin.feature.offers;

import com.jalnotia.amigos.androidlogin.commons.data.session.Session;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OffersFragment_MembersInjector implements MembersInjector<OffersFragment> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Session> sessionProvider;

  public OffersFragment_MembersInjector(Provider<Retrofit> retrofitProvider,
      Provider<Session> sessionProvider) {
    this.retrofitProvider = retrofitProvider;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<OffersFragment> create(Provider<Retrofit> retrofitProvider,
      Provider<Session> sessionProvider) {
    return new OffersFragment_MembersInjector(retrofitProvider, sessionProvider);
  }

  @Override
  public void injectMembers(OffersFragment instance) {
    injectRetrofit(instance, retrofitProvider.get());
    injectSession(instance, sessionProvider.get());
  }

  public static void injectRetrofit(OffersFragment instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectSession(OffersFragment instance, Session session) {
    instance.session = session;
  }
}
