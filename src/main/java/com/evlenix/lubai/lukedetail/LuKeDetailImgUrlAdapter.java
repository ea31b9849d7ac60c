/*
 * List adapter for the producer detail page. The header view set by the activity becomes the
 * header row, and every other row shows one item's cover, producer avatar, title, creation time
 * and scene. The adapter is built in ONLY_HEADER mode and registers itself as the header callback,
 * so the base adapter asks it for the header holder. The activity fills the header's content
 * itself, which is why header binding does nothing here.
 */
package com.evlenix.lubai.lukedetail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.gago.common.widget.CircleImageView;
import com.evlenix.lubai.R;
import com.evlenix.lubai.base.BaseRecyclerAdapter;
import com.evlenix.lubai.lukedetail.data.entity.LuKeListEntity;

public class LuKeDetailImgUrlAdapter extends BaseRecyclerAdapter<LuKeListEntity.DataBean> implements BaseRecyclerAdapter.OnLoadingHeaderCallBack {
    private Context context;
    private RequestManager mImageLoader;

    public LuKeDetailImgUrlAdapter(Context context) {
        // LuKeTagAdapter passes NEITHER here and registers no header callback.
        super(context, ONLY_HEADER);
        this.context = context;
        // One Glide request manager tied to the given context loads both images in every row.
        mImageLoader = Glide.with(context);
        setOnLoadingHeaderCallBack(this);
    }

    @Override
    protected  RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent without attaching, so the RecyclerView adds it
        // itself.
        return new LuKeDetailImgUrlHolder(mInflater.inflate(R.layout.item_lu_ke_detail_imgurl, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder( RecyclerView.ViewHolder viewHolder, LuKeListEntity.DataBean item, int position) {
        LuKeDetailImgUrlHolder holder = (LuKeDetailImgUrlHolder) viewHolder;
        // The cover and the avatar load asynchronously into the recycled holder's image views.
        mImageLoader.load(item.getVideoCoverUrl()).into(holder.mImgCover);
        mImageLoader.load(item.getProducerAvatarUrl()).into(holder.imgPortrait);
        holder.tvName.setText(item.getTitle());
        holder.tvTime.setText(item.getCreatedAt());
        holder.tvTag.setText(item.getScene());
    }

    @Override
    public  RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent) {
        // The row holder class is reused for the header by wrapping mHeaderView as it is.
        // onBindHeaderHolder leaves it untouched, so the activity's own bindings keep the header's
        // content.
        return new LuKeDetailImgUrlHolder(mHeaderView);
    }

    @Override
    public void onBindHeaderHolder( RecyclerView.ViewHolder viewHolder, int position) {

    }

    /**
     * Looks up its five views once when created, so each bind only sets their content.
     */
    private class LuKeDetailImgUrlHolder extends RecyclerView.ViewHolder {
        private ImageView mImgCover;
        private CircleImageView imgPortrait;
        private TextView tvName;
        private TextView tvTime;
        private TextView tvTag;

        LuKeDetailImgUrlHolder(View itemView) {
            super(itemView);
            mImgCover = itemView.findViewById(R.id.img_cover);
            imgPortrait = itemView.findViewById(R.id.img_portrait);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvTag = itemView.findViewById(R.id.tv_tag);
        }
    }


}
