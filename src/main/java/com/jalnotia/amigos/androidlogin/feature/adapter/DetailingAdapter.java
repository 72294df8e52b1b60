/*
 * Adapts parallel arrays of option names and image resource ids to a RecyclerView of
 * adapter_packages rows. onCreateViewHolder inflates each row, onBindViewHolder passes the row's
 * position and both arrays to ViewHolder.bind, and getItemCount takes the row count from the image
 * array alone.
 */
package com.jalnotia.amigos.androidlogin.feature.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jalnotia.amigos.androidlogin.R;

public class DetailingAdapter extends RecyclerView.Adapter<DetailingAdapter.ViewHolder> {
    private String[] optionNames;
    private int[] optionImages;
    private Context context = null;

    /**
     * Both arrays are stored by reference, not copied.
     */
    public DetailingAdapter(final Context context, String[] optionNames, int[] optionImages) {
        this.optionNames = optionNames;
        this.optionImages = optionImages;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = layoutInflater.inflate(R.layout.adapter_packages, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.bind(position, optionImages, optionNames);

    }

    @Override
    public int getItemCount() {
        // The names array plays no part in the count, so any code reading both arrays at one
        // position needs optionNames to be at least as long as optionImages.
        return optionImages.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position, final int[] optionImages, final String[] optionNames) {
        }
    }
}
