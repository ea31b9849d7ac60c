/*
 * Collects the details of an order on a form, asks the server to create it, and opens
 * OrderPayActivity with the new order number. onCreate builds two presenters. One creates the
 * order and uses this activity as its view. The other fetches wish scenes, and its inline view
 * only stores the returned scene list and shows messages. Order type, product and producer ids
 * come from intent extras; the buy button sends them together with the form values, and the result
 * arrives in getCreateOrderData. The scene picker reads the list stored by the scene callback, so
 * it depends on that reply having arrived.
 */
package com.evlenix.lubai.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlenix.lubai.R;
import com.evlenix.lubai.base.AppBaseActivity;
import com.evlenix.lubai.order.create.CreateOrderContract;
import com.evlenix.lubai.order.create.CreateOrderPresenter;
import com.evlenix.lubai.order.create.data.CreateOrderRemoteDataSource;
import com.evlenix.lubai.order.create.data.entity.CreateOrderEntity;
import com.evlenix.lubai.pay.data.PayContract;
import com.evlenix.lubai.pay.data.PayPresenter;
import com.evlenix.lubai.pay.data.WishesSceneRemoteDataSource;
import com.evlenix.lubai.pay.data.entity.WishesSceneEntity;
import com.evlenix.lubai.widget.CustomSpinner;
import com.evlenix.lubai.widget.CustomTextView;
import com.evlenix.lubai.widget.CustomTitleView;
import com.evlenix.lubai.widget.CustomToastUtil;
import com.evlenix.lubai.widget.dialog.CustomListDialog;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.List;

