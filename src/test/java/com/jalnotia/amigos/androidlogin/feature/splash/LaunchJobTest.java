package com.jalnotia.amigos.androidlogin.feature.splash;

import com.jalnotia.amigos.androidlogin.JobTestBase;
import com.jalnotia.amigos.androidlogin.feature.sign_in.SignInActivity;

import org.junit.Test;

public class LaunchJobTest extends JobTestBase {

    @Test
    public void withoutTokenTheSplashOpensSignInAfterTheVersionCheck() {
        SplashActivity splash = start(SplashActivity.class);
        advance(3000);
        next(splash, SignInActivity.class);
    }
}
