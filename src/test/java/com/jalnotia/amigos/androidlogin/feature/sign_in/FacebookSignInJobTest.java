/*
 * Drives sign-in through the Facebook button against the test server and a local Facebook account,
 * checking where each kind of account lands. An account with no phone gets the phone dialog, one
 * whose phone is not yet verified gets the OTP screen, and a verified one goes to the map.
 * phoneDialog and submit reach the dialog through its fragment tag "PhoneSubmitDialog".
 * assertLoggedOut proves a Facebook token is dead by expecting a FacebookException from a profile
 * request, and several tests check it after their flow. addPhone seeds a phone for an account
 * through the same server call the dialog uses.
 */
package com.jalnotia.amigos.androidlogin.feature.sign_in;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.internal.LocalAccount;
import com.jalnotia.amigos.androidlogin.JobTestBase;
import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiPost.social_login.SocialAuthLoginVerifyModel;
import com.jalnotia.amigos.androidlogin.commons.data.session.Session;
import com.jalnotia.amigos.androidlogin.feature.location_map.LocationMapActivity;
import com.jalnotia.amigos.androidlogin.feature.otp.OTPActivity;
import com.jalnotia.amigos.server.SmsGateway;

import org.junit.Test;

import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Facebook sign-in (the stand-in's account is Asha Verma, id 1029384756) and its phone dialog. */
public class FacebookSignInJobTest extends JobTestBase {

    /**
     * Facebook id the tests expect in the session after the Facebook button is tapped;
     * assertLoggedOut also builds its token with it.
     */
    private static final String ASHA = "1029384756";

    @Test
    public void aNewFacebookAccountIsAskedForItsPhone() {
        SignInActivity signIn = start(SignInActivity.class);
        // phoneDialog has already tapped the Facebook button, so the profile fields are in the
        // session while the dialog is open, yet the Facebook token is already refused.
        DialogFragment dialog = phoneDialog(signIn);
        assertTrue(dialog.getDialog().isShowing());
        Session session = session();
        assertEquals(ASHA, session.getFbId());
        assertEquals("Asha Verma", session.getUserName());
        assertEquals("asha.verma@example.com", session.getUserEmail());
        assertFalse(session.getUserId().isEmpty());
        assertLoggedOut(session.getFbAuthToken());
    }

    @Test
    public void aFacebookAccountWithAPhoneGoesToTheOtpScreenOrWhenVerifiedHome() throws Exception {
        // Seeding a phone without verifying it is what sends this account to the OTP screen rather
        // than the map. addPhone returns the server's user id, which the session must then hold.
        String id = addPhone(ASHA, "Asha Verma", "9000000011");
        SignInActivity signIn = start(SignInActivity.class);
        click(signIn.findViewById(R.id.sign_in_login_facebook));
        OTPActivity otp = next(signIn, OTPActivity.class);
        assertEquals("9000000011", text(otp.findViewById(R.id.otp_phone_num)));
        assertEquals(id, session().getUserId());
        assertLoggedOut(session().getFbAuthToken());

        // After the code is verified, the session is cleared so the second sign-in starts from
        // nothing. It must skip the OTP screen and land on the map with a server auth token, with
        // the last booking still 0.
        verify(id, "9000000011");
        session().clearSession();
        signIn = start(SignInActivity.class);
        click(signIn.findViewById(R.id.sign_in_login_facebook));
        next(signIn, LocationMapActivity.class);
        Session session = session();
        assertEquals(id, session.getUserId());
        assertEquals("Asha Verma", session.getUserName());
        assertEquals("9000000011", session.getUserMobile());
        assertFalse(session.getAuthToken().isEmpty());
        assertEquals(0, session.getLastBooking());
        assertLoggedOut(session.getFbAuthToken());
    }

    @Test
    public void aCancelledFacebookSignInLogsOut() throws Exception {
        SignInActivity signIn = start(SignInActivity.class);
        AccessToken token = LocalAccount.signIn();
        // The shadow delivers the Facebook login request code with RESULT_CANCELED, as if the user
        // backed out of Facebook. The token from LocalAccount.signIn is kept so it can be checked
        // as revoked afterwards.
        shadowOf(signIn).callOnActivityResult(CallbackManagerImpl.LOGIN_REQUEST_CODE, Activity.RESULT_CANCELED, new Intent());
        assertLoggedOut(token.getToken());
        assertNull(shadowOf(signIn).getNextStartedActivity());
    }

    @Test
    public void aGoodPhoneAndEmailGetACodeAndOpenTheOtpScreen() {
        SignInActivity signIn = start(SignInActivity.class);
        // A 10-digit number and a full email pass the dialog's checks, so a code is sent to that
        // number and the OTP screen shows it.
        submit(phoneDialog(signIn), "9000000021", "asha@example.com");
        OTPActivity otp = next(signIn, OTPActivity.class);
        assertEquals("9000000021", text(otp.findViewById(R.id.otp_phone_num)));
        assertNotNull(SmsGateway.lastOtpTo("9000000021"));

        // The account keeps the email typed in the dialog.
        enter(otp, SmsGateway.lastOtpTo("9000000021"));
        click(otp.findViewById(R.id.otp_submit));
        next(otp, LocationMapActivity.class);
        assertEquals("asha@example.com", session().getUserEmail());
    }

    @Test
    public void thePhoneDialogChecksItsFieldsBeforeAsking() {
        SignInActivity signIn = start(SignInActivity.class);
        DialogFragment dialog = phoneDialog(signIn);
        // Each submit reuses the same open dialog, and each case breaks one field only: empty
        // mobile, a 9-digit mobile, empty email, then an email with no top-level part. Only the
        // phone-length message is literal text; the rest are string resources.
        submit(dialog, "", "asha@example.com");
        waitForToast(app.getString(R.string.enter_mobile));
        submit(dialog, "900000002", "asha@example.com");
        waitForToast("Enter Valid Phone Number");
        submit(dialog, "9000000021", "");
        waitForToast(app.getString(R.string.enter_email));
        submit(dialog, "9000000021", "asha@example");
        waitForToast(app.getString(R.string.valid_email));
        // None of the four cases reached the server, so no code went to the number and the dialog
        // stays open for another try.
        assertNull(SmsGateway.lastOtpTo("9000000021"));
        assertTrue(dialog.getDialog().isShowing());
    }

    @Test
    public void thePhoneDialogFollowsTheServersAnswer() throws Exception {
        // A number of another Facebook account: its message, and the dialog stays.
        verify(addPhone("555", "Other Person", "9000000031"), "9000000031");
        session().clearSession();
        SignInActivity signIn = start(SignInActivity.class);
        DialogFragment dialog = phoneDialog(signIn);
        submit(dialog, "9000000031", "asha@example.com");
        waitForToast("This mobile number is linked to another account");
        assertTrue(dialog.getDialog().isShowing());
        assertNull(shadowOf(signIn).getNextStartedActivity());

        // The number of an account signed up without Facebook: its code links the two.
        submit(dialog, "9876543210", "asha@example.com");
        next(signIn, OTPActivity.class);
        // The session holds the same id that SignInJobTest expects for 9876543210 through plain
        // sign-in, so no new account is made here.
        assertEquals("1", session().getUserId());

        // Verified meanwhile with this number: signed in straight away.
        signIn = start(SignInActivity.class);
        dialog = phoneDialog(signIn);
        // The phone is added and verified while the dialog is already open, and the auth token is
        // blanked. A non-empty token afterwards can therefore only come from this submit.
        verify(addPhone(ASHA, "Asha Verma", "9000000041"), "9000000041");
        session().setAuthToken("");
        submit(dialog, "9000000041", "asha@example.com");
        next(signIn, LocationMapActivity.class);
        assertFalse(session().getAuthToken().isEmpty());
    }

    @Test
    public void cancellingThePhoneDialogLogsFacebookOutAndClosesIt() throws Exception {
        SignInActivity signIn = start(SignInActivity.class);
        DialogFragment dialog = phoneDialog(signIn);
        AccessToken token = LocalAccount.signIn();
        click(dialog.getDialog().findViewById(R.id.cancel_phone_dialog));
        assertLoggedOut(token.getToken());
        // Cancel removes the fragment itself from the manager, not just its dialog window.
        assertNull(signIn.getSupportFragmentManager().findFragmentByTag("PhoneSubmitDialog"));
    }

    /** Taps the Facebook button for an account without a phone and waits for the phone dialog. */
    private static DialogFragment phoneDialog(SignInActivity signIn) {
        click(signIn.findViewById(R.id.sign_in_login_facebook));
        // The dialog appears only after the Facebook round trip, so this polls by tag instead of
        // reading the fragment at once. The tag must match the one the activity uses.
        waitUntil("the phone dialog", () -> signIn.getSupportFragmentManager().findFragmentByTag("PhoneSubmitDialog") != null);
        return (DialogFragment) signIn.getSupportFragmentManager().findFragmentByTag("PhoneSubmitDialog");
    }

    private static void submit(DialogFragment dialog, String phone, String email) {
        // Both inputs and the submit button are looked up from the dialog window's root view, so
        // all three must live in that one window.
        View view = dialog.getDialog().findViewById(R.id.phone_mobile_num).getRootView();
        type(view.findViewById(R.id.phone_mobile_num), phone);
        type(view.findViewById(R.id.phone_email), email);
        click(view.findViewById(R.id.submit_phone));
    }

    private static void assertLoggedOut(String facebookToken) {
        try {
            // The expiry is set to Long.MAX_VALUE so a refusal does not come from the token's
            // date. Reaching fail means the profile request still worked.
            LocalAccount.me(new AccessToken(facebookToken, ASHA, new Date(Long.MAX_VALUE)), "id");
            fail("Facebook is still signed in");
        } catch (FacebookException expected) {
            // signed out
        }
    }

    /** Gives a Facebook account a phone through the server, as the phone dialog does; the code is not verified. */
    private String addPhone(String socialId, String name, String phone) throws Exception {
        // Builds the same request model the dialog sends, with login type "3" and the app's
        // USER_GROUP integer resource. execute runs the call synchronously, so the account exists
        // before the test goes on. The returned id is the server's user id for that account.
        SocialAuthLoginVerifyModel model = new SocialAuthLoginVerifyModel();
        model.setSocial_id(socialId);
        model.setName(name);
        model.setPhoneNumber(phone);
        model.setLogin_type("3");
        model.setUser_group(app.getResources().getInteger(R.integer.USER_GROUP));
        return api().socialAuthPhone("test-device", model).execute().body().getData().getId();
    }
}
