/*
 * Fetches the create-screen case data with a GET to the URL from AppUrlUtil and reports the result
 * through the caller's callback. A successful network response reaches onCreateCaseComplete only
 * when its wrapped result is non-null. An empty result and a network failure both go to onFailed
 * with a code and a message.
 */
package com.evlenix.lubai.home.create.data;

import com.gago.common.source.network.callback.BaseNetWorkCallBack;
import com.gago.common.source.network.entity.BaseNetEntity;
import com.gago.common.source.network.entity.FailedNetEntity;
import com.evlenix.lubai.home.create.entity.CreateEntity;
import com.evlenix.lubai.network.AppNetWork;
import com.evlenix.lubai.network.AppUrlUtil;

public class CreateRemoteDataSource implements CreateDataSource {

    @Override
    public void getCreateCase(final CreateCaseCallBack callBack) {
        // The callback is checked before any request is sent, because both outcomes are reported
        // only through it.
        if (callBack == null) {
            throw new IllegalArgumentException("parameter must not is empty.");
        }
        AppNetWork.get(AppUrlUtil.getCreateCaseData(),
                new BaseNetWorkCallBack<BaseNetEntity<CreateEntity>>() {
                    @Override
                    public void onSuccess(BaseNetEntity<CreateEntity> entity) {
                        CreateEntity createEntity = entity.getResult();
                        // A successful response with a null result is turned into a failure with
                        // code -1 and a fixed message, so callers never receive a null entity.
                        if (createEntity == null) {
                            callBack.onFailed(-1, "后台返回数据错误");
                            return;
                        }
                        callBack.onCreateCaseComplete(createEntity);
                    }

                    @Override
                    public void onFailure(Throwable throwable, FailedNetEntity entity) {
                        // The base class's failure handling runs first; the failed entity's code
                        // and message are then passed on unchanged.
                        super.onFailure(throwable, entity);
                        callBack.onFailed(entity.getCode(), entity.getMessage());
                    }
                });
    }
}
