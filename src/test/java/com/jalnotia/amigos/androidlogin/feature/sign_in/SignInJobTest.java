/*
 * Covers the plain sign-in field against the test server. A 10-digit mobile or an account's email
 * leads to the OTP screen for that account's number. Malformed input gets a field error, an
 * unknown number gets the server's toast, and the no-account link opens SignUpActivity. One test
 * destroys the screen while the login request is outstanding, to show that a late answer starts
 * nothing.
 */
package com.jalnotia.amigos.androidlogin.feature.sign_in;

import android.os.Looper;
import android.widget.EditText;

import com.jalnotia.amigos.androidlogin.JobTestBase;
import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.feature.otp.OTPActivity;
import com.jalnotia.amigos.androidlogin.feature.sign_up.SignUpActivity;
import com.jalnotia.amigos.server.SmsGateway;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SignInJobTest extends JobTestBase {

    @Test
    public void aMobileNumberGetsACodeAndOpensTheOtpScreenWithThatNumber() {
        // Signing in by mobile already stores the account's id in the session, before any code is
        // entered.
        OTPActivity otp = next(signInWith("9876543210"), OTPActivity.class);
        assertEquals("9876543210", text(otp.findViewById(R.id.otp_phone_num)));
        assertNotNull(SmsGateway.lastOtpTo("9876543210"));
        assertEquals("1", session().getUserId());
    }

    @Test
    public void theFieldTakesA10DigitMobileOrAnEmailOfAnAccount() throws Exception {
        OTPActivity otp = next(signInWith("ravi.kumar@example.com"), OTPActivity.class);
        assertEquals("9876543210", text(otp.findViewById(R.id.otp_phone_num)));

        // Nine digits, eleven digits and an email with no top-level part all get the same
        // valid_mobile error on the field, and no screen is started.
        for (String wrong : new String[] {"987654321", "98765432100", "ravi.kumar@example"}) {
            SignInActivity signIn = signInWith(wrong);
            assertEquals(app.getString(R.string.valid_mobile), ((EditText) signIn.findViewById(R.id.sign_in_mobile)).getError());
            assertNull(shadowOf(signIn).getNextStartedActivity());
        }

        SignInActivity unknown = signInWith("9000000001");
        waitForToast("No account found for 9000000001, please sign up first");
        assertNull(shadowOf(unknown).getNextStartedActivity());

        // Signed up but not verified yet: the server sends a code all the same.
        String id = register("Meena Rao", "meena@example.com", "9000000002");
        otp = next(signInWith("9000000002"), OTPActivity.class);
        assertEquals("9000000002", text(otp.findViewById(R.id.otp_phone_num)));
        assertEquals(id, session().getUserId());
    }

    @Test
    public void aLoginAnsweredAfterTheScreenIsGoneOpensNothing() {
        ActivityController<SignInActivity> controller = Robolectric.buildActivity(SignInActivity.class).setup();
        SignInActivity signIn = controller.get();
        type(signIn.findViewById(R.id.sign_in_mobile), "9876543210");
        // The click and the teardown both run inside server.whileHeld, so the request goes out
        // before the activity is destroyed and is answered only after.
        server.whileHeld(() -> {
            click(signIn.findViewById(R.id.sign_in_login));
            controller.pause().stop().destroy();
        });
        // Once every request is answered, the answers have been posted to the main looper.
        Dispatcher requests = ((OkHttpClient) signIn.mRetrofit.callFactory()).dispatcher();
        // The test polls the dispatcher of the activity's own OkHttp client until no call runs,
        // then idles the main looper so the callback is delivered. Only then does a missing
        // started activity prove anything.
        waitUntil("the answer", () -> requests.runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(signIn).getNextStartedActivity());
    }

    @Test
    public void noAccountOpensSignUp() {
        SignInActivity signIn = start(SignInActivity.class);
        click(signIn.findViewById(R.id.sign_in_no_account));
        next(signIn, SignUpActivity.class);
    }
}
