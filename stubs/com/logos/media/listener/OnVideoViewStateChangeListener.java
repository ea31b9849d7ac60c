// Stand-in for the com.logos.media player's state listener (not served by any registry): the two
// callbacks a VideoView reports its state changes through.
package com.logos.media.listener;

/**
 * Receives a {@link com.logos.media.player.VideoView}'s state changes on the main thread.
 */
public abstract class OnVideoViewStateChangeListener {

    /**
     * The player's screen mode changed: {@code VideoView.PLAYER_NORMAL} or
     * {@code VideoView.PLAYER_FULL_SCREEN}.
     */
    public abstract void onPlayerStateChanged(int playerState);

    /**
     * The playback state changed: one of the {@code VideoView.STATE_*} values (-1 error, 0 idle,
     * 1 preparing, 2 prepared, 3 playing, 4 paused).
     */
    public abstract void onPlayStateChanged(int playState);
}
