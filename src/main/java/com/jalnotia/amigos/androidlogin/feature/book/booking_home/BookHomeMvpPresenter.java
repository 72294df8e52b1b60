/*
 * Presenter contract for the booking home screen, adding a single request that loads vehicle
 * categories for the view.
 */
package com.jalnotia.amigos.androidlogin.feature.book.booking_home;

import com.jalnotia.amigos.androidlogin.feature.base.MvpPresenter;

public interface BookHomeMvpPresenter<V extends BookHomeMvpView> extends MvpPresenter<V> {
    void getCategories();
}
