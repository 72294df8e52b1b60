/*
 * Lists the actions a home presenter offers, one per destination. The flag on openBookFragment
 * chooses between adding and replacing the fragment.
 */
package com.jalnotia.amigos.androidlogin.feature.home;

import com.jalnotia.amigos.androidlogin.feature.base.MvpPresenter;
import com.jalnotia.amigos.androidlogin.feature.base.MvpView;

public interface NavigationHomeMvpPresenter<V extends MvpView> extends MvpPresenter<V> {
    void openMoreFragment();
    void openBookFragment(boolean add);
    void openProfileFragment();
    void openOffersFragment();
    void openNotificationFragment();
}
