/*
 * Screen where a user files an appeal for an order. onCreate reads the user type and order number
 * from the intent and asks the presenter for the type and reason lists. Tapping a picker fills
 * mType or mReason from those lists. Submitting sends these, with the phone and explain text, to
 * the presenter; on success the presenter calls gotoActivity, which opens the status screen for
 * the same order and closes this one. The presenter sends lists and messages back through the
 * AppealContract.View methods.
 */
package com.evlenix.lubai.appeal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlenix.lubai.R;
import com.evlenix.lubai.appeal.data.AppealRemoteDataSource;
import com.evlenix.lubai.base.AppBaseActivity;
import com.evlenix.lubai.widget.CustomSpinner;
import com.evlenix.lubai.widget.CustomTextView;
import com.evlenix.lubai.widget.CustomTitleView;
import com.evlenix.lubai.widget.CustomToastUtil;
import com.evlenix.lubai.widget.dialog.CustomListDialog;

import java.util.ArrayList;
import java.util.List;

public class AppealActivity extends AppBaseActivity implements AppealContract.View {

    @BindView(R.id.custom_title)
    CustomTitleView customTitle;
    @BindView(R.id.appeal_type)
    CustomSpinner appealType;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.appeal_reason)
    CustomSpinner appealReason;
    @BindView(R.id.explain)
    TextView explain;
    @BindView(R.id.submit)
    CustomTextView submit;

    /**
     * showReason and showType replace these lists whole; until the presenter delivers, the pickers
     * open over these empty lists.
     */
    private List<String> mReasonList = new ArrayList<>();
    private List<String> mTypeList = new ArrayList<>();
    private CustomListDialog mTypeDialog = null;
    private CustomListDialog mReasonDialog = null;

    private String mDescription;
    private String mPhone;
    private String mReason;
    private String mType;

    private AppealContract.Presenter mPresenter;

    /**
     * Stays 2 when the intent has no extras, but becomes -1 when extras exist without the
     * user-type key.
     */
    private int mUserType = 2;
    public static String INTENT_APPEAL_USER_TYPE = "intent_appeal_user_type";
    public static String INTENT_APPEAL_ORDER_NO = "intent_appeal_order_no";

    private String mOrderNo = "1111111111111";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before anything reads phone or explain. The presenter constructor
        // also sets mPresenter through setPresenter, and the assignment here stores that same
        // object.
        setContentView(R.layout.activity_appea);
        ButterKnife.bind(this);
        mPresenter = new AppealPresenter(this, new AppealRemoteDataSource());
        initIntent();
        getList();
        initView();
    }

    private void getList() {
        mPresenter.getList();
    }

    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle args = intent.getExtras();
            if (args != null) {
                mUserType = args.getInt(INTENT_APPEAL_USER_TYPE, -1);
                // Null when extras exist but lack the order-number key; that null then goes to
                // submitAppeal and to the status screen.
                mOrderNo = args.getString(INTENT_APPEAL_ORDER_NO);
            }
        }
    }

    private void initView() {

    }

    /**
     * The phone and explain ids also land here but fall to the default branch; their text is read
     * only on submit.
     */
    @OnClick({R.id.submit, R.id.phone, R.id.appeal_type, R.id.explain, R.id.appeal_reason})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // mType and mReason stay null until the user picks from each dialog, and are sent
                // as they stand.
                mPresenter.submitAppeal(mUserType,mOrderNo,mType,mReason,phone.getText().toString(),explain.getText().toString());
                break;
            case R.id.appeal_type:
                // A new dialog is built on every tap over the list held at that moment, so lists
                // that arrive later show on the next tap.
                mTypeDialog = new CustomListDialog(getContext(), mTypeList);
                mTypeDialog.setOnItemClickListener(new CustomListDialog.ItemClickListener() {
                    @Override
                    public void clickItem(int position) {
                        mType = mTypeList.get(position);
                        appealType.setTitleText(mType);
                    }
                });
                mTypeDialog.show();
                break;
            case R.id.appeal_reason:
                mReasonDialog = new CustomListDialog(getContext(), mReasonList);
                mReasonDialog.setOnItemClickListener(new CustomListDialog.ItemClickListener() {
                    @Override
                    public void clickItem(int position) {
                        mReason = mReasonList.get(position);
                        appealReason.setTitleText(mReason);
                    }
                });
                mReasonDialog.show();
                break;
            default:
                break;
        }

    }

    @Override
    public void setPresenter(AppealContract.Presenter presenter) {
        mPresenter = presenter;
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
    public void gotoActivity() {
        // The appeal is in: show it as it now stands.
        Intent intent = new Intent(this, AppealingActivity.class);
        intent.putExtra(INTENT_APPEAL_ORDER_NO, mOrderNo);
        startActivity(intent);
        finish();
    }

    @Override
    public void showReason(List<String> reasonList) {
        mReasonList = reasonList;
    }

    @Override
    public void showType(List<String> typeList) {
        mTypeList = typeList;
    }
}
