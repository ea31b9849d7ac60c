/*
 * Shows one order's details, for either the buying side or the receiving side, in a layout that a
 * subclass supplies. onCreate inflates and binds the views, then reads the state code, side flag
 * and order number from the launching intent. The side flag picks the state table that fills the
 * header and the remote data source that fetches the order. When the fetch succeeds, the entity is
 * kept, the detail views are filled, and a registered listener is told whether the order has been
 * commented on. The public getters let subclasses read the loaded values afterwards.
 */
package com.evlenix.lubai.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gago.tool.image.ImageLoadUtils;
import com.evlenix.lubai.R;
import com.evlenix.lubai.base.AppBaseActivity;
import com.evlenix.lubai.order.buy.data.BaseOrderBuyDataSource;
import com.evlenix.lubai.order.buy.data.BaseOrderBuyRemoteDataSource;
import com.evlenix.lubai.order.buy.data.entity.BaseOrderBuyEntity;
import com.evlenix.lubai.order.received.data.BaseOrderReceiveRemoteDataSource;
import com.evlenix.lubai.order.received.data.BaseOrderReceivedDataSource;
import com.evlenix.lubai.order.received.data.entity.BaseOrderReceivedEntity;
import com.evlenix.lubai.order.state.OrderBuyState;
import com.evlenix.lubai.order.state.OrderReceivedState;
import com.evlenix.lubai.util.AppTextUtil;
import com.evlenix.lubai.widget.CustomTextView;
import com.evlenix.lubai.widget.CustomTitleView;
import com.evlenix.lubai.widget.CustomToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class BaseOrderDetailsActivity extends AppBaseActivity {

    //订单状态
    public static String INTENT_ORDER_STATE = "intent_order_state";
    //订单编号
    public static String INTENT_ORDER_NUMBER = "intent_order_number";
    //是否是购买的
    public static String INTENT_ORDER_BUY = "intent_order_buy";

    /**
     * Detail state code from the intent; it stays -1 when the intent has no extras or no state
     * key.
     */
    private int mState = -1;
    //true购买的，false接单的
    private boolean mBuy = true;
    @BindView(R.id.custom_title)
    CustomTitleView customTitle;
    @BindView(R.id.state_image)
    ImageView stateImage;
    @BindView(R.id.state_text)
    CustomTextView stateText;
    @BindView(R.id.description_text)
    CustomTextView descriptionText;
    @BindView(R.id.user_image)
    RoundedImageView userImage;
    @BindView(R.id.project_type)
    CustomTextView projectType;
    @BindView(R.id.order_person_name)
    CustomTextView orderPersonName;
    @BindView(R.id.presenter)
    CustomTextView presenter;
    @BindView(R.id.is_open)
    CustomTextView isOpen;
    @BindView(R.id.money)
    CustomTextView money;
    @BindView(R.id.pay_type)
    CustomTextView payType;
    @BindView(R.id.time)
    CustomTextView time;
    @BindView(R.id.order_number)
    CustomTextView orderNumber;
    @BindView(R.id.copy_text)
    CustomTextView copyText;
    @BindView(R.id.recording_requirement)
    CustomTextView recordingRequirement;
    @BindView(R.id.scene)
    CustomTextView scene;
    /**
     * Order number passed to the chosen data source; it is null if the intent lacks it, and the
     * request is sent anyway.
     */
    private String mOrderNumber;
    /**
     * Set only by a successful buying-side fetch. initDefaultData runs once and takes one branch,
     * so this and mReceivedEntity are not both filled in one instance.
     */
    private BaseOrderBuyEntity mEntity;
    private BaseOrderReceivedEntity mReceivedEntity;

    /**
     * Subclasses return their layout resource, which must contain every view id bound below;
     * binding fails on a missing required view.
     */
    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding needs the layout inflated on the previous line, and every bound field is null
        // until it runs.
        ButterKnife.bind(this);
        customTitle.setTitle("订单详情");
        // initIntent must come first: initView reads mState and mBuy, and initDefaultData reads
        // mBuy and mOrderNumber.
        initIntent();
        initView();
        initDefaultData();
    }

    private void initDefaultData() {
        // mBuy picks the data source and entity type. Both branches fill the same views and differ
        // only in the avatar getter and the field that keeps the entity.
        if (mBuy) {
            new BaseOrderBuyRemoteDataSource()
                    .getOrderInfo(mOrderNumber, new BaseOrderBuyDataSource.BaseOrderBuyCallback() {
                        @Override
                        public void onComplete(BaseOrderBuyEntity entity) {
                            // Kept so that getProjectName, getIsOpen and getIsCommented can answer
                            // from here on; before this they return their empty defaults.
                            mEntity = entity;
                            ImageLoadUtils.loadImageView(getContext(), entity.getProducerAvatarUrl(), userImage);
                            projectType.setText(entity.getProductName());
                            orderPersonName.setText(entity.getFromName());
                            presenter.setText(entity.getToName());
                            // Only 0 shows "否"; any other value, such as 1 or 2, shows "是".
                            isOpen.setText(entity.getIsPublic() == 0 ? "否" : "是");
                            money.setText(entity.getPrice());
                            payType.setText(entity.getPayTypeName());
                            time.setText(entity.getCreateDatetime());
                            orderNumber.setText(entity.getOrderNumber());

                            scene.setText(entity.getScene());
                            // AppTextUtil builds the requirement text from both the scene and the
                            // requirement, so it changes when either one changes.
                            SpannableStringBuilder builder = AppTextUtil.getSceneSpanText(entity.getScene(), entity.getRecordingRequirement());
                            recordingRequirement.setText(builder);

                            // The listener hears only about successful loads, and only if it was
                            // registered before the response came back. A later registration gets
                            // no call, so such code should read getIsCommented instead.
                            if (mOnIsCommentedListener != null) {
                                mOnIsCommentedListener.onIsCommented(getIsCommented());
                            }
                        }

                        @Override
                        public void onFailed(int code, String message) {
                            // A failure only shows the server message: the views keep their layout
                            // defaults, no entity is stored, and the getters keep returning
                            // defaults.
                            CustomToastUtil.showShort(message);
                        }
                    });
        } else {
            new BaseOrderReceiveRemoteDataSource()
                    .getOrderInfo(mOrderNumber, new BaseOrderReceivedDataSource.BaseOrderReceiveCallback() {
                        @Override
                        public void onComplete(BaseOrderReceivedEntity entity) {
                            mReceivedEntity = entity;
                            // The received side shows the user avatar, where the buying side shows
                            // the producer avatar.
                            ImageLoadUtils.loadImageView(getContext(), entity.getUserAvatarUrl(), userImage);
                            projectType.setText(entity.getProductName());
                            orderPersonName.setText(entity.getFromName());
                            presenter.setText(entity.getToName());
                            isOpen.setText(entity.getIsPublic() == 0 ? "否" : "是");
                            money.setText(entity.getPrice());
                            payType.setText(entity.getPayTypeName());
                            time.setText(entity.getCreateDatetime());
                            orderNumber.setText(entity.getOrderNumber());

                            scene.setText(entity.getScene());
                            SpannableStringBuilder builder = AppTextUtil.getSceneSpanText(entity.getScene(), entity.getRecordingRequirement());
                            recordingRequirement.setText(builder);
                            if (mOnIsCommentedListener != null) {
                                mOnIsCommentedListener.onIsCommented(getIsCommented());
                            }
                        }

                        @Override
                        public void onFailed(int code, String message) {
                            CustomToastUtil.showShort(message);
                        }
                    });
        }
    }

    private void initIntent() {
        // Both null checks cover a launch without extras. In that case mState stays -1, mBuy stays
        // true and mOrderNumber stays null, so the buying-side source is queried with a null
        // number.
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                mState = bundle.getInt(INTENT_ORDER_STATE, -1);
                // Defaults to the buying side, matching the field initializer.
                mBuy = bundle.getBoolean(INTENT_ORDER_BUY, true);
                mOrderNumber = bundle.getString(INTENT_ORDER_NUMBER);
            }
        }
    }

    /**
     * The header depends only on the state code, so it is filled at once, before the order data
     * arrives.
     */
    private void initView() {
        if (getBuy()) {
            initBuyView();
        } else {
            initReceivedView();
        }
    }

    private void initReceivedView() {
        // Same three lookups as initBuyView, but against the received-side state table.
        setDescriptionText(OrderReceivedState.getDescription(getState()));
        setStateImage(OrderReceivedState.getImageId(getState()));
        setStateText(OrderReceivedState.getState(getState()));
    }

    private void initBuyView() {
        setDescriptionText(OrderBuyState.getDescription(getState()));
        setStateImage(OrderBuyState.getImageId(getState()));
        setStateText(OrderBuyState.getState(getState()));
    }

    public int getState() {
        return mState;
    }

    public boolean getBuy() {
        return mBuy;
    }

    /**
     * Public so that subclasses can replace the header image, text or description after the
     * initial fill.
     */
    public void setStateImage(int resId) {
        stateImage.setImageResource(resId);
    }

    public void setStateText(String text) {
        stateText.setText(text);
    }

    public void setDescriptionText(String text) {
        descriptionText.setText(text);
    }

    public String getOrderNumber() {
        return mOrderNumber;
    }

    /**
     * Prefers the buying-side entity, then the received one; returns "" before loading or after a
     * failed load.
     */
    public String getProjectName() {
        if (mEntity != null) {
            return mEntity.getProductName();
        } else if (mReceivedEntity != null) {
            return mReceivedEntity.getProductName();
        } else {
            return "";
        }
    }

    public String getIsOpen() {
        if (mEntity != null) {
            return mEntity.getIsPublic() == 0 ? "否" : "是";
        } else if (mReceivedEntity != null) {
            return mReceivedEntity.getIsPublic() == 0 ? "否" : "是";
        } else {
            return "";
        }
    }

    /**
     * True only when the loaded entity reports exactly 1; false before loading, after a failure,
     * or for any other value.
     */
    public boolean getIsCommented() {
        if (mEntity != null) {
            return mEntity.getIsCommented() == 1;
        } else if (mReceivedEntity != null) {
            return mReceivedEntity.getIsCommented() == 1;
        } else {
            return false;
        }
    }

    /**
     * Gives subclasses the title bar's right-hand tool view.
     */
    public View getRightToolView() {
        return customTitle.getRightTool();
    }

    /**
     * Holds one listener; calling the setter again replaces it, and null stops notifications.
     */
    private OnIsCommentedListener mOnIsCommentedListener;

    public void setOnIsCommentedListener(OnIsCommentedListener onIsCommentedListener) {
        mOnIsCommentedListener = onIsCommentedListener;
    }

    /**
     * Called from the load success path with the value of getIsCommented.
     */
    public interface OnIsCommentedListener {
        void onIsCommented(boolean isCommented);
    }
}
