/*
 * Validation contract: checkSignInFields reports an invalid entry, or passes the accepted text
 * back, through the listener.
 */
package com.jalnotia.amigos.androidlogin.feature.sign_in;

public interface SignInInteractor {

    interface OnSignInFinishedListener {
        void onValidEmailORMobileError();

        void onSuccess(String emailOrMobile);
    }

    void checkSignInFields(final String emailOrMobile, final SignInInteractor.OnSignInFinishedListener listener);
}
