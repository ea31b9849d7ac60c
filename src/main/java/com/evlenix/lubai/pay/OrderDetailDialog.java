/*
 * A full-screen dialog showing an order's preview details from a result object set before it is
 * shown. These are the producer avatar and name, scene tag and description, sender, recipient,
 * public flag, price, order number and creation time. onCreate inflates the layout, looks up the
 * views and then fills them from that result, so setResult must be called before show. The close
 * icon dismisses the dialog, and the copy label puts the order number on the clipboard and shows a
 * toast.
 */
package com.evlenix.lubai.pay;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.gago.common.widget.CircleImageView;
import com.evlenix.lubai.R;
import com.evlenix.lubai.pay.orderpay.data.entity.PayPreviewEntity;
import com.evlenix.lubai.widget.CustomTextView;
import com.evlenix.lubai.widget.CustomToastUtil;

/**
 * PageName: OrderDetailDialog
 */

public class OrderDetailDialog extends Dialog {

    CircleImageView imgPortrait;
    CustomTextView tvName;
    CustomTextView tvDes;
    CustomTextView tvTag;
    CustomTextView tvProjectName;
    CustomTextView tvFromName;
    CustomTextView tvToName;
    CustomTextView tvIsPublic;
    CustomTextView tvMoney;
    CustomTextView tvTime;
    CustomTextView tvOrderNum;
    CustomTextView tvCopy;
    ImageView imgDelete;
    /**
     * Read in onCreate and in the copy handler; if it is left null, both throw.
     */
    private PayPreviewEntity.ResultBean result;
    private Context context;

    public void setResult(PayPreviewEntity.ResultBean result) {
        this.result = result;
    }

    public OrderDetailDialog(@NonNull Context context) {
        super(context, R.style.FullDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initData, which writes into the views that initView looks up.
        setContentView(R.layout.dialog_order_detail);
        initView();
        initData();
    }

    private void initData() {
        Glide.with(context).load(result.getProducerAvatarUrl()).into(imgPortrait);
        tvName.setText(result.getProducerNickname());
        tvTag.setText(result.getScene());
        // The builder holds a one-character placeholder, then the scene, then the recording
        // requirement. The transparent span covers the placeholder and the scene, for example
        // indices 0 to 3 for a two-character scene. That text keeps its width, but only the
        // requirement is visible.
        SpannableStringBuilder builder = new SpannableStringBuilder("缩" + result.getScene() + result.getRecordingRequirement());
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.TRANSPARENT);
        builder.setSpan(foregroundColorSpan, 0, result.getScene().length() + 1, Spannable
                .SPAN_INCLUSIVE_EXCLUSIVE);
        tvDes.setText(builder);
        tvFromName.setText(result.getFromName());
        tvToName.setText(result.getToName());
        // "1" (public, as the order form sends it) displays "是", any other value "否". A null value
        // throws.
        tvIsPublic.setText(result.getIsPublic().equals("1") ? "是" : "否");
        // The price is shown as received, prefixed with the yuan sign.
        tvMoney.setText("￥" + result.getPrice());
        tvOrderNum.setText(result.getOrderNumber());
        tvTime.setText(result.getCreateDateTime());

    }

    private void initView() {
        imgPortrait = findViewById(R.id.img_portrait);
        tvName = findViewById(R.id.tv_name);
        tvDes = findViewById(R.id.tv_des);
        tvTag = findViewById(R.id.tv_tag);
        tvProjectName = findViewById(R.id.tv_project_name);
        tvFromName = findViewById(R.id.tv_from_name);
        tvToName = findViewById(R.id.tv_to_name);
        tvIsPublic = findViewById(R.id.tv_is_public);
        tvMoney = findViewById(R.id.tv_money);
        tvTime = findViewById(R.id.tv_time);
        tvOrderNum = findViewById(R.id.tv_order_num);
        tvCopy = findViewById(R.id.tv_copy);
        imgDelete = findViewById(R.id.img_delete);
        imgDelete.setOnClickListener(onClickListener);
        tvCopy.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_delete:
                    dismiss();
                    break;
                case R.id.tv_copy:
                    // Copies the order number through the system clipboard service.
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(result.getOrderNumber());
                    CustomToastUtil.showToast("复制成功");
                    break;
            }
        }
    };
}
