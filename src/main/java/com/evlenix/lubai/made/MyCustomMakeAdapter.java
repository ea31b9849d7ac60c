/*
 * Displays custom-make order entries in an EasyRecyclerView list. Every row, whatever its view
 * type, is a QuestionViewHolder that inflates item_order. The holder looks up its six views once
 * in its constructor, and setData copies one entity's image URL and text fields into them each
 * time a row is bound.
 */
package com.evlenix.lubai.made;

import android.content.Context;
import android.view.ViewGroup;

import butterknife.BindView;

import com.gago.tool.image.ImageLoadUtils;
import com.evlenix.lubai.R;
import com.evlenix.lubai.made.data.entity.CustomMakeEntity;
import com.evlenix.lubai.widget.CustomTextView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyCustomMakeAdapter extends RecyclerArrayAdapter<CustomMakeEntity> {


    public MyCustomMakeAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so all rows share one layout.
        return new QuestionViewHolder(parent);
    }

    public class QuestionViewHolder extends BaseViewHolder<CustomMakeEntity> {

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

        public QuestionViewHolder(ViewGroup parent) {
            // The base constructor inflates item_order into parent, so the $ lookups below search
            // that row's views.
            super(parent, R.layout.item_order);

            // Views are assigned by id here in the constructor, so they are ready before setData
            // runs.
            imageView = $(R.id.image_view);
            userName = $(R.id.user_name);
            description = $(R.id.description);
            time = $(R.id.time);
            state = $(R.id.state);
            money = $(R.id.money);
        }

        @Override
        public void setData(CustomMakeEntity entity) {
            super.setData(entity);
            // The image is loaded asynchronously by URL into the rounded view; the text fields are
            // set directly from the entity.
            ImageLoadUtils.loadImageView(getContext(), entity.getUrl(), imageView);
            userName.setText(entity.getUserName());
            description.setText(entity.getDescription());
            time.setText(entity.getTime());
            state.setText(entity.getStatusName());
            money.setText(entity.getMoney());
        }
    }
}
