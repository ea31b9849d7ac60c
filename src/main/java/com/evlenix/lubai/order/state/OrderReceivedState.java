/*
 * Maps the receiving-side numeric order status codes to a label, a description and an image
 * resource, using the same lookup scheme as the buyer-side enum but with its own constants and
 * texts. Every constant uses the wait-pay image, so getImageId returns that resource for any code.
 */
package com.evlenix.lubai.order.state;

import com.evlenix.lubai.R;

public enum OrderReceivedState {
    DEFAULT(-1, "default","", R.mipmap.img_order_state_wait_pay),
    WAIT_PAY(10, "待支付", "", R.mipmap.img_order_state_wait_pay),
    WAIT_RESPONSE(20, "待响应", "请尽快响应订单，时间过长用户有可能取消。", R.mipmap.img_order_state_wait_pay),
    WAIT_MAKE(30, "待制作", "", R.mipmap.img_order_state_wait_pay),
    MAKING(31, "制作中", "您已接受该订单，请在规定时间内完成制作并上传。", R.mipmap.img_order_state_wait_pay),
    WAIT_CHECK(40, "待审核", "", R.mipmap.img_order_state_wait_pay),
    CHECKING(41, "审核中", "工作人员正在审核您上传的订单视频。", R.mipmap.img_order_state_wait_pay),
    WAIT_CONFIRM(50, "待确认", "视频已通过审核，正在等待用户确认。", R.mipmap.img_order_state_wait_pay),
    CANCELED(80, "已取消", "用户已取消订单。", R.mipmap.img_order_state_wait_pay),
    COMPLETED(90, "已完成", "订单已完成，我们将尽快完成打款。", R.mipmap.img_order_state_wait_pay);

    private int mCode;
    private String mState;
    private String mDescription;
    private int mImageId;

    OrderReceivedState(int mCode, String mState, String mDescription, int mImageId) {
        this.mCode = mCode;
        this.mState = mState;
        this.mDescription = mDescription;
        this.mImageId = mImageId;
    }

    /**
     * An empty string comes back both for unmatched codes and for constants declared with "", such
     * as WAIT_PAY and WAIT_MAKE.
     */
    public static String getDescription(int code) {
        if (code >= 0 && code <= 100) {
            return getEnum(code).getDescription();
        }
        return "";
    }

    private String getDescription() {
        return mDescription;
    }


    /**
     * An unmatched code such as 45 returns "default".
     */
    public static String getState(int code) {
        if (code >= 0 && code <= 100) {
            return getEnum(code).getState();
        }
        return "";
    }

    private String getState() {
        return mState;
    }

    public static int getImageId(int code) {
        if (code >= 0 && code <= 100) {
            return getEnum(code).getImageId();
        }
        return R.mipmap.img_order_state_wait_pay;
    }

    private int getImageId() {
        return mImageId;
    }

    /**
     * The scan range is -1 to 90, taken from DEFAULT and COMPLETED. Codes 91 to 100 pass the
     * public 0..100 guards but still resolve to DEFAULT.
     */
    public static OrderReceivedState getEnum(int code) {
        if (code >= values()[0].getCode() && code <= values()[values().length - 1].getCode()) {
            for (OrderReceivedState type : values()) {
                if (type.getCode() == code) {
                    return type;
                }
            }
        }
        return DEFAULT;
    }

    private int getCode() {
        return mCode;
    }
}
