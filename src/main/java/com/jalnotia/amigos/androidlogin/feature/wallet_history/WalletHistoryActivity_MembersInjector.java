/*
 * Fills a wallet history activity's retrofit and session fields, taking one value from each
 * provider per injectMembers call. The static inject methods set a single field directly and can
 * be called without an injector instance. They assign the fields straight away, which works
 * because those fields are package-visible and this class sits in the same package.
 */
package com.jalnotia.amigos.androidlogin.feature.wallet_history;

import com.jalnotia.amigos.androidlogin.commons.data.session.Session;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class WalletHistoryActivity_MembersInjector implements MembersInjector<WalletHistoryActivity> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Session> sessionProvider;

  public WalletHistoryActivity_MembersInjector(Provider<Retrofit> retrofitProvider, Provider<Session> sessionProvider) {  
      this.retrofitProvider = retrofitProvider;
      this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<WalletHistoryActivity> create(Provider<Retrofit> retrofitProvider, Provider<Session> sessionProvider) {
      return new WalletHistoryActivity_MembersInjector(retrofitProvider, sessionProvider);
  }

  @Override
  public void injectMembers(WalletHistoryActivity instance) {  
      injectRetrofit(instance, retrofitProvider.get());
      injectSession(instance, sessionProvider.get());
  }

  public static void injectRetrofit(WalletHistoryActivity instance, Retrofit retrofit) {  
      instance.retrofit = retrofit;
  }

  public static void injectSession(WalletHistoryActivity instance, Session session) {  
      instance.session = session;
  }
}
