// Stand-in for VoiceLineView (not served by any registry): a view drawing a sine-like waveform
// line across its middle whose amplitude follows the last volume set (0..100).
package com.carlos.voiceline.mylibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Waveform line. Each setVolume redraws the wave with a height proportional to the volume and
 * shifts its phase, so a stream of volumes animates it.
 */
public class VoiceLineView extends View {

    private static final int MAX_VOLUME = 100;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private int mVolume;
    private float mPhase;

    public VoiceLineView(Context context) {
        this(context, null);
    }

    public VoiceLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        mPaint.setColor(Color.BLACK);
    }

    /** Sets the level the wave's height follows; clamped to 0..100. */
    public void setVolume(int volume) {
        mVolume = Math.max(0, Math.min(volume, MAX_VOLUME));
        mPhase += 0.6f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        float middle = getHeight() / 2f;
        // A floor of 2% keeps a faint ripple visible at silence.
        float amplitude = middle * Math.max(mVolume, 2) / MAX_VOLUME;
        mPath.reset();
        mPath.moveTo(0, middle);
        for (int x = 1; x <= width; x += 2) {
            float t = x / (float) width;
            // The envelope tapers the wave to zero at both ends.
            float envelope = (float) Math.sin(Math.PI * t);
            float y = middle + amplitude * envelope * (float) Math.sin(4 * Math.PI * t + mPhase);
            mPath.lineTo(x, y);
        }
        canvas.drawPath(mPath, mPaint);
    }
}
