package com.jalnotia.amigos.androidlogin.commons.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.jalnotia.amigos.androidlogin.commons.data.session.Session;

/**
 * Receives the push service's token. Each new token is kept in the session and marked refreshed,
 * so the map screen registers the device with it once.
 */
public class JustWashMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        Session session = new Session(this);
        session.setFcmToken(token);
        session.setFcmTokenRefreshedStatus(true);
    }
}
