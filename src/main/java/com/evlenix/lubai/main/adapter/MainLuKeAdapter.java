/*
 * Shows HomeLuKeEntity.ProducerListBean items as cards of R.layout.item_main_lu_ke with price,
 * real name, tag and cover image, and opens LuKeDetailActivity for the tapped item. Rows are built
 * and bound through the base adapter's default-holder hooks, with NEITHER passed as its mode. The
 * constructor's context is kept both for Glide and for starting the detail screen.
 */
package com.evlenix.lubai.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.evlenix.lubai.R;
import com.evlenix.lubai.base.BaseRecyclerAdapter;
import com.evlenix.lubai.lukedetail.LuKeDetailActivity;
import com.evlenix.lubai.main.data.entity.HomeLuKeEntity;

public class MainLuKeAdapter extends BaseRecyclerAdapter<HomeLuKeEntity.ProducerListBean> {

    private RequestManager mImageLoader;
    /**
     * Kept to build the Intent and call startActivity from the click listener; it is the same
     * context given to the base constructor.
     */
    private Context context;
    public MainLuKeAdapter(Context context) {
        super(context, NEITHER);
        this.context=context;
        mImageLoader = Glide.with(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new MainLuKeHolder(mInflater.inflate(R.layout.item_main_lu_ke, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, HomeLuKeEntity.ProducerListBean bean, int position) {
        MainLuKeHolder luKeHolder=(MainLuKeHolder)holder;
        luKeHolder.tvMoney.setText(bean.getPrice());
        luKeHolder.tvName.setText(bean.getRealName());
        luKeHolder.tvTag.setText(bean.getTag());
        // Null or empty cover URLs skip the image load and clear the cover a recycled row showed.
        if (!TextUtils.isEmpty(bean.getCoverUrl())){
            mImageLoader.load(bean.getCoverUrl()) .into(luKeHolder.mImgCover);
        } else {
            mImageLoader.clear(luKeHolder.mImgCover);
        }
        // The listener is set again on every bind and captures this bean, so a recycled row opens
        // the item it now shows rather than the one it first held.
        luKeHolder.itemView.setOnClickListener(v -> {
            Intent intent=new Intent(context, LuKeDetailActivity.class);
            // The detail screen receives only the producer id, under the key producer_id.
            intent.putExtra("producer_id",bean.getId());
            context.startActivity(intent);
        });
    }

    private class MainLuKeHolder extends RecyclerView.ViewHolder {

        private ImageView mImgCover;
        private TextView tvMoney;
        private TextView tvName;
        private TextView tvTag;

        MainLuKeHolder(View view) {
            super(view);
            mImgCover=view.findViewById(R.id.img_cover);
            tvMoney=view.findViewById(R.id.tv_money);
            tvName=view.findViewById(R.id.tv_name);
            tvTag=view.findViewById(R.id.tv_tag);
        }
    }
}
