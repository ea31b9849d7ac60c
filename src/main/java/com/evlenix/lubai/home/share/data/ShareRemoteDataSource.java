/*
 * Requests share data for one record from the share endpoint, sending the id as record_id, and
 * reports back through exactly one callback call. A response with no result becomes failure code
 * -1, and network failures pass on the error entity's code and message.
 */
package com.evlenix.lubai.home.share.data;

import com.gago.common.source.network.callback.BaseNetWorkCallBack;
import com.gago.common.source.network.entity.BaseNetEntity;
import com.gago.common.source.network.entity.FailedNetEntity;
import com.evlenix.lubai.home.share.data.entity.ShareEntity;
import com.evlenix.lubai.network.AppNetWork;
import com.evlenix.lubai.network.AppUrlUtil;

import java.util.HashMap;
import java.util.Map;

public class ShareRemoteDataSource implements ShareDataSource {
    @Override
    public void getShareData(String recordId, ShareCallback callBack) {
        // The callback is required because every outcome is delivered only through it, and a null
        // is rejected before any request is sent.
        if (callBack == null) {
            throw new IllegalArgumentException("parameter must not is empty.");
        }
        Map<String, Object> params = new HashMap<>();
        // The id is sent as a string; ShareActivity passes String.valueOf of its int record id.
        params.put("record_id", recordId);

        AppNetWork.get(AppUrlUtil.getShareData(), params, new BaseNetWorkCallBack<BaseNetEntity<ShareEntity>>() {
            @Override
            public void onSuccess(BaseNetEntity<ShareEntity> entity) {
                // A null result is reported as onFailed with code -1, so onComplete never receives
                // null.
                if (entity.getResult() == null) {
                    callBack.onFailed(-1, "后台返回数据错误");
                } else {
                    ShareEntity result = entity.getResult();
                    callBack.onComplete(result);
                }
            }

            @Override
            public void onFailure(Throwable error, FailedNetEntity networkError) {
                // The base class's failure handling runs before the caller is told of the failure.
                super.onFailure(error, networkError);
                callBack.onFailed(networkError.getCode(), networkError.getMessage());
            }
        });
    }
}
