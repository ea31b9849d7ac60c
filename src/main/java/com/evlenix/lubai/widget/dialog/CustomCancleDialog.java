package com.evlenix.lubai.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.evlenix.lubai.R;

/**
 * Asks whether to log out of the current account, with a confirm and a cancel button. Button
 * texts and actions are given with setYesOnclickListener / setNoOnclickListener.
 */
public class CustomCancleDialog extends Dialog {

    private String mYesText;
    private String mNoText;
    private OnYesOnclickListener mYesListener;
    private OnNoOnclickListener mNoListener;

    public CustomCancleDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cancle);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView yes = findViewById(R.id.dialog_cancle_yes);
        TextView no = findViewById(R.id.dialog_cancle_no);
        if (mYesText != null) {
            yes.setText(mYesText);
        }
        if (mNoText != null) {
            no.setText(mNoText);
        }
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mYesListener != null) {
                    mYesListener.onYesClick();
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNoListener != null) {
                    mNoListener.onNoClick();
                }
            }
        });
    }

    /**
     * Sets the confirm button's text and action; call it before show().
     */
    public void setYesOnclickListener(String text, OnYesOnclickListener listener) {
        mYesText = text;
        mYesListener = listener;
    }

    /**
     * Sets the cancel button's text and action; call it before show().
     */
    public void setNoOnclickListener(String text, OnNoOnclickListener listener) {
        mNoText = text;
        mNoListener = listener;
    }

    public interface OnYesOnclickListener {
        void onYesClick();
    }

    public interface OnNoOnclickListener {
        void onNoClick();
    }
}
