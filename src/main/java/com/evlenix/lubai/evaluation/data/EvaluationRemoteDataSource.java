/*
 * Implements the evaluation data source over HTTP through the app's network helper. A submit posts
 * order number, score and content as parameters and reports success with a new empty Object,
 * without reading the response body. A fetch sends the order number as a GET parameter and copies
 * the returned network entity field by field into an EvaluationEntity. On either path a network
 * failure goes first to the base callback's handler and then to the caller as a code and message.
 */
package com.evlenix.lubai.evaluation.data;

import com.gago.common.source.network.callback.BaseNetWorkCallBack;
import com.gago.common.source.network.entity.BaseNetEntity;
import com.gago.common.source.network.entity.FailedNetEntity;
import com.evlenix.lubai.evaluation.data.entity.EvaluationEntity;
import com.evlenix.lubai.evaluation.data.entity.EvaluationNetEntity;
import com.evlenix.lubai.network.AppNetWork;
import com.evlenix.lubai.network.AppUrlUtil;
import com.evlenix.lubai.oldlogin.data.entity.UserInfoNetEntity;

import java.util.HashMap;
import java.util.Map;

public class EvaluationRemoteDataSource implements EvaluationDataSource {

    @Override
    public void submitEvaluation(String order_number, String score, String content, final EvaluationCallback callback) {
        // Only the callback is checked, so a null order number, score or content goes into the map
        // as it is.
        if (callback == null) {
            throw new IllegalArgumentException("parameter must not is empty.");
        }
        Map<String, Object> params = new HashMap<>();
        params.put("order_number", order_number);
        params.put("score", score);
        params.put("content", content);
        AppNetWork.post(AppUrlUtil.getSubmitOrderEvaluation(),
                params, new BaseNetWorkCallBack<BaseNetEntity<UserInfoNetEntity>>() {
                    @Override
                    public void onSuccess(BaseNetEntity<UserInfoNetEntity> baseNetEntity) {
                        // The response body is not read, and a fresh Object only signals
                        // completion.
                        callback.onComplete(new Object());
                    }

                    @Override
                    public void onFailure(Throwable error, FailedNetEntity failedNetEntity) {
                        // The base handler runs first, and then the caller gets the server's
                        // failure code and message.
                        super.onFailure(error, failedNetEntity);
                        callback.onFailed(failedNetEntity.getCode(), failedNetEntity.getMessage());
                    }
                });
    }

    @Override
    public void showEvaluation(String order_number, final ShowEvaluationCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_number", order_number);
        AppNetWork.get(AppUrlUtil.getSubmitOrderEvaluation(), params,
                new BaseNetWorkCallBack<BaseNetEntity<EvaluationNetEntity>>() {
                    @Override
                    public void onSuccess(BaseNetEntity<EvaluationNetEntity> baseNetEntity) {
                        // Callers receive a new EvaluationEntity with avatar, content, creation
                        // time, nickname, score, time name and user id copied over, and the
                        // network entity itself is not passed on.
                        EvaluationNetEntity evaluationNetEntity = baseNetEntity.getResult();
                        EvaluationEntity entity = new EvaluationEntity();
                        entity.setAvatarUrl(evaluationNetEntity.getAvatarUrl());
                        entity.setContent(evaluationNetEntity.getContent());
                        entity.setCreateDatetime(evaluationNetEntity.getCreateDatetime());
                        entity.setNickname(evaluationNetEntity.getNickname());
                        entity.setScore(evaluationNetEntity.getScore());
                        entity.setTimeName(evaluationNetEntity.getTimeName());
                        entity.setUserId(evaluationNetEntity.getUserId());
                        callback.onComplete(entity);
                    }

                    @Override
                    public void onFailure(Throwable error, FailedNetEntity failedNetEntity) {
                        super.onFailure(error, failedNetEntity);
                        callback.onFailed(failedNetEntity.getCode(), failedNetEntity.getMessage());
                    }
                });
    }
}
