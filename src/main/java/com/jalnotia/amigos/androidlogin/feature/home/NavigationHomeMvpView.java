/*
 * Callbacks the home presenter uses on its screen to swap the content fragment and to show or hide
 * the toolbar icons.
 */
package com.jalnotia.amigos.androidlogin.feature.home;

import androidx.fragment.app.Fragment;

import com.jalnotia.amigos.androidlogin.feature.base.MvpView;

public interface NavigationHomeMvpView extends MvpView{
    void replaceFragment(Fragment fragment, String tag);
    void addFragment(Fragment fragment, String tag);
    void showNotificationIcon();
    void hideNotificationIcon();
}
