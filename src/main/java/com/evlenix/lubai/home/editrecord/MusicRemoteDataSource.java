/*
 * Fetches the music list with a GET request to the music list URL and turns the network response
 * into MusicCallBack calls.
 */
package com.evlenix.lubai.home.editrecord;

import com.gago.common.source.network.callback.BaseNetWorkCallBack;
import com.gago.common.source.network.entity.BaseNetEntity;
import com.gago.common.source.network.entity.FailedNetEntity;
import com.evlenix.lubai.home.editrecord.entity.MusicEntity;
import com.evlenix.lubai.network.AppNetWork;
import com.evlenix.lubai.network.AppUrlUtil;

public class MusicRemoteDataSource implements MusicDataSource {
    @Override
    public void getMusicCase(final MusicCallBack callBack) {
        // A null callback is rejected up front, since every network outcome is reported through
        // it.
        if(callBack == null){
            throw new IllegalArgumentException("parameter must not is empty.");
        }else {
            AppNetWork.get(AppUrlUtil.getMusicListData(), new BaseNetWorkCallBack<BaseNetEntity<MusicEntity>>() {
                @Override
                public void onSuccess(BaseNetEntity<MusicEntity> entity) {
                    MusicEntity musicEntity = entity.getResult();
                    // A successful response with a null result is still reported as a failure,
                    // with code -1 and a fixed message, so callers never receive a null entity.
                    if(musicEntity == null){
                        callBack.onFailed(-1,"后台返回数据错误");
                    }else{
                        callBack.onMusicComplete(musicEntity);
                    }
                }

                @Override
                public void onFailure(Throwable e, FailedNetEntity entity) {
                    // Runs the base callback's failure handling before forwarding the failure
                    // entity's code and message.
                    super.onFailure(e, entity);
                    callBack.onFailed(entity.getCode(),entity.getMessage());
                }
            });
        }
    }
}
