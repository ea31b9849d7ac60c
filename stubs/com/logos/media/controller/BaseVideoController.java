// Stand-in for the com.logos.media player's controller base (not served by any registry): an overlay
// FrameLayout that inflates its subclass's layout and holds the player it controls.
package com.logos.media.controller;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.logos.media.player.VideoView;

/**
 * Overlay drawn over a {@link VideoView}. Subclasses name their layout in {@link #getLayoutId()};
 * it is inflated into {@link #mControllerView} by {@link #initView()}, which the constructors call.
 * {@link #mMediaPlayer} is the player this controller was set on.
 */
public abstract class BaseVideoController extends FrameLayout {

    /** Root of the inflated controller layout. */
    protected View mControllerView;
    /** The player this controller is attached to; set by {@link VideoView#setVideoController}. */
    protected VideoView mMediaPlayer;

    public BaseVideoController(@NonNull Context context) {
        this(context, null);
    }

    public BaseVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /** The layout this controller shows. */
    @LayoutRes
    protected abstract int getLayoutId();

    /** Inflates {@link #getLayoutId()} and adds it as this overlay's content. */
    protected void initView() {
        mControllerView = LayoutInflater.from(getContext()).inflate(getLayoutId(), this, false);
        addView(mControllerView);
    }

    /** Called by the player when this controller is set on it. */
    public void setMediaPlayer(VideoView mediaPlayer) {
        mMediaPlayer = mediaPlayer;
    }

    /**
     * Told each playback state of the player ({@code VideoView.STATE_*}); subclasses override it to
     * update their overlay. The base overlay has nothing that depends on it.
     */
    public void setPlayState(int playState) {
    }

    /**
     * Told each screen mode of the player ({@code VideoView.PLAYER_*}); subclasses override it to
     * update their overlay. The base overlay has nothing that depends on it.
     */
    public void setPlayerState(int playerState) {
    }
}
