/*
 * Sends the keyword as a query parameter to the home list endpoint through AppNetWork.get, then
 * turns the reply into exactly one callback call: onSearchComplete with the result, or onFailed
 * with a code and message. A successful reply whose result body is missing counts as a failure
 * with code -1, so callers never receive a null entity.
 */
package com.evlenix.lubai.home.search.data;

import com.gago.common.source.network.callback.BaseNetWorkCallBack;
import com.gago.common.source.network.entity.BaseNetEntity;
import com.gago.common.source.network.entity.FailedNetEntity;
import com.evlenix.lubai.home.main.entity.HomeEntity;
import com.evlenix.lubai.network.AppNetWork;
import com.evlenix.lubai.network.AppUrlUtil;

import java.util.HashMap;
import java.util.Map;

public class SearchRoomRemoteDataSource implements SearchRoomDataSource {
    @Override
    public void getSearch(String keyword, SearchCallBack callBack) {
        // The callback is required up front because every outcome is delivered only through it,
        // and a null is rejected before any request is made.
        if (callBack == null) {
            throw new IllegalArgumentException("parameter must not is empty.");
        }

        Map<String, Object> params = new HashMap<>();
        params.put("keyword", keyword);

        AppNetWork.get(AppUrlUtil.getHomeListData(), params, new BaseNetWorkCallBack<BaseNetEntity<HomeEntity>>() {
            @Override
            public void onSuccess(BaseNetEntity<HomeEntity> entity) {
                HomeEntity result = entity.getResult();
                // A reply that arrives but carries no result is reported as failure code -1
                // instead of passing null on to onSearchComplete.
                if (result == null) {
                    callBack.onFailed(-1, "后台返回数据错误");
                } else {
                    callBack.onSearchComplete(result);
                }
            }

            @Override
            public void onFailure(Throwable error, FailedNetEntity networkError) {
                // The base class's failure handling runs first, then the network error's code and
                // message are forwarded unchanged.
                super.onFailure(error, networkError);
                callBack.onFailed(networkError.getCode(), networkError.getMessage());
            }
        });
    }
}
