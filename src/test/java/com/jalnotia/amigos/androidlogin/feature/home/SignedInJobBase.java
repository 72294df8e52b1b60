package com.jalnotia.amigos.androidlogin.feature.home;

import android.content.Intent;

import com.jalnotia.amigos.androidlogin.JobTestBase;
import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.address.AddressDataResponseModel;
import com.jalnotia.amigos.androidlogin.commons.utils.CommonUtils;

import org.robolectric.RuntimeEnvironment;

/** Helpers for the jobs of a signed-in user: the home screen, its tabs and the map screen. */
public abstract class SignedInJobBase extends JobTestBase {

    protected static final String CUBBON_PARK = "Cubbon Park, Ambedkar Veedhi, Bengaluru, Karnataka 560001";

    /** A new user, signed in, with an address kept in the session as the map screen keeps it. */
    protected void signInWithAddress() throws Exception {
        signIn("anita sharma", "anita.sharma@example.com", "9123456780");
        keepAddress();
    }

    /** Keeps the Cubbon Park address in the session as the map screen keeps it. */
    protected void keepAddress() {
        keepAddress("home", "560001", CUBBON_PARK);
    }

    protected String deviceId() {
        return CommonUtils.getDeviceId(app);
    }

    /** The signed-in user's profile as the server now holds it. */
    protected AddressDataResponseModel serverProfile() throws Exception {
        return api().getAddressData(deviceId(), session().getAuthToken()).execute().body().getData();
    }

    /** The home screen, opened on the tab that the navigation key names (null: the book tab). */
    protected static HomeNavigationActivity startHome(String navigationKey) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeNavigationActivity.class);
        if (navigationKey != null) {
            intent.putExtra(RuntimeEnvironment.getApplication().getString(R.string.key_navigation_item_select), navigationKey);
        }
        return start(HomeNavigationActivity.class, intent);
    }

    /** Taps a bottom navigation item as the user does. */
    protected static void tab(HomeNavigationActivity home, int itemId) {
        click(home.findViewById(R.id.navigation).findViewById(itemId));
    }
}
