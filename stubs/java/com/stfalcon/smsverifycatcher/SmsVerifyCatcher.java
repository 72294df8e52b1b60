// Stand-in for stfalcon's SmsVerifyCatcher: the smsverifycatcher library is not served by any
// registry reachable here, so this small class replaces it. Between onStart() and onStop() it
// listens for incoming SMS (the "android.provider.Telephony.SMS_RECEIVED" broadcast), joins the
// parts of each received message and hands the text to the OnSmsCatchListener. It does not ask
// for SMS permissions itself; the host activity does.
package com.stfalcon.smsverifycatcher;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Telephony;
import android.telephony.SmsMessage;

public class SmsVerifyCatcher {

    private static final String SMS_RECEIVED = "android.provider.Telephony.SMS_RECEIVED";

    private final Activity activity;
    private final OnSmsCatchListener<String> listener;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!SMS_RECEIVED.equals(intent.getAction())) {
                return;
            }
            SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
            if (messages == null || messages.length == 0) {
                return;
            }
            StringBuilder text = new StringBuilder();
            for (SmsMessage message : messages) {
                if (message != null && message.getMessageBody() != null) {
                    text.append(message.getMessageBody());
                }
            }
            if (text.length() > 0) {
                listener.onSmsCatch(text.toString());
            }
        }
    };
    private boolean started;
    private boolean registered;

    public SmsVerifyCatcher(Activity activity, OnSmsCatchListener<String> listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void onStart() {
        started = true;
        register();
    }

    public void onStop() {
        started = false;
        if (registered) {
            activity.unregisterReceiver(receiver);
            registered = false;
        }
    }

    /** A permission answer while started makes sure the receiver is registered. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (started) {
            register();
        }
    }

    private void register() {
        if (registered) {
            return;
        }
        IntentFilter filter = new IntentFilter(SMS_RECEIVED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // SMS arrive from the telephony service, another process, so the receiver is exported.
            activity.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            activity.registerReceiver(receiver, filter);
        }
        registered = true;
    }
}
