/*
 * Carries out the notice data operations over the app network layer: the list request is a GET
 * with page and per_page, the read request a POST with message_id, each to a URL from AppUrlUtil.
 * Network results become calls to the callback's success or failure method, and a missing result
 * becomes a failure with status -1.
 */
package com.evlenix.lubai.notice.data;

import com.gago.common.source.network.callback.BaseNetWorkCallBack;
import com.gago.common.source.network.entity.BaseNetEntity;
import com.gago.common.source.network.entity.FailedNetEntity;
import com.evlenix.lubai.network.AppNetWork;
import com.evlenix.lubai.network.AppUrlUtil;
import com.evlenix.lubai.notice.data.entity.NoticeEntity;

import java.util.HashMap;
import java.util.Map;

public class MessageRemoteDataSource implements MessageDataSource {
    @Override
    public void getNoticeListData(int page, int perPage, NoticeListCallBack callBack) {
        // A null callback is rejected before any request, since every network outcome is reported
        // through it.
        if (callBack == null) {
            throw new IllegalArgumentException("parameter must not is empty.");
        }

        Map<String, Object> map = new HashMap<>();
        // Numbers are sent as strings; for page 1 and 15 per page the map holds page=1 and
        // per_page=15.
        map.put("page", "" + page);
        map.put("per_page", "" + perPage);

        AppNetWork.get(AppUrlUtil.getNoticeListData(), map, new BaseNetWorkCallBack<BaseNetEntity<NoticeEntity>>(){
            @Override
            public void onSuccess(BaseNetEntity<NoticeEntity> result) {
                NoticeEntity noticeEntity = result.getResult();
                // A successful response without a result payload is treated as a failure, so the
                // list callback never receives a null entity.
                if (noticeEntity == null) {
                    callBack.onFailed(-1, "后台返回数据错误");
                    return;
                }
                callBack.onNoticeListComplete(noticeEntity);
            }

            @Override
            public void onFailure(Throwable e, FailedNetEntity errorEntity) {
                // The base handler runs first, then the error's code and message go to the caller.
                super.onFailure(e, errorEntity);
                callBack.onFailed(errorEntity.getCode(), errorEntity.getMessage());
            }
        });
    }

    @Override
    public void getNoticeReadData(int messageId, NoticeReadCallBack callBack) {
        if (callBack == null) {
            throw new IllegalArgumentException("parameter must not is empty.");
        }

        Map<String, Object> map = new HashMap<>();
        map.put("message_id", "" + messageId);

        AppNetWork.post(AppUrlUtil.getNoticeReadData(),map,new BaseNetWorkCallBack<BaseNetEntity>(){
            @Override
            public void onSuccess(BaseNetEntity result) {
                // Marking a notice read only has to succeed; the response body is discarded and the
                // message id is passed on, so the reply marks the notice it was sent for.
                if (result == null) {
                    callBack.onFailed(-1, "后台返回数据错误");
                    return;
                }
                callBack.onNoticeReadComplete(messageId);
            }

            @Override
            public void onFailure(Throwable e, FailedNetEntity errorEntity) {
                super.onFailure(e, errorEntity);
                callBack.onFailed(errorEntity.getCode(), errorEntity.getMessage());
            }
        });
    }
}
