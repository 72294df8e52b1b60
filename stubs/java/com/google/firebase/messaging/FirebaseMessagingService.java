// Stand-in for Firebase Cloud Messaging's service type: the push service needs Google Play services and
// Google's servers, which can't be had here. When the app's service is created, it issues a random token
// the first time on this install, keeps it, and hands it to onNewToken; later starts give no new token.
// No message is ever delivered.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import java.util.UUID;

public class FirebaseMessagingService extends Service {

    private static final String PREFS = "firebase_messaging_stand_in";
    private static final String TOKEN = "token";

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        if (!prefs.contains(TOKEN)) {
            String token = UUID.randomUUID().toString();
            prefs.edit().putString(TOKEN, token).commit();
            onNewToken(token);
        }
    }

    /** Called with each new token of this install. */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
