/*
 * Loads one page of cases and reports either the HomeEntity or an error code and message through a
 * callback.
 */
package com.evlenix.lubai.newhome.data;

import com.evlenix.lubai.home.main.entity.HomeEntity;

public interface CaseDataSource {
    void getCaseList(int pageNum, int pageSize,CaseCallBack callBack);

    interface CaseCallBack{
        void onCaseListComplete(HomeEntity homeBean);

        void onFailed(int errorCode,String errorMessage);
    }
}
