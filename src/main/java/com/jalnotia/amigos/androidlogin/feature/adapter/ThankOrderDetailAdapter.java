package com.jalnotia.amigos.androidlogin.feature.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnotia.amigos.androidlogin.R;

/**
 * Shows one icon and text row per order detail name. The icon array may be shorter or longer than
 * the names: a row without an icon hides it, and icons beyond the last name are not shown.
 */
public class ThankOrderDetailAdapter extends RecyclerView.Adapter<ThankOrderDetailAdapter.ViewHolder> {
    private String[] detailNames;
    private int[] detailImages;
    private Context context = null;

    public ThankOrderDetailAdapter(final Context context, String[] detailNames, int[] detailImages) {
        this.detailNames = detailNames;
        this.detailImages = detailImages;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = layoutInflater.inflate(R.layout.adapter_thank_order_detail, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.detailName.setText(detailNames[position]);
        // An id of 0 means the typed array entry was not a drawable.
        if (detailImages != null && position < detailImages.length && detailImages[position] != 0) {
            holder.detailImage.setVisibility(View.VISIBLE);
            holder.detailImage.setImageResource(detailImages[position]);
        } else {
            holder.detailImage.setImageDrawable(null);
            holder.detailImage.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return detailNames == null ? 0 : detailNames.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adapter_order_detail_image)
        ImageView detailImage;
        @BindView(R.id.adapter_order_detail_name)
        TextView detailName;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
