package com.evlenix.lubai.widget;

import android.widget.Toast;

import com.gago.tool.ApplicationUtil;

/**
 * App-wide toasts, shown with the application context so any screen (or none) can call them.
 * A new toast replaces the one still on screen.
 */
public class CustomToastUtil {

    private static Toast sToast;

    private CustomToastUtil() {
    }

    public static void showShort(String message) {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(ApplicationUtil.getContext(), message, Toast.LENGTH_SHORT);
        sToast.show();
    }

    public static void showToast(String message) {
        showShort(message);
    }
}
