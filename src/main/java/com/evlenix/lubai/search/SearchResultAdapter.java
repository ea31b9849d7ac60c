/*
 * Binds each producer row from a result response: the cover image loads through one Glide request
 * manager made from the adapter's context, and the name and description fill two text views. A
 * click starts LuKeDetailActivity with the producer's id under the extra key "producer_id". The
 * activity supplies rows through resetItem with the producer list.
 */
package com.evlenix.lubai.search;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.gago.common.widget.CircleImageView;
import com.evlenix.lubai.R;
import com.evlenix.lubai.base.BaseRecyclerAdapter;
import com.evlenix.lubai.lukedetail.LuKeDetailActivity;
import com.evlenix.lubai.main.data.entity.HomeLuKeEntity;

/**
 * Result rows for producers, showing a cover image, name and description; a row opens the
 * producer's page.
 */
public class SearchResultAdapter extends BaseRecyclerAdapter<HomeLuKeEntity.ProducerListBean> {
    private RequestManager mImageLoader;
    private Context context;

    public SearchResultAdapter(Context context) {
        super(context, NEITHER);
        this.context =context;
        // Glide.with(context) ties image requests to that context's lifecycle; the one manager
        // serves every row.
        mImageLoader = Glide.with(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new SearchResultHolder(mInflater.inflate(
                R.layout.item_search_result, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, HomeLuKeEntity.ProducerListBean item, int position) {
        SearchResultHolder resultHolder = (SearchResultHolder) holder;
        // Loading into the image view replaces any earlier request on it, so a recycled row
        // doesn't end up with a previous producer's image.
        mImageLoader.load(item.getCoverUrl()).into(resultHolder.imgPortrait);
        resultHolder.tvName.setText(item.getRealName());
        resultHolder.tvDes.setText(item.getDescribe());
        // A fresh listener is set on every bind so a recycled row opens the producer it now shows,
        // the item captured here.
        resultHolder.itemView.setOnClickListener(v -> context.startActivity(
                new Intent(context, LuKeDetailActivity.class).putExtra("producer_id", item.getId())));
    }

    /**
     * Looks up the row's three views once per inflated row so each bind reuses them.
     */
    private class SearchResultHolder extends RecyclerView.ViewHolder{
        private TextView tvName;
        private CircleImageView imgPortrait;
        private TextView tvDes;
        SearchResultHolder(View itemView){
            super(itemView);
            imgPortrait =itemView.findViewById(R.id.img_portrait);
            tvName =itemView.findViewById(R.id.tv_name);
            tvDes =itemView.findViewById(R.id.tv_des);
        }
    }
}
