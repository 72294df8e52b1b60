/*
 * Checks the profile tab: the user's name, number and email, the two option rows that open order
 * and wallet history, and the change-phone dialog. openChangePhone clicks the edit button, finds
 * the dialog fragment by its tag and returns the dialog window's decor view so its fields can be
 * found. A valid new number moves on to the OTP screen and drops the dialog, while a refused
 * number leaves it showing.
 */
package com.jalnotia.amigos.androidlogin.feature.profile;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.feature.booking_history.BookingHistoryActivity;
import com.jalnotia.amigos.androidlogin.feature.change_phone.ChangePhoneDialog;
import com.jalnotia.amigos.androidlogin.feature.home.HomeNavigationActivity;
import com.jalnotia.amigos.androidlogin.feature.home.SignedInJobBase;
import com.jalnotia.amigos.androidlogin.feature.otp.OTPActivity;
import com.jalnotia.amigos.androidlogin.feature.wallet_history.WalletHistoryActivity;
import com.jalnotia.amigos.server.SmsGateway;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileJobTest extends SignedInJobBase {

    @Test
    public void theProfileTabShowsTheUserAndOpensOrdersAndWallet() throws Exception {
        signInWithAddress();
        HomeNavigationActivity home = startHome(null);
        tab(home, R.id.navigation_profile);
        // The name shows with only its first letter in upper case.
        assertEquals("Anita sharma", text(home.findViewById(R.id.tv_user_name)));
        assertEquals("9123456780", text(home.findViewById(R.id.profile_mobile_num)));
        assertEquals("anita.sharma@example.com", text(home.findViewById(R.id.profile_email)));

        RecyclerView options = home.findViewById(R.id.profile_option_recycler);
        assertEquals(2, options.getChildCount());
        View orders = options.getChildAt(0);
        assertEquals("My Orders", text(orders.findViewById(R.id.adapter_profile_option_name)));
        click(orders);
        next(home, BookingHistoryActivity.class);
        View wallet = options.getChildAt(1);
        assertEquals("My Wallet", text(wallet.findViewById(R.id.adapter_profile_option_name)));
        click(wallet);
        next(home, WalletHistoryActivity.class);

        // An empty name is shown as empty in a freshly started home on the profile tab.
        session().setUserName("");
        assertEquals("", text(startHome("profile").findViewById(R.id.tv_user_name)));
    }

    @Test
    public void aNewNumberIsSentAndVerifiedOnTheOtpScreen() throws Exception {
        signInWithAddress();
        HomeNavigationActivity home = startHome("profile");
        View dialog = openChangePhone(home);
        assertEquals("9123456780", text(dialog.findViewById(R.id.et_change_phone)));
        // The field starts with the current number; changing the last digit makes a valid new
        // number.
        type(dialog.findViewById(R.id.et_change_phone), "9123456781");
        click(dialog.findViewById(R.id.button_done));
        next(home, OTPActivity.class);
        // The session takes the new number before it is verified, and the gateway already holds a
        // code for it.
        assertEquals("9123456781", session().getUserMobile());
        assertNotNull(SmsGateway.lastOtpTo("9123456781"));
        // The dialog fragment is gone once the OTP screen starts.
        assertNull(home.getSupportFragmentManager().findFragmentByTag("ForgetPasswordDialog"));
    }

    @Test
    public void theSameAShortOrATakenNumberIsRefused() throws Exception {
        signInWithAddress();
        HomeNavigationActivity home = startHome("profile");
        View dialog = openChangePhone(home);
        // Three refusals in order: the unchanged number, a 9-digit number, and the seeded user's
        // number, which is already registered.
        click(dialog.findViewById(R.id.button_done));
        waitForToast("This is already your mobile number");
        type(dialog.findViewById(R.id.et_change_phone), "912345678");
        click(dialog.findViewById(R.id.button_done));
        waitForToast("Please enter a valid Number");
        type(dialog.findViewById(R.id.et_change_phone), "9876543210");
        click(dialog.findViewById(R.id.button_done));
        waitForToast("This mobile number is already registered");

        // None of the refusals changes the session, starts an activity or closes the dialog.
        assertEquals("9123456780", session().getUserMobile());
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("ForgetPasswordDialog").isVisible());
    }

    private static View openChangePhone(HomeNavigationActivity home) {
        click(home.findViewById(R.id.edit_phone));
        // The fragment is a ChangePhoneDialog found under the tag ForgetPasswordDialog, and the
        // tests look it up by that tag.
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("ForgetPasswordDialog");
        assertTrue(dialog instanceof ChangePhoneDialog);
        return dialog.getDialog().getWindow().getDecorView();
    }
}
