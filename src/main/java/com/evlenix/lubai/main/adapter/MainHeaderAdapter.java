/*
 * Binds a list of HomeTitleEntity.ProducerListBean items to rows of R.layout.item_main_header,
 * each showing a nickname and a round avatar. The base adapter gets NEITHER as its mode and calls
 * onCreateDefaultViewHolder and onBindDefaultViewHolder for each item row.
 */
package com.evlenix.lubai.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.gago.common.widget.CircleImageView;
import com.evlenix.lubai.R;
import com.evlenix.lubai.base.BaseRecyclerAdapter;
import com.evlenix.lubai.main.data.entity.HomeTitleEntity;

public class MainHeaderAdapter extends BaseRecyclerAdapter<HomeTitleEntity.ProducerListBean> {

    /**
     * Glide request manager created once from the constructor's context and reused for every
     * avatar load, so the loads follow that context's lifecycle.
     */
    private RequestManager mImageLoader;

    public MainHeaderAdapter(Context context) {
        super(context, NEITHER);
        mImageLoader = Glide.with(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new MainHeaderHolder(mInflater.inflate(R.layout.item_main_header, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, HomeTitleEntity.ProducerListBean bean, int position) {
        MainHeaderHolder headerHolder = (MainHeaderHolder) holder;
        headerHolder.tvName.setText(bean.getNickname());
        // Glide replaces any pending request on the target view, so a recycled row does not keep
        // loading the previous avatar.
        mImageLoader.load(bean.getAvatarUrl())
                .into(headerHolder.circleImageView);

    }

    protected class MainHeaderHolder extends RecyclerView.ViewHolder{

        private CircleImageView circleImageView;
        private TextView tvName;

        MainHeaderHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            circleImageView= view.findViewById(R.id.circleImageView);
        }
    }
}
