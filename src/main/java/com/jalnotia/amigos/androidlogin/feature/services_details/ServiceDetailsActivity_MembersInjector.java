/*
 * Fills ServiceDetailsActivity's two injected fields from providers. injectMembers fetches a value
 * from each Provider on every call and writes it through static setters, which can also be called
 * on their own.
 */
package com.jalnotia.amigos.androidlogin.feature.services_details;

import com.jalnotia.amigos.androidlogin.commons.data.session.Session;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceDetailsActivity_MembersInjector implements MembersInjector<ServiceDetailsActivity> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Session> sessionProvider;

  public ServiceDetailsActivity_MembersInjector(
      Provider<Retrofit> retrofitProvider, Provider<Session> sessionProvider) {
    this.retrofitProvider = retrofitProvider;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<ServiceDetailsActivity> create(
      Provider<Retrofit> retrofitProvider, Provider<Session> sessionProvider) {
    return new ServiceDetailsActivity_MembersInjector(retrofitProvider, sessionProvider);
  }

  @Override
  public void injectMembers(ServiceDetailsActivity instance) {
    // Retrofit is assigned before Session, with one provider get per field per injection.
    injectRetrofit(instance, retrofitProvider.get());
    injectSession(instance, sessionProvider.get());
  }

  public static void injectRetrofit(ServiceDetailsActivity instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectSession(ServiceDetailsActivity instance, Session session) {
    instance.session = session;
  }
}
