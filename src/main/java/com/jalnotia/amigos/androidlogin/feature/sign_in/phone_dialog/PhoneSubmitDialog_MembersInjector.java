/*
 * Sets the Retrofit and Session fields of a PhoneSubmitDialog from two Dagger providers.
 * injectMembers asks each provider for a value at call time, Retrofit first, and hands it to a
 * static setter. A caller can also use the static setters directly to set just one field.
 */
package com.jalnotia.amigos.androidlogin.feature.sign_in.phone_dialog;

import com.jalnotia.amigos.androidlogin.commons.data.session.Session;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PhoneSubmitDialog_MembersInjector implements MembersInjector<PhoneSubmitDialog> {
  private final Provider<Retrofit> mRetrofitProvider;

  private final Provider<Session> mSessionProvider;

  public PhoneSubmitDialog_MembersInjector(Provider<Retrofit> mRetrofitProvider,
      Provider<Session> mSessionProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<PhoneSubmitDialog> create(Provider<Retrofit> mRetrofitProvider,
      Provider<Session> mSessionProvider) {
    return new PhoneSubmitDialog_MembersInjector(mRetrofitProvider, mSessionProvider);
  }

  @Override
  public void injectMembers(PhoneSubmitDialog instance) {
    // A value is fetched from each provider on every call. Whether the dialog shares its instances
    // with other objects depends on how those providers are scoped.
    injectMRetrofit(instance, mRetrofitProvider.get());
    injectMSession(instance, mSessionProvider.get());
  }

  public static void injectMRetrofit(PhoneSubmitDialog instance, Retrofit mRetrofit) {
    instance.mRetrofit = mRetrofit;
  }

  public static void injectMSession(PhoneSubmitDialog instance, Session mSession) {
    instance.mSession = mSession;
  }
}
