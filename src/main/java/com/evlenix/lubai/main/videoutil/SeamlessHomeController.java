/*
 * Works the same way as the detail overlay but inflates the home layout. A mute icon found in
 * initView, after the base setup, toggles the player's mute flag through toggleMute. The overlay
 * is made non-clickable and non-focusable so only the icon responds. The icon shows selected while
 * sound is on, and resetController clears it.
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

public class SeamlessHomeController extends BaseVideoController {

    private ImageView mMute;

    public SeamlessHomeController(@NonNull Context context) {
        super(context);
    }

    public SeamlessHomeController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeamlessHomeController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_seamless_home_controller;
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
     * Reads the current mute flag and sets the opposite. The icon is selected after unmuting and
     * unselected after muting, which keeps the icon tied to the audible state.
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
     * Resets only the icon's look and does not touch the player's mute flag.
     */
    public void resetController() {
        mMute.setSelected(false);
    }
}
