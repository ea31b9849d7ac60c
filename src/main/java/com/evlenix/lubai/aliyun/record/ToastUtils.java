package com.evlenix.lubai.aliyun.record;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts for the recording and publishing screens.
 */
public class ToastUtils {

    private ToastUtils() {
    }

    public static void show(Context context, String message) {
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
