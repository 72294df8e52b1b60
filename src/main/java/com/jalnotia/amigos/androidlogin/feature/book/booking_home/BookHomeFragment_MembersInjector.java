/*
 * Sets the Retrofit and Session fields of a BookHomeFragment from two providers; this is what the
 * component's inject call in onCreateView relies on. injectMembers asks each provider for a value
 * at call time and writes it straight into the package-visible field. The static inject methods
 * can set one field on its own.
 */
package com.jalnotia.amigos.androidlogin.feature.book.booking_home;

import com.jalnotia.amigos.androidlogin.commons.data.session.Session;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BookHomeFragment_MembersInjector implements MembersInjector<BookHomeFragment> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Session> sessionProvider;

  public BookHomeFragment_MembersInjector(
      Provider<Retrofit> retrofitProvider,
      Provider<Session> sessionProvider) {
    this.retrofitProvider = retrofitProvider;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<BookHomeFragment> create(
      Provider<Retrofit> retrofitProvider,
      Provider<Session> sessionProvider) {
    return new BookHomeFragment_MembersInjector(retrofitProvider, sessionProvider);
  }

  @Override
  public void injectMembers(BookHomeFragment instance) {
    // The providers are asked again on every injection, so whether the same instance comes back
    // depends on how they are scoped.
    injectRetrofit(instance, retrofitProvider.get());
    injectSession(instance, sessionProvider.get());
  }

  public static void injectRetrofit(BookHomeFragment instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectSession(BookHomeFragment instance, Session session) {
    instance.session = session;
  }
}
