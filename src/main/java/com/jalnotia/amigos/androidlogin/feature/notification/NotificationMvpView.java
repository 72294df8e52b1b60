/*
 * Screen contract for notifications: the presenter hands over the fetched list of notification
 * records for display.
 */
package com.jalnotia.amigos.androidlogin.feature.notification;

import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.notifications.NotificationData;
import com.jalnotia.amigos.androidlogin.feature.base.MvpView;

import java.util.List;

public interface NotificationMvpView extends MvpView {
    void showNotifications(List<NotificationData> notificationDataList);
}
