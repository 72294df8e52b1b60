/*
 * Checks the refer screen, reached from the first row of the more tab. The referral code fetched
 * from the server lands in both the session and the code view and can be copied. The code held in
 * the session is shared through the Facebook share dialog, a WhatsApp intent and an SMS send
 * intent. The screen's share dialog field is replaced by a subclass that records each content it
 * is shown, so the test can see what Facebook receives.
 */
package com.jalnotia.amigos.androidlogin.feature.refer;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.share.model.ShareContent;
import com.facebook.share.widget.ShareDialog;
import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.feature.home.HomeNavigationActivity;
import com.jalnotia.amigos.androidlogin.feature.home.SignedInJobBase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ReferJobTest extends SignedInJobBase {

    private static final String PLAY_STORE = "https://play.google.com/store/apps/details?id=com.jalnotia.amigos.androidlogin";

    @Test
    public void theReferralCodeComesFromTheProfileAndIsCopied() throws Exception {
        signInWithAddress();
        HomeNavigationActivity home = startHome("more");
        RecyclerView options = home.findViewById(R.id.more_recycler);
        // Refer & Earn must be the first row of the more list.
        assertEquals("Refer & Earn", text(options.getChildAt(0).findViewById(R.id.adapter_more_option)));
        click(options.getChildAt(0));
        ReferActivity refer = next(home, ReferActivity.class);

        String code = serverProfile().getReferralCode();
        // The code comes from the server's profile, so the test waits until the view shows it and
        // then checks that the session saved it.
        waitUntil("the referral code", () -> code.equals(text(refer.findViewById(R.id.refer_code))));
        assertEquals(code, session().getUserReferalCode());
        click(refer.findViewById(R.id.copy_refer_code));
        waitForToast("Referral copied to clipboard");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first clip item holds exactly the code.
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theSessionsCodeIsSharedByFacebookWhatsAppAndSms() throws Exception {
        signInWithAddress();
        // A code set in the session before the screen starts is shown at once, without waiting on
        // the server.
        session().setUserReferalCode("RAVI1001");
        ReferActivity refer = start(ReferActivity.class);
        assertEquals("RAVI1001", text(refer.findViewById(R.id.refer_code)));

        // The screen's share dialog, noting what the app hands it.
        List<ShareContent> shared = new ArrayList<>();
        // show still calls the real dialog after recording, so the app's share flow goes on as
        // usual.
        refer.shareDialog = new ShareDialog(refer) {
            @Override
            public void show(ShareContent content, Mode mode) {
                shared.add(content);
                super.show(content, mode);
            }
        };
        click(refer.findViewById(R.id.facebook_share));
        assertEquals(1, shared.size());
        // The shared content URL is the store page.
        assertEquals(PLAY_STORE, String.valueOf(shared.get(0).getContentUrl()));

        click(refer.findViewById(R.id.whatsapp_share));
        Intent whatsApp = shadowOf(refer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, whatsApp.getAction());
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertEquals("Get your car washed with Just Wash! Use my refer code RAVI1001. Download the app from Play Store: "
                + PLAY_STORE, whatsApp.getStringExtra(Intent.EXTRA_TEXT));

        click(refer.findViewById(R.id.sms_share));
        Intent sms = shadowOf(refer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sms.getAction());
        // The SMS text orders its parts differently from the WhatsApp text: link first, then the
        // code on a new line.
        assertEquals("Get your car washed with Just Wash! Download the app: " + PLAY_STORE
                + " \nUse my refer code RAVI1001", sms.getStringExtra(Intent.EXTRA_TEXT));

        // Without WhatsApp on the phone.
        shadowOf(app).checkActivities(true);
        click(refer.findViewById(R.id.whatsapp_share));
        waitForToast("Whatsapp have not been installed.");
        assertNull(shadowOf(refer).getNextStartedActivity());
    }
}
