/*
 * Checks the sign-up fields in a fixed order: name present, email present, email format, mobile
 * present, mobile length. It calls exactly one listener method: the error for the first check that
 * fails, or onSuccess with the three values when all pass.
 */
package com.jalnotia.amigos.androidlogin.feature.sign_up;

import android.text.TextUtils;

import com.jalnotia.amigos.androidlogin.commons.utils.CommonUtils;

public class SignUpInteractorImpl implements SignUpInteractor {

    @Override
    public void checkSignUpFields(String strName, String strEmail, String strMobileNum, OnSignUpFinishedListener listener) {
        if (TextUtils.isEmpty(strName)) {
            listener.onNameError();
            return;
        }

        if (TextUtils.isEmpty(strEmail)) {
            listener.onEmailError();
            return;
        }

        if (!CommonUtils.isEmailValid(strEmail)) {
            listener.onValidEmailError();
            return;
        }

        if (TextUtils.isEmpty(strMobileNum)) {
            listener.onMobileNumError();
            return;
        }

        // Only the length is compared. For example, "12345" has length 5 and gets
        // onMobileNumError, the same callback an empty field gets.
        if (strMobileNum.length() != 10) {
            listener.onMobileNumError();
            return;
        }

        listener.onSuccess(strName, strEmail, strMobileNum);
    }
}
