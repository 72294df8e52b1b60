/*
 * Callbacks AddressPickActivity implements to show a tab's results: each show method replaces the
 * displayed list, while noAddressMessage hides the list and shows the given text.
 */
package com.jalnotia.amigos.androidlogin.feature.address_pick;

import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.address.AddressDataModel;
import com.jalnotia.amigos.androidlogin.feature.base.MvpView;

import java.util.List;

public interface AddressPickMvpView extends MvpView {
    
    void showHomeAddress(List<AddressDataModel> response);
    void showWorkAddress(List<AddressDataModel> response);
    void showOtherAddress(List<AddressDataModel> response);
    void noAddressMessage(String response);
    
}
