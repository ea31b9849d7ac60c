package com.evlenix.lubai.home.create.data;

import com.evlenix.lubai.home.create.entity.CreateEntity;

/**
 * data source of the create fragment.
 */
public interface CreateDataSource {

    /**
     * Receives the outcome of getCreateCase; failures carry a code and message.
     */
    interface CreateCaseCallBack {

        void onCreateCaseComplete(CreateEntity createEntity);

        void onFailed(int code, String message);
    }

    /**
     * get create fragment data.
     */
    void getCreateCase(CreateCaseCallBack callBack);
}
