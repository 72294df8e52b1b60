// Part of the stand-in for the Facebook SDK (Facebook sign-in and sharing are outside services that
// can't be used here): the CallbackManager that CallbackManager.Factory.create() returns. The
// stand-in LoginManager and ShareDialog register a handler here under their request code, and, as
// no Facebook screen is started, deliver their result to it themselves, posted on the main looper.
package com.facebook.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.facebook.CallbackManager;

import java.util.HashMap;
import java.util.Map;

public final class CallbackManagerImpl implements CallbackManager {

    public static final int LOGIN_REQUEST_CODE = 0xFB00;
    public static final int SHARE_REQUEST_CODE = 0xFB01;

    public interface Callback {
        boolean onActivityResult(int resultCode, Intent data);
    }

    private final Map<Integer, Callback> callbacks = new HashMap<>();

    public void registerCallback(int requestCode, Callback callback) {
        callbacks.put(requestCode, callback);
    }

    /**
     * Hands a result to onActivityResult on the main looper, as an activity result would come. Like
     * an activity result, it is dropped if activity has finished by then.
     */
    public void deliverLater(final Activity activity, final int requestCode, final int resultCode, final Intent data) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    onActivityResult(requestCode, resultCode, data);
                }
            }
        });
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Callback callback = callbacks.get(requestCode);
        return callback != null && callback.onActivityResult(resultCode, data);
    }
}
