/*
 * Declares an asynchronous source of OSS configuration that answers the given callback with either
 * the converted entity or an error code and message.
 */
package com.evlenix.lubai.main.data;

import com.evlenix.lubai.main.data.entity.OssConfigEntity;

public interface MainConfigDataSource {

    interface MainOssConfigCallBack{
        void onMainOssConfigComplete(OssConfigEntity ossConfigEntity);

        void onFailed(int code, String msg);
    }

    /**
     * Oss Config Data
     * @param configCallBack ConfigCallBack
     */
    void getMainOssConfigData(MainOssConfigCallBack configCallBack);
}
