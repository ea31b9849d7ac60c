/*
 * Names the editor pages and maps each page to and from its zero-based declaration position.
 */
package com.evlenix.lubai.aliyun.record;

public enum UIEditorPage {
    FILTER, // 滤镜
    AUDIO_MIX,
    OVERLAY,
    CAPTION, // 字幕
    MV, // 动图MV
    SOUND,
    FILTER_EFFECT, // 滤镜特效
    TIME,
    TRANSITION,
    PAINT,
    COVER,
    FONT; // 字体

    /**
     * Index 0 gives FILTER; an index outside the range throws.
     */
    public static UIEditorPage get(int index) {
        return values()[ index ];
    }

    public int index() {
        return ordinal();
    }
}
