/*
 * Supplies the OkHttp Cache to Dagger: get asks the Application provider for the application,
 * passes it to NetModule.provideHttpCache, and checks the result is not null.
 */
package com.jalnotia.amigos.androidlogin.commons.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetModule_ProvideHttpCacheFactory implements Factory<Cache> {
  private final NetModule module;

  private final Provider<Application> applicationProvider;

  public NetModule_ProvideHttpCacheFactory(
      NetModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    // The provider is asked only inside get, so constructing this factory touches neither the
    // application nor its cache folder, and each get builds a new Cache.
    return provideHttpCache(module, applicationProvider.get());
  }

  public static NetModule_ProvideHttpCacheFactory create(
      NetModule module, Provider<Application> applicationProvider) {
    return new NetModule_ProvideHttpCacheFactory(module, applicationProvider);
  }

  public static Cache provideHttpCache(NetModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.provideHttpCache(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
