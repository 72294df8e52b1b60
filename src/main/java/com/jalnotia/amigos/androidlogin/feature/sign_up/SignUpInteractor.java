/*
 * Defines a check of the sign-up name, email and mobile number. Its outcome comes back through
 * OnSignUpFinishedListener, either as an error callback or as onSuccess with the values.
 */
package com.jalnotia.amigos.androidlogin.feature.sign_up;

public interface SignUpInteractor {
    interface OnSignUpFinishedListener {
        void onNameError();

        void onEmailError();

        void onValidEmailError();

        void onMobileNumError();

        void onReferralCodeError();

        void onSuccess(String strName, String strEmail, String strMobileNum);
    }

    void checkSignUpFields(String strName, String strEmail, String strMobileNum, OnSignUpFinishedListener listener);
}
