/*
 * View contract that the booking home presenter calls back with the loaded categories.
 */
package com.jalnotia.amigos.androidlogin.feature.book.booking_home;

import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.category.CategoryResponseModel;
import com.jalnotia.amigos.androidlogin.feature.base.MvpView;

import java.util.List;

public interface BookHomeMvpView extends MvpView {

    /**
     * icons runs parallel to the categories, with one resource id for each category at the same
     * index.
     */
    void showCategories(List<CategoryResponseModel> categoryResponseModel, int[] icons);

}
