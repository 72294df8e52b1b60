/*
 * Shows a fixed menu of profile options from two parallel arrays, one of names and one of image
 * resource ids, where row i uses optionImages[i] and optionNames[i]. onBindViewHolder hands both
 * arrays to ViewHolder.bind. That method loads the image with Picasso, sets the name, and puts a
 * click listener on the whole row that reports the option name to the onOptionSelectListener.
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

public class ProfileOptionsAdapter extends RecyclerView.Adapter<ProfileOptionsAdapter.ViewHolder> {

    private Context context;
    private String[] optionNames;
    private int[] optionImages;
    private onOptionSelectListener listener;

    /**
     * The row count comes from optionImages, so optionNames needs at least as many entries; with 4
     * images and 3 names, binding row 3 throws ArrayIndexOutOfBoundsException.
     */
    public ProfileOptionsAdapter(Context context, String[] optionNames, int[] optionImages, onOptionSelectListener listener) {
        this.optionNames = optionNames;
        this.optionImages = optionImages;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ProfileOptionsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.adapter_profile_fragment, parent, false);
        return new ProfileOptionsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProfileOptionsAdapter.ViewHolder holder, final int position) {
        // Passes the adapter's own arrays; the holder does the actual filling.
        holder.bind(position, optionImages, optionNames);

    }

    @Override
    public int getItemCount() {
        // Row count follows the image array alone.
        return optionImages.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adapter_profile_option_image)
        ImageView profileOptionImage;
        @BindView(R.id.adapter_profile_option_name)
        TextView profileOptionName;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields before any bind call uses them.
            ButterKnife.bind(this, view);
        }


        /**
         * Reads context and listener from the enclosing adapter instance; Picasso's int overload
         * loads a drawable resource by id.
         */
        public void bind(final int position, int[] optionImages, String[] optionNames) {
            Picasso.with(context).load(optionImages[position]).into(profileOptionImage);
            profileOptionName.setText(optionNames[position]);
            // Set on itemView so a tap anywhere in the row counts, and replaced on each bind so a
            // reused row reports its current option.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The option is identified by its name alone, so two options with the same
                    // name are reported identically.
                    listener.onItemClicked(optionNames[position]);
                }
            });
        }
    }

    /**
     * Callback through which the host learns which option name was tapped.
     */
    public interface onOptionSelectListener {
        void onItemClicked(String optionName);
    }
}
