/*
 * Declares the two sides of the evaluation screen. The view receives a fetched evaluation or is
 * told to leave after a submit. The presenter accepts a submit with order number, score and
 * content, or a fetch by order number.
 */
package com.evlenix.lubai.evaluation;

import com.gago.common.base.BasePresenter;
import com.gago.common.base.BaseView;
import com.evlenix.lubai.evaluation.data.entity.EvaluationEntity;

public interface EvaluationContract {
    interface View extends BaseView<Presenter> {
        /**
         * 显示结果
         *
         * @param evaluationEntity
         */
        void showData(EvaluationEntity evaluationEntity);

        /**
         * 提交后跳转
         */
        void gotoActivity();
    }

    interface Presenter extends BasePresenter {
        /**
         * 提交
         *
         * @param order_number
         * @param score
         * @param content
         */
        void submitEvaluation(String order_number, String score, String content);
        /**
         * Fetches the saved evaluation of an order, and the result reaches the view through
         * showData.
         */
        void showEvaluation(String order_number);
    }
}
