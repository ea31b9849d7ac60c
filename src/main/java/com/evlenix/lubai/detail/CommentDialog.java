/*
 * Modal comment input: the user types into a text field and taps send, which rejects empty text,
 * closes the dialog and hands the text to the listener set with setOnSendDataListener. dismiss is
 * overridden so that closing, from send or from anywhere else, first hides the soft keyboard.
 */
package com.evlenix.lubai.detail;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.evlenix.lubai.R;
import com.evlenix.lubai.detail.data.OnSendDataListener;
import com.mapbox.services.commons.utils.TextUtils;

public class CommentDialog extends Dialog {
    private Context context;
    private EditText etData;
    private TextView tvSend;
    private OnSendDataListener onSendDataListener;

    public void setOnSendDataListener(OnSendDataListener onSendDataListener) {
        this.onSendDataListener = onSendDataListener;
    }

    public CommentDialog(@NonNull Context context) {
        super(context, R.style.inputDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_comment);
        // ADJUST_RESIZE shrinks the dialog window when the keyboard opens, so the input row is
        // laid out above the keyboard instead of under it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        initView();
    }

    private void initView() {
        etData = findViewById(R.id.et_data);
        tvSend = findViewById(R.id.tv_send);
        tvSend.setOnClickListener(view -> {
            String content = etData.getText().toString();
            // Empty text shows a toast and keeps the dialog open, so the listener is never called
            // with an empty string.
            if (TextUtils.isEmpty(content)) {
                Toast.makeText(context, "内容不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            // The dialog is dismissed before the callback runs, so the keyboard is already hidden
            // when the listener starts its work.
            dismiss();
            onSendDataListener.onSendData(content);
        });
    }

    @Override
    public void dismiss() {
        //强制隐藏Android输入法窗口
        View view = getCurrentFocus();
        // getCurrentFocus returns null when nothing has focus, and null fails instanceof, so
        // hiding is skipped; the EditText passes because it is a TextView.
        if (view instanceof TextView) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        super.dismiss();
    }
}
