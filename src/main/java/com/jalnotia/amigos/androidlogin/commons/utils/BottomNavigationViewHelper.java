package com.jalnotia.amigos.androidlogin.commons.utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;

/**
 * Bottom navigation helpers.
 */
public class BottomNavigationViewHelper {

    private BottomNavigationViewHelper() {
    }

    /**
     * Shows every item's label and keeps the items from shifting when one is selected.
     */
    public static void removeShiftMode(BottomNavigationView view) {
        view.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        view.setItemHorizontalTranslationEnabled(false);
    }
}
