/*
 * Loads the home category list and reports either the entity or a code and message to its
 * callback.
 */
package com.evlenix.lubai.newhome.data;

import com.evlenix.lubai.newhome.entity.HomeCategoryEntity;

public interface MainFragmentDataSource {
    void getHomeCategoryList(HomeCategoryListCallBack callBack);

    interface HomeCategoryListCallBack{
        void onHomeCategoryListComplete(HomeCategoryEntity data);
        void onFailed(int code,String msg);
    }
}
