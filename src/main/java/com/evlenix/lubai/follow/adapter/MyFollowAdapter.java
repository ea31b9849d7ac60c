/*
 * Shows follow entries in a recycler list, with each row built from the item_my_follow layout.
 * Every view type gets a QuestionViewHolder, which finds its views in its constructor. In setData
 * it fills them from one FollowItemEntity: it loads the image from the entity's url and sets the
 * user name and description text.
 */
package com.evlenix.lubai.follow.adapter;

import android.content.Context;
import android.view.ViewGroup;

import butterknife.BindView;

import com.gago.tool.image.ImageLoadUtils;
import com.evlenix.lubai.R;
import com.evlenix.lubai.follow.data.entity.FollowItemEntity;
import com.evlenix.lubai.widget.CustomTextView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyFollowAdapter extends RecyclerArrayAdapter<FollowItemEntity> {

    public MyFollowAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionViewHolder(parent);
    }

    /**
     * Declared as an inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class QuestionViewHolder extends BaseViewHolder<FollowItemEntity> {

        @BindView(R.id.image_view)
        RoundedImageView imageView;
        @BindView(R.id.user_name)
        CustomTextView userName;
        @BindView(R.id.description)
        CustomTextView description;

        public QuestionViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_my_follow);
            imageView = $(R.id.user_image);
            userName = $(R.id.user_name);
            description = $(R.id.description);
        }

        @Override
        public void setData(FollowItemEntity data) {
            super.setData(data);
            // The url is the coverUrl that FollowRemoteDataSource copied from the server bean.
            ImageLoadUtils.loadImageView(getContext(), data.getUrl(), imageView);
            userName.setText(data.getUserName());
            description.setText(data.getDescription());
        }
    }

}
