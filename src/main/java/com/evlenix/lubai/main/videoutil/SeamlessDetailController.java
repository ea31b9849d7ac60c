/*
 * Shows a video overlay whose only control is a mute icon. getLayoutId names the layout, and
 * initView, after the base setup, finds the icon in the inflated controller view and wires it to
 * toggleMute. The overlay itself is made non-clickable and non-focusable, so only the icon reacts
 * to taps. The icon's selected state tracks the opposite of the player's mute flag, and
 * resetController lets the owner clear it.
 */
package com.evlenix.lubai.main.videoutil;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.evlenix.lubai.R;
import com.logos.media.controller.BaseVideoController;

public class SeamlessDetailController extends BaseVideoController {

    private ImageView mMute;

    public SeamlessDetailController(@NonNull Context context) {
        super(context);
    }

    public SeamlessDetailController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeamlessDetailController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_seamless_detail_controller;
    }

    @Override
    protected void initView() {
        super.initView();

        setClickable(false);
        setFocusable(false);

        mMute = mControllerView.findViewById(R.id.img_close_voice);
        mMute.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleMute();
            }
        });
    }

    /**
     * Flips the player's mute flag and the icon together. A muted player becomes unmuted with the
     * icon selected, and an unmuted one becomes muted with the icon unselected, so selected means
     * sound is on.
     */
    private void toggleMute() {
        if (mMediaPlayer.isMute()) {
            mMediaPlayer.setMute(false);
            mMute.setSelected(true);
        }else {
            mMediaPlayer.setMute(true);
            mMute.setSelected(false);
        }
    }

    /**
     * Only clears the icon's selected state. The player's mute flag is left as it is.
     */
    public void resetController() {
        mMute.setSelected(false);
    }

}
