/*
 * Binds each VideoEntity to a full-width item holding a looping player, a controller with a cover
 * thumbnail, text overlays and a shade view. Position 0 is bound as a text-only overlay with its
 * player hidden and its shade cleared, because the activity plays that entry in its own separate
 * player. Later positions show their player, a blurred cover and a 0.7 shade. Taps on an item's
 * click area are forwarded, with the bound position, to the listener the activity registers.
 */
package com.evlenix.lubai.preview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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
import com.evlenix.lubai.preview.tiktok.TikTokAdapter;
import com.evlenix.lubai.preview.tiktok.TikTokController;
import com.evlenix.lubai.preview.tiktok.entity.VideoEntity;
import com.evlenix.lubai.widget.CustomTextView;
import com.logos.media.player.VideoView;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class PreviewAdapter extends BaseRecyclerAdapter<VideoEntity> {

    private Context mContext;
    private int widthPixels;
    private int heightPixels;

    public PreviewAdapter(Context context) {
        // No header. Only this constructor sets mContext and the screen size that holders use.
        super(context, NEITHER);
        mContext = context;
        widthPixels = mContext.getResources().getDisplayMetrics().widthPixels;
        heightPixels = mContext.getResources().getDisplayMetrics().heightPixels;
    }

    public PreviewAdapter(Context context, int mode) {
        super(context, mode);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Each new holder creates one controller in its constructor, and every later bind of that
        // holder reuses it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_preview, parent, false);
        return new VideoHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final VideoEntity videoEntity, final int position) {
        VideoHolder videoHolder = (VideoHolder) holder;
        //点击进行播放
        videoHolder.mClickEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickItemListener != null) {
                    mOnClickItemListener.onClickItem(position);
                }
            }
        });

        // The activity plays position 0 in its own first player, so this item hides its player,
        // arrows and blurred background and clears the shade, leaving only the text overlay
        // visible.
        if (position == 0) {
            videoHolder.mVideoView.setVisibility(View.INVISIBLE);
            videoHolder.mSwitchDown.setVisibility(View.INVISIBLE);
            videoHolder.mSwitchUp.setVisibility(View.INVISIBLE);
            videoHolder.mShadeView.setAlpha(0f);
            videoHolder.mImageGaussian.setVisibility(View.INVISIBLE);
            videoHolder.mScene.setVisibility(View.VISIBLE);
            videoHolder.mSceneLayout.setVisibility(View.VISIBLE);
            videoHolder.mUserNoLayout.setVisibility(View.VISIBLE);
            // The user number gets a "# " prefix. An empty description is set to GONE so it takes
            // no layout space.
            videoHolder.mUserNo.setText("# " + videoEntity.getUserNo());
            videoHolder.mScene.setText(videoEntity.getScene());
            if (StringUtil.isEmpty(videoEntity.getDescription())) {
                videoHolder.mDescription.setVisibility(View.GONE);
            } else {
                videoHolder.mDescription.setVisibility(View.VISIBLE);
                videoHolder.mDescription.setText(videoEntity.getDescription());
            }
        } else {
            videoHolder.mVideoView.setVisibility(View.VISIBLE);
            videoHolder.mImageGaussian.setVisibility(View.VISIBLE);
            videoHolder.mSwitchDown.setVisibility(View.INVISIBLE);
            videoHolder.mScene.setVisibility(View.INVISIBLE);
            videoHolder.mDescription.setVisibility(View.INVISIBLE);
            videoHolder.mSceneLayout.setVisibility(View.INVISIBLE);
            videoHolder.mUserNoLayout.setVisibility(View.INVISIBLE);
            // Non-first items start dimmed at 0.7 alpha; the activity's shade animations later
            // move the shade between 0 and 0.5.
            videoHolder.mShadeView.setAlpha(0.7f);
            // The cover is loaded a second time into the background view, with a blur transform
            // using radius 25 and sampling 5.
            ImageLoadUtils.loadImageView(mContext, videoEntity.getThumb(), videoHolder.mImageGaussian,
                    RequestOptions.bitmapTransform(new BlurTransformation(25, 5)));
        }

        // Runs for every position, so position 0's hidden player still receives its URL, thumbnail
        // and controller.
        ImageView thumb = videoHolder.controller.getThumb();
        ImageLoadUtils.loadImageView(mContext, videoEntity.getThumb(), thumb);
        videoHolder.mVideoView.setUrl(videoEntity.getUrl());
        videoHolder.mVideoView.setVideoController(videoHolder.controller);

    }


    public interface OnClickItemListener {
        void onClickItem(int position);
    }


    public class VideoHolder extends RecyclerView.ViewHolder {
        private VideoView mVideoView;
        private RelativeLayout mContainer;
        private TikTokController controller;
        private TextView mScene;
        private TextView mDescription;
        private RelativeLayout mSceneLayout;
        private ImageView mSwitchDown;
        private ImageView mSwitchUp;
        private View mShadeView;
        private ImageView mPlayImage;
        private View mClickEvent;

        private ImageView mImageGaussian;
        private CustomTextView mUserNo;
        private RelativeLayout mUserNoLayout;

        /**
         * Looks up each child view by id, then configures the player and container once per holder
         * rather than on every bind.
         */
        VideoHolder(View itemView) {
            super(itemView);
            mVideoView = itemView.findViewById(R.id.video_player);
            mContainer = itemView.findViewById(R.id.container);
            mScene = itemView.findViewById(R.id.scene);
            mDescription = itemView.findViewById(R.id.description);
            mSceneLayout = itemView.findViewById(R.id.scene_layout);
            mSwitchDown = itemView.findViewById(R.id.switch_down);
            mSwitchUp = itemView.findViewById(R.id.switch_up);
            mShadeView = itemView.findViewById(R.id.shade_view);
            mClickEvent = itemView.findViewById(R.id.click_event);
            mImageGaussian = itemView.findViewById(R.id.image_gaussian);
            mUserNo = itemView.findViewById(R.id.user_no);
            mUserNoLayout = itemView.findViewById(R.id.user_no_layout);
            mPlayImage = itemView.findViewById(R.id.image_play);

            mVideoView.setLooping(true);
            mVideoView.setScreenScaleType(5);
            // The container gets full width and 70% of screen height, the same size the activity
            // gives its first player, so both line up.
            mContainer.setLayoutParams(new RelativeLayout.LayoutParams(widthPixels, (int) (heightPixels * 0.7)));
            controller = new TikTokController(mContext);//设置进度条
            controller.setEnableOrientation(false);
        }

    }

    /**
     * Typed as TikTokAdapter's listener rather than the nested interface above; the activity
     * assigns it a lambda that takes the position.
     */
    private TikTokAdapter.OnClickItemListener mOnClickItemListener;

    public void setOnClickItemListener(TikTokAdapter.OnClickItemListener onClickItemListener) {
        mOnClickItemListener = onClickItemListener;
    }
}
