package com.evlenix.lubai.made.data;

import com.evlenix.lubai.made.data.entity.CustomMakeEntity;

import java.util.List;

/**
 * Loads one page of the producer's order hall.
 */
public interface CustomMakeDataSource {

    /**
     * @param page one-based page number
     * @param type list filter: "all", "waitTake" or "making"
     */
    void getCustomMake(int page, String type, CustomMakeCallback callback);

    interface CustomMakeCallback {
        void onComplete(List<CustomMakeEntity> list);

        void onFailed(int code, String errMsg);
    }
}
