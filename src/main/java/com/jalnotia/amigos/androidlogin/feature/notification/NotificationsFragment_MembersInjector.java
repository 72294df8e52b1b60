/*
 * Fills the two injected fields of a NotificationsFragment. injectMembers takes one value from
 * each provider on every call and writes it into the fragment's package-visible retrofit and
 * session fields, which onCreateView then hands to the presenter. The static helpers do the same
 * single write with values supplied by the caller, and create is a factory equivalent to the
 * constructor.
 */
package com.jalnotia.amigos.androidlogin.feature.notification;

import com.jalnotia.amigos.androidlogin.commons.data.session.Session;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NotificationsFragment_MembersInjector implements MembersInjector<NotificationsFragment> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Session> sessionProvider;

  public NotificationsFragment_MembersInjector(
      Provider<Retrofit> retrofitProvider, Provider<Session> sessionProvider) {
    this.retrofitProvider = retrofitProvider;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<NotificationsFragment> create(
      Provider<Retrofit> retrofitProvider, Provider<Session> sessionProvider) {
    return new NotificationsFragment_MembersInjector(retrofitProvider, sessionProvider);
  }

  @Override
  public void injectMembers(NotificationsFragment instance) {
    // Retrofit is set before session. Whether repeated calls get the same instances depends on
    // each provider's scope.
    injectRetrofit(instance, retrofitProvider.get());
    injectSession(instance, sessionProvider.get());
  }

  public static void injectRetrofit(NotificationsFragment instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectSession(NotificationsFragment instance, Session session) {
    instance.session = session;
  }
}
