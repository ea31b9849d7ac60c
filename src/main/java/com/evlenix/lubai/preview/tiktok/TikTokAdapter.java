/*
 * Binds a list of VideoEntity pages into a paged RecyclerView. Each page is a fixed-size box
 * holding a looping VideoView, its own TikTokController, a shade, a blurred cover and a text
 * block. Binding picks one of two layouts by position: page 0 hides the in-page player, clears the
 * shade and fills the texts, while each later page shows the player over its blurred cover under a
 * 0.7 shade. Every page gets the cover in its controller, and its player gets the URL and
 * controller. Taps on a page's click area go to the OnClickItemListener with the bound position.
 */
package com.evlenix.lubai.preview.tiktok;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.gago.tool.image.ImageLoadUtils;
import com.gago.tool.string.StringUtil;
import com.evlenix.lubai.R;
import com.evlenix.lubai.base.BaseRecyclerAdapter;
import com.evlenix.lubai.preview.tiktok.entity.VideoEntity;
import com.logos.media.player.VideoView;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Pages of a record: page 0 is the template video (played by the activity's own player above
 * the list, so only its texts show here), later pages play their video in the page, over a
 * blurred copy of the cover.
 */
public class TikTokAdapter extends BaseRecyclerAdapter<VideoEntity> {

    /**
     * Computed once in the constructor and applied to each holder's container, so every page
     * shares one box; a 1080×2340 screen gives 1080×1638.
     */
    private final int mPageWidth;
    private final int mPageHeight;
    private OnClickItemListener mOnClickItemListener;

    public TikTokAdapter(Context context) {
        super(context, NEITHER);
        // Same box as the activity's first player: full width, 70% of the screen height.
        mPageWidth = context.getResources().getDisplayMetrics().widthPixels;
        // The cast truncates: a height of 2339 pixels gives 1637.3, which is stored as 1637.
        mPageHeight = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.7);
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        mOnClickItemListener = onClickItemListener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new VideoHolder(mInflater.inflate(R.layout.item_tiktok_video, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, VideoEntity videoEntity, final int position) {
        VideoHolder videoHolder = (VideoHolder) holder;
        // A new listener replaces the old one on each bind, so a recycled holder reports the
        // position of its latest bind. mOnClickItemListener is read at tap time, so it may be set
        // after binding.
        videoHolder.mClickEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickItemListener != null) {
                    mOnClickItemListener.onClickItem(position);
                }
            }
        });
        videoHolder.mSwitchUp.setVisibility(View.INVISIBLE);
        videoHolder.mSwitchDown.setVisibility(View.INVISIBLE);
        // Both branches set the same views, because a holder may be recycled between page 0 and a
        // later page; leaving one setting out would carry the other layout's state over.
        if (position == 0) {
            videoHolder.mVideoView.setVisibility(View.INVISIBLE);
            videoHolder.mShadeView.setAlpha(0f);
            videoHolder.mImageGaussian.setVisibility(View.INVISIBLE);
            videoHolder.mTextLayout.setVisibility(View.VISIBLE);
            // Concatenation turns a null userNo into the text # null.
            videoHolder.mUserNo.setText("# " + videoEntity.getUserNo());
            videoHolder.mScene.setText(videoEntity.getScene());
            if (StringUtil.isEmpty(videoEntity.getDescription())) {
                // GONE rather than INVISIBLE, so an empty description takes no space in the text
                // block.
                videoHolder.mDescription.setVisibility(View.GONE);
            } else {
                videoHolder.mDescription.setVisibility(View.VISIBLE);
                videoHolder.mDescription.setText(videoEntity.getDescription());
            }
        } else {
            videoHolder.mVideoView.setVisibility(View.VISIBLE);
            videoHolder.mTextLayout.setVisibility(View.INVISIBLE);
            // Pages other than the current one sit under a shade that the activity fades out.
            videoHolder.mShadeView.setAlpha(0.7f);
            videoHolder.mImageGaussian.setVisibility(View.VISIBLE);
            // Blur radius 25 with a sampling factor of 5; this blurred cover is drawn behind the
            // video on pages after the first.
            ImageLoadUtils.loadImageView(mContext, videoEntity.getThumb(), videoHolder.mImageGaussian,
                    RequestOptions.bitmapTransform(new BlurTransformation(25, 5)));
        }
        // Runs for page 0 too, so its hidden player still gets a cover, a URL and a controller.
        ImageLoadUtils.loadImageView(mContext, videoEntity.getThumb(), videoHolder.mController.getThumb());
        videoHolder.mVideoView.setUrl(videoEntity.getUrl());
        videoHolder.mVideoView.setVideoController(videoHolder.mController);
    }

    /**
     * A tap on a page.
     */
    public interface OnClickItemListener {
        void onClickItem(int position);
    }

    private class VideoHolder extends RecyclerView.ViewHolder {
        private final VideoView mVideoView;
        private final TikTokController mController;
        private final View mShadeView;
        private final View mClickEvent;
        private final ImageView mSwitchUp;
        private final ImageView mSwitchDown;
        private final ImageView mImageGaussian;
        private final View mTextLayout;
        private final TextView mUserNo;
        private final TextView mScene;
        private final TextView mDescription;

        VideoHolder(View itemView) {
            super(itemView);
            RelativeLayout container = itemView.findViewById(R.id.container);
            mVideoView = itemView.findViewById(R.id.video_player);
            mShadeView = itemView.findViewById(R.id.shade_view);
            mClickEvent = itemView.findViewById(R.id.click_event);
            mSwitchUp = itemView.findViewById(R.id.switch_up);
            mSwitchDown = itemView.findViewById(R.id.switch_down);
            mImageGaussian = itemView.findViewById(R.id.image_gaussian);
            mTextLayout = itemView.findViewById(R.id.text_layout);
            mUserNo = itemView.findViewById(R.id.user_no);
            mScene = itemView.findViewById(R.id.scene);
            mDescription = itemView.findViewById(R.id.description);

            // Replaces the container's size from the layout file with the page box.
            container.setLayoutParams(new RelativeLayout.LayoutParams(mPageWidth, mPageHeight));
            mVideoView.setLooping(true);
            mVideoView.setScreenScaleType(5);
            // One controller per holder, kept across binds. Orientation is turned off so that
            // turning the device never sends a page's player to full screen.
            mController = new TikTokController(mContext);
            mController.setEnableOrientation(false);
        }
    }
}
