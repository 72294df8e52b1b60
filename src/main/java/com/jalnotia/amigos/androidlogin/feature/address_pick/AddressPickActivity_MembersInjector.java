/*
 * Fills AddressPickActivity's injected retrofit and session fields from Dagger providers.
 * injectMembers asks each provider for one value per call and hands it to the static setters,
 * which assign the package-visible fields directly. The activity reads both right after its
 * component inject call.
 */
package com.jalnotia.amigos.androidlogin.feature.address_pick;

import com.jalnotia.amigos.androidlogin.commons.data.session.Session;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AddressPickActivity_MembersInjector implements MembersInjector<AddressPickActivity> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Session> sessionProvider;

  public AddressPickActivity_MembersInjector(Provider<Retrofit> retrofitProvider,
      Provider<Session> sessionProvider) {
    this.retrofitProvider = retrofitProvider;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<AddressPickActivity> create(Provider<Retrofit> retrofitProvider,
      Provider<Session> sessionProvider) {
    return new AddressPickActivity_MembersInjector(retrofitProvider, sessionProvider);
  }

  @Override
  public void injectMembers(AddressPickActivity instance) {
    // Retrofit is set before Session; neither setter checks for null.
    injectRetrofit(instance, retrofitProvider.get());
    injectSession(instance, sessionProvider.get());
  }

  public static void injectRetrofit(AddressPickActivity instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectSession(AddressPickActivity instance, Session session) {
    instance.session = session;
  }
}
