/*
 * Hides where the home list comes from; callers receive either a HomeEntity or a failure code and
 * message through HomeListCallBack.
 */
package com.evlenix.lubai.home.main.data;

import com.evlenix.lubai.home.main.entity.HomeEntity;

public interface HomeDataSource {

    /**
     * 获取首页列表数据
     */
    void getHomeList(HomeDataSource.HomeListCallBack callBack);

    interface HomeListCallBack {
        void onHomeListComplete(HomeEntity result);

        void onFailed(int code, String message);
    }
}
