/*
 * Implements the appeal data source over AppNetWork. getList fetches the choices by GET and hands
 * the result entity to the callback. submitAppeal packs its six arguments into a parameter map
 * keyed by the server's field names and POSTs it. Every network success or failure is turned into
 * a call on the caller's callback, with the failure code and message taken from FailedNetEntity.
 */
package com.evlenix.lubai.appeal.data;

import com.gago.common.source.network.callback.BaseNetWorkCallBack;
import com.gago.common.source.network.entity.BaseNetEntity;
import com.gago.common.source.network.entity.FailedNetEntity;
import com.evlenix.lubai.appeal.data.entity.AppealListEntity;
import com.evlenix.lubai.network.AppNetWork;
import com.evlenix.lubai.network.AppUrlUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Appeal requests: the type/reason choices (GET) and the appeal itself (POST).
 */
public class AppealRemoteDataSource implements AppealDataSource {

    @Override
    public void getList(final GetListCallback callback) {
        // A null callback is rejected before any request is sent, since every result path calls
        // it.
        if (callback == null) {
            throw new IllegalArgumentException("parameter must not is empty.");
        }
        AppNetWork.get(AppUrlUtil.getAppealList(), new BaseNetWorkCallBack<BaseNetEntity<AppealListEntity>>() {
            @Override
            public void onSuccess(BaseNetEntity<AppealListEntity> response) {
                AppealListEntity entity = response.getResult();
                // A successful response with no result is still reported as a failure with code
                // -1, so onComplete never receives null.
                if (entity == null) {
                    callback.onFailed(-1, "后台返回数据错误");
                    return;
                }
                callback.onComplete(entity);
            }

            @Override
            public void onFailure(Throwable e, FailedNetEntity failed) {
                // Calling super keeps the base callback's own failure handling before the caller
                // is told.
                super.onFailure(e, failed);
                callback.onFailed(failed.getCode(), failed.getMessage());
            }
        });
    }

    @Override
    public void submitAppeal(int userType, String orderNo, String type, String phone, String reason,
                             String description, final SubmitAppealCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("parameter must not is empty.");
        }
        Map<String, Object> params = new HashMap<>();
        // userType goes in as an Integer; the strings go in as given, and a null is kept as a null
        // value in the HashMap.
        params.put("user_type", userType);
        params.put("order_number", orderNo);
        params.put("type", type);
        params.put("phone", phone);
        params.put("reason", reason);
        params.put("description", description);

        AppNetWork.post(AppUrlUtil.getSubmitAppeal(), params, new BaseNetWorkCallBack<BaseNetEntity>() {
            @Override
            public void onSuccess(BaseNetEntity response) {
                // The response body is ignored; any success counts as a submitted appeal.
                callback.onComplete();
            }

            @Override
            public void onFailure(Throwable e, FailedNetEntity failed) {
                super.onFailure(e, failed);
                callback.onFailed(failed.getCode(), failed.getMessage());
            }
        });
    }
}
