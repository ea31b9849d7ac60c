/*
 * Lists product items as rows that show each item's title, its duration with an "s" suffix and its
 * price. Each row is inflated from item_lu_ke_edit_item and bound from a ProductListEntity through
 * the BaseRecyclerAdapter hooks.
 */
package com.evlenix.lubai.lukeedit;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlenix.lubai.R;
import com.evlenix.lubai.base.BaseRecyclerAdapter;
import com.evlenix.lubai.pay.product.data.entity.ProductListEntity;

public class LuKeEditItemAdapter extends BaseRecyclerAdapter<ProductListEntity> {

    public LuKeEditItemAdapter(Context context) {
        super(context, NEITHER);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new LuKeEditItemHolder(mInflater.inflate(R.layout.item_lu_ke_edit_item, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, ProductListEntity item, int position) {
        LuKeEditItemHolder editItemHolder = (LuKeEditItemHolder) holder;
        editItemHolder.tvDes.setText(item.getTitle());
        // A duration of 30 shows as "30s", the same format the edit form uses for its tags.
        editItemHolder.tvTime.setText(item.getDuration() + "s");
        editItemHolder.tvPrice.setText(item.getPrice());
    }

    /**
     * Holds the three text views of one row, looked up once when the row is created.
     */
    private class LuKeEditItemHolder extends RecyclerView.ViewHolder {

        private TextView tvDes;// 描述
        private TextView tvTime;// 时长
        private TextView tvPrice;// 价格

        LuKeEditItemHolder(View view) {
            super(view);
            tvDes = view.findViewById(R.id.tv_des);
            tvTime = view.findViewById(R.id.tv_time);
            tvPrice = view.findViewById(R.id.tv_price);
        }
    }
}
