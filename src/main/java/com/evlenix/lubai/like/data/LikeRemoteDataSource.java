/*
 * Sends add-like and cancel-like requests for a topic as POST calls through AppNetWork, and turns
 * the network callback into the LikeDataSource callbacks. Both methods build the same one-entry
 * form map. They differ only in the URL taken from AppUrlUtil and in which completion method they
 * call. A success with no entity is reported as a failure with code -1; otherwise a new empty
 * Object is passed on, so the response body does not reach the caller.
 */
package com.evlenix.lubai.like.data;

import com.gago.common.source.network.callback.BaseNetWorkCallBack;
import com.gago.common.source.network.entity.BaseNetEntity;
import com.gago.common.source.network.entity.FailedNetEntity;
import com.evlenix.lubai.network.AppNetWork;
import com.evlenix.lubai.network.AppUrlUtil;

import java.util.HashMap;
import java.util.Map;

public class LikeRemoteDataSource implements LikeDataSource {

    @Override
    public void addLikeData(int topicId, final AddLikeDataCallBack callBack) {
        // Every outcome reaches the caller only through the callback, so a null callback throws
        // before any request is sent.
        if (callBack == null) {
            throw new IllegalArgumentException("parameter must not is empty.");
        }
        Map<String, Object> map =new HashMap<>();
        // Sent as a form string: topicId 42 becomes "42".
        map.put("topic_id",topicId+"");
        AppNetWork.post(AppUrlUtil.addLikeData(), map, new BaseNetWorkCallBack<BaseNetEntity>() {
            @Override
            public void onSuccess( BaseNetEntity entity) {
                // A success call that carries no entity is still treated as a failure, with code
                // -1 and a fixed message.
                if (entity == null) {
                    callBack.onFailed(-1, "后台返回数据错误");
                    return;
                }
                callBack.onAddLikeDataComplete(new Object());
            }

            @Override
            public void onFailure(Throwable t, FailedNetEntity failed) {
                // The base handler runs first, and then the failed entity's code and message go to
                // the caller.
                super.onFailure(t, failed);
                callBack.onFailed(failed.getCode(), failed.getMessage());
            }
        });

    }

    @Override
    public void cancelLikeData(int topicId, final CancelLikeDataCallBack callBack) {
        if (callBack == null) {
            throw new IllegalArgumentException("parameter must not is empty.");
        }
        Map<String, Object> map =new HashMap<>();
        // The form encoding is the same as in addLikeData, with the topic id sent as a string.
        map.put("topic_id",topicId+"");
        AppNetWork.post(AppUrlUtil.cancelLikeData(), map, new BaseNetWorkCallBack<BaseNetEntity>() {
            @Override
            public void onSuccess( BaseNetEntity entity) {
                if (entity == null) {
                    callBack.onFailed(-1, "后台返回数据错误");
                    return;
                }
                callBack.onCancelLikeDataComplete(new Object());
            }

            @Override
            public void onFailure(Throwable t, FailedNetEntity failed) {
                super.onFailure(t, failed);
                callBack.onFailed(failed.getCode(), failed.getMessage());
            }
        });
    }


}
