/*
 * Runs one microphone recording per service lifetime. The first onStartCommand builds and starts a
 * MediaRecorder writing to a timestamped file. A main-looper Handler then reposts the level task
 * every 100 ms while the recorder exists. Later start commands are ignored while a recorder
 * exists. Only onDestroy stops the recording: it cancels the level task, stops and releases the
 * recorder, and posts the path with the elapsed time. Binding is not supported, since onBind
 * returns null.
 */
package com.evlenix.lubai.createaudio;

import android.app.Service;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.gago.common.eventbus.Event;
import com.gago.common.eventbus.EventBusUtil;
import com.evlenix.lubai.createaudio.data.entity.RecordingEventBusEntity;

import java.io.File;
import java.io.IOException;

/**
 * Records from the microphone into an .mp4 (AAC) file for as long as the service runs. While
 * recording it posts the input level as event 1000 (Integer) every 100 ms; when stopped it posts
 * event 1001 with the file path and the length in milliseconds.
 */
public class RecordingService extends Service {

    private static final String TAG = "RecordingService";
    public static final int EVENT_VOLUME = 1000;
    public static final int EVENT_RECORDED = 1001;
    private static final long VOLUME_INTERVAL = 100;

    private MediaRecorder mRecorder;
    private File mFile;
    private long mStartTime;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mVolumeTask = new Runnable() {
        @Override
        public void run() {
            // Ends the repeating loop once no recorder exists.
            if (mRecorder == null) {
                return;
            }
            EventBusUtil.post(new Event(EVENT_VOLUME, toVolume(mRecorder.getMaxAmplitude())));
            mHandler.postDelayed(this, VOLUME_INTERVAL);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (mRecorder == null) {
            startRecording();
        }
        // Not sticky: if the process is killed, the system does not restart the service to record
        // again.
        return START_NOT_STICKY;
    }

    private void startRecording() {
        // getExternalCacheDir returns null when external storage is unavailable, and the internal
        // cache is then used.
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        mFile = new File(dir, "voice_" + System.currentTimeMillis() + ".mp4");

        mRecorder = new MediaRecorder();
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mRecorder.setAudioChannels(1);
        mRecorder.setAudioSamplingRate(44100);
        mRecorder.setAudioEncodingBitRate(96000);
        mRecorder.setOutputFile(mFile.getAbsolutePath());
        try {
            mRecorder.prepare();
            mRecorder.start();
            // The clock starts after start() succeeds, so preparation time is not counted in the
            // reported length.
            mStartTime = SystemClock.elapsedRealtime();
            mHandler.postDelayed(mVolumeTask, VOLUME_INTERVAL);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "recording could not start", e);
            // After a failed start the recorder is released and the service stops itself. The
            // onDestroy that follows finds no recorder, so no recorded event is posted.
            mRecorder.release();
            mRecorder = null;
            stopSelf();
        }
    }

    private void stopRecording() {
        // Cancelled before the null check, so no level event follows a stop even when recording
        // never started.
        mHandler.removeCallbacks(mVolumeTask);
        if (mRecorder == null) {
            return;
        }
        long time = SystemClock.elapsedRealtime() - mStartTime;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // stop() fails when nothing was captured (a very short press); the file is unusable.
            Log.e(TAG, "recording stopped without data", e);
            mFile.delete();
            // The event is still posted, with length 0 and the path of the deleted file.
            time = 0;
        }
        mRecorder.release();
        mRecorder = null;

        EventBusUtil.post(new Event(EVENT_RECORDED,
                new RecordingEventBusEntity(mFile.getAbsolutePath(), time)));
    }

    /**
     * Maps the peak amplitude (0..32767) to decibels above the floor, 0..90.
     */
    private static int toVolume(int amplitude) {
        if (amplitude <= 1) {
            return 0;
        }
        // Example: amplitude 32767 gives 20 × 4.515 ≈ 90.3, truncated to 90, and 100 gives 40. The
        // guard above returns 0 for amplitudes of 1 or less, where log10 would give 0 or negative
        // infinity.
        return (int) (20 * Math.log10(amplitude));
    }

    @Override
    public void onDestroy() {
        stopRecording();
        super.onDestroy();
    }
}
