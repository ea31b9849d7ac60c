/*
 * Binds notice items to rows of the item_notice layout: each row loads the notice picture with
 * Glide, sets a label and icon by category, shows or hides the unread marker by the read flag, and
 * fills the time and content text. Rows are built by NoticeHolder, which looks up its views once
 * so binding only sets values.
 */
package com.evlenix.lubai.notice;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.evlenix.lubai.R;
import com.evlenix.lubai.base.BaseRecyclerAdapter;
import com.evlenix.lubai.notice.data.entity.NoticeEntity;
import com.makeramen.roundedimageview.RoundedImageView;

public class NoticeAdapter extends BaseRecyclerAdapter<NoticeEntity.DataBean> {
    private RequestManager mImageLoader;

    public NoticeAdapter(Context context) {
        super(context, 0);
        // One Glide request manager tied to the given context serves every row.
        mImageLoader = Glide.with(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new NoticeHolder(mInflater.inflate(R.layout.item_notice, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder viewHolder, NoticeEntity.DataBean entity, int position) {
        NoticeHolder holder = (NoticeHolder) viewHolder;
        mImageLoader.load(entity.getPicture()).into(holder.imgCover);

        // Only categories 1 and 2 set the label and icon; for other values the row keeps whatever
        // a recycled view last showed.
        switch (entity.getCategory()) {
            case 1://订单
                holder.tvTypeDes.setText("订单助手");
                holder.imgType.setImageResource(R.mipmap.icon_notice_blue);
                break;
            case 2://官方
                holder.tvTypeDes.setText("录白官方");
                holder.imgType.setImageResource(R.mipmap.icon_notice_red);
                break;
        }

        // isRead 0 shows the unread marker and 1 hides it; other values leave the visibility from
        // the view's previous use.
        switch (entity.getIsRead()) {
            case 0:
                holder.tvIsRead.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.tvIsRead.setVisibility(View.GONE);
                break;
        }

        // createdAt is shown as returned, with no formatting.
        holder.tvTime.setText(entity.getCreatedAt());
        holder.tvDes.setText(entity.getContent());
    }

    private class NoticeHolder extends RecyclerView.ViewHolder {
        private ImageView imgType;
        private RoundedImageView imgCover;
        private TextView tvTypeDes;
        private TextView tvTime;
        private TextView tvDes;
        private TextView tvIsRead;

        NoticeHolder(View itemView) {
            super(itemView);
            imgType = itemView.findViewById(R.id.img_type);
            imgCover = itemView.findViewById(R.id.img_cover);
            tvTypeDes = itemView.findViewById(R.id.tv_type_des);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvDes = itemView.findViewById(R.id.tv_des);
            tvIsRead = itemView.findViewById(R.id.tv_is_read);
        }
    }
}
