/*
 * Keyword search contract that reports its outcome through a callback, either a HomeEntity or an
 * error code with a message.
 */
package com.evlenix.lubai.home.search.data;

import com.evlenix.lubai.home.main.entity.HomeEntity;

public interface SearchRoomDataSource {

    void getSearch(String keyword, SearchCallBack callBack);

    interface SearchCallBack {

        void onSearchComplete(HomeEntity entity);

        void onFailed(int errorCode, String message);

    }
}
