/*
 * Fetches the OSS storage configuration with a single GET and converts the network entity into an
 * OssConfigEntity for the callback. A null callback is rejected before the request. A null result
 * in the response becomes a failure with code -1. Transport failures forward the code and message
 * from the FailedNetEntity.
 */
package com.evlenix.lubai.main.data;

import com.gago.common.source.network.callback.BaseNetWorkCallBack;
import com.gago.common.source.network.entity.BaseNetEntity;
import com.gago.common.source.network.entity.FailedNetEntity;
import com.evlenix.lubai.main.data.entity.OssConfigEntity;
import com.evlenix.lubai.main.data.entity.OssConfigNetEntity;
import com.evlenix.lubai.network.AppNetWork;
import com.evlenix.lubai.network.AppUrlUtil;

public class MainConfigRemoteDataSource implements MainConfigDataSource {

    @Override
    public void getMainOssConfigData(final MainOssConfigCallBack callBack) {
        if (callBack == null) {
            throw new IllegalArgumentException("parameter must not is empty.");
        }

        AppNetWork.get(AppUrlUtil.getOssConfig(),
                new BaseNetWorkCallBack<BaseNetEntity<OssConfigNetEntity>>() {
                    @Override
                    public void onSuccess(BaseNetEntity<OssConfigNetEntity> netEntity) {
                        OssConfigEntity entity = new OssConfigEntity();
                        OssConfigNetEntity result = netEntity.getResult();
                        if (result == null) {
                            callBack.onFailed(-1, "后台返回数据错误");
                            return;
                        }
                        // The key id, secret and endpoint are copied as strings without any
                        // change.
                        entity.setAccessKeyId(result.getAccess_key_id());
                        entity.setAccessKeySecret(result.getAccess_key_secret());
                        entity.setEndpoint(result.getEndpoint());

                        // Image and video settings go into separate beans, so each media type
                        // carries its own bucket and domain.
                        OssConfigEntity.ImageBean imageBean = new OssConfigEntity.ImageBean();
                        imageBean.setBucket(result.getImage().getBucket());
                        imageBean.setDomain(result.getImage().getDomain());
                        entity.setImage(imageBean);

                        OssConfigEntity.VideoBean videoBean = new OssConfigEntity.VideoBean();
                        videoBean.setBucket(result.getVideo().getBucket());
                        videoBean.setDomain(result.getVideo().getDomain());
                        entity.setVideo(videoBean);

                        // Completion is reported only after the credentials and both beans are set
                        // on the entity.
                        callBack.onMainOssConfigComplete(entity);
                    }

                    @Override
                    public void onFailure(Throwable t, FailedNetEntity failedNetEntity) {
                        // The base handling runs first; after that, the server's code and message
                        // reach the caller unchanged.
                        super.onFailure(t, failedNetEntity);
                        callBack.onFailed(failedNetEntity.getCode(), failedNetEntity.getMessage());
                    }
                });
    }
}
