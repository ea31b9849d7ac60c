/*
 * Fetches one page of a category's cases with a GET to the create-case address, sending
 * category_id, page and per_page, and reports the result through the callback.
 */
package com.evlenix.lubai.newhome.data;

import com.gago.common.source.network.callback.BaseNetWorkCallBack;
import com.gago.common.source.network.entity.BaseNetEntity;
import com.gago.common.source.network.entity.FailedNetEntity;
import com.evlenix.lubai.home.create.entity.CreateEntity;
import com.evlenix.lubai.network.AppNetWork;
import com.evlenix.lubai.network.AppUrlUtil;

import java.util.HashMap;
import java.util.Map;

public class MainListRemoteDataSource implements MainListDataSource {
    @Override
    public void getMainList(String categoryId, int pageNum, int pageSize, final MainListCallBack callBack) {
        // The callback is required, because every outcome is reported through it.
        if(callBack==null){
            throw new IllegalArgumentException("parameter must not is empty.");
        }

        Map<String,Object> map=new HashMap<>();
        // These request keys carry the fragment's values as given, with page counted from 1.
        map.put("category_id",categoryId);
        map.put("page",pageNum);
        map.put("per_page",pageSize);

        AppNetWork.get(AppUrlUtil.getCreateCaseData(), map, new BaseNetWorkCallBack<BaseNetEntity<CreateEntity>>() {
            @Override
            public void onSuccess(BaseNetEntity<CreateEntity> result) {

                CreateEntity data=result.getResult();
                // A response with no result body is reported as a failure with code -1, so the
                // view never receives a null entity from this path.
                if(data==null){
                    callBack.onFailed(-1,"后台返回数据错误");
                }else{
                    callBack.onMainListComplete(data);
                }

            }

            @Override
            public void onFailure(final Throwable e, final FailedNetEntity mFailedNetEntity) {
                // Base failure handling runs first, then the failure entity's code and message go
                // to the callback.
                super.onFailure(e, mFailedNetEntity);

                callBack.onFailed(mFailedNetEntity.getCode(),mFailedNetEntity.getMessage());

            }
        });
    }
}
