/*
 * Loads the home list with a GET request to the URL from AppUrlUtil and reports the outcome
 * through the given HomeListCallBack. A reply that carries no result is reported as a failure, and
 * network failures are passed on with their code and message.
 */
package com.evlenix.lubai.home.main.data;

import com.gago.common.source.network.callback.BaseNetWorkCallBack;
import com.gago.common.source.network.entity.BaseNetEntity;
import com.gago.common.source.network.entity.FailedNetEntity;
import com.evlenix.lubai.home.main.entity.HomeEntity;
import com.evlenix.lubai.network.AppNetWork;
import com.evlenix.lubai.network.AppUrlUtil;

public class HomeRemoteDataSource implements HomeDataSource {


    @Override
    public void getHomeList(HomeListCallBack callBack) {
        // A null callback fails immediately, before any request is sent.
        if (callBack == null) {
            throw new IllegalArgumentException("parameter must not is empty.");
        }
        AppNetWork.get(AppUrlUtil.getHomeListData(), new BaseNetWorkCallBack<BaseNetEntity<HomeEntity>>() {
            @Override
            public void onSuccess(BaseNetEntity<HomeEntity> result) {
                HomeEntity data = result.getResult();
                if (data == null) {
                    // Code -1 marks a successful reply whose result is empty.
                    callBack.onFailed(-1, "后台返回数据错误");
                    return;
                }
                callBack.onHomeListComplete(data);
            }

            @Override
            public void onFailure(Throwable e, FailedNetEntity failedNetEntity) {
                super.onFailure(e, failedNetEntity);
                // super.onFailure runs first; the failure's code and message are then passed on
                // unchanged.
                callBack.onFailed(failedNetEntity.getCode(), failedNetEntity.getMessage());
            }
        });
    }

}
