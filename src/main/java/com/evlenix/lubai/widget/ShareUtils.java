/*
 * Turns a ShareBean into an outgoing share in one of two ways. The Context overload joins the
 * non-empty title, description and link into one plain-text body and opens a chooser for
 * ACTION_SEND. The Activity overload builds a Umeng web card for one platform and reports the
 * outcome as a toast through CustomToastUtil.
 */
package com.evlenix.lubai.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;

/**
 * Shares a {@link ShareBean} link: through the system share sheet, or to one platform through
 * Umeng Share.
 */
public class ShareUtils {

    private ShareUtils() {
    }

    /**
     * Opens the system share sheet with the title, description and link as plain text.
     */
    public static void share(Context context, ShareBean bean) {
        // With title "A", no description and link "u", the text is "A\nu": appendLine skips the
        // missing field and puts a newline only between lines that are present.
        StringBuilder text = new StringBuilder();
        appendLine(text, bean.getTitle());
        appendLine(text, bean.getDesc());
        appendLine(text, bean.getShareUrl());
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, bean.getTitle());
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        Intent chooser = Intent.createChooser(send, bean.getTitle());
        // Starting an activity from a non-Activity context, such as the application context, needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    private static void appendLine(StringBuilder text, String line) {
        // Null and empty strings add nothing, not even a newline.
        if (!TextUtils.isEmpty(line)) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(line);
        }
    }

    /**
     * Shares the link as a web card (title, description, thumbnail) to the platform, and toasts
     * how it went.
     */
    public static void share(Activity activity, ShareBean bean, SnsPlatform platform) {
        UMWeb web = new UMWeb(bean.getShareUrl());
        web.setTitle(bean.getTitle());
        web.setDescription(bean.getDesc());
        // A thumbnail is attached only when imgUrl is non-empty; otherwise the card goes without
        // one.
        if (!TextUtils.isEmpty(bean.getImgUrl())) {
            web.setThumb(new UMImage(activity, bean.getImgUrl()));
        }
        new ShareAction(activity)
                .setPlatform(platform.mPlatform)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA media) {
                        // Only the outcome is reported.
                    }

                    @Override
                    public void onResult(SHARE_MEDIA media) {
                        // onResult, onError and onCancel each show one toast, and each replaces
                        // any toast still on screen.
                        CustomToastUtil.showShort("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA media, Throwable t) {
                        CustomToastUtil.showShort("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA media) {
                        CustomToastUtil.showShort("分享已取消");
                    }
                })
                .share();
    }
}
