/*
 * Declares the three tab fetches that the address picker calls when its home, work or other radio
 * button is checked.
 */
package com.jalnotia.amigos.androidlogin.feature.address_pick;

import com.jalnotia.amigos.androidlogin.feature.base.MvpPresenter;

public interface AddressPickMvpPresenter<V extends AddressPickMvpView> extends MvpPresenter<V> {
    
    
    void getHomeAddress();
    void getWorkAddress();
    void getOtherAddress();
    
}
