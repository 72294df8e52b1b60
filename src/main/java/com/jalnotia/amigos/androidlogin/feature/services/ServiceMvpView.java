/*
 * View contract for the service list; it declares nothing beyond MvpView.
 */
package com.jalnotia.amigos.androidlogin.feature.services;

import com.jalnotia.amigos.androidlogin.feature.base.MvpView;

public interface ServiceMvpView extends MvpView {
}
