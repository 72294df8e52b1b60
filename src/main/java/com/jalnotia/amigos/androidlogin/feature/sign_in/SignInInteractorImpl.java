/*
 * Checks the sign-in input and reports exactly one outcome per call: empty text fails, all-digit
 * text must be exactly ten characters, and anything else must pass the email check.
 */
package com.jalnotia.amigos.androidlogin.feature.sign_in;

import android.text.TextUtils;

import com.jalnotia.amigos.androidlogin.commons.utils.CommonUtils;

public class SignInInteractorImpl implements SignInInteractor {

    @Override
    public void checkSignInFields(final String emailOrMobile, final OnSignInFinishedListener listener) {

        if (TextUtils.isEmpty(emailOrMobile)) {
            listener.onValidEmailORMobileError();
            return;
        }

        if(CommonUtils.containsOnlyNumbers(emailOrMobile)) {

            // Example: "9876543210" succeeds; "98765" or an eleven-digit string fails.
            if(emailOrMobile.length()!=10)
                listener.onValidEmailORMobileError();
            else
                listener.onSuccess(emailOrMobile);

        } else {

            if(!CommonUtils.isEmailValid(emailOrMobile))
                listener.onValidEmailORMobileError();
            else
                listener.onSuccess(emailOrMobile);
        }
    }
}
