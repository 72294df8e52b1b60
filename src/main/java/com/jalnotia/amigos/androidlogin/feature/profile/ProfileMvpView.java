/*
 * View contract for the profile screen: receives option labels and their image resource ids.
 */
package com.jalnotia.amigos.androidlogin.feature.profile;

import com.jalnotia.amigos.androidlogin.feature.base.MvpView;

public interface ProfileMvpView extends MvpView {

    void showProfileOptions(String[] profileOptions, int[] imagesOptions);
}
