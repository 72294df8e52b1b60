/*
 * Presenter contract for sign-up. doSignUp takes the form's four input widgets, with the referral
 * field last, so the presenter reads their text itself.
 */
package com.jalnotia.amigos.androidlogin.feature.sign_up;

import com.jalnotia.amigos.androidlogin.feature.base.MvpPresenter;
import com.rengwuxian.materialedittext.MaterialEditText;

public interface SignUpMvpPresenter<V extends SignUpMvpView> extends MvpPresenter<V> {
    void doSignUp(MaterialEditText signUpName,
                  MaterialEditText signUpEmail,
                  MaterialEditText signUpMobile, MaterialEditText referCode);
}
