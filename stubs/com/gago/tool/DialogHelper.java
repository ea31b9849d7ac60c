// Stand-in for the maker's com.gago common library (not served by any registry): builds common dialogs.
package com.gago.tool;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * Builds dialogs without showing them; the caller calls show().
 */
public class DialogHelper {

    private DialogHelper() {
    }

    /** A dialog with a title, a message and confirm/cancel buttons. */
    public static AlertDialog getConfirmDialog(Context context, String title, String message,
                                               String okText, String cancelText, boolean cancelable,
                                               DialogInterface.OnClickListener okListener,
                                               DialogInterface.OnClickListener cancelListener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(okText, okListener)
                .setNegativeButton(cancelText, cancelListener)
                .create();
    }

    /** An indeterminate progress dialog with a message. */
    public static ProgressDialog getProgressDialog(Context context, String message, boolean cancelable) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setIndeterminate(true);
        dialog.setCancelable(cancelable);
        return dialog;
    }
}
