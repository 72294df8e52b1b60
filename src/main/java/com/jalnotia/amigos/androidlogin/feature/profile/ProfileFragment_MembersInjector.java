/*
 * Dagger members injector that fills ProfileFragment's @Inject fields. injectMembers takes one
 * Retrofit and then one Session from the providers given at construction. It assigns them directly
 * into the fragment's package-visible fields through the static helpers, which can also be called
 * on their own. create only wraps the constructor.
 */
package com.jalnotia.amigos.androidlogin.feature.profile;

import com.jalnotia.amigos.androidlogin.commons.data.session.Session;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Session> sessionProvider;

  public ProfileFragment_MembersInjector(
      Provider<Retrofit> retrofitProvider, Provider<Session> sessionProvider) {
    this.retrofitProvider = retrofitProvider;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<Retrofit> retrofitProvider, Provider<Session> sessionProvider) {
    return new ProfileFragment_MembersInjector(retrofitProvider, sessionProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // Values are fetched from the providers on every call; whether repeated calls get the same
    // instance depends on how the providers are scoped.
    injectRetrofit(instance, retrofitProvider.get());
    injectSession(instance, sessionProvider.get());
  }

  public static void injectRetrofit(ProfileFragment instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectSession(ProfileFragment instance, Session session) {
    instance.session = session;
  }
}
