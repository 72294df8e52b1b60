/*
 * Builds a menu list in which each adapter_more_fragment row shows an image resource and a name
 * taken from two parallel arrays, and passes the name of a tapped row to a listener.
 * onCreateViewHolder inflates a row and binds its image and text views through ButterKnife.
 * onBindViewHolder hands the position and both arrays to ViewHolder.bind, which loads the image
 * with Picasso, sets the text and installs the click handler.
 */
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
import com.squareup.picasso.Picasso;

public class MoreOptionsAdapter extends RecyclerView.Adapter<MoreOptionsAdapter.ViewHolder> {
    private String[] optionNames;
    private int[] optionImages;
    private Context context= null;
    /**
     * Called on every row tap with no null check, so it must be set before rows can be clicked.
     */
    private onOptionSelectListener listener;

    public interface onOptionSelectListener {
        public void onItemClicked(String title);
    }

    /**
     * The row count comes from the image array, and both arrays are read at the same position.
     * optionNames must have at least as many entries as optionImages.
     */
    public MoreOptionsAdapter(final Context context, String[] optionNames, int[] optionImages, onOptionSelectListener listener) {
        this.optionNames = optionNames;
        this.optionImages = optionImages;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = layoutInflater.inflate(R.layout.adapter_more_fragment, parent, false);

        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.bind(position, optionImages, optionNames);

    }

    @Override
    public int getItemCount() {
        return optionImages.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adapter_more_image)
        ImageView moreOptionImage;
        @BindView(R.id.adapter_more_option)
        TextView moreOptionName;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position, final int[] optionImages, final String[] optionNames) {
            // Picasso loads the drawable by its resource id into the row's ImageView.
            Picasso.with(context).load(optionImages[position]).into(moreOptionImage);
            moreOptionName.setText(optionNames[position]);

            // Re-registered on each bind so a recycled row reports the option it shows now.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Only the option's text is reported, so two options with the same name look
                    // identical to the listener.
                    listener.onItemClicked(optionNames[position]);
                }
            });
        }
    }
}
