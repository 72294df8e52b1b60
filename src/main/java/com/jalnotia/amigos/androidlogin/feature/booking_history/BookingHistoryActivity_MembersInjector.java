/*
 * Fills the Retrofit and Session fields of a BookingHistoryActivity from two providers when the
 * component's inject call runs in onCreate. Each injectMembers call gets fresh values from the
 * providers and assigns them directly to the package-visible fields. The static inject methods can
 * set one field on its own.
 */
package com.jalnotia.amigos.androidlogin.feature.booking_history;

import com.jalnotia.amigos.androidlogin.commons.data.session.Session;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BookingHistoryActivity_MembersInjector implements MembersInjector<BookingHistoryActivity> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Session> sessionProvider;

  public BookingHistoryActivity_MembersInjector(
      Provider<Retrofit> retrofitProvider,
      Provider<Session> sessionProvider) {
    this.retrofitProvider = retrofitProvider;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<BookingHistoryActivity> create(
      Provider<Retrofit> retrofitProvider,
      Provider<Session> sessionProvider) {
    return new BookingHistoryActivity_MembersInjector(retrofitProvider, sessionProvider);
  }

  @Override
  public void injectMembers(BookingHistoryActivity instance) {
    // The two assignments do not depend on each other, so their order does not matter.
    injectRetrofit(instance, retrofitProvider.get());
    injectSession(instance, sessionProvider.get());
  }

  public static void injectRetrofit(BookingHistoryActivity instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectSession(BookingHistoryActivity instance, Session session) {
    instance.session = session;
  }
}
