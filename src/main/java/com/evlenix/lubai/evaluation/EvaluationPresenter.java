/*
 * Forwards the screen's requests to the data source and routes each callback back to the view. A
 * fetched evaluation goes to showData, a completed submit goes to gotoActivity, and any failure
 * goes to showMessage. create and destroy do no work.
 */
package com.evlenix.lubai.evaluation;

import com.evlenix.lubai.evaluation.data.EvaluationDataSource;
import com.evlenix.lubai.evaluation.data.entity.EvaluationEntity;

public class EvaluationPresenter implements EvaluationContract.Presenter {
    private EvaluationDataSource mDataSource;
    private EvaluationContract.View mView;

    /**
     * Rejects null collaborators first and then registers itself with the view, so a view built
     * this way holds this presenter.
     */
    EvaluationPresenter(EvaluationContract.View view, EvaluationDataSource dataSource) {
        if (view == null || dataSource == null) {
            throw new IllegalArgumentException("view and dataSource must not be empty");
        }
        this.mView = view;
        this.mDataSource = dataSource;
        mView.setPresenter(this);
    }

    @Override
    public void submitEvaluation(String order_number, String score, String content) {
        mDataSource.submitEvaluation(order_number, score, content, new EvaluationDataSource.EvaluationCallback() {
            @Override
            public void onComplete(Object object) {
                // The completion payload is not inspected, so any success closes the screen.
                mView.gotoActivity();
            }

            @Override
            public void onFailed(int code, String message) {
                // Only the message reaches the user, and the numeric failure code is dropped.
                mView.showMessage(message);
            }
        });
    }

    @Override
    public void showEvaluation(String order_number) {
        mDataSource.showEvaluation(order_number, new EvaluationDataSource.ShowEvaluationCallback() {
            @Override
            public void onComplete(EvaluationEntity evaluationEntity) {
                mView.showData(evaluationEntity);
            }

            @Override
            public void onFailed(int code, String message) {
                mView.showMessage(message);
            }
        });
    }

    @Override
    public void create() {

    }

    @Override
    public void destroy() {

    }
}
