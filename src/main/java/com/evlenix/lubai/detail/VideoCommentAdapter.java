/*
 * Binds comment entries into RecyclerView rows on top of BaseRecyclerAdapter, with one header row
 * whose view is supplied from outside through setHeaderView. Each comment row loads the avatar
 * with Glide and fills in the nickname, content and created-at text. The header reuses the same
 * holder class but binds nothing.
 */
package com.evlenix.lubai.detail;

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
import com.evlenix.lubai.detail.data.entity.CommentEntity;

public class VideoCommentAdapter extends BaseRecyclerAdapter<CommentEntity.DataBean> implements BaseRecyclerAdapter.OnLoadingHeaderCallBack {
    private RequestManager mImageLoader;
    private Context context;

    public VideoCommentAdapter(Context context) {
        // ONLY_HEADER is passed to the base adapter, and registering this as the header callback
        // routes header creation and binding to onCreateHeaderHolder and onBindHeaderHolder.
        super(context, ONLY_HEADER);
        this.context = context;
        mImageLoader = Glide.with(context);
        setOnLoadingHeaderCallBack(this);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated against the parent so their layout params resolve, but they are not
        // attached; RecyclerView attaches them itself.
        return new VideoCommentHolder(mInflater.inflate(R.layout.item_video_comment, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, CommentEntity.DataBean dataBean, int position) {
        VideoCommentHolder commentHolder = (VideoCommentHolder) holder;
        // The Glide manager comes from the constructor's context, so image loads follow that
        // context's lifecycle.
        mImageLoader.load(dataBean.getAvatarUrl()).into(commentHolder.circleImage);
        commentHolder.tvName.setText(dataBean.getNickname());
        commentHolder.tvDes.setText(dataBean.getContent());
        commentHolder.tvTime.setText(dataBean.getCreatedAt());
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup viewGroup) {
        // The header holder runs the same findViewById lookups on mHeaderView; onBindHeaderHolder
        // is empty, so nothing reads the fields it finds.
        return new VideoCommentHolder(mHeaderView);
    }

    @Override
    public void onBindHeaderHolder(RecyclerView.ViewHolder viewHolder, int i) {

    }

    private class VideoCommentHolder extends RecyclerView.ViewHolder {
        private TextView tvName, tvDes, tvTime;
        private CircleImageView circleImage;

        VideoCommentHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvDes = itemView.findViewById(R.id.tv_des);
            tvTime = itemView.findViewById(R.id.tv_time);
            circleImage = itemView.findViewById(R.id.circle_image);
        }
    }
}
