/*
 * Contract for loading a record's share data, delivered through a callback as a ShareEntity or as
 * an error code and message.
 */
package com.evlenix.lubai.home.share.data;

import com.evlenix.lubai.home.share.data.entity.ShareEntity;

public interface ShareDataSource {

    void getShareData(String recordId, ShareCallback callBack);

    interface ShareCallback {

        void onComplete(ShareEntity entity);

        void onFailed(int errorCode, String message);

    }
}
