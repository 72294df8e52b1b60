/*
 * Dagger members injector that fills ServiceActivity's injected fields. The constructor, or
 * create, stores one Provider for Retrofit and one for Session. injectMembers asks each provider
 * for a value and hands it to the matching static setter, which writes the package-private field
 * directly.
 */
package com.jalnotia.amigos.androidlogin.feature.services;

import com.jalnotia.amigos.androidlogin.commons.data.session.Session;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceActivity_MembersInjector implements MembersInjector<ServiceActivity> {
  private final Provider<Retrofit> retrofitProvider;
  private final Provider<Session> sessionProvider;

  public ServiceActivity_MembersInjector(
      Provider<Retrofit> retrofitProvider, Provider<Session> sessionProvider) {
    this.retrofitProvider = retrofitProvider;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<ServiceActivity> create(
      Provider<Retrofit> retrofitProvider, Provider<Session> sessionProvider) {
    return new ServiceActivity_MembersInjector(retrofitProvider, sessionProvider);
  }

  @Override
  public void injectMembers(ServiceActivity instance) {
    // Each provider is queried on every injectMembers call, so the scope of its binding decides
    // whether instances are shared between activities.
    injectRetrofit(instance, retrofitProvider.get());
    injectSession(instance, sessionProvider.get());
  }

  public static void injectRetrofit(ServiceActivity instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectSession(ServiceActivity instance, Session session) {
    instance.session = session;
  }
}
