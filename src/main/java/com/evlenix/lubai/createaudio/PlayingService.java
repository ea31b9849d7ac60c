package com.evlenix.lubai.createaudio;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import java.io.IOException;

/**
 * Bound service that plays a recorded file in a loop until stopPlaying is called.
 */
public class PlayingService extends Service {

    private static final String TAG = "PlayingService";

    private final MyBinder mBinder = new MyBinder();
    private MediaPlayer mMediaPlayer;

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Plays the file at path from the start, replacing whatever was playing.
     */
    public void startPlaying(String path) {
        stopPlaying();
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setLooping(true);
        try {
            mMediaPlayer.setDataSource(path);
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (IOException e) {
            Log.e(TAG, "cannot play " + path, e);
            stopPlaying();
        }
    }

    /**
     * Stops and releases the player; does nothing when nothing is playing.
     */
    public void stopPlaying() {
        if (mMediaPlayer == null) {
            return;
        }
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
        mMediaPlayer.release();
        mMediaPlayer = null;
    }

    @Override
    public void onDestroy() {
        stopPlaying();
        super.onDestroy();
    }

    public class MyBinder extends Binder {
        public PlayingService getService() {
            return PlayingService.this;
        }
    }
}
