// Stand-in for the Facebook SDK's LoginManager: Facebook sign-in is an outside sign-in service that
// can't be used here. logIn signs in the one account described by the local settings file (see
// com.facebook.internal.LocalAccount) instead of opening a Facebook screen, and hands the outcome,
// posted on the main looper, to the CallbackManager the callback was registered with: onSuccess
// with a LoginResult holding a fresh AccessToken, onCancel when no account is set. logOut forgets
// the sign-in.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.internal.LocalAccount;

import java.util.Date;

public class LoginManager {

    private static final String EXTRA_TOKEN = "com.facebook.login.token";
    private static final String EXTRA_USER_ID = "com.facebook.login.user_id";
    private static final String EXTRA_EXPIRES = "com.facebook.login.expires";

    private static LoginManager instance;

    private CallbackManagerImpl resultTarget;

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /** Login results go to callback through callbackManager; the last registration is the one used. */
    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        CallbackManagerImpl manager = (CallbackManagerImpl) callbackManager;
        manager.registerCallback(CallbackManagerImpl.LOGIN_REQUEST_CODE, new CallbackManagerImpl.Callback() {
            @Override
            public boolean onActivityResult(int resultCode, Intent data) {
                deliver(resultCode, data, callback);
                return true;
            }
        });
        resultTarget = manager;
    }

    /**
     * Starts a sign-in for activity. The result is dropped, as an activity result would be, when
     * activity has finished before it arrives.
     */
    public void logIn(Activity activity) {
        Intent data = new Intent();
        int resultCode = Activity.RESULT_CANCELED;
        AccessToken token = LocalAccount.signIn();
        if (token != null) {
            data.putExtra(EXTRA_TOKEN, token.getToken());
            data.putExtra(EXTRA_USER_ID, token.getUserId());
            data.putExtra(EXTRA_EXPIRES, token.getExpires().getTime());
            resultCode = Activity.RESULT_OK;
        }
        resultTarget.deliverLater(activity, CallbackManagerImpl.LOGIN_REQUEST_CODE, resultCode, data);
    }

    public void logOut() {
        LocalAccount.signOut();
    }

    private static void deliver(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        if (resultCode == Activity.RESULT_OK) {
            AccessToken token = new AccessToken(data.getStringExtra(EXTRA_TOKEN),
                    data.getStringExtra(EXTRA_USER_ID), new Date(data.getLongExtra(EXTRA_EXPIRES, 0L)));
            callback.onSuccess(new LoginResult(token));
        } else {
            callback.onCancel();
        }
    }
}
