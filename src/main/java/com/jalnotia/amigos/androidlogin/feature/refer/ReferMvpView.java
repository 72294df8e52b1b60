/*
 * View contract for the refer screen: receives the referral code to display.
 */
package com.jalnotia.amigos.androidlogin.feature.refer;

import com.jalnotia.amigos.androidlogin.feature.base.MvpView;

public interface ReferMvpView extends MvpView {


    void showReferalCode(String referalCode);
}
