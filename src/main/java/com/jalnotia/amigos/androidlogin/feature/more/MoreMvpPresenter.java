/*
 * Presenter contract for the more menu: load the option list and act on a tapped row's label.
 */
package com.jalnotia.amigos.androidlogin.feature.more;

import com.jalnotia.amigos.androidlogin.feature.base.MvpPresenter;
import com.jalnotia.amigos.androidlogin.feature.base.MvpView;

public interface MoreMvpPresenter <V extends MvpView> extends MvpPresenter<V> {

    void getMoreOptions();

    void performItemClick(String item);
}
