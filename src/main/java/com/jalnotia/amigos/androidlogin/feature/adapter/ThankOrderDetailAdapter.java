package com.jalnotia.amigos.androidlogin.feature.adapter;

import android.content.Context;

/**
 * The thank-you screen's order details: the More tab's icon and text rows, which do nothing when
 * tapped. detailNames must have at least as many entries as detailImages.
 */
public class ThankOrderDetailAdapter extends MoreOptionsAdapter {

    public ThankOrderDetailAdapter(final Context context, String[] detailNames, int[] detailImages) {
        super(context, detailNames, detailImages, title -> { });
    }
}
