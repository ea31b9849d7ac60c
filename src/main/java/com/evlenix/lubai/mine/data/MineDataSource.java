/*
 * Contract for loading one page of a user's personal records, answered through MineListCallback
 * with either the converted list or an error code and message.
 */
package com.evlenix.lubai.mine.data;

import com.evlenix.lubai.mine.data.entity.MineListEntity;

import java.util.List;

public interface MineDataSource {
    void getMineList(String userId, String page, String perPage , MineListCallback callback);

    interface MineListCallback {
        void onComplete(List<MineListEntity> entityList);

        void onFailed(int errorCode, String error);
    }
}
