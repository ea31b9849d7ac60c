// Stand-in for the com.logos.media player's manager (not served by any registry): remembers the
// player that was started last so that screens can pause or release it without holding it.
package com.logos.media.player;

import java.lang.ref.WeakReference;

/**
 * Tracks the current player: a {@link VideoView} becomes current when it starts and stops being
 * current when it is released.
 */
public class VideoViewManager {

    private static final VideoViewManager INSTANCE = new VideoViewManager();

    private WeakReference<VideoView> mCurrent;

    private VideoViewManager() {
    }

    public static VideoViewManager instance() {
        return INSTANCE;
    }

    void setCurrentVideoView(VideoView videoView) {
        mCurrent = new WeakReference<>(videoView);
    }

    void clearCurrentVideoView(VideoView videoView) {
        if (current() == videoView) {
            mCurrent = null;
        }
    }

    private VideoView current() {
        return mCurrent == null ? null : mCurrent.get();
    }

    /** Pauses the current player, if one is playing. */
    public void pause() {
        VideoView current = current();
        if (current != null) {
            current.pause();
        }
    }

    /** Releases the current player and forgets it. */
    public void release() {
        VideoView current = current();
        mCurrent = null;
        if (current != null) {
            current.release();
        }
    }

    /**
     * Hands a back press to the current player.
     *
     * @return true if the player used it (it left full screen)
     */
    public boolean onBackPressed() {
        VideoView current = current();
        return current != null && current.onBackPressed();
    }
}
