/*
 * Shows share platform entries in a RecyclerView, each as an icon and a title taken from a
 * SharePlatformBean. Rows are created and bound through the base adapter's default view-holder
 * hooks, which this class overrides to inflate item_list_share and fill its two views.
 */
package com.evlenix.lubai.home.share;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlenix.lubai.R;
import com.evlenix.lubai.base.BaseRecyclerAdapter;

public class SharePlatformAdapter extends BaseRecyclerAdapter<SharePlatformBean> {

    public SharePlatformAdapter(Context context) {
        super(context, NEITHER);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView adds the row itself, while passing the parent
        // still lets the row's layout params apply.
        return new SharePlatformAdapter.SharePlatformHolder(
                mInflater.inflate(R.layout.item_list_share, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, SharePlatformBean data, int position) {
        SharePlatformAdapter.SharePlatformHolder platformHolder = (SharePlatformAdapter.SharePlatformHolder) holder;
        // The bean's image id must be a drawable resource; the icon and title are shown exactly as
        // stored in the bean.
        platformHolder.ivShareIcon.setImageResource(data.getImgId());
        platformHolder.tvShareTitle.setText(data.getTitle());
    }

    private class SharePlatformHolder extends RecyclerView.ViewHolder {

        private ImageView ivShareIcon;
        private TextView tvShareTitle;

        SharePlatformHolder(View itemView) {
            super(itemView);
            // Each view is looked up once per holder and reused on every bind.
            ivShareIcon = itemView.findViewById(R.id.iv_share_icon);
            tvShareTitle = itemView.findViewById(R.id.tv_share_title);
        }
    }
}
