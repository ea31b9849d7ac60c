package com.evlenix.lubai.util;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;

public class AppTextUtil {

    /**
     * 获取缩集合模型文本展示
     *
     * @param scene 场景
     * @param text  追加在后面的文本
     * @return 返回组装好的文字格式
     */
    public static SpannableStringBuilder getSceneSpanText(String scene, String text) {
        // 构造需要显示的文本
        String fullText = "缩" + scene + text;

        // Example: scene "AB" and text "x" give "缩ABx". The span ends at 3 and covers "缩AB" in
        // a transparent colour. Only the appended text stays visible.
        SpannableStringBuilder spanText = new SpannableStringBuilder(fullText);
        // 首个字符和场景使用透明前景色
        spanText.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, scene.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return spanText;


    }

    /**
     * 获取带背景颜色的文字
     *
     * @param color 颜色
     * @param text  内容
     * @return Text
     */
    public static SpannableStringBuilder getBackgroundSpanText(int color, String text) {
        SpannableStringBuilder spanText = new SpannableStringBuilder(text);
        // 整段文字设置背景色
        spanText.setSpan(new BackgroundColorSpan(color), 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return spanText;

    }
}
