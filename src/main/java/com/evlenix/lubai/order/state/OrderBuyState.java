/*
 * Maps the buyer-side numeric order status codes to a display label, a description line and a
 * status image resource. Callers use the static lookups by code. Each lookup accepts only 0..100,
 * resolves the constant through getEnum and reads its private field, falling back to an empty
 * string or the wait-pay image outside that range.
 */
package com.evlenix.lubai.order.state;

import com.evlenix.lubai.R;

public enum OrderBuyState {
    DEFAULT(-1, "default","", R.mipmap.img_order_state_wait_pay),
    WAIT_PAY(10, "待支付", "完成订单支付，马上开始录制您的专属定制！", R.mipmap.img_order_state_wait_pay),
    WAIT_RESPONSE(20, "待响应", "我们将通知录客尽快接单，倒计时结束将自动取消。", R.mipmap.img_order_state_wait_pesponse),
    WAIT_MAKE(30, "待制作", "", R.mipmap.img_order_state_wait_pay),
    MAKING(31, "制作中", "录客已经接受您的订单，正在用心制作中。", R.mipmap.img_order_state_making),
    WAIT_EXAMINE(40, "待审核", "工作人员正在审核录客上传的订单视频。", R.mipmap.img_order_state_wait_pay),
    WAIT_CHECK(50, "待确认", "视频已经通过审核，倒计时结束将自动确认订单。", R.mipmap.img_order_state_wait_pesponse),
    CANCELED(80, "已取消", "订单已取消，产生的支付将3个工作日内原路退回。", R.mipmap.img_order_state_canceled),
    COMPLETED(90, "已完成", "订单已完成，为录客评价一个吧~", R.mipmap.img_order_state_wait_pay),
    EVALUATE(91, "已评价", "订单已完成，为录客评价一个吧~", R.mipmap.img_order_state_wait_pay),
    UN_EVALUATE(92, "未评价", "订单已完成，首页有更多内容哦~", R.mipmap.img_order_state_wait_pay);

    private int mCode;
    private String mState;
    private String mDescription;
    private int mImageId;

    OrderBuyState(int mCode, String mState, String mDescription, int mImageId) {
        this.mCode = mCode;
        this.mState = mState;
        this.mDescription = mDescription;
        this.mImageId = mImageId;
    }

    /**
     * A code inside 0..100 with no constant, such as 35 or 95, resolves to DEFAULT and so returns
     * its empty description.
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
     * Unlike the description lookup, an unmatched code such as 35 yields DEFAULT's label
     * "default", not an empty string.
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
     * The bounds come from the first and last constants, -1 and 92, so the constants must stay
     * declared in ascending code order for the range check to hold. A code like 93 returns DEFAULT
     * without scanning.
     */
    public static OrderBuyState getEnum(int code) {
        if (code >= values()[0].getCode() && code <= values()[values().length - 1].getCode()) {
            for (OrderBuyState type : values()) {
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
