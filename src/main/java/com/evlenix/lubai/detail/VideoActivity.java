/*
 * Plays one video full screen in a loop and keeps the player in step with the activity. onCreate
 * wires the tap and close handlers, then sets looping and the URL before start. onPause pauses the
 * player, onResume resumes it, and onDestroy releases it.
 */
package com.evlenix.lubai.detail;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.evlenix.lubai.R;
import com.evlenix.lubai.base.AppBaseActivity;
import com.logos.media.player.VideoView;

/**
 * Full-screen playback of the video whose address comes in the "url" extra. A tap on the video
 * pauses or resumes it; the close button or Back leaves.
 */
public class VideoActivity extends AppBaseActivity {

    public static final String INTENT_URL = "url";

    private VideoView mVideoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video);

        mVideoView = findViewById(R.id.video_view);
        mVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                } else {
                    mVideoView.resume();
                }
            }
        });
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Looping and the URL are set before start so that the first playback already repeats and
        // uses the given address.
        mVideoView.setLooping(true);
        // getStringExtra gives null when the intent has no "url" extra.
        mVideoView.setUrl(getIntent().getStringExtra(INTENT_URL));
        mVideoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so resume follows the start call once on first
        // launch.
        mVideoView.resume();
    }

    @Override
    protected void onDestroy() {
        // The player is released before the base class tears the activity down.
        mVideoView.release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // When the player returns true, it has taken Back itself and the activity stays open.
        if (mVideoView.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
