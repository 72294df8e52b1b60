/*
 * Holds the process-wide instance and dependency graph. onCreate stores this instance and builds
 * the graph from three modules: AppModule with this Application, NetModule with the base_url
 * string resource, and SessionModule with this Application. getInstance and getComponent only
 * return what onCreate stored, so both return null before it runs.
 */
package com.jalnotia.amigos.androidlogin.commons;

import android.app.Application;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.di.component.DaggerJustWashAppComponent;
import com.jalnotia.amigos.androidlogin.commons.di.component.JustWashAppComponent;
import com.jalnotia.amigos.androidlogin.commons.di.module.AppModule;
import com.jalnotia.amigos.androidlogin.commons.di.module.NetModule;
import com.jalnotia.amigos.androidlogin.commons.di.module.SessionModule;

/**
 * The application. It builds the Dagger component once, in onCreate, and every screen injects
 * itself through {@code JustWash.getInstance().getComponent().inject(this)}.
 */
public class JustWash extends Application {

    private static JustWash mInstance;

    /**
     * Set only in onCreate, so getComponent returns null before then.
     */
    private JustWashAppComponent mComponent;

    /**
     * Null until the application's onCreate has run.
     */
    public static JustWash getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is stored before the graph is built.
        mInstance = this;
        // The network base URL is read from the base_url string resource, so changing it needs no
        // code change.
        mComponent = DaggerJustWashAppComponent.builder()
                .appModule(new AppModule(this))
                .netModule(new NetModule(getString(R.string.base_url)))
                .sessionModule(new SessionModule(this))
                .build();
    }

    public JustWashAppComponent getComponent() {
        return mComponent;
    }
}
