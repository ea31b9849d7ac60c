package com.evlenix.lubai.widget;

import android.graphics.Typeface;

/**
 * Typefaces for CustomTextView's four font choices. The app ships no font files, so each choice
 * maps to the system sans-serif face of the matching weight.
 */
public class FontUtils {

    private FontUtils() {
    }

    /** FZ_LT: regular text. */
    public static Typeface getFzlt() {
        return Typeface.DEFAULT;
    }

    /** FZ_LT_BOLD: bold text. */
    public static Typeface getFzltBold() {
        return Typeface.DEFAULT_BOLD;
    }

    /** DIN_BOLD: bold figures. */
    public static Typeface getDinBold() {
        return Typeface.DEFAULT_BOLD;
    }

    /** PF_SC semibold: the medium sans-serif weight. */
    public static Typeface getPfScSemi() {
        return Typeface.create("sans-serif-medium", Typeface.NORMAL);
    }
}
