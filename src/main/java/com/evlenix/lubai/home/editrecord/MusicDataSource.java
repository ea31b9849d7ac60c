/*
 * Defines an asynchronous music fetch whose entity, or failure code and message, comes back
 * through a callback.
 */
package com.evlenix.lubai.home.editrecord;

import com.evlenix.lubai.home.editrecord.entity.MusicEntity;

public interface MusicDataSource {
    interface MusicCallBack{
        void onMusicComplete(MusicEntity entity);
        void onFailed(int resultCode, String message);
    }

    void getMusicCase(MusicCallBack callBack);
}
