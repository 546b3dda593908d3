/*
 * Adapter behind the place list. Every row, in either mode, inflates item_rv_my_location and fills
 * a title and a subtitle. A row tap is forwarded to the listener through the onItemClick overload
 * that matches the active item type.
 */
package com.dorronor.waimai.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItem;
import com.dorronor.common.model.Data_GetCity;
import com.dorronor.waimai.R;

import java.util.List;

/**
 * Shows either PoiItems or city items, never both. isCityData decides which list drives the
 * count and binding. Each setter switches the mode and redraws everything.
 */
public class RvNearbyLocationAdapter extends RecyclerView.Adapter<RvNearbyLocationAdapter.ViewHolder> {
    /**
     * Java picks the overload at compile time from the static type of the item that is passed, so
     * each branch of onBindViewHolder reaches a different method.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, PoiItem poiItem);

        void onItemClick(int position, Data_GetCity.ItemsEntity itemsEntity);
    }

    private OnItemClickListener mListener;

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    private Context mContext;
    private List<PoiItem> mPoiItems;
    private List<Data_GetCity.ItemsEntity> mData;
    /**
     * Defaults to false, so before any setter runs the adapter reads mPoiItems, which is null, and
     * reports zero rows.
     */
    private boolean isCityData;

    public RvNearbyLocationAdapter(Context context) {
        mContext = context;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes the parent with attachToRoot false, so the parent's layout params apply while
        // RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_rv_my_location, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (isCityData) {
            holder.tvMainTitle.setText(mData.get(position).city_name);
            // Rows are recycled between modes, so the city branch hides the subtitle and the POI
            // branch must make it visible again.
            holder.tvSubTitle.setText("");
            holder.tvSubTitle.setVisibility(View.GONE);
            // Each bind replaces the listener of a recycled holder. With no listener set, taps are
            // ignored.
            holder.rlItem.setOnClickListener((v) -> {
                if (mListener != null) {
                    mListener.onItemClick(holder.getAdapterPosition(), mData.get(position));
                }
            });
        } else {
            holder.tvMainTitle.setText(mPoiItems.get(position).getTitle());
            holder.tvSubTitle.setText(mPoiItems.get(position).getSnippet());
            holder.tvSubTitle.setVisibility(View.VISIBLE);
            holder.rlItem.setOnClickListener((v) -> {
                if (mListener != null) {
                    mListener.onItemClick(holder.getAdapterPosition(), mPoiItems.get(position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (isCityData) {
            // A null list and an empty list both give zero rows.
            if (mData == null || mData.isEmpty()) {
                return 0;
            }
            return mData.size();
        } else {
            if (mPoiItems == null || mPoiItems.isEmpty()) {
                return 0;
            }
            return mPoiItems.size();
        }
    }

    /**
     * Stores the caller's list reference and redraws every row in POI mode.
     */
    public void setPoiItems(List<PoiItem> poiItems) {
        isCityData = false;
        mPoiItems = poiItems;
        notifyDataSetChanged();
    }

    /**
     * Stores the caller's list reference and redraws every row in city mode.
     */
    public void setData(List<Data_GetCity.ItemsEntity> items) {
        isCityData = true;
        mData = items;
        notifyDataSetChanged();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;
        @BindView(R.id.tv_main_title)
        TextView tvMainTitle;
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;

        /**
         * Binds rlItem and both title views from the inflated row before the holder is used.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
