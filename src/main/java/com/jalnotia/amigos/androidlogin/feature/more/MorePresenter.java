/*
 * Supplies the more menu and routes its taps. getMoreOptions reads option names and icon resource
 * ids from array resources through the attached view's activity, then pushes both arrays to
 * showMoreOptions. performItemClick compares a tapped label with string resources and calls the
 * matching view method, except for logout, which first calls the server. Every method needs
 * onAttach to have run so that getMvpView returns the view.
 */
package com.jalnotia.amigos.androidlogin.feature.more;

import android.content.res.TypedArray;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.data.session.Session;
import com.jalnotia.amigos.androidlogin.commons.network.api.RestApi;
import com.jalnotia.amigos.androidlogin.commons.utils.CommonUtils;
import com.jalnotia.amigos.androidlogin.feature.base.BasePresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class MorePresenter <V extends MoreMvpView> extends BasePresenter<V>
        implements MoreMvpPresenter<V> {

    public MorePresenter(Retrofit retrofit, Session session) {
        super(retrofit, session);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public void getMoreOptions() {
        String[] moreOptions = getMvpView().getActivity().getResources().getStringArray(R.array.more_options_name);

        TypedArray ta = getMvpView().getActivity().getResources().obtainTypedArray(R.array.more_option_images);
        // The icon array is sized from the images resource, not from the names resource.
        int[] optionIcon = new int[ta.length()];
        for (int i = 0; i < optionIcon.length; i++) {
            // An entry that is not a resource reference yields 0, the default passed here.
            optionIcon[i] = ta.getResourceId(i, 0);
        }
        // recycle hands the TypedArray back to the system once the ids are copied, so it must not
        // be read after this.
        ta.recycle();

        getMvpView().showMoreOptions(moreOptions, optionIcon);
    }

    @Override
    public void performItemClick(String item) {
        // Matching ignores case. A label equal to none of the five strings does nothing.
        if(item.equalsIgnoreCase(getMvpView().getActivity().getResources().getString(R.string.refer))){
            getMvpView().navigateReferActivity();
        } else if(item.equalsIgnoreCase(getMvpView().getActivity().getResources().getString(R.string.rate))){
            getMvpView().navigateRateActivity();
        } else if(item.equalsIgnoreCase(getMvpView().getActivity().getResources().getString(R.string.about))){
            getMvpView().navigateAboutUsActivity();
        } else if(item.equalsIgnoreCase(getMvpView().getActivity().getResources().getString(R.string.tc))){
            getMvpView().navigateTCScreen();
        } else if(item.equalsIgnoreCase(getMvpView().getActivity().getResources().getString(R.string.logout))){
            logout();
        }
    }

    private void logout(){
        // The indicator is shown before the asynchronous call, and both callbacks hide it.
        getMvpView().showLoading();
        // The session is cleared only once the server answers. On failure the loading indicator
        // is hidden, a message tells why, and the user stays signed in.
        getRetrofit().create(RestApi.class)
                .logout(CommonUtils.getDeviceId(getMvpView().getActivity()), getSession().getAuthToken())
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        // Retrofit calls onResponse for any HTTP reply, including error statuses,
                        // so this path signs out whenever the server answered at all.
                        getMvpView().hideLoading();
                        try {
                            getSession().setAuthToken(null);
                        } catch (Exception e){
                        }
                        // The session is cleared before the view leaves for sign-in.
                        getSession().clearSession();
                        getMvpView().logout();
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        getMvpView().hideLoading();
                        // Timeouts, unknown hosts and other failures all share this one message
                        // here.
                        getMvpView().showMessage(R.string.request_failed);
                    }
                });
    }
}
