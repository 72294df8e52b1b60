/*
 * Exercises registration through SignUpActivity's form against the test server. A valid form
 * reaches the OTP screen with a code sent, and each bad field gets its own error without any
 * request. A mobile or email already in use gets the server's message. One test follows a fresh
 * install from the push token through OTP to the map, checking that the token is registered once
 * for this device. signUp fills and submits a fresh form each time, and assertError reads the
 * error back from the named field.
 */
package com.jalnotia.amigos.androidlogin.feature.sign_up;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jalnotia.amigos.androidlogin.JobTestBase;
import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.utils.CommonUtils;
import com.jalnotia.amigos.androidlogin.feature.location_map.LocationMapActivity;
import com.jalnotia.amigos.androidlogin.feature.otp.OTPActivity;
import com.jalnotia.amigos.androidlogin.feature.sign_in.SignInActivity;
import com.jalnotia.amigos.androidlogin.launcher.AppLauncher;
import com.jalnotia.amigos.server.SmsGateway;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignUpJobTest extends JobTestBase {

    @Test
    public void aGoodFormRegistersAndOpensTheOtpScreen() {
        SignUpActivity signUp = signUp("Meena Rao", "meena@example.com", "9000000002");
        OTPActivity otp = next(signUp, OTPActivity.class);
        assertTrue(ShadowToast.showedToast("An OTP has been sent to 9000000002"));
        assertEquals("9000000002", text(otp.findViewById(R.id.otp_phone_num)));
        assertNotNull(SmsGateway.lastOtpTo("9000000002"));
        assertFalse(session().getUserId().isEmpty());

        // Each account gets a password of its own.
        next(signUp("Arun Das", "arun@example.com", "9000000003"), OTPActivity.class);
        // server.password reads what the server stored for each number; the two new accounts must
        // not share one.
        assertNotEquals(server.password("9000000002"), server.password("9000000003"));
    }

    @Test
    public void aNewInstallRegistersItsPushTokenOnceOnTheMap() throws Exception {
        // Creating the messaging services puts a push token in the session before sign-up; an
        // empty token fails the test before any form is sent.
        AppLauncher.createMessagingServices();
        String token = session().getFcmToken();
        assertFalse(token.isEmpty());
        OTPActivity otp = next(signUp("Meena Rao", "meena@example.com", "9000000002"), OTPActivity.class);
        enter(otp, SmsGateway.lastOtpTo("9000000002"));
        click(otp.findViewById(R.id.otp_submit));
        next(otp, LocationMapActivity.class);
        String deviceId = CommonUtils.getDeviceId(app);
        // The device is registered only after the map opens, so the test polls the server for this
        // device's record. It then waits for any spinner to close before comparing the stored
        // token and the session's refreshed flag.
        waitUntil("the device registration", () -> server.device("9000000002", deviceId) != null);
        waitForNoSpinner();
        assertEquals(token, server.device("9000000002", deviceId).get("device_token").getAsString());
        assertFalse(session().isFcmTokenRefreshed());

        // A second start of the push service and of the map screen sends nothing more.
        JsonObject registered = server.device("9000000002", deviceId);
        AppLauncher.createMessagingServices();
        start(LocationMapActivity.class);
        waitForNoSpinner();
        assertSame(registered, server.device("9000000002", deviceId));
    }

    @Test
    public void eachBadFieldGetsItsErrorAndNothingIsSent() {
        // Each case breaks one field only, in the order name, email, mobile. A 9-digit mobile gets
        // the same enter_mobile error as an empty one, while a malformed email gets valid_email_id
        // rather than enter_email.
        assertError(signUp("", "meena@example.com", "9000000002"), R.id.sign_up_name, R.string.enter_name);
        assertError(signUp("Meena Rao", "", "9000000002"), R.id.sign_up_email, R.string.enter_email);
        assertError(signUp("Meena Rao", "meena@example", "9000000002"), R.id.sign_up_email, R.string.valid_email_id);
        assertError(signUp("Meena Rao", "meena@example.com", ""), R.id.sign_up_mobile, R.string.enter_mobile);
        assertError(signUp("Meena Rao", "meena@example.com", "900000000"), R.id.sign_up_mobile, R.string.enter_mobile);
        // None of the five forms reached the server, so no code went to the number.
        assertNull(SmsGateway.lastOtpTo("9000000002"));
    }

    @Test
    public void aMobileOrEmailAlreadyUsedGetsTheServersMessage() {
        // The test expects the server to know 9876543210 and the second email already, so each
        // form is refused with its own message and no screen starts.
        SignUpActivity signUp = signUp("Meena Rao", "meena@example.com", "9876543210");
        waitForToast("This mobile number is already registered, please sign in");
        assertNull(shadowOf(signUp).getNextStartedActivity());

        signUp = signUp("Meena Rao", "ravi.kumar@example.com", "9000000002");
        waitForToast("This email is already registered with another mobile number");
        assertNull(shadowOf(signUp).getNextStartedActivity());
    }

    @Test
    public void theSignInLinkGoesBack() {
        SignUpActivity signUp = start(SignUpActivity.class);
        click(signUp.findViewById(R.id.navigate_sign_up));
        next(signUp, SignInActivity.class);
        // The link finishes the sign-up screen as well as starting SignInActivity, so going back
        // does not return to the form.
        assertTrue(signUp.isFinishing());
    }

    private static SignUpActivity signUp(String name, String email, String mobile) {
        SignUpActivity signUp = start(SignUpActivity.class);
        type(signUp.findViewById(R.id.sign_up_name), name);
        type(signUp.findViewById(R.id.sign_up_email), email);
        type(signUp.findViewById(R.id.sign_up_mobile), mobile);
        click(signUp.findViewById(R.id.sign_up_submit));
        return signUp;
    }

    private void assertError(SignUpActivity signUp, int field, int message) {
        // The error is compared with the resource's text, so the test follows any wording change
        // in that string as long as the same resource id is used.
        assertEquals(app.getString(message), ((EditText) signUp.findViewById(field)).getError());
        assertNull(shadowOf(signUp).getNextStartedActivity());
    }
}
