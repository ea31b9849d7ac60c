/*
 * Renders the products on the payment screen as RecyclerView rows, showing each product's title
 * and price and highlighting the row at the selected position. The base adapter supplies the
 * inflater, context, selected position and the item for each position. This class creates one
 * holder per row and restyles it on every bind.
 */
package com.evlenix.lubai.pay;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlenix.lubai.R;
import com.evlenix.lubai.base.BaseRecyclerAdapter;
import com.evlenix.lubai.pay.product.data.entity.ProductListEntity;

/**
 * Description: 支付界面商品适配器
 */
public class PreviewPayAdapter extends BaseRecyclerAdapter<ProductListEntity> {
    public PreviewPayAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only so the row's layout params come from it; RecyclerView attaches
        // the row itself, hence false.
        return new PreviewPayHolder(mInflater.inflate(R.layout.item_preview_pay, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder,
                                           ProductListEntity productEntity, int position) {
        PreviewPayHolder previewPayHolder = (PreviewPayHolder) holder;
        previewPayHolder.tvDes.setText(productEntity.getTitle());
        previewPayHolder.tvPrice.setText(productEntity.getPrice());
        // Both branches set the background and all three text colours because holders are
        // recycled. A row reused after being selected would otherwise keep the red style. For
        // example, with position 2 selected, only that row gets bg_buy_type_red and money_color
        // text, and every other row gets the white background and black text.
        if (mSelectedPosition == position) {
            previewPayHolder.llTitle.setBackgroundResource(R.drawable.bg_buy_type_red);
            previewPayHolder.tvDes.setTextColor(mContext.getResources().getColor(R.color.money_color));
            previewPayHolder.tvType.setTextColor(mContext.getResources().getColor(R.color.money_color));
            previewPayHolder.tvPrice.setTextColor(mContext.getResources().getColor(R.color.money_color));
        } else {
            previewPayHolder.llTitle.setBackgroundResource(R.drawable.bg_buy_type_white);
            previewPayHolder.tvDes.setTextColor(mContext.getResources().getColor(R.color.black));
            previewPayHolder.tvType.setTextColor(mContext.getResources().getColor(R.color.black));
            previewPayHolder.tvPrice.setTextColor(mContext.getResources().getColor(R.color.black));
        }

    }

    /**
     * Caches the four row views, looked up once when the row is created, so later binds need no
     * layout search.
     */
    private class PreviewPayHolder extends RecyclerView.ViewHolder {

        private LinearLayout llTitle;

        private TextView tvDes;

        private TextView tvType;

        private TextView tvPrice;

        PreviewPayHolder(View view) {
            super(view);
            llTitle = view.findViewById(R.id.ll_title);
            tvDes = view.findViewById(R.id.tv_des);
            tvType = view.findViewById(R.id.tv_type);
            tvPrice = view.findViewById(R.id.tv_price);
        }
    }
}
