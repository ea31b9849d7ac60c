// Stand-in for the com.logos.media video player (not served by any registry): a FrameLayout that keeps
// the url, hosts the controller overlay and runs the player's state machine. It decodes and draws
// nothing: Robolectric's MediaPlayer throws on any data source a test has not registered with it, so no
// MediaPlayer is used, and "playing" means the state machine is in STATE_PLAYING.
package com.logos.media.player;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.logos.media.controller.BaseVideoController;
import com.logos.media.listener.OnVideoViewStateChangeListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Player view. {@link #start()} goes to {@link #STATE_PREPARING} at once and, once the main
 * thread's queue runs, to {@link #STATE_PREPARED} and {@link #STATE_PLAYING} (or to
 * {@link #STATE_ERROR} when there is no url, or the url names a local file that does not exist).
 * Every change is told to the controller and to the state listeners on the main thread. There is no
 * position or duration, so a video never completes and looping has nothing to repeat.
 */
public class VideoView extends FrameLayout {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;

    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<OnVideoViewStateChangeListener> mListeners = new ArrayList<>();
    private BaseVideoController mController;
    private String mUrl;
    private int mPlayState = STATE_IDLE;
    private int mPlayerState = PLAYER_NORMAL;
    private boolean mMute;
    private boolean mLooping;
    private int mScreenScaleType;
    /** Bumped by every new preparation and by release, so a stale pending step is dropped. */
    private int mRun;

    public VideoView(@NonNull Context context) {
        super(context);
    }

    public VideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The video to play on the next {@link #start()}. */
    public void setUrl(String url) {
        mUrl = url;
    }

    /**
     * Shows {@code controller} over the player, in place of the previous one, and lets it control
     * this player.
     */
    public void setVideoController(BaseVideoController controller) {
        if (mController != null && mController != controller) {
            removeView(mController);
        }
        mController = controller;
        if (controller == null) {
            return;
        }
        if (controller.getParent() != this) {
            if (controller.getParent() instanceof ViewGroup) {
                ((ViewGroup) controller.getParent()).removeView(controller);
            }
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        controller.setMediaPlayer(this);
        controller.setPlayState(mPlayState);
        controller.setPlayerState(mPlayerState);
    }

    /** Starts playing: prepares from idle or error, or continues from prepared or paused. */
    public void start() {
        switch (mPlayState) {
            case STATE_IDLE:
            case STATE_ERROR:
                prepare();
                break;
            case STATE_PREPARED:
            case STATE_PAUSED:
                setPlayState(STATE_PLAYING);
                break;
            default:
                break;
        }
    }

    /**
     * Plays the current url again from a fresh preparation. There is no playback position here,
     * so {@code resetPosition} changes nothing.
     */
    public void replay(boolean resetPosition) {
        prepare();
    }

    public void pause() {
        if (mPlayState == STATE_PLAYING) {
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (mPlayState == STATE_PAUSED) {
            setPlayState(STATE_PLAYING);
        }
    }

    /** Stops the player and goes back to idle; the url and the controller are kept. */
    public void release() {
        mRun++;
        VideoViewManager.instance().clearCurrentVideoView(this);
        if (mPlayState != STATE_IDLE) {
            setPlayState(STATE_IDLE);
        }
    }

    public boolean isPlaying() {
        return mPlayState == STATE_PLAYING;
    }

    public void setMute(boolean mute) {
        mMute = mute;
    }

    public boolean isMute() {
        return mMute;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    /** How the picture is fitted to the view; kept, as there is no picture to fit. */
    public void setScreenScaleType(int screenScaleType) {
        mScreenScaleType = screenScaleType;
    }

    public void startFullScreen() {
        if (mPlayerState != PLAYER_FULL_SCREEN) {
            setPlayerState(PLAYER_FULL_SCREEN);
        }
    }

    public void stopFullScreen() {
        if (mPlayerState != PLAYER_NORMAL) {
            setPlayerState(PLAYER_NORMAL);
        }
    }

    public boolean isFullScreen() {
        return mPlayerState == PLAYER_FULL_SCREEN;
    }

    /**
     * A back press leaves full screen.
     *
     * @return true if the player used the back press
     */
    public boolean onBackPressed() {
        if (isFullScreen()) {
            stopFullScreen();
            return true;
        }
        return false;
    }

    public void addOnVideoViewStateChangeListener(OnVideoViewStateChangeListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeOnVideoViewStateChangeListener(OnVideoViewStateChangeListener listener) {
        mListeners.remove(listener);
    }

    /** Makes {@code listener} the only state listener. */
    public void setOnVideoViewStateChangeListener(OnVideoViewStateChangeListener listener) {
        mListeners.clear();
        mListeners.add(listener);
    }

    private void prepare() {
        final int run = ++mRun;
        VideoViewManager.instance().setCurrentVideoView(this);
        setPlayState(STATE_PREPARING);
        mHandler.post(() -> {
            if (run != mRun) {
                return;
            }
            if (!isPlayable(mUrl)) {
                setPlayState(STATE_ERROR);
                return;
            }
            setPlayState(STATE_PREPARED);
            // A listener told of "prepared" may already have released or restarted the player.
            if (run == mRun && mPlayState == STATE_PREPARED) {
                setPlayState(STATE_PLAYING);
            }
        });
    }

    /** A url can be opened unless it is empty or names a local file that is not there. */
    private static boolean isPlayable(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (url.startsWith("/")) {
            return new File(url).isFile();
        }
        Uri uri = Uri.parse(url);
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath() != null && new File(uri.getPath()).isFile();
        }
        return true;
    }

    private void setPlayState(int playState) {
        mPlayState = playState;
        if (mController != null) {
            mController.setPlayState(playState);
        }
        for (OnVideoViewStateChangeListener listener : new ArrayList<>(mListeners)) {
            listener.onPlayStateChanged(playState);
        }
    }

    private void setPlayerState(int playerState) {
        mPlayerState = playerState;
        if (mController != null) {
            mController.setPlayerState(playerState);
        }
        for (OnVideoViewStateChangeListener listener : new ArrayList<>(mListeners)) {
            listener.onPlayerStateChanged(playerState);
        }
    }
}
