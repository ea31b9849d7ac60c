// Stand-in for the maker's com.gago common library (not served by any registry): 60-second countdown for resending a code.
package com.gago.tool;

import android.os.CountDownTimer;

/**
 * Counts down 60 seconds, telling the listener the seconds left each second and when it is over.
 */
public class TimerUtil {

    private static final long TOTAL_MILLIS = 60 * 1000L;
    private static final long TICK_MILLIS = 1000L;

    /** Receives the countdown. */
    public interface IsendProgress {
        /** The whole seconds left, e.g. "60", "59", ... "1". */
        void sentProgress(String secondsLeft);

        void onFinish();
    }

    private final IsendProgress mListener;
    private final CountDownTimer mTimer;

    public TimerUtil(IsendProgress listener) {
        mListener = listener;
        mTimer = new CountDownTimer(TOTAL_MILLIS, TICK_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
                mListener.sentProgress(String.valueOf((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                mListener.onFinish();
            }
        };
    }

    public void start() {
        mTimer.start();
    }

    /** Stops the countdown without telling the listener. */
    public void cancel() {
        mTimer.cancel();
    }

    /** Ends the countdown now: stops it and tells the listener it finished. */
    public void onFinish() {
        mTimer.cancel();
        mListener.onFinish();
    }
}
