/*
 * Shows one order's evaluation or lets the user write one, depending on a boolean extra in the
 * launching intent. onCreate builds the presenter over the remote data source, binds the views and
 * reads the order number and mode. In view mode it asks the presenter to fetch the saved
 * evaluation, which comes back through showData or showMessage. In edit mode the rating bar takes
 * input, and the submit button sends the order number, the score label's text and the typed
 * content. A successful submit closes the screen through gotoActivity.
 */
package com.evlenix.lubai.evaluation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlenix.lubai.R;
import com.evlenix.lubai.base.AppBaseActivity;
import com.evlenix.lubai.evaluation.data.EvaluationRemoteDataSource;
import com.evlenix.lubai.evaluation.data.entity.EvaluationEntity;
import com.evlenix.lubai.widget.CustomTextView;
import com.evlenix.lubai.widget.CustomTitleView;
import com.evlenix.lubai.widget.CustomToastUtil;

public class EvaluationActivity extends AppBaseActivity implements EvaluationContract.View, View.OnClickListener {
    /**
     * Extra keys read by initIntent: callers put the order number as a String and the mode as a
     * boolean.
     */
    public static final String INTENT_ORDER_NUMBER = "order_number";
    public static final String INTENT_EVALUATION_SHOW = "intent_evaluation_show";
    @BindView(R.id.rating_bar)
    RatingBar ratingBar;
    @BindView(R.id.score)
    CustomTextView score;
    @BindView(R.id.text_view)
    EditText textView;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.show_text)
    TextView showText;
    @BindView(R.id.custom_title)
    CustomTitleView customTitle;
    /**
     * True means view mode. It stays true when the intent has no extras or omits the flag, so a
     * bare launch fetches with a null order number.
     */
    private boolean mShow = true;
    private String mOrderNumber;
    private EvaluationContract.Presenter mPresenter;

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showMessage(String msg) {
        CustomToastUtil.showToast(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter constructor calls setPresenter on this activity, which stores the same
        // presenter in mPresenter again.
        mPresenter = new EvaluationPresenter(this, new EvaluationRemoteDataSource());
        setContentView(R.layout.activity_evaluation);
        ButterKnife.bind(this);
        // initIntent must run before initData and initView, because both branch on mShow and the
        // fetch needs mOrderNumber.
        initIntent();
        initData();
        initView();
    }

    private void initData() {
        if (mShow) {
            mPresenter.showEvaluation(mOrderNumber);
        }
    }

    private void initIntent() {
        Intent intent = getIntent();
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                mShow = bundle.getBoolean(INTENT_EVALUATION_SHOW, true);
                mOrderNumber = bundle.getString(INTENT_ORDER_NUMBER);
            }
        }
    }

    private void initView() {
        customTitle.setTitle("评价");
        // View mode makes the bar and the text read-only and hides submit. Edit mode hides the score
        // display and lets the user rate.
        if (mShow) {
            submit.setVisibility(View.GONE);
            ratingBar.setIsIndicator(true);
            // No score shows until showData sets the fetched one.
            ratingBar.setRating(0f);
            textView.setEnabled(false);
        } else {
            showText.setVisibility(View.GONE);
            ratingBar.setIsIndicator(false);
            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    // Mirrors the rating into the score label, so 3.5 stars becomes "3.5", the
                    // text that onClick later submits.
                    score.setText(String.valueOf(rating));
                }
            });
        }
        // The listener is set in both modes, but in view mode the button is gone and cannot be
        // tapped.
        submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                // The score goes out as the label's text, not the bar's float, so the server
                // receives whatever the label shows.
                mPresenter.submitEvaluation(mOrderNumber, score.getText().toString(), textView.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void gotoActivity() {
        // The presenter calls this only after a successful submit, and finishing closes this
        // screen.
        finish();
    }

    @Override
    public void showData(EvaluationEntity evaluationEntity) {
        // The fetched score fills both the star bar and the numeric label, and the label stays
        // visible only in view mode.
        ratingBar.setRating(evaluationEntity.getScore());
        textView.setText(evaluationEntity.getContent());
        showText.setText(String.valueOf(evaluationEntity.getScore()));
    }

    @Override
    public void setPresenter(EvaluationContract.Presenter presenter) {
        this.mPresenter = presenter;
    }
}
