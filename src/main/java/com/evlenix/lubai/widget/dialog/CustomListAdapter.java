/*
 * Shows a list of strings as RecyclerView rows, inflating one item layout per row and putting each
 * string into its text view. The owner passes the list to the constructor and registers one
 * ItemClickListener, which each row's throttled click handler calls with that row's index into the
 * list.
 */
package com.evlenix.lubai.widget.dialog;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evlenix.lubai.R;
import com.evlenix.lubai.widget.CustomTextView;

import java.util.List;

public class CustomListAdapter extends RecyclerView.Adapter<CustomListAdapter.ViewHolder> {
    private ItemClickListener mItemClickListener;
    private List<String> mItems;

    public interface ItemClickListener {
        void itemClick(int position);
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public CustomListAdapter(List<String> list) {
        mItems = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.mTvItem.setText(mItems.get(position));
        // A new throttled listener is attached on every bind, so its repeat-click timer starts
        // over whenever the row is rebound. The captured position is the list index at bind time,
        // and the item listener must be set before any row is tapped because it is called
        // directly.
        holder.mTvItem.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                mItemClickListener.itemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows, so the adapter can be built before
        // any data exists.
        return mItems != null && mItems.size() > 0 ? mItems.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CustomTextView mTvItem;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvItem = itemView.findViewById(R.id.tv_item);
        }
    }
}
