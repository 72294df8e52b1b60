/*
 * Callbacks the more-menu presenter drives on its screen: show option names with icons, open each
 * target screen, and finish logout.
 */
package com.jalnotia.amigos.androidlogin.feature.more;

import com.jalnotia.amigos.androidlogin.feature.base.MvpView;

public interface MoreMvpView extends MvpView {

    void showMoreOptions(String[] moreOptions, int[] optionIcon);

    void navigateReferActivity();

    void navigateRateActivity();

    void navigateAboutUsActivity();

    void navigateTCScreen();


    void logout ();
}
