/*
 * Builds the profile option list from app resources rather than the network. It reads the labels
 * and the icon array through the attached view's activity, then hands both arrays back to that
 * view.
 */
package com.jalnotia.amigos.androidlogin.feature.profile;

import android.content.res.TypedArray;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.data.session.Session;
import com.jalnotia.amigos.androidlogin.feature.base.BasePresenter;

import retrofit2.Retrofit;

public class ProfilePresenter<V extends ProfileMvpView> extends BasePresenter<V> implements ProfileMvpPresenter<V> {


    public ProfilePresenter(Retrofit retrofit, Session session) {
        super(retrofit, session);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }


    @Override
    public void getProfileOptions() {
        String[] profileOptions = getMvpView().getActivity().getResources().getStringArray(R.array.profile_options_name);
        TypedArray imgs = getMvpView().getActivity().getResources().obtainTypedArray(R.array.profile_option_images);
        // Makes one slot per item of the typed array. An item that is not a resource reference
        // yields 0, and the images are paired with the labels by index.
        int[] images = new int[imgs.length()];
        for (int i = 0; i < images.length; i++) {

            int id = imgs.getResourceId(i, 0);
            images[i] = id;
        }
        // Releases the typed array once its ids have been copied into images; imgs must not be
        // read after this.
        imgs.recycle();
        getMvpView().showProfileOptions(profileOptions, images);

    }


}
