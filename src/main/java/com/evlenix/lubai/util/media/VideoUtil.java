package com.evlenix.lubai.util.media;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.view.Gravity;
import android.widget.RelativeLayout;

/**
 * Sizing helpers for showing a video inside a box.
 */
public class VideoUtil {

    private VideoUtil() {
    }

    /**
     * Sizes the view to the largest rectangle with the video's aspect ratio that fits a box of
     * boxWidth x boxHeight pixels, and centres it in its parent. A video size that is not known
     * (zero or less) fills the box.
     */
    public static void centerVideo(View view, int boxWidth, float boxHeight,
                                   double videoWidth, double videoHeight) {
        int width = boxWidth;
        int height = (int) boxHeight;
        if (videoWidth > 0 && videoHeight > 0) {
            double videoRatio = videoWidth / videoHeight;
            double boxRatio = boxWidth / (double) boxHeight;
            if (videoRatio > boxRatio) {
                // Wider than the box: full width, height follows.
                height = (int) Math.round(boxWidth / videoRatio);
            } else {
                // Taller than the box: full height, width follows.
                width = (int) Math.round(boxHeight * videoRatio);
            }
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        }
        params.width = width;
        params.height = height;
        if (params instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.CENTER_IN_PARENT);
        } else if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = Gravity.CENTER;
        }
        view.setLayoutParams(params);
    }
}
