package com.jalnotia.amigos.androidlogin.commons.di.module;

import android.content.Context;

import com.jalnotia.amigos.androidlogin.commons.data.session.Session;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the one Session shared by every injected screen. It holds the context because
 * provideSession takes no parameters.
 */
@Module
public class SessionModule {

    private final Context mContext;

    public SessionModule(Context context) {
        mContext = context;
    }

    @Provides
    @Singleton
    Session provideSession() {
        return new Session(mContext);
    }
}