public class PayCreateActivity extends AppBaseActivity implements CreateOrderContract.View {
    @BindView(R.id.tv_lu_ke_name)
    TextView tvLuKeName;
    @BindView(R.id.tv_to_other)
    TextView tvToOther;
    @BindView(R.id.tv_to_myself)
    TextView tvToMyself;
    @BindView(R.id.et_other_name)
    EditText etOtherName;
    @BindView(R.id.et_self_name)
    EditText etSelfName;
    @BindView(R.id.tv_require_lu_ke)
    TextView tvRequireLuKe;
    @BindView(R.id.et_require)
    EditText etRequire;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.btn_buy)
    CustomTextView btnBuy;
    @BindView(R.id.custom_title)
    CustomTitleView customTitle;
    @BindView(R.id.wishes_scene)
    CustomSpinner wishesScene;

    /**
     * Built in onCreate and replaced if the presenter calls setPresenter; only the buy click uses
     * it.
     */
    private CreateOrderContract.Presenter mPresenter;
    private PayContract.Presenter mPayPresenter;

    private String mFromName;
    private String mToName;
    private String mContent;
    /**
     * Stays null until a scene is picked in the dialog, and is then sent as is to createOrder.
     */
    private String mScene;
    /**
     * "1" when the switch is on, otherwise "2", read at buy time.
     */
    private String mIsPublic;

    /**
     * These four come from the intent extras and remain null when the activity is started without
     * them.
     */
    private String mType;
    private String mProductId;
    private String mTplOrderNumber;
    private String mProducerId;
    //选择祝福场景
    private CustomListDialog mWishesSceneDialog = null;
    /**
     * Starts empty and is replaced as a whole by showWishesScene, so a scene dialog opened before
     * that reply lists no items.
     */
    private List<String> mWishesSceneList = new ArrayList<>();
    public static final String INTENT_ORDER_TYPE = "intent_order_type";
    public static final String INTENT_ORDER_PRODUCT_ID = "intent_order_product_id";
    public static final String INTENT_ORDER_TPL_ORDER_NUMBER = "intent_order_tpl_order_number";
    public static final String INTENT_ORDER_PRODUCER_ID = "intent_order_producer_id";
    /**
     * Extra key under which getCreateOrderData passes the created order number to
     * OrderPayActivity.
     */
    public static final String INTENT_ORDER_NUMBER = "order_number";
    private String mProjectName;


    /**
     * "2" is the value the to-other choice sets and "1" the value the to-myself choice sets, so
     * until one is tapped the order goes out as "2".
     */
    private String mGivenType = "2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both presenters exist before initData runs, which needs mPayPresenter to request the
        // scenes.
        mPresenter = new CreateOrderPresenter(this, new CreateOrderRemoteDataSource());
        mPayPresenter = new PayPresenter(new PayContract.View() {
            @Override
            public void showMessage(String message) {
                CustomToastUtil.showShort(message);
            }

            @Override
            public void gotoActivity() {

            }

            @Override
            public void showWishesScene(WishesSceneEntity wishesSceneEntity) {
                mWishesSceneList = wishesSceneEntity.getSceneList();
            }

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void setPresenter(PayContract.Presenter presenter) {
                mPayPresenter = presenter;
            }
        }, new WishesSceneRemoteDataSource());

        setContentView(R.layout.activity_pay_sure);
        // Binding must come before any view is touched; initIntent and initData only set fields
        // and start the scene request.
        ButterKnife.bind(this);
        initIntent();
        initData();
        initView();
    }

    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                mType = bundle.getString(INTENT_ORDER_TYPE);
                mProductId = bundle.getString(INTENT_ORDER_PRODUCT_ID);
                mTplOrderNumber = bundle.getString(INTENT_ORDER_TPL_ORDER_NUMBER);
                mProducerId = bundle.getString(INTENT_ORDER_PRODUCER_ID);
            }
        }
    }

    private void initData() {
        //获取祝福场景
        mPayPresenter.getWishesScene();
    }

    /**
     * 初始化页面数据
     */
    private void initView() {
    }

    @OnClick({R.id.tv_to_other, R.id.tv_to_myself, R.id.iv_back, R.id.btn_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_to_other:
                mGivenType = "2";
                etOtherName.setVisibility(View.VISIBLE);
                tvToOther.setTextColor(getResources().getColor(R.color.white));
                tvToOther.setBackgroundResource(R.drawable.bg_describe_3);
                tvToMyself.setTextColor(getResources().getColor(R.color.black));
                tvToMyself.setBackgroundResource(R.drawable.bg_gray);
                break;
            case R.id.tv_to_myself:
                mGivenType = "1";
                etOtherName.setVisibility(View.GONE);
                tvToMyself.setTextColor(getResources().getColor(R.color.white));
                tvToMyself.setBackgroundResource(R.drawable.bg_describe_3);
                tvToOther.setTextColor(getResources().getColor(R.color.black));
                tvToOther.setBackgroundResource(R.drawable.bg_gray);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_buy:
                // mToName is read even when to-myself has hidden the other-name field, so text
                // typed there earlier is still sent.
                mFromName = etSelfName.getText().toString();
                mToName = etOtherName.getText().toString();
                mContent = etRequire.getText().toString();
                mIsPublic = switchButton.isChecked() ? "1" : "2";

                // No field is checked here; empty strings and null ids go to the presenter
                // unchanged.
                mPresenter.createOrder(mType, mProductId, mTplOrderNumber, mProducerId, mGivenType, mFromName,
                        mToName, mContent, mScene, mIsPublic);
                break;
        }
    }

    @Override
    public void setPresenter(CreateOrderContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        CustomToastUtil.showShort(message);
    }

    @Override
    public void getCreateOrderData(CreateOrderEntity createOrderEntity) {
        // Called with the created order. Its number travels under INTENT_ORDER_NUMBER, and this
        // form stays on the back stack.
        Intent intent = new Intent(this, OrderPayActivity.class);
        intent.putExtra(INTENT_ORDER_NUMBER, createOrderEntity.getOrderNumber());
        startActivity(intent);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * 选择场景
     */
    @OnClick(R.id.wishes_scene)
    public void onViewClicked() {
        // A new dialog is built on every tap from whatever list is stored at that moment.
        mWishesSceneDialog = new CustomListDialog(getContext(), mWishesSceneList);
        mWishesSceneDialog.setOnItemClickListener(new CustomListDialog.ItemClickListener() {
            @Override
            public void clickItem(int position) {
                // The tapped position indexes mWishesSceneList, and the chosen text is both kept
                // for the order and shown on the spinner.
                mScene = mWishesSceneList.get(position);
                wishesScene.setTitleText(mScene);
            }

        });
        mWishesSceneDialog.show();
    }
}
