// Stand-in for the com.fus158 video player's RotateVideoView (not served by any registry): behaves as
// the com.logos.media VideoView stand-in (a state machine, no decoding).
package com.fus158.videoplayer.widget.videoview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.logos.media.player.VideoView;

/**
 * Player view used by the producer detail header. With no decoded frames there is no picture to
 * rotate, so it is the plain {@link VideoView}.
 */
public class RotateVideoView extends VideoView {

    public RotateVideoView(@NonNull Context context) {
        super(context);
    }

    public RotateVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RotateVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
