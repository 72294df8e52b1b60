/*
 * Sets the Retrofit and Session fields of a LocationMapActivity from two providers. injectMembers
 * takes one value from each provider and writes it through the static injectRetrofit and
 * injectSession helpers, which can also be called alone.
 */
package com.jalnotia.amigos.androidlogin.feature.location_map;

import com.jalnotia.amigos.androidlogin.commons.data.session.Session;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LocationMapActivity_MembersInjector implements MembersInjector<LocationMapActivity> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Session> sessionProvider;

  public LocationMapActivity_MembersInjector(
      Provider<Retrofit> retrofitProvider, Provider<Session> sessionProvider) {
    this.retrofitProvider = retrofitProvider;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<LocationMapActivity> create(
      Provider<Retrofit> retrofitProvider, Provider<Session> sessionProvider) {
    return new LocationMapActivity_MembersInjector(retrofitProvider, sessionProvider);
  }

  @Override
  public void injectMembers(LocationMapActivity instance) {
    // Retrofit is assigned before Session. Both providers are asked again on every call, so
    // injecting twice may hand the activity new objects if the providers create them.
    injectRetrofit(instance, retrofitProvider.get());
    injectSession(instance, sessionProvider.get());
  }

  public static void injectRetrofit(LocationMapActivity instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectSession(LocationMapActivity instance, Session session) {
    instance.session = session;
  }
}
