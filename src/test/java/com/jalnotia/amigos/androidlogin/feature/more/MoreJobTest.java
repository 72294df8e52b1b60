/*
 * Checks the more tab of the home screen: rating the app through a store or web intent, opening
 * about-us and the terms page, and logging out with and without a reachable server. Each test
 * signs in a user who already has an address and starts home on the more tab. Rows are found
 * through option, which matches a row by its label text among the recycler's laid-out children.
 */
package com.jalnotia.amigos.androidlogin.feature.more;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.feature.about_us.AboutUsActivity;
import com.jalnotia.amigos.androidlogin.feature.home.HomeNavigationActivity;
import com.jalnotia.amigos.androidlogin.feature.home.SignedInJobBase;
import com.jalnotia.amigos.androidlogin.feature.sign_in.SignInActivity;
import com.jalnotia.amigos.androidlogin.feature.terms_and_condition.TermsAndCondition;

import org.junit.Test;

import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MoreJobTest extends SignedInJobBase {

    /**
     * Web store page for the same package id as the market link; Rate Us opens it when no app
     * answers the market intent.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.jalnotia.amigos.androidlogin";

    @Test
    public void theMoreTabRatesAndOpensAboutUsAndTheTerms() throws Exception {
        signInWithAddress();
        HomeNavigationActivity home = startHome(null);
        tab(home, R.id.navigation_more);

        // With activity checking off, the market intent counts as started and is the next one
        // recorded on home.
        click(option(home, "Rate Us"));
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.jalnotia.amigos.androidlogin", store.getDataString());

        click(option(home, "About Us"));
        next(home, AboutUsActivity.class);

        click(option(home, "Terms & Conditions"));
        TermsAndCondition terms = next(home, TermsAndCondition.class);
        WebView page = terms.findViewById(R.id.terms_and_condition);
        // The terms page is loaded from the local test server, not a remote site.
        assertEquals("http://127.0.0.1:8089/terms", shadowOf(page).getLastLoadedUrl());

        // A link in the page loads in it, and the loading shown for it goes once it has.
        WebViewClient client = shadowOf(page).getWebViewClient();
        // Returning false means the WebView itself loads the link; onPageFinished must then clear
        // the loading spinner the test waits on.
        assertFalse(client.shouldOverrideUrlLoading(page, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("http://127.0.0.1:8089/terms#refunds"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        }));
        client.onPageFinished(page, "http://127.0.0.1:8089/terms#refunds");
        waitForNoSpinner();
    }

    @Test
    public void logoutEndsTheSessionOnBothSidesAndOpensSignIn() throws Exception {
        signInWithAddress();
        // The token is kept before logout so the server can be asked with it afterwards.
        String token = session().getAuthToken();
        HomeNavigationActivity home = startHome("more");
        click(option(home, "Logout"));
        next(home, SignInActivity.class);
        // Logout finishes home and empties the session's token and address.
        assertTrue(home.isFinishing());
        assertEquals("", session().getAuthToken());
        assertEquals("", session().getUserAddress());
        // The server answers an address request made with the old token with 405, which shows the
        // session ended on the server too.
        assertEquals(405, api().getAddressData(deviceId(), token).execute().code());
    }

    @Test
    public void withoutAStoreAppRateOpensTheWebPage() throws Exception {
        signInWithAddress();
        HomeNavigationActivity home = startHome("more");
        // A browser is registered for the web page only, so once activities are checked the market
        // intent finds no handler and Rate Us falls back to the web store page.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE)), browser);
        shadowOf(app).checkActivities(true);
        click(option(home, "Rate Us"));
        assertEquals(STORE_PAGE, shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void logoutWithoutTheServerKeepsTheUserSignedIn() throws Exception {
        signInWithAddress();
        HomeNavigationActivity home = startHome("more");
        // With the server stopped the logout request fails, so no sign-in screen starts and the
        // token stays in the session.
        server.stop();
        click(option(home, "Logout"));
        waitForNoSpinner();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(!session().getAuthToken().isEmpty());
    }

    /** The row of the more tab with this label. */
    private static View option(HomeNavigationActivity home, String label) {
        RecyclerView options = home.findViewById(R.id.more_recycler);
        // Only children the recycler has laid out are searched, so a label scrolled off screen
        // ends in the AssertionError.
        for (int i = 0; i < options.getChildCount(); i++) {
            View row = options.getChildAt(i);
            if (label.equals(text(row.findViewById(R.id.adapter_more_option)))) {
                return row;
            }
        }
        throw new AssertionError("no option " + label);
    }
}
