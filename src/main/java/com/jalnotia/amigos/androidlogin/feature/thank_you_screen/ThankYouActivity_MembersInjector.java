/*
 * Dagger members injector for ThankYouActivity. injectMembers takes one Retrofit and one Session
 * from their providers and assigns them to the activity's package-visible fields. The static
 * inject methods set each field on its own, and create is a static factory equal to the
 * constructor.
 */
package com.jalnotia.amigos.androidlogin.feature.thank_you_screen;

import com.jalnotia.amigos.androidlogin.commons.data.session.Session;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ThankYouActivity_MembersInjector implements MembersInjector<ThankYouActivity> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Session> sessionProvider;

  public ThankYouActivity_MembersInjector(Provider<Retrofit> retrofitProvider,
      Provider<Session> sessionProvider) {
    this.retrofitProvider = retrofitProvider;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<ThankYouActivity> create(Provider<Retrofit> retrofitProvider,
      Provider<Session> sessionProvider) {
    return new ThankYouActivity_MembersInjector(retrofitProvider, sessionProvider);
  }

  @Override
  public void injectMembers(ThankYouActivity instance) {
    // Each call asks the provider again, so whether instances are shared depends on the provider's
    // scope.
    injectRetrofit(instance, retrofitProvider.get());
    injectSession(instance, sessionProvider.get());
  }

  public static void injectRetrofit(ThankYouActivity instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectSession(ThankYouActivity instance, Session session) {
    instance.session = session;
  }
}
