// Stand-in for the Facebook SDK's CallbackManager: Facebook sign-in and sharing are outside
// services that can't be used here. In the stand-in no Facebook screen is started: LoginManager and
// ShareDialog produce their result in-process and hand it to the CallbackManager they were
// registered with (posted on the main looper), which routes it by request code to the registered
// callback, just as an activity forwarding onActivityResult would.
package com.facebook;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

public interface CallbackManager {

    /** Routes a result to the callback registered for requestCode; false if there is none. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {

        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
