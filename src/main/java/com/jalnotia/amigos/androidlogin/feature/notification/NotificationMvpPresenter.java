/*
 * Presenter contract for the notifications screen, with a single request that loads every
 * notification.
 */
package com.jalnotia.amigos.androidlogin.feature.notification;

import com.jalnotia.amigos.androidlogin.feature.base.MvpPresenter;
import com.jalnotia.amigos.androidlogin.feature.base.MvpView;

public interface NotificationMvpPresenter <V extends MvpView> extends MvpPresenter<V> {
   void getAllNotification();
}
