/*
 * Supplies the Session to Dagger: get calls the static provideSession, which asks SessionModule
 * for a Session and rejects null with Preconditions.checkNotNull.
 */
package com.jalnotia.amigos.androidlogin.commons.di.module;

import com.jalnotia.amigos.androidlogin.commons.data.session.Session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionModule_ProvideSessionFactory implements Factory<Session> {
  private final SessionModule module;

  public SessionModule_ProvideSessionFactory(SessionModule module) {
    this.module = module;
  }

  @Override
  public Session get() {
    // Each call constructs a new Session from the module's stored context; this class keeps no
    // instance.
    return provideSession(module);
  }

  public static SessionModule_ProvideSessionFactory create(SessionModule module) {
    return new SessionModule_ProvideSessionFactory(module);
  }

  public static Session provideSession(SessionModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSession(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
