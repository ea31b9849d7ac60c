/*
 * Fills a RecyclerView with payment methods, one row per PayTypeBean, showing an icon and a label
 * for the method and a tick for the default one. Rows are inflated from item_pay_select, and the
 * holder caches the three child views so binding does no lookups.
 */
package com.evlenix.lubai.pay;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlenix.lubai.R;
import com.evlenix.lubai.base.BaseRecyclerAdapter;
import com.evlenix.lubai.pay.orderpay.data.entity.PayPreviewEntity;

public class PaySelectAdapter extends BaseRecyclerAdapter<PayPreviewEntity.PayTypeBean> {

    public PaySelectAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new PaySelectHolder(mInflater.inflate(R.layout.item_pay_select, viewGroup, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder viewHolder, PayPreviewEntity.PayTypeBean payTypeBean, int position) {
        PaySelectHolder holder = (PaySelectHolder) viewHolder;
        // Only "ali_pay" and "wechat_pay" are recognised. Any other name clears the row's image and
        // text. A null name throws NullPointerException in a string switch.
        switch (payTypeBean.getName()) {
            case "ali_pay":
                holder.imgType.setImageResource(R.mipmap.icon_zhifubao);
                holder.tvTypeDes.setText("支付宝支付");
                break;
            case "wechat_pay":
                holder.imgType.setImageResource(R.mipmap.icon_weixin);
                holder.tvTypeDes.setText("微信支付");
                break;
            default:
                // Holders are reused, so an unknown name must clear what a previous row left
                // behind.
                holder.imgType.setImageDrawable(null);
                holder.tvTypeDes.setText("");
                break;
        }
        // Only 1 sets the selected icon. Other values clear it.
        switch (payTypeBean.getIsDefault()) {
            case 1:
                holder.imgIsDefault.setImageResource(R.mipmap.icon_select);
                break;
            default:
                // For the same reason, a recycled row would otherwise keep the tick of an earlier
                // default item.
                holder.imgIsDefault.setImageDrawable(null);
                break;
        }
    }

    /**
     * Finds the three child views once per row view; a field stays null if the layout lacks its
     * id.
     */
    private class PaySelectHolder extends RecyclerView.ViewHolder {
        private ImageView imgType;
        private ImageView imgIsDefault;
        private TextView tvTypeDes;

        PaySelectHolder(View itemView) {
            super(itemView);
            imgType = itemView.findViewById(R.id.img_type);
            imgIsDefault = itemView.findViewById(R.id.img_is_default);
            tvTypeDes = itemView.findViewById(R.id.tv_type_name);
        }
    }
}
