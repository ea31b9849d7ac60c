package com.evlenix.lubai.main.videoutil;

import android.content.Context;

import com.gago.tool.ApplicationUtil;
import com.logos.media.player.VideoView;

/**
 * Holds the one player of the home feed. It is built on the application context so it can be
 * moved from row to row (and outlive the screen that shows it) without holding an activity.
 */
public class SeamlessPlayHelper {

    private static SeamlessPlayHelper sInstance;

    private final Context mContext;
    private final VideoView mVideoView;

    private SeamlessPlayHelper(Context context) {
        mContext = context;
        mVideoView = new VideoView(context);
    }

    /**
     * The helper of the running application; a new application gets a new player.
     */
    public static synchronized SeamlessPlayHelper getInstance() {
        Context context = ApplicationUtil.getContext();
        if (sInstance == null || sInstance.mContext != context) {
            sInstance = new SeamlessPlayHelper(context);
        }
        return sInstance;
    }

    public VideoView getVideoView() {
        return mVideoView;
    }
}
