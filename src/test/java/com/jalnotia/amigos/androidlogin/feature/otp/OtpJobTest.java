/*
 * Exercises the OTP screen that follows sign-in by mobile number: entering the code, focus moving
 * through the code boxes, resending, changing the number in ChangePhoneNumberDialog, and back
 * handling. SmsGateway records the codes sent to each number, so a test reads the right code from
 * it instead of an SMS. A correct code fills the session and opens the map. A wrong or partial
 * code leaves the session without a token.
 */
package com.jalnotia.amigos.androidlogin.feature.otp;

import android.app.Dialog;
import android.view.View;

import com.jalnotia.amigos.androidlogin.JobTestBase;
import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.data.session.Session;
import com.jalnotia.amigos.androidlogin.feature.location_map.LocationMapActivity;
import com.jalnotia.amigos.server.SmsGateway;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class OtpJobTest extends JobTestBase {

    /**
     * Mobile number of the seeded account with user id 1 and last booking 1001.
     */
    private static final String RAVI = "9876543210";

    @Test
    public void theRightCodeFillsTheSessionAndOpensTheMap() {
        OTPActivity otp = next(signInWith(RAVI), OTPActivity.class);
        // enter fills the code boxes with the code the gateway last sent to this number.
        enter(otp, SmsGateway.lastOtpTo(RAVI));
        click(otp.findViewById(R.id.otp_submit));
        next(otp, LocationMapActivity.class);
        Session session = session();
        assertEquals("1", session.getUserId());
        assertEquals("Ravi Kumar", session.getUserName());
        assertEquals("ravi.kumar@example.com", session.getUserEmail());
        assertEquals(RAVI, session.getUserMobile());
        assertFalse(session.getAuthToken().isEmpty());
        assertEquals(1001, session.getLastBooking());
    }

    @Test
    public void focusMovesBoxByBoxAndOnlyAFullRightCodeIsTaken() {
        OTPActivity otp = next(signInWith(RAVI), OTPActivity.class);
        View[] boxes = boxes(otp);
        boxes[0].requestFocus();
        // Typing one digit moves focus to the next box, checked for boxes 0 to 2; the fourth box
        // is left empty.
        for (int i = 0; i < 3; i++) {
            // Robolectric's Activity.getCurrentFocus() answers only what a test sets.
            shadowOf(otp).setCurrentFocus(otp.getWindow().getDecorView().findFocus());
            type(boxes[i], "1");
            assertTrue(boxes[i + 1].isFocused());
        }
        // With only three boxes filled the code is incomplete, so submit is refused.
        click(otp.findViewById(R.id.otp_submit));
        waitForToast("Please Enter OTP");

        String right = SmsGateway.lastOtpTo(RAVI);
        // Picks a four-digit code sure to differ from the real one: 2222 if the real code is 1111,
        // else 1111.
        enter(otp, right.equals("1111") ? "2222" : "1111");
        click(otp.findViewById(R.id.otp_submit));
        waitForToast("Incorrect OTP, please try again");
        assertNull(shadowOf(otp).getNextStartedActivity());
        assertEquals("", session().getAuthToken());
    }

    @Test
    public void resendAndAChangedNumberEachGetANewCode() {
        OTPActivity otp = next(signInWith(RAVI), OTPActivity.class);
        // Clearing the gateway first proves that the code found after resend was sent by the
        // resend.
        SmsGateway.clear();
        click(otp.findViewById(R.id.otp_re_sent));
        waitForToast("A new OTP has been sent to " + RAVI);
        assertTrue(SmsGateway.lastOtpTo(RAVI) != null);

        click(otp.findViewById(R.id.button_edit_phone));
        Dialog change = shownDialog(ChangePhoneNumberDialog.class);
        // Done with the number unchanged is refused, and so is an 8-digit number; the dialog stays
        // open for both.
        click(change.findViewById(R.id.button_done));
        waitForToast(app.getString(R.string.same_phone));
        type(change.findViewById(R.id.et_change_phone), "90000000");
        click(change.findViewById(R.id.button_done));
        waitForToast(app.getString(R.string.valid_mobile));
        assertTrue(change.isShowing());

        type(change.findViewById(R.id.et_change_phone), "9000000005");
        click(change.findViewById(R.id.button_done));
        // A valid new number closes the dialog, updates the shown number and the session, and a
        // new code is sent to it.
        assertFalse(change.isShowing());
        assertEquals("9000000005", text(otp.findViewById(R.id.otp_phone_num)));
        waitForToast("A new OTP has been sent to 9000000005");
        assertEquals("9000000005", session().getUserMobile());

        // The code sent to the new number signs in, and the number is the account's now.
        enter(otp, SmsGateway.lastOtpTo("9000000005"));
        click(otp.findViewById(R.id.otp_submit));
        next(otp, LocationMapActivity.class);
        assertEquals("9000000005", session().getUserMobile());
    }

    @Test
    public void aNumberChangeTheServerRefusesShowsItsMessage() throws Exception {
        signInSeededUser();
        // Registers a second account so its number is taken; the callback fails the test if the
        // dialog ever reports a change.
        register("Meena Rao", "meena@example.com", "9000000002");
        // The dialog is built directly on a started OTP screen, and sendOtp is called with the
        // taken number to reach the server's refusal.
        ChangePhoneNumberDialog change = new ChangePhoneNumberDialog(start(OTPActivity.class), RAVI, (phone, updated) -> fail());
        change.show();
        change.sendOtp("9000000002");
        waitForToast("This mobile number is already registered");
    }

    @Test
    public void systemBackOnlyAsksForTheCode() {
        OTPActivity otp = next(signInWith(RAVI), OTPActivity.class);
        // Resetting toasts first makes sure the toast checked is the one from the back press.
        ShadowToast.reset();
        otp.onBackPressed();
        assertEquals("Please Enter OTP", ShadowToast.getTextOfLatestToast());
        assertFalse(otp.isFinishing());
        assertNull(shadowOf(otp).getNextStartedActivity());
    }
}
