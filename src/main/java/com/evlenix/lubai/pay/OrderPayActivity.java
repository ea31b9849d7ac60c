/*
 * The payment screen for one order, whose number arrives as an intent extra. On creation it builds
 * a presenter over the remote data source and asks it for the order preview. The preview callback
 * fills the producer card, recipient, price and payment-method list, and keeps the result for the
 * detail dialog opened from the card. Pressing buy asks the presenter for payment parameters,
 * which come back through getOrderPayData and go to the WeChat SDK as a pay request.
 */
package com.evlenix.lubai.pay;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gago.common.widget.CircleImageView;
import com.evlenix.lubai.R;
import com.evlenix.lubai.base.AppBaseActivity;
import com.evlenix.lubai.pay.orderpay.data.OrderPayContract;
import com.evlenix.lubai.pay.orderpay.data.OrderPayPresenter;
import com.evlenix.lubai.pay.orderpay.data.OrderPayRemoteDataSource;
import com.evlenix.lubai.pay.orderpay.data.entity.OrderPayEntity;
import com.evlenix.lubai.pay.orderpay.data.entity.PayPreviewEntity;
import com.evlenix.lubai.util.AppTextUtil;
import com.evlenix.lubai.widget.CustomTextView;
import com.evlenix.lubai.widget.CustomToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付界面
 * PageName: OrderPayActivity
 */

public class OrderPayActivity extends AppBaseActivity implements OrderPayContract.View {

    /**
     * Intent extra key for the order number; the same number is used for both the preview request
     * and the payment request.
     */
    public static final String INTENT_ORDER_NUMBER = "order_number";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.fl_title)
    RelativeLayout flTitle;
    @BindView(R.id.img_portrait)
    CircleImageView imgPortrait;
    @BindView(R.id.tv_name)
    CustomTextView tvName;
    @BindView(R.id.tv_des)
    CustomTextView tvDes;
    @BindView(R.id.tv_tag)
    CustomTextView tvTag;
    @BindView(R.id.tv_buy_name)
    CustomTextView tvBuyName;
    @BindView(R.id.rv_pay)
    RecyclerView rvPay;
    @BindView(R.id.tv_price)
    CustomTextView tvPrice;
    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.btn_buy)
    CustomTextView btnBuy;
    private OrderPayContract.Presenter mPresenter;
    private String orderNumber;
    /**
     * Starts empty and is replaced wholesale when preview data arrives.
     */
    private List<PayPreviewEntity.PayTypeBean> payType = new ArrayList<>();
    private PaySelectAdapter payAdapter;
    private PayPreviewEntity.ResultBean result;
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new OrderPayPresenter(this, new OrderPayRemoteDataSource());
        setContentView(R.layout.activity_order_pay);
        // Views are bound before the title-bar measurement and initData, since both use bound
        // views.
        ButterKnife.bind(this);
        measureTitleBarHeight(flTitle);
        // initData reads orderNumber from the intent, so it must run before the preview request
        // that passes it.
        initData();
        mPresenter.getOrderPreviewData(orderNumber);
    }

    private void initData() {
        orderNumber = getIntent().getStringExtra(INTENT_ORDER_NUMBER);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvPay.setLayoutManager(manager);
        payAdapter = new PaySelectAdapter(this);
        rvPay.setAdapter(payAdapter);
    }

    @Override
    public void setPresenter(OrderPayContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        CustomToastUtil.showShort(message);
    }

    @Override
    public void getOrderPayData(OrderPayEntity entity) {
        // A new API instance is created on each payment callback. Every request field, including
        // the signature, is copied unchanged from the server entity, so nothing is signed or
        // computed here.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        PayReq request = new PayReq();
        request.appId = entity.getAppid();
        request.partnerId = entity.getPartnerid();
        request.prepayId = entity.getPrepayid();
        request.nonceStr = entity.getNoncestr();
        request.timeStamp = entity.getTimestamp();
        request.packageValue = entity.getPackageX();
        request.sign = entity.getSign();
        api.sendReq(request);
    }

    @Override
    public void getOrderPreviewData(PayPreviewEntity entity) {
        // Stored for the detail dialog. Until this runs, tapping the card opens nothing.
        this.result = entity.getResult();
        // Unlike in the detail dialog, the price appears here without a currency prefix.
        tvPrice.setText(result.getPrice());
        Glide.with(this).load(result.getProducerAvatarUrl()).into(imgPortrait);
        tvName.setText(result.getProducerNickname());
        tvTag.setText(result.getScene());
        SpannableStringBuilder des = AppTextUtil.getSceneSpanText(result.getScene(), result.getRecordingRequirement());
        tvDes.setText(des);
        tvBuyName.setText(result.getToName());
        // The field is replaced by the server's list, which is handed to the adapter before a full
        // redraw.
        payType = entity.getPayType();
        payAdapter.resetItem(payType);
        payAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_back, R.id.card_view, R.id.btn_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.card_view:
                if (result == null) {
                    break;
                }
                OrderDetailDialog dialog = new OrderDetailDialog(this);
                dialog.setResult(result);
                dialog.show();
                break;
            case R.id.btn_buy:
                // Each tap sends a new payment-data request for the same order number.
                mPresenter.getOrderPayData(orderNumber);
                break;
        }
    }
}
