/*
 * Callbacks the phone-change presenter makes into its view, covering validation, closing and
 * success with the new number.
 */
package com.jalnotia.amigos.androidlogin.feature.change_phone;

import com.jalnotia.amigos.androidlogin.feature.base.MvpView;

public interface ChangePhoneMvpView extends MvpView {
    void onPhoneEmptyError();

    void onPhoneValidError();

    void dismissDialog();

    void phoneUpdateSuccess(String phone);
}
