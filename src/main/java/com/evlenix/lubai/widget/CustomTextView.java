/*
 * Text view that applies one of four bundled fonts, chosen by the fontType XML attribute. Each
 * constructor chains to the three-argument one, which calls init. init reads the attribute through
 * typefaceFromAttrs and always sets some typeface, using the FZ_LT font when none is chosen.
 * TypefaceValue holds the integer codes the attribute maps to, and the TypeFace annotation lists
 * them for lint checks.
 */
package com.evlenix.lubai.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.IntDef;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.evlenix.lubai.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 自定义字体TextView
 */
public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        this(context, null);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Codes that match the fontType attribute values; for example, a layout value of 2 selects the
     * DIN bold font.
     */
    public static class TypefaceValue {
        public static final int FZ_LT_BOLD = 0;
        public static final int FZ_LT = 1;
        public static final int DIN_BOLD = 2;
        public static final int PF_SC = 3;
    }

    private void init(Context context, AttributeSet attrs) {
        // Layout previews skip font loading and keep the default typeface.
        if (isInEditMode())
            return;
        Typeface tf = null;
        // attrs is null when the view is built in code through the one-argument constructor.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
            tf = typefaceFromAttrs(context, a);
            a.recycle();
        }

        if (tf == null)
            tf = FontUtils.getFzlt();

        setTypeface(tf);

    }

    /**
     * Maps the fontType attribute to a typeface. A missing attribute, or a value outside
     * 0–3 such as 7, falls back to the FZ_LT font.
     */
    private Typeface typefaceFromAttrs(Context context, TypedArray a) {
        Typeface tf = null;
        if (a.hasValue(R.styleable.CustomTextView_fontType)) {
            // The default given here is never used, because hasValue was checked first.
            int typeface = a.getInt(R.styleable.CustomTextView_fontType, TypefaceValue.FZ_LT);
            switch (typeface) {
                case TypefaceValue.FZ_LT:
                    tf = FontUtils.getFzlt();
                    break;
                case TypefaceValue.DIN_BOLD:
                    tf = FontUtils.getDinBold();
                    break;
                case TypefaceValue.FZ_LT_BOLD:
                    tf = FontUtils.getFzltBold();
                    break;
                case TypefaceValue.PF_SC:
                    tf = FontUtils.getPfScSemi();
                    break;
                default:
                    tf = FontUtils.getFzlt();
            }
        }

        if (tf == null) tf = FontUtils.getFzlt();

        return tf;
    }

    /**
     * Source retention means the annotation only guides lint on int parameters and is not kept in
     * the compiled class.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TypefaceValue.FZ_LT
            , TypefaceValue.DIN_BOLD
            , TypefaceValue.FZ_LT_BOLD
            , TypefaceValue.PF_SC})
    public @interface TypeFace {
    }
}
