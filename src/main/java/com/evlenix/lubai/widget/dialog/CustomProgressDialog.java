/*
 * Shows a modal progress dialog with a white spinning wheel and an optional message. The
 * constructor only stores the settings, and onCreate applies them when the dialog is first shown.
 * That happens at once when isShow is true, or later on the first show() call.
 */
package com.evlenix.lubai.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlenix.lubai.R;

public class CustomProgressDialog extends CustomPrtDialog {
    private String message = null;
    private boolean cancelable = false;
    protected Context mContext;
    protected TextView tvMessage;
    protected LinearLayout layout;
    public CustomProgressDialog(Context context, String message, boolean cancelable, boolean isShow) {
        super(context, R.style.CustomProgressDialog);
        this.message = message;
        this.cancelable = cancelable;
        this.mContext = context;
        // The fields are assigned before show() is called here, so onCreate already sees the
        // message and the cancelable flag.
        if (isShow) {
            show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setCancelable(cancelable);
        setContentView(R.layout.dialog_progress_layout);
        tvMessage = findViewById(R.id.dialog_progress_layout_tv_message);
        layout = findViewById(R.id.dialog_ll);

        ProgressWheel pwMessage = findViewById(R.id.dialog_progress_layout_pb_message);
        // A null or empty message hides the text view and leaves only the wheel visible.
        if (!TextUtils.isEmpty(message)) {
            tvMessage.setText(message);
        } else {
            tvMessage.setVisibility(View.GONE);
        }
        pwMessage.setBarColor(Color.WHITE);
    }

    public void setBackgroundTransparency() {
        // The views exist only after onCreate has run, so calling this before the dialog is first
        // shown does nothing.
        if (layout == null) return;
        tvMessage.setTextColor(Color.BLACK);
        layout.setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
    }
}
