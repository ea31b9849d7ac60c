/*
 * Declares the asynchronous operations the publish screens use: fetching an update description,
 * notifying the server of an uploaded video, publishing a video, publishing a comment record, and
 * loading template details. Each method takes its own callback interface. The callback reports
 * either a typed result or a failure with a numeric code and message.
 */
package com.evlenix.lubai.home.publish.data;

import com.gago.common.base.BaseEntity;
import com.evlenix.lubai.home.create.entity.CreateEntity;
import com.evlenix.lubai.home.publish.entity.PublishEntity;
import com.evlenix.lubai.home.publish.entity.UpdataDesEntity;
import com.evlenix.lubai.home.publish.entity.VideoNotifyEntity;

public interface PublishDataSource {

    void getUpdateDes(String ext, UpdateDesCallBack callBack);

    interface UpdateDesCallBack {
        void onUpdateDesComplete(UpdataDesEntity result);
        void onFailed(int code, String message);
    }

    void getVideoNotify(String videoId, String videoUrl, VideoNotifyCallBack callBack);

    interface VideoNotifyCallBack {
        void onVideoNotifyComplete(VideoNotifyEntity result);
        void onFailed(int code, String message);
    }

    /**
     * Every argument, including the public flag and upload type, is a string; implementations
     * decide how each one is sent.
     */
    void getPublish(String templateId, String videoId, String describe, String isPublic, String uploadType, PublishCallBack callBack);

    interface PublishCallBack {
        void onPublishComplete(PublishEntity result);
        void onFailed(int code, String message);
    }

    void getPublishComment(String recordId, String videoId, String uploadType, PublishCommentCallBack callBack);

    interface PublishCommentCallBack {
        void onPublishCommentComplete(BaseEntity result);
        void onFailed(int code, String message);
    }

    void getTemplateData(String templateId, TemplateCallBack callBack);

    interface TemplateCallBack {
        void onTemplateComplete(CreateEntity.CaseListBean result);
        void onFailed(int code, String message);
    }

}
