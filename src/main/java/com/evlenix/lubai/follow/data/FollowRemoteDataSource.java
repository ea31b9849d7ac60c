/*
 * Loads one page of follow items from the server through AppNetWork.get, sending the page number
 * as the "page" parameter to the follow-list URL. On success it turns the response's server beans
 * into FollowItemEntity objects and hands the list to onComplete. On failure it passes the error
 * entity's code and message to onFailed. Both outcomes arrive asynchronously through the callback.
 */
package com.evlenix.lubai.follow.data;

import com.gago.common.source.network.callback.BaseNetWorkCallBack;
import com.gago.common.source.network.entity.BaseNetEntity;
import com.gago.common.source.network.entity.FailedNetEntity;
import com.evlenix.lubai.follow.data.entity.FollowItemEntity;
import com.evlenix.lubai.follow.data.entity.FollowNetEntity;
import com.evlenix.lubai.network.AppNetWork;
import com.evlenix.lubai.network.AppUrlUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FollowRemoteDataSource implements FollowDataSource {


    @Override
    public void getFollow(int page, final FollowCallback callback) {

        // Checked before any request is sent, because the callback is the only way either result
        // is delivered.
        if (callback == null) {
            throw new IllegalArgumentException("parameter must not is empty.");
        }
        Map<String, Object> param = new HashMap<>();
        param.put("page", page);

        AppNetWork.get(AppUrlUtil.getFollowList(), param, new BaseNetWorkCallBack<BaseNetEntity<FollowNetEntity>>() {
            @Override
            public void onSuccess(BaseNetEntity<FollowNetEntity> entity) {
                // The payload sits inside the BaseNetEntity envelope, and getResult() gives the
                // FollowNetEntity whose follow list is mapped below.
                FollowNetEntity followNetEntity = entity.getResult();

                // Each server bean becomes one list item: realName to userName, describe to
                // description, coverUrl to url, userId, and id to producerId. An empty server list
                // passes an empty list to onComplete.
                List<FollowItemEntity> followList = new ArrayList<>();
                List<FollowNetEntity.FollowListBean> list = followNetEntity.getFollowList();
                for (FollowNetEntity.FollowListBean bean : list) {
                    FollowItemEntity item = new FollowItemEntity();
                    item.setUserName(bean.getRealName());
                    item.setDescription(bean.getDescribe());
                    item.setUrl(bean.getCoverUrl());
                    item.setUserId(bean.getUserId());
                    item.setProducerId(bean.getId());
                    followList.add(item);
                }
                callback.onComplete(followList);
            }

            @Override
            public void onFailure(Throwable throwable, FailedNetEntity errorEntity) {
                // Lets the base callback run its own failure handling before the caller hears
                // about the error.
                super.onFailure(throwable, errorEntity);
                callback.onFailed(errorEntity.getCode(), errorEntity.getMessage());
            }
        });
    }
}
