/*
 * Loads one page of a category's cases and reports either the entity or a code and message to its
 * callback.
 */
package com.evlenix.lubai.newhome.data;

import com.evlenix.lubai.home.create.entity.CreateEntity;

public interface MainListDataSource {
    void getMainList(String categoryId,int pageNum,int pageSize,MainListCallBack callBack);

    interface MainListCallBack{
        void onMainListComplete(CreateEntity data);
        void onFailed(int code,String msg);
    }
}
