/*
 * Binds HomeVideoEntity.DataBean items to video cards with the following content: a cover frame
 * sized to the video's aspect ratio, scene tag, description, producer name and category, like and
 * comment counts, and avatar. The base adapter runs in ONLY_HEADER mode. This adapter registers
 * itself as the header callback and wraps the base class's header view in a VideoHolder with
 * nothing bound to it. The usable card width is worked out once in the constructor, and every bind
 * scales the player container from it.
 */
package com.evlenix.lubai.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.gago.common.widget.CircleImageView;
import com.evlenix.lubai.R;
import com.evlenix.lubai.base.BaseRecyclerAdapter;
import com.evlenix.lubai.main.data.entity.HomeVideoEntity;
import com.evlenix.lubai.util.AppTextUtil;
import com.evlenix.lubai.widget.ShareBean;
import com.evlenix.lubai.widget.ShareUtils;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class VideoRecyclerViewAdapter extends BaseRecyclerAdapter<HomeVideoEntity.DataBean> implements BaseRecyclerAdapter.OnLoadingHeaderCallBack {

    private Context context;
    private RequestManager mImageLoader;
    /**
     * Card width in pixels, fixed at construction: on a 1080 px screen at density 3, 20 dp is 60
     * px, giving 1080 - 120 = 960.
     */
    private final int widthPixels;

    public VideoRecyclerViewAdapter(Context context) {
        super(context, ONLY_HEADER);
        this.context = context;
        mImageLoader = Glide.with(context);
        setOnLoadingHeaderCallBack(this);
        // screen width minus 20dp margin on each side
        widthPixels = context.getResources().getDisplayMetrics().widthPixels - UIUtil.dip2px(context, 20)*2;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new VideoHolder(mInflater.inflate(R.layout.item_video_auto_play, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, HomeVideoEntity.DataBean bean, int position) {
        VideoHolder videoHolder = (VideoHolder) holder;
        mImageLoader.load(bean.getVideoCoverUrl()).into(videoHolder.mThumb);
        // Both branches below overwrite width and height, so the MATCH_PARENT and WRAP_CONTENT
        // given here never reach the layout.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The longer side gets the full card width and the other side is scaled with integer
        // division. For example, 1920 by 1080 gives 960 by 540, and 720 by 1280 takes the else
        // branch and gives 540 by 960. Equal sides also take the else branch, which needs a
        // non-zero length to divide by.
        if (bean.getVideoWidth() > bean.getVideoLength()) {
            layoutParams.width = widthPixels;
            layoutParams.height = widthPixels * bean.getVideoLength() / bean.getVideoWidth();
        } else {
            layoutParams.height = widthPixels;
            layoutParams.width = widthPixels * bean.getVideoWidth() / bean.getVideoLength();
        }
        videoHolder.mPlayerContainer.setLayoutParams(layoutParams);
        videoHolder.tvTag.setText(bean.getScene());
        SpannableStringBuilder spannableStringBuilder=AppTextUtil.getSceneSpanText(bean.getScene(),bean.getDescribe());
        videoHolder.tvDes.setText(spannableStringBuilder);
        videoHolder.tvName.setText(bean.getProducerNickname());
        videoHolder.tvNameDes.setText(bean.getProducerCategory());
        // Concatenating with an empty string passes a CharSequence, because TextView.setText(int)
        // would treat the count as a string resource id.
        videoHolder.tvPrise.setText("" + bean.getLikeCount());
        videoHolder.tvMessage.setText("" + bean.getCommentCount());
        mImageLoader.load(bean.getProducerAvatarUrl()).into(videoHolder.imgPortrait);

        // The share button builds a ShareBean from fixed title, description, image and link
        // values, not from this item, and hands it to ShareUtils with the base class's context.
        videoHolder.imgShare.setOnClickListener(v->{
            ShareBean shareBean = new ShareBean();
            shareBean.setTitle("分享测试");
            shareBean.setDesc("用户135****0000邀请您加入");
            shareBean.setImgUrl("http://static.media.example/upload/20190505/1557047810935.jpg");
            shareBean.setShareUrl("https://mubu.com/docy4tkdSKtOl");
            ShareUtils.share(mContext,shareBean);
        });

    }

    /**
     * Called by the base adapter through the callback registered in the constructor; the header
     * reuses the VideoHolder type around mHeaderView.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup viewGroup) {
        return new VideoHolder(mHeaderView);
    }


    @Override
    public void onBindHeaderHolder(RecyclerView.ViewHolder holder, int position) {

    }

    private class VideoHolder extends RecyclerView.ViewHolder {

        private FrameLayout mPlayerContainer;
        private ImageView mThumb;
        private ImageView imgShare;
        private TextView tvTag;
        private TextView tvDes;
        private TextView tvName;
        private TextView tvNameDes;
        private TextView tvPrise;
        private CircleImageView imgPortrait;
        private TextView tvMessage;

        VideoHolder(View view) {
            super(view);
            mPlayerContainer = view.findViewById(R.id.fl_video_parent);
            mThumb = view.findViewById(R.id.thumb);
            imgShare=view.findViewById(R.id.img_share);
            tvTag=view.findViewById(R.id.tv_tag);
            tvDes=view.findViewById(R.id.tv_des);
            tvName=view.findViewById(R.id.tv_name);
            tvNameDes=view.findViewById(R.id.tv_name_des);
            tvPrise=view.findViewById(R.id.tv_prise);
            tvMessage=view.findViewById(R.id.tv_message);
            imgPortrait=view.findViewById(R.id.img_portrait);
        }
    }

}
