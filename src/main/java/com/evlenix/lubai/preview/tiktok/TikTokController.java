package com.evlenix.lubai.preview.tiktok;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.ImageView;

import com.evlenix.lubai.R;
import com.logos.media.controller.BaseVideoController;
import com.logos.media.player.VideoView;

/**
 * Overlay of a paged video: a cover image shown until the video plays. Taps go to the page
 * below it. With orientation enabled, turning the device sideways switches the player to full
 * screen and turning it back leaves full screen.
 */
public class TikTokController extends BaseVideoController {

    // No field initialisers: the base constructor calls initView() before they would run.
    private ImageView mThumb;
    private boolean mEnableOrientation;
    private OrientationEventListener mOrientationListener;

    public TikTokController(@NonNull Context context) {
        super(context);
    }

    public TikTokController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TikTokController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_tiktok_controller;
    }

    @Override
    protected void initView() {
        super.initView();
        setClickable(false);
        setFocusable(false);
        mThumb = mControllerView.findViewById(R.id.thumb);
    }

    /**
     * The cover image, for the caller to load the video's cover into.
     */
    public ImageView getThumb() {
        return mThumb;
    }

    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        switch (playState) {
            case VideoView.STATE_PLAYING:
            case VideoView.STATE_PAUSED:
                mThumb.setVisibility(View.GONE);
                break;
            case VideoView.STATE_IDLE:
            case VideoView.STATE_ERROR:
                mThumb.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Whether turning the device switches the player in and out of full screen.
     */
    public void setEnableOrientation(boolean enableOrientation) {
        mEnableOrientation = enableOrientation;
        if (enableOrientation && isAttachedToWindow()) {
            enableOrientationListener();
        } else if (!enableOrientation) {
            disableOrientationListener();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mEnableOrientation) {
            enableOrientationListener();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        disableOrientationListener();
        super.onDetachedFromWindow();
    }

    private void enableOrientationListener() {
        if (mOrientationListener == null) {
            mOrientationListener = new OrientationEventListener(getContext()) {
                @Override
                public void onOrientationChanged(int orientation) {
                    onDeviceOrientation(orientation);
                }
            };
        }
        if (mOrientationListener.canDetectOrientation()) {
            mOrientationListener.enable();
        }
    }

    private void disableOrientationListener() {
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
    }

    private void onDeviceOrientation(int orientation) {
        if (mMediaPlayer == null || orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return;
        }
        boolean sideways = (orientation > 60 && orientation < 120) || (orientation > 240 && orientation < 300);
        boolean upright = orientation < 20 || orientation > 340;
        if (sideways && !mMediaPlayer.isFullScreen()) {
            mMediaPlayer.startFullScreen();
        } else if (upright && mMediaPlayer.isFullScreen()) {
            mMediaPlayer.stopFullScreen();
        }
    }
}
