package com.jalnotia.amigos.androidlogin.feature.address_pick;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.address.AddressDataModel;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.address.AddressResponseModel;
import com.jalnotia.amigos.androidlogin.commons.data.session.Session;
import com.jalnotia.amigos.androidlogin.commons.network.api.RestApi;
import com.jalnotia.amigos.androidlogin.commons.utils.CommonUtils;
import com.jalnotia.amigos.androidlogin.feature.base.BasePresenter;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Loads the user's saved addresses once and shows those of the selected location group (home,
 * work or other).
 */
public class AddressPickPresenter<V extends AddressPickMvpView> extends BasePresenter<V> implements AddressPickMvpPresenter<V> {

    /**
     * The map screen saves a work address with the type "office", so the "work" group matches it.
     */
    private static final String homeType = "home";
    private static final String workType = "office";
    private static final String otherType = "other";

    // Group shown after loading: "home", "work" or "other".
    private String selectedLocationGroup;

    // Null until the addresses have been loaded.
    private List<AddressDataModel> savedAddresses;

    private boolean isLoading;

    public AddressPickPresenter(Retrofit retrofit, Session session, String selectedLocationGroup) {
        super(retrofit, session);
        this.selectedLocationGroup = selectedLocationGroup;
    }

    /**
     * Fetches the saved addresses and then shows the selected group.
     */
    public void getUserSavedAddresses() {
        isLoading = true;
        getMvpView().showLoading();
        RestApi restApi = getRetrofit().create(RestApi.class);
        Call<AddressResponseModel> addressCall = restApi.getAddressData(CommonUtils.getDeviceId(getMvpView().getActivity()), getSession().getAuthToken());
        addressCall.enqueue(new Callback<AddressResponseModel>() {
            @Override
            public void onResponse(Call<AddressResponseModel> call, Response<AddressResponseModel> response) {
                isLoading = false;
                getMvpView().hideLoading();
                if (response.code() == 200) {
                    // A missing "data" or "address" key counts as no saved address.
                    savedAddresses = new ArrayList<>();
                    if (response.body() != null && response.body().getData() != null
                            && response.body().getData().getAddress() != null) {
                        savedAddresses.addAll(response.body().getData().getAddress());
                    }
                    showSelectedGroup();
                } else {
                    getMvpView().showMessage(CommonUtils.parseMessageFromErrorBody(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<AddressResponseModel> call, Throwable t) {
                isLoading = false;
                getMvpView().hideLoading();
                if (t instanceof SocketTimeoutException) {
                    getMvpView().showMessage(R.string.socket_connection_error);
                } else if (t instanceof UnknownHostException) {
                    getMvpView().showMessage(R.string.host_connection_error);
                } else {
                    getMvpView().showMessage(R.string.request_failed);
                }
            }
        });
    }

    @Override
    public void getHomeAddress() {
        selectedLocationGroup = "home";
        showSelectedGroup();
    }

    @Override
    public void getWorkAddress() {
        selectedLocationGroup = "work";
        showSelectedGroup();
    }

    @Override
    public void getOtherAddress() {
        selectedLocationGroup = "other";
        showSelectedGroup();
    }

    /**
     * Shows the addresses of the selected group, or a message when it has none. Before the first
     * load this starts one, which shows the group when it arrives.
     */
    private void showSelectedGroup() {
        if (savedAddresses == null) {
            if (!isLoading) {
                getUserSavedAddresses();
            }
            return;
        }
        if ("work".equalsIgnoreCase(selectedLocationGroup)) {
            List<AddressDataModel> addresses = filterByType(workType);
            if (addresses.isEmpty()) {
                showNoAddress("work");
            } else {
                getMvpView().showWorkAddress(addresses);
            }
        } else if ("other".equalsIgnoreCase(selectedLocationGroup)) {
            List<AddressDataModel> addresses = filterByType(otherType);
            if (addresses.isEmpty()) {
                showNoAddress("other");
            } else {
                getMvpView().showOtherAddress(addresses);
            }
        } else {
            // "home", and any unknown group, show the home addresses.
            List<AddressDataModel> addresses = filterByType(homeType);
            if (addresses.isEmpty()) {
                showNoAddress("home");
            } else {
                getMvpView().showHomeAddress(addresses);
            }
        }
    }

    private List<AddressDataModel> filterByType(String addressType) {
        List<AddressDataModel> addresses = new ArrayList<>();
        for (AddressDataModel address : savedAddresses) {
            if (addressType.equalsIgnoreCase(address.getAddressType())) {
                addresses.add(address);
            }
        }
        return addresses;
    }

    private void showNoAddress(String group) {
        getMvpView().noAddressMessage(getMvpView().getActivity().getString(R.string.no_saved_address, group));
    }
}
