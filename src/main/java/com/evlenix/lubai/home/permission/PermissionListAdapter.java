/*
 * Fills each row of a permission list from a PermissionListBean, showing its name and description
 * and styling the row by its selection flag. The create hook inflates a row into a holder that
 * caches its views, and the bind hook restyles those cached views for each position.
 */
package com.evlenix.lubai.home.permission;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlenix.lubai.R;
import com.evlenix.lubai.base.BaseRecyclerAdapter;

public class PermissionListAdapter extends BaseRecyclerAdapter<PermissionListBean> {
    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // while leaving attachment to the RecyclerView.
        return new PermissionListHolder(mInflater.inflate(R.layout.item_permission_list, parent, false));
    }

    public PermissionListAdapter(Context context, int role) {
        super(context, NEITHER);


    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, PermissionListBean item, int position) {
        PermissionListHolder permissionListHolder = (PermissionListHolder) holder;
        permissionListHolder.tvPermission.setText(item.getName());
        permissionListHolder.tvPermissionDes.setText(item.getDes());
        // Both branches set every styled view, so a recycled holder never keeps the look of the
        // row it showed before: selected rows get a yellow background, a selected icon and black
        // text, while unselected rows get gray, an unselected icon and white text.
        if (item.isSelect()) {
            permissionListHolder.rlParent.setBackgroundResource(R.drawable.bg_permission_yellow);
            permissionListHolder.imgSelect.setImageResource(R.mipmap.icon_select_black);
            permissionListHolder.tvPermission.setTextColor(getColor(R.color.black));
            permissionListHolder.tvPermissionDes.setTextColor(getColor(R.color.black));
        } else {
            permissionListHolder.rlParent.setBackgroundResource(R.drawable.bg_permission_gray);
            permissionListHolder.imgSelect.setImageResource(R.mipmap.icon_unselect_black);
            permissionListHolder.tvPermission.setTextColor(getColor(R.color.white));
            permissionListHolder.tvPermissionDes.setTextColor(getColor(R.color.white));
        }
    }

    /**
     * Finds the four row views once per inflated layout, so binding a row needs no further
     * lookups.
     */
    private class PermissionListHolder extends RecyclerView.ViewHolder {
        private ImageView imgSelect;
        private TextView tvPermission, tvPermissionDes;
        private RelativeLayout rlParent;

        PermissionListHolder(View itemView) {
            super(itemView);
            imgSelect = itemView.findViewById(R.id.img_select);
            tvPermission = itemView.findViewById(R.id.tv_permission);
            tvPermissionDes = itemView.findViewById(R.id.tv_permission_des);
            rlParent = itemView.findViewById(R.id.rl_parent);
        }
    }
}
