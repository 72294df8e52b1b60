/*
 * Fills SignInActivity's injected fields: injectMembers takes one value from each of the three
 * providers and assigns it through the matching static inject method, which writes the field
 * directly. The providers are fixed at construction, through the constructor or create, and each
 * injectMembers call asks them again, so whether the activity gets a shared or a new instance is
 * up to the providers.
 */
package com.jalnotia.amigos.androidlogin.feature.sign_in;

import com.jalnotia.amigos.androidlogin.commons.data.session.Session;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SignInActivity_MembersInjector implements MembersInjector<SignInActivity> {
  private final Provider<Retrofit> mRetrofitProvider;

  private final Provider<Session> mSessionProvider;

  private final Provider<Gson> gsonProvider;

  public SignInActivity_MembersInjector(
      Provider<Retrofit> mRetrofitProvider,
      Provider<Session> mSessionProvider,
      Provider<Gson> gsonProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
    this.mSessionProvider = mSessionProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<SignInActivity> create(
      Provider<Retrofit> mRetrofitProvider,
      Provider<Session> mSessionProvider,
      Provider<Gson> gsonProvider) {
    return new SignInActivity_MembersInjector(mRetrofitProvider, mSessionProvider, gsonProvider);
  }

  @Override
  public void injectMembers(SignInActivity instance) {
    // The fields are package-private, which lets these static methods assign them from outside the
    // activity class.
    injectMRetrofit(instance, mRetrofitProvider.get());
    injectMSession(instance, mSessionProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectMRetrofit(SignInActivity instance, Retrofit mRetrofit) {
    instance.mRetrofit = mRetrofit;
  }

  public static void injectMSession(SignInActivity instance, Session mSession) {
    instance.mSession = mSession;
  }

  public static void injectGson(SignInActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
