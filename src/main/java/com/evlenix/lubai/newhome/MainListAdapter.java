/*
 * Binds case list items into grid cells: each cell shows a category tag tinted with the item's
 * color, the remark drawn over a primary-color background span, and a cover image loaded through
 * Glide. The base adapter supplies each item and position and creates cells through
 * onCreateDefaultViewHolder. The holder keeps the three views so that binding only sets their
 * content.
 */
package com.evlenix.lubai.newhome;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.gago.tool.string.StringUtil;
import com.evlenix.lubai.R;
import com.evlenix.lubai.base.BaseRecyclerAdapter;
import com.evlenix.lubai.home.create.entity.CreateEntity;
import com.evlenix.lubai.util.AppTextUtil;

public class MainListAdapter extends BaseRecyclerAdapter<CreateEntity.CaseListBean> {


    private Context context;
    private RequestManager mImageLoader;

    public MainListAdapter(Context context) {
        super(context, NEITHER);
        this.context = context;
        // One Glide request manager is created per adapter from the given context, so image loads
        // follow that context's lifecycle.
        mImageLoader= Glide.with(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new MainListHolder(mInflater.inflate(R.layout.item_main_list, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, CreateEntity.CaseListBean bean, int position) {

        MainListHolder mainListHolder= (MainListHolder) holder;

        mainListHolder.tvDes.setText(bean.getRemark());

        mainListHolder.tvTag.setText(bean.getCategory());
        // An empty color falls back to #222222; a non-empty value must be a format
        // Color.parseColor accepts, such as #RRGGBB, or binding throws IllegalArgumentException.
        mainListHolder.tvTag.setBackgroundColor(Color.parseColor(StringUtil.isEmpty(bean.getColor()) ? "#222222" : bean.getColor()));

        // The remark is wrapped in a background span of the primary color, and this replaces the
        // plain remark text set above.
        SpannableStringBuilder spannableStringBuilder= AppTextUtil.getBackgroundSpanText(context.getResources().getColor(R.color.colorPrimary),bean.getRemark());

        mainListHolder.tvDes.setText(spannableStringBuilder);

        // No image request is made for an empty cover URL; the cover a recycled cell showed is cleared.
        if(!TextUtils.isEmpty(bean.getCoverUrl())){
            mImageLoader.load(bean.getCoverUrl()).into(mainListHolder.mImgCover);
        }else {
            mImageLoader.clear(mainListHolder.mImgCover);
        }

    }

    /**
     * Views are looked up once per cell here rather than on every bind.
     */
    private class MainListHolder extends RecyclerView.ViewHolder {

        private ImageView mImgCover;
        private TextView tvDes;
        private TextView tvTag;

        MainListHolder(View view) {
            super(view);
            mImgCover =  view.findViewById(R.id.img_cover);
            tvDes =  view.findViewById(R.id.tv_des);
            tvTag =  view.findViewById(R.id.tv_tag);
        }
    }
}
