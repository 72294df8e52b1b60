/*
 * Shows a list of CouponData as rows in a RecyclerView, each inflated from adapter_offers.
 * onBindViewHolder fills the title, an HTML-styled coupon code line and a validity range from the
 * item at that position. The adapter keeps the list reference it was given and reads it on every
 * bind and count. Each ViewHolder binds its views through ButterKnife when it is constructed and
 * makes the title bold once there.
 */
package com.jalnotia.amigos.androidlogin.feature.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.offers.CouponData;
import com.squareup.picasso.Picasso;

import java.util.List;

public class OffersAdapter extends RecyclerView.Adapter<OffersAdapter.ViewHolder> {

    private List<CouponData> couponDataList;
    private Context context;
    private String[] optionNames;
    private int[] optionImages;

    /**
     * The list must not be null, since getItemCount and every bind read it directly; an empty list
     * simply shows no rows.
     */
    public OffersAdapter(Context context,List<CouponData> couponData) {
        this.couponDataList = couponData;
        this.context = context;
    }

    @Override
    public OffersAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false so the RecyclerView adds the row itself, while the parent still
        // supplies layout params.
        View view = inflater.inflate(R.layout.adapter_offers, parent, false);
        return new OffersAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final OffersAdapter.ViewHolder holder, final int position) {
        holder.offerCashBack.setText(couponDataList.get(position).getTitle());
        // Wraps the code in bold and a fixed font colour; for code ABC the text becomes "Use code
        // ABC" with two spaces, and only ABC is styled.
        String couponCode = "Use code  <font color='#ef4d34'><b>" + couponDataList.get(position).getCouponCode() + "</b></font>";
        // Html.fromHtml turns the tags into spans, and the SPANNABLE buffer type keeps those spans
        // on the TextView.
        holder.offerCode.setText(Html.fromHtml(couponCode), TextView.BufferType.SPANNABLE);
        // Start and stop values are concatenated as returned, with no formatting: start S and stop
        // E give "Valid from S to E".
        holder.offerDuration.setText("Valid from " + couponDataList.get(position).getStartDate() + " to " + couponDataList.get(position).getStopDate());

    }

    @Override
    public int getItemCount() {
        return couponDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adapter_offers_image)
        ImageView offerImage;
        @BindView(R.id.offer_code)
        TextView offerCode;
        @BindView(R.id.offer_cash_back_text)
        TextView offerCashBack;
        @BindView(R.id.offer_valid_duration)
        TextView offerDuration;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields, so it must run before the next line touches
            // offerCashBack.
            ButterKnife.bind(this, view);
            // Set here once per holder rather than per bind, because the typeface does not depend
            // on the item.
            offerCashBack.setTypeface(Typeface.DEFAULT_BOLD);

        }


        /**
         * Loads the drawable resource at optionImages[position] into offerImage with Picasso,
         * using the enclosing adapter's context.
         */
        public void bind(final int position, int[] optionImages, String[] optionNames) {
            Picasso.with(context).load(optionImages[position]).into(offerImage);
        }
    }
}
