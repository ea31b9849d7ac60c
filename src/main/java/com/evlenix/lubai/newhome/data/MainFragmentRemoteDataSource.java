/*
 * Loads the home category list with a parameterless GET to the category list address and reports
 * the outcome to the callback.
 */
package com.evlenix.lubai.newhome.data;

import com.gago.common.source.network.callback.BaseNetWorkCallBack;
import com.gago.common.source.network.entity.BaseNetEntity;
import com.gago.common.source.network.entity.FailedNetEntity;
import com.evlenix.lubai.network.AppNetWork;
import com.evlenix.lubai.network.AppUrlUtil;
import com.evlenix.lubai.newhome.entity.HomeCategoryEntity;

public class MainFragmentRemoteDataSource implements MainFragmentDataSource {
    @Override
    public void getHomeCategoryList(final HomeCategoryListCallBack callBack) {
        // The callback is required, since it receives every result.
        if(callBack==null){
            throw new IllegalArgumentException("parameter must not is empty.");
        }
        AppNetWork.get(AppUrlUtil.getCategoryList(), new BaseNetWorkCallBack<BaseNetEntity<HomeCategoryEntity>>() {
            @Override
            public void onSuccess(BaseNetEntity<HomeCategoryEntity> result) {

                HomeCategoryEntity data=result.getResult();
                // A missing result is reported as a failure with code -1, so
                // onHomeCategoryListComplete only receives a non-null entity.
                if(data==null){
                    callBack.onFailed(-1,"后台返回数据错误");
                }else{
                    callBack.onHomeCategoryListComplete(data);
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
