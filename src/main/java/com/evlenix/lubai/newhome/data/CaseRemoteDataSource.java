/*
 * Fetches one page of home cases with a GET to the home list address, sending page and per_page,
 * and reports the network result as success or failure on the given callback.
 */
package com.evlenix.lubai.newhome.data;

import com.gago.common.source.network.callback.BaseNetWorkCallBack;
import com.gago.common.source.network.entity.BaseNetEntity;
import com.gago.common.source.network.entity.FailedNetEntity;
import com.evlenix.lubai.home.main.entity.HomeEntity;
import com.evlenix.lubai.network.AppNetWork;
import com.evlenix.lubai.network.AppUrlUtil;

import java.util.HashMap;
import java.util.Map;

public class CaseRemoteDataSource implements CaseDataSource {
    @Override
    public void getCaseList(int pageNum, int pageSize, CaseCallBack callBack) {

        // The callback is required, because every outcome is reported through it.
        if(callBack==null){
            throw new IllegalArgumentException("parameter must not is empty.");
        }

        Map<String,Object> params=new HashMap<>();
        params.put("page",pageNum);
        params.put("per_page",pageSize);
        AppNetWork.get(AppUrlUtil.getHomeListData(), params, new BaseNetWorkCallBack<BaseNetEntity<HomeEntity>>() {
            @Override
            public void onSuccess(BaseNetEntity<HomeEntity> result) {
                HomeEntity data=result.getResult();
                // A response with no result body is reported as a failure with code -1 rather than
                // as an empty page.
                if(data==null){
                    callBack.onFailed(-1,"后台返回数据错误");
                }else{
                    callBack.onCaseListComplete(data);
                }

            }

            @Override
            public void onFailure(final Throwable e, final FailedNetEntity mFailedNetEntity) {
                // The base class handling runs first, then the failure entity's code and message
                // go to the callback.
                super.onFailure(e, mFailedNetEntity);

                callBack.onFailed(mFailedNetEntity.getCode(),mFailedNetEntity.getMessage());

            }
        });
    }
}
