/*
 * Single-line numeric field that draws its own boxes instead of EditText text, one box and digit
 * per position, and reports the code once it is complete. The constructor fixes input type, length
 * cap and a text watcher; onDraw then lays out the boxes from the current view size on each
 * redraw. The listener field is shared between setPayClickListener and the watcher, and completion
 * is only reported if a listener is set before the fourth digit is typed.
 */
package com.evlenix.lubai.oldlogin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * Input for the 4-digit SMS code, drawn as four boxes with one digit each; the box for the next
 * digit is outlined in the text colour. Once the fourth digit is in, the
 * {@link OnPayClickListener} hears the code.
 */
public class FocusPhoneCode extends AppCompatEditText {

    /**
     * Drives the length filter, the completion check, the box count and the box width split, so
     * changing it changes all four together.
     */
    private static final int CODE_LENGTH = 4;

    /**
     * Stroke paint for box outlines; its colour is reset for each box in onDraw.
     */
    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBox = new RectF();
    /**
     * Gap between boxes in pixels, fixed at construction; with a display density of 2.0, 12dp
     * gives 24px.
     */
    private final float mBoxSpacing;
    private OnPayClickListener mListener;

    public FocusPhoneCode(Context context) {
        this(context, null);
    }

    public FocusPhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBoxSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The cap means the text never exceeds four characters, even on paste, so a length of
        // exactly four is the completion signal.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        setCursorVisible(false);
        // Without this only the drawn boxes would not show cleanly over the default field
        // background.
        setBackgroundColor(Color.TRANSPARENT);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Only the text after the change matters.
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Handled in afterTextChanged.
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every change that leaves four characters, so deleting one digit and
                // typing it again reports the code a second time.
                if (s.length() == CODE_LENGTH && mListener != null) {
                    mListener.onPassFinish(s.toString());
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null silences completion.
     */
    public void setPayClickListener(OnPayClickListener listener) {
        mListener = listener;
    }

    /**
     * @return the digits entered so far
     */
    public String getPhoneCode() {
        // Returns an empty string instead of null so onDraw can index and measure it without extra
        // checks.
        return getText() == null ? "" : getText().toString();
    }

    /**
     * Does not call super.onDraw, so the usual text and cursor are never drawn.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // The boxes replace the usual single-line text.
        String code = getPhoneCode();
        // A stroke is centred on the rectangle edge, so insetting by half its width keeps the
        // whole outline inside the view.
        float inset = mBoxPaint.getStrokeWidth() / 2f;
        float left = getPaddingLeft();
        float top = getPaddingTop() + inset;
        float bottom = getHeight() - getPaddingBottom() - inset;
        // E.g. 300px wide, no padding, 24px spacing: (300 - 3 * 24) / 4 = 57px per box.
        float boxWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - mBoxSpacing * (CODE_LENGTH - 1)) / CODE_LENGTH;
        int textColor = getCurrentTextColor();
        mTextPaint.setColor(textColor);
        mTextPaint.setTextSize(getTextSize());
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        // Centres the glyphs vertically; with top 0, bottom 100, ascent -30 and descent 8 the
        // baseline is 50 - (-22 / 2) = 61.
        float baseline = (top + bottom) / 2f - (metrics.ascent + metrics.descent) / 2f;
        for (int i = 0; i < CODE_LENGTH; i++) {
            // With the numbers above the boxes start at 0, 81, 162 and 243px.
            float boxLeft = left + i * (boxWidth + mBoxSpacing);
            mBox.set(boxLeft + inset, top, boxLeft + boxWidth - inset, bottom);
            // Only the box at the index of the next digit is highlighted, and only while focused;
            // once four digits are in, no index matches and every box is grey.
            mBoxPaint.setColor(i == code.length() && isFocused() ? textColor : Color.LTGRAY);
            canvas.drawRect(mBox, mBoxPaint);
            if (i < code.length()) {
                canvas.drawText(code.substring(i, i + 1), mBox.centerX(), baseline, mTextPaint);
            }
        }
    }

    public interface OnPayClickListener {
        /**
         * @param code the complete code, once all four digits are in
         */
        void onPassFinish(String code);
    }
}
