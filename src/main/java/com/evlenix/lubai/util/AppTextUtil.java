package com.evlenix.lubai.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;

public class AppTextUtil {

    /**
     * 获取缩集合模型文本展示
     *
     * @param ssid  SSID
     * @param color 追加在后面的文本
     * @return 返回组装好的文字格式
     */
    public static SpannableStringBuilder getSceneSpanText(String ssid, String color) {
        // 构造需要显示的文本
        String text = "缩" + ssid + color;

        // Example: ssid "AB" and color "x" give "缩ABx". The span ends at 3 and covers "缩AB" in
        // color 0, which is fully transparent. Only the appended text stays visible.
        SpannableStringBuilder spanText = new SpannableStringBuilder(text);
        // 首个字符和SSID使用透明前景色
        spanText.setSpan(new ForegroundColorSpan(0), 0, ssid.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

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
