/*
 * Implements the publish data operations as HTTP calls through AppNetWork. Each method checks its
 * callback, builds a parameter map with snake_case keys, and issues a GET or POST to a URL from
 * AppUrlUtil. It then converts the response in an anonymous BaseNetWorkCallBack. Usable data goes
 * to the typed completion method, and an empty response is reported as failure code -1 with a
 * fixed message. Network or server failures forward the FailedNetEntity code and message. The
 * class holds no fields, so each call is independent of the others.
 */
package com.evlenix.lubai.home.publish.data;

import com.gago.common.base.BaseEntity;
import com.gago.common.source.network.callback.BaseNetWorkCallBack;
import com.gago.common.source.network.entity.BaseNetEntity;
import com.gago.common.source.network.entity.FailedNetEntity;
import com.evlenix.lubai.home.create.entity.CreateEntity;
import com.evlenix.lubai.home.publish.entity.PublishEntity;
import com.evlenix.lubai.home.publish.entity.UpdataDesEntity;
import com.evlenix.lubai.home.publish.entity.VideoNotifyEntity;
import com.evlenix.lubai.network.AppNetWork;
import com.evlenix.lubai.network.AppUrlUtil;

import java.util.HashMap;
import java.util.Map;

public class PublishRemoteDataSource implements PublishDataSource {


    @Override
    public void getUpdateDes(String ext, final UpdateDesCallBack callBack) {
        // The callback is checked before any request is made, because every response path calls
        // it; a null callback fails here at once rather than later inside the network callback.
        if (callBack == null) {
            throw new IllegalArgumentException("parameter must not is empty.");
        }

        Map<String, Object> params = new HashMap<>();
        params.put("ext", ext);
        AppNetWork.get(AppUrlUtil.getUpdataDes(), params, new BaseNetWorkCallBack<BaseNetEntity<UpdataDesEntity>>() {
            @Override
            public void onSuccess(BaseNetEntity<UpdataDesEntity> entity) {
                // Only the unwrapped result is checked; a null result inside a successful envelope
                // becomes failure code -1, so onUpdateDesComplete never receives null.
                UpdataDesEntity result = entity.getResult();
                if (result == null) {
                    callBack.onFailed(-1, "后台返回数据错误");
                } else {
                    callBack.onUpdateDesComplete(result);
                }
            }

            @Override
            public void onFailure(Throwable t, FailedNetEntity result) {
                // The base class handling runs first, then the caller is told using the code and
                // message carried by the FailedNetEntity.
                super.onFailure(t, result);
                callBack.onFailed(result.getCode(), result.getMessage());
            }
        });
    }

    @Override
    public void getVideoNotify(String videoId, String videoUrl, final VideoNotifyCallBack callBack) {
        if (callBack == null) {
            throw new IllegalArgumentException("parameter must not is empty.");
        }

        Map<String, Object> params = new HashMap<>();
        params.put("video_id", videoId);
        params.put("video_url", videoUrl);
        // Unlike getUpdateDes this is a POST, carrying the video id and its URL.
        AppNetWork.post(AppUrlUtil.getVideoNotify(), params, new BaseNetWorkCallBack<BaseNetEntity<VideoNotifyEntity>>() {
            @Override
            public void onSuccess(BaseNetEntity<VideoNotifyEntity> entity) {
                VideoNotifyEntity result = entity.getResult();
                if (result == null) {
                    callBack.onFailed(-1, "后台返回数据错误");
                } else {
                    callBack.onVideoNotifyComplete(result);
                }
            }

            @Override
            public void onFailure(Throwable t, FailedNetEntity result) {
                super.onFailure(t, result);
                callBack.onFailed(result.getCode(), result.getMessage());
            }
        });
    }

    @Override
    public void getPublish(String templateId, String videoId, String describe, String isPublic, String uploadType, final PublishCallBack callBack) {
        if (callBack == null) {
            throw new IllegalArgumentException("parameter must not is empty.");
        }

        Map<String, Object> params = new HashMap<>();
        params.put("template_id", templateId);
        params.put("video_id", videoId);
        params.put("describe", describe);
        params.put("is_public", isPublic);
        params.put("upload_type", uploadType);
        AppNetWork.post(AppUrlUtil.getPublishData(), params, new BaseNetWorkCallBack<BaseNetEntity<PublishEntity>>() {
            @Override
            public void onSuccess(BaseNetEntity<PublishEntity> entity) {
                PublishEntity result = entity.getResult();
                if (result == null) {
                    callBack.onFailed(-1, "后台返回数据错误");
                } else {
                    callBack.onPublishComplete(result);
                }
            }

            @Override
            public void onFailure(Throwable t, FailedNetEntity result) {
                super.onFailure(t, result);
                callBack.onFailed(result.getCode(), result.getMessage());
            }
        });
    }

    /**
     * Sends the record id, video id and upload type; the video_id and upload_type keys match those
     * used by getPublish.
     */
    @Override
    public void getPublishComment(String recordId, String videoId, String uploadType, final PublishCommentCallBack callBack) {
        if (callBack == null) {
            throw new IllegalArgumentException("parameter must not is empty.");
        }

        Map<String, Object> params = new HashMap<>();
        params.put("record_id", recordId);
        params.put("video_id", videoId);
        params.put("upload_type", uploadType);
        // The response type is a raw BaseNetEntity because no payload is read from it; success
        // depends only on the envelope.
        AppNetWork.post(AppUrlUtil.getPublishCommentData(), params, new BaseNetWorkCallBack<BaseNetEntity>() {
            @Override
            public void onSuccess(BaseNetEntity entity) {
                // Here the envelope itself, not its result, is null-checked, and the caller
                // receives a new empty BaseEntity rather than anything taken from the response.
                if (entity == null) {
                    callBack.onFailed(-1, "后台返回数据错误");
                } else {
                    callBack.onPublishCommentComplete(new BaseEntity());
                }
            }

            @Override
            public void onFailure(Throwable t, FailedNetEntity result) {
                super.onFailure(t, result);
                callBack.onFailed(result.getCode(), result.getMessage());
            }
        });
    }

    @Override
    public void getTemplateData(String templateId, final TemplateCallBack callBack) {
        if (callBack == null) {
            throw new IllegalArgumentException("parameter must not is empty.");
        }

        Map<String, Object> params = new HashMap<>();
        params.put("template_id", templateId);
        // Template details are fetched with a GET keyed only by template_id.
        AppNetWork.get(AppUrlUtil.getTemplateDetailData(), params, new BaseNetWorkCallBack<BaseNetEntity<CreateEntity.CaseListBean>>() {
            @Override
            public void onSuccess(BaseNetEntity<CreateEntity.CaseListBean> entity) {
                // As in getPublishComment only the envelope is checked, so whatever getResult()
                // returns is forwarded to onTemplateComplete as it is.
                if (entity == null) {
                    callBack.onFailed(-1, "后台返回数据错误");
                } else {
                    callBack.onTemplateComplete(entity.getResult());
                }
            }

            @Override
            public void onFailure(Throwable t, FailedNetEntity result) {
                super.onFailure(t, result);
                callBack.onFailed(result.getCode(), result.getMessage());
            }
        });
    }

}
