/*
 * Shows one case item as a looping video on top of a blurred copy of its cover image, doing no
 * setup until the lazy-load base class calls lazyLoad. initData binds the views and reads the
 * serialized "bean" argument. It then loads the cover twice, once plain and once blurred, and fits
 * both the video and the cover into a box the full screen width wide and 70% of the screen height
 * tall, using the video's own size. Last, it sets the URL and starts playback. A state listener
 * swaps the cover and the player as playback moves between states, and the lifecycle callbacks
 * resume, pause or release the player once it exists.
 */
package com.evlenix.lubai.home.create;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.gago.tool.image.ImageLoadUtils;
import com.evlenix.lubai.R;
import com.evlenix.lubai.base.LazyLoadFragment;
import com.evlenix.lubai.home.create.entity.CreateEntity;
import com.evlenix.lubai.util.media.VideoUtil;
import com.logos.media.listener.OnVideoViewStateChangeListener;
import com.logos.media.player.VideoView;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class VideoFragment extends LazyLoadFragment {

    private VideoView mVideoView;
    private ImageView imgCover;
    private ImageView mImageGaussian;
    private CreateEntity.CaseListBean data;
    private int mScreenWidth;
    private int mScreenHeight;

    @Override
    protected int setContentView() {
        // Screen size is read once here, when the layout id is requested; initData later bounds
        // both the video and the cover by the full width and 70% of this height.
        mScreenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        return R.layout.item_create_banner;
    }

    @Override
    protected void lazyLoad() {
        // All view binding and the start of playback happen here, so mVideoView stays null until
        // the first lazy load; the null checks in onResume, onPause and onDestroy cover that gap.
        initData();
    }

    @Override
    protected void stopLoad() {
        mVideoView.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before lazyLoad has run there is no player to resume, so the call is skipped.
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            mVideoView.release();
        }
    }

    private void initData() {
        View rootView = getContentView();
        mVideoView = rootView.findViewById(R.id.video_player);
        // With looping on, playback should not fall back to idle at the end of the clip.
        mVideoView.setLooping(true);
        mVideoView.setScreenScaleType(5);
        imgCover = rootView.findViewById(R.id.img_cover);
        mImageGaussian = rootView.findViewById(R.id.image_gaussian);
        // The caller must put a CreateEntity.CaseListBean under "bean"; every step after the
        // listener reads its URLs and video size.
        data = (CreateEntity.CaseListBean) getArguments().getSerializable("bean");
        mVideoView.setOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
            }

            @Override
            public void onPlayStateChanged(int playState) {
                // show the cover until the video is actually playing
                switch (playState) {
                    // Error, idle and preparing keep the cover over a hidden player; only playing
                    // swaps them; any other state leaves both as they are.
                    case VideoView.STATE_ERROR:
                    case VideoView.STATE_IDLE:
                    case VideoView.STATE_PREPARING:
                        imgCover.setVisibility(View.VISIBLE);
                        mVideoView.setVisibility(View.GONE);
                        break;
                    case VideoView.STATE_PLAYING:
                        imgCover.setVisibility(View.GONE);
                        mVideoView.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });
        ImageLoadUtils.loadImageView(getContext(), data.getCoverUrl(), imgCover);
        // For example, on a 1080x1920 screen the box is 1080 by 1344 (1920 * 0.70); the cover gets
        // the same box so it lines up exactly with the video frame it stands in for.
        VideoUtil.centerVideo(mVideoView, mScreenWidth, (float) (mScreenHeight * 0.70), data.getVideoWidth(), data.getVideoHeight());
        VideoUtil.centerVideo(imgCover, mScreenWidth, (float) (mScreenHeight * 0.70), data.getVideoWidth(), data.getVideoHeight());
        // The blurred cover (blur radius 25, sampling 5) serves as the backdrop around the centred
        // video and is never hidden by the listener.
        ImageLoadUtils.loadImageView(getContext(), data.getCoverUrl(), mImageGaussian, RequestOptions.bitmapTransform(new BlurTransformation(25, 5)));
        // The URL is set before start; start moves the player into preparing, which the listener
        // answers by showing the cover.
        mVideoView.setUrl(data.getVideoUrl());
        mVideoView.start();
    }
}
