/*
 * Shows car categories from a list of CategoryResponseModel as adapter_home_vehicle rows, each
 * with an icon loaded from a link and the category name, and reports a row tap to the listener.
 * onBindViewHolder delegates to ViewHolder.bind, which reads the model at the row's position,
 * loads its icon link with Glide, sets the name and installs the click handler. The row count
 * comes from the carImages array while bind reads the category list by position, so the list needs
 * at least as many entries as carImages.
 */
package com.jalnotia.amigos.androidlogin.feature.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.category.CategoryResponseModel;
import com.jalnotia.amigos.androidlogin.commons.utils.CommonUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HomeCarCategoryAdapter extends RecyclerView.Adapter<HomeCarCategoryAdapter.ViewHolder> {
    /**
     * Only its length is used, as the row count; bind receives it but loads no image from it.
     */
    private int[] carImages;
    private List<CategoryResponseModel> categoryResponseModelList;
    private Context context= null;
    private onCategorySelectListener listener;
    public interface onCategorySelectListener {
        public void onItemClicked(String title, String id, CategoryResponseModel categoryResponseModel);
    }

    /**
     * The list and array are stored by reference, not copied.
     */
    public HomeCarCategoryAdapter(final Context context, List<CategoryResponseModel> categoryResponseModelList, int[] carImages, onCategorySelectListener listener) {
        this.categoryResponseModelList = categoryResponseModelList;
        this.carImages = carImages;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = layoutInflater.inflate(R.layout.adapter_home_vehicle, parent, false);

        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.bind(position, carImages, categoryResponseModelList);

    }

    @Override
    public int getItemCount() {
        return carImages.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adapter_home_car_category_image)
        CircleImageView carImage;
        @BindView(R.id.adapter_home_car_category_name)
        TextView carName;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position, final int[] images, final List<CategoryResponseModel> carNames) {
            // carNames is the same list as categoryResponseModelList, since onBindViewHolder
            // passes that field, so both names read the same model here.
            Glide.with(context)
                    .load(categoryResponseModelList.get(position).getIconlink())
                    .placeholder(CommonUtils.getRandomDrawbleColor())
                    .centerCrop()
                    .dontAnimate()
                    .into(carImage);

            carName.setText(carNames.get(position).getName());

            // The handler is set again on each bind so a recycled row reports the category it now
            // shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Passes the category name, its id and the whole model for the tapped row.
                    listener.onItemClicked(carNames.get(position).getName(), carNames.get(position).getCatId(),categoryResponseModelList.get(position));
                }
            });
        }
    }
}
