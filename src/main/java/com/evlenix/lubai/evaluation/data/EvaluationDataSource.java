/*
 * Describes where evaluations are saved and loaded. Both operations report back through a callback
 * with a completion method and a failure method that carries a numeric code and a message.
 */
package com.evlenix.lubai.evaluation.data;

import com.evlenix.lubai.evaluation.data.entity.EvaluationEntity;

public interface EvaluationDataSource {
    interface EvaluationCallback {

        /**
         * Submit results carry no typed payload, so implementations may pass any object.
         */
        void onComplete(Object object);

        void onFailed(int code, String msg);
    }

    interface ShowEvaluationCallback {

        void onComplete(EvaluationEntity evaluationEntity);

        void onFailed(int code, String msg);
    }

    /**
     * 提供添加评论的接口
     * <p>
     * order_number 订单号
     * score 评分
     * content 内容
     */
    void submitEvaluation(String order_number, String score, String content, EvaluationCallback callback);

    void showEvaluation(String order_number, ShowEvaluationCallback callback);

}
