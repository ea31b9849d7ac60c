/*
 * Adapts a list of order items to recycler rows that are all of one kind. OnCreateViewHolder
 * returns the same row holder for every viewType. The holder inflates the item_order layout and
 * finds its six views once, and setData copies one item's fields into them each time the row is
 * shown.
 */
package com.evlenix.lubai.order;

import android.content.Context;
import android.view.ViewGroup;

import butterknife.BindView;

import com.gago.tool.image.ImageLoadUtils;
import com.evlenix.lubai.R;
import com.evlenix.lubai.order.data.entity.OrderItemEntity;
import com.evlenix.lubai.widget.CustomTextView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyOrderAdapter extends RecyclerArrayAdapter<OrderItemEntity> {

    public MyOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionViewHolder(parent);
    }

    public class QuestionViewHolder extends BaseViewHolder<OrderItemEntity> {

        @BindView(R.id.image_view)
        RoundedImageView imageView;
        @BindView(R.id.user_name)
        CustomTextView userName;
        @BindView(R.id.description)
        CustomTextView description;
        @BindView(R.id.time)
        CustomTextView time;
        @BindView(R.id.state)
        CustomTextView state;
        @BindView(R.id.money)
        CustomTextView money;

        public QuestionViewHolder(ViewGroup itemView) {
            super(itemView, R.layout.item_order);
            // Each view is found here by id through the holder's $ helper, which fills the fields
            // without any bind call in this class.
            imageView = $(R.id.image_view);
            userName = $(R.id.user_name);
            description = $(R.id.description);
            time = $(R.id.time);
            state = $(R.id.state);
            money = $(R.id.money);
        }

        @Override
        public void setData(OrderItemEntity data) {
            // Runs again for each item a recycled row shows, so every view is overwritten; a view
            // left out here would keep the previous item's value.
            super.setData(data);
            ImageLoadUtils.loadImageView(getContext(), data.getUrl(), imageView);
            userName.setText(data.getUserName());
            description.setText(data.getDescription());
            time.setText(data.getTime());
            state.setText(data.getStatusName());
            money.setText(data.getMoney());
        }
    }
}
