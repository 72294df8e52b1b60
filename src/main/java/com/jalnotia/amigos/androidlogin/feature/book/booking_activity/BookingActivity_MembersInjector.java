/*
 * Fills the booking activity's retrofit and session fields from Dagger providers, so both fields
 * must be non-private and assignable from this package. Each injectMembers call asks each provider
 * once, retrofit first, then session.
 */
package com.jalnotia.amigos.androidlogin.feature.book.booking_activity;

import com.jalnotia.amigos.androidlogin.commons.data.session.Session;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BookingActivity_MembersInjector implements MembersInjector<BookingActivity> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Session> sessionProvider;

  public BookingActivity_MembersInjector(Provider<Retrofit> retrofitProvider,
      Provider<Session> sessionProvider) {
    this.retrofitProvider = retrofitProvider;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<BookingActivity> create(Provider<Retrofit> retrofitProvider,
      Provider<Session> sessionProvider) {
    return new BookingActivity_MembersInjector(retrofitProvider, sessionProvider);
  }

  @Override
  public void injectMembers(BookingActivity instance) {
    injectRetrofit(instance, retrofitProvider.get());
    injectSession(instance, sessionProvider.get());
  }

  /**
   * Static so a caller can set the field directly with a supplied instance, without going through
   * a provider.
   */
  public static void injectRetrofit(BookingActivity instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectSession(BookingActivity instance, Session session) {
    instance.session = session;
  }
}
