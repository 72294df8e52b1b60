/*
 * Presenter that builds the thank-you screen's list of labels and icons from array resources and
 * hands both to the view.
 */
package com.jalnotia.amigos.androidlogin.feature.thank_you_screen;

import android.content.res.TypedArray;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.feature.base.BasePresenter;

public class ThankScreenPresenter <V extends ThankYouMvpView> extends BasePresenter<V>
    implements ThankScreenMvpPresenter<V> {

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }


    @Override
    public void getBookingDetails() {
        // Labels and icons come from two separate arrays and are paired by index, so the two
        // arrays must line up.
        String[] orderDetailName = getMvpView().getActivity().getResources().getStringArray(R.array.more_options_name);
        final TypedArray typedArray = getMvpView().getActivity().getResources().obtainTypedArray(R.array.order_details_images);
        final int length = typedArray.length();
        final int[] orderDetailIds = new int[length];
        for (int i = 0; i < length; ++i) {
            // An entry that is not a resource reference yields 0, the default passed here.
            orderDetailIds[i] = typedArray.getResourceId(i, 0);
        }
        // The TypedArray must not be read after recycle, so the ids are copied out first.
        typedArray.recycle();
        getMvpView().showBookingDetails(orderDetailName,orderDetailIds);
    }
}
