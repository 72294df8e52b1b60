/*
 * Drives SplashActivity under Robolectric's clock, which advance moves forward so the splash's
 * delayed step runs. The server's version record, a user's phone-verified flag and whether it
 * accepts the saved token decide where the splash goes. The cases are no saved token (sign-in), a
 * verified user (map, with referral code and last booking stored), a forced update dialog, a
 * profile call that rejects the user or token, and an offline start that waits for connectivity,
 * also across recreation. launch starts the splash and advances 3000 ms, the full delay.
 */
package com.jalnotia.amigos.androidlogin.feature.splash;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.fragment.app.DialogFragment;

import com.jalnotia.amigos.androidlogin.JobTestBase;
import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.feature.error_dialog.InternetErrorDialog;
import com.jalnotia.amigos.androidlogin.feature.location_map.LocationMapActivity;
import com.jalnotia.amigos.androidlogin.feature.sign_in.SignInActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchJobTest extends JobTestBase {

    private static final String RAVI = "9876543210";

    @Test
    public void withoutTokenTheSplashOpensSignInAfterTheVersionCheck() {
        SplashActivity splash = start(SplashActivity.class);
        // Nothing has started after 2900 ms, and sign-in opens after 100 ms more (3000 in all),
        // which pins the splash delay above 2900 and at most 3000 ms.
        advance(2900);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        advance(100);
        next(splash, SignInActivity.class);
    }

    @Test
    public void aVerifiedUsersSplashTakesReferralCodeAndLastBookingAndOpensTheMap() throws Exception {
        signInSeededUser();
        // The last booking is zeroed first, so the 1001 read afterwards can only come from the
        // server during this launch.
        session().setLastBooking(0);
        SplashActivity splash = start(SplashActivity.class);
        advance(3000);
        opens(splash, LocationMapActivity.class);
        assertEquals("RAVI1001", session().getUserReferalCode());
        assertEquals(1001, session().getLastBooking());
    }

    @Test
    public void anUpdateThatCannotBeSkippedBlocksTheLaunchUntilTheUserChooses() {
        // Setting android_version_code to 2 with android_skippable false makes the splash show
        // VersionDialog with the server's description as its title.
        server.version().addProperty("android_version_code", 2);
        server.version().addProperty("android_skippable", false);
        server.version().addProperty("description", "Version 2 brings packages");
        SplashActivity splash = launch();
        Dialog dialog = shownDialog(VersionDialog.class);
        assertEquals("Version 2 brings packages", text(dialog.findViewById(R.id.tv_validation_title)));
        click(dialog.findViewById(R.id.button_continue));
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        assertFalse(dialog.isShowing());
        assertFalse(splash.isFinishing());

        splash = launch();
        // Cancel on a forced update finishes the splash without starting anything.
        click(shownDialog(VersionDialog.class).findViewById(R.id.button_cancel));
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // A newer version that may be skipped goes on as usual.
        server.version().addProperty("android_skippable", true);
        opens(launch(), SignInActivity.class);
    }

    @Test
    public void theProfileCallDecidesWhereASavedTokenLeads() throws Exception {
        signInSeededUser();
        // With the phone marked unverified, the saved session is cleared and the splash goes to
        // sign-in. The cleared fields read as empty strings, not null.
        server.setPhoneVerified(RAVI, false);
        opens(launch(), SignInActivity.class);
        assertEquals("", session().getAuthToken());
        assertEquals("", session().getUserId());

        server.setPhoneVerified(RAVI, true);
        signInSeededUser();
        // signInSeededUser runs again because the previous case emptied the session. A token the
        // server refuses brings the session-expired toast and the same clearing.
        session().setAuthToken("refused-token");
        opens(launch(), SignInActivity.class);
        waitForToast("Your session has expired, please sign in again");
        assertEquals("", session().getAuthToken());
        assertEquals("", session().getUserMobile());
    }

    @Test
    public void offlineTheSplashWaitsForAConnectionAndThenGoesOn() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network the splash counts as offline. The real NetworkInfo is kept so it
        // can be restored later.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = start(SplashActivity.class);
        advance(3000);
        DialogFragment offline = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag(InternetErrorDialog.TAG);
        assertTrue(offline.getDialog().isShowing());
        assertNull(shadowOf(splash).peekNextStartedActivity());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Restoring the network is paired with a CONNECTIVITY_ACTION broadcast, and advance(0)
        // runs the posted work so the offline dialog is gone at once. A further 3000 ms is then
        // needed before sign-in opens.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        advance(0);
        assertNull(splash.getSupportFragmentManager().findFragmentByTag(InternetErrorDialog.TAG));
        advance(3000);
        opens(splash, SignInActivity.class);
    }

    @Test
    public void offlineARecreatedSplashStillGoesOnOnceOnline() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // recreate replaces the offline splash with a new instance. The test reads that new
        // instance and checks that it still moves on once the broadcast arrives.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        advance(0);
        SplashActivity splash = controller.recreate().get();
        advance(0);

        shadowOf(connectivity).setActiveNetworkInfo(online);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        advance(3000);
        opens(splash, SignInActivity.class);
    }

    private SplashActivity launch() {
        SplashActivity splash = start(SplashActivity.class);
        advance(3000);
        return splash;
    }
}
