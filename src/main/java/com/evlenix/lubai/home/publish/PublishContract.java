/*
 * Pairs the publish screen's server requests with the view callbacks that receive their results.
 * Each Presenter request is answered by the View method of the same name on success, or by
 * showMessage on failure.
 */
package com.evlenix.lubai.home.publish;

import com.gago.common.base.BaseEntity;
import com.gago.common.base.BasePresenter;
import com.gago.common.base.BaseView;
import com.evlenix.lubai.home.create.entity.CreateEntity;
import com.evlenix.lubai.home.publish.entity.PublishEntity;
import com.evlenix.lubai.home.publish.entity.UpdataDesEntity;
import com.evlenix.lubai.home.publish.entity.VideoNotifyEntity;

public interface PublishContract {

    interface Presenter extends BasePresenter {
        /**
         * isPublish is the "0" or "1" flag toggled on the screen; videoId comes from the upload
         * credentials.
         */
        void getPublish(String caseId, String videoId, String describe, String isPublish, String uploadType);


        void getPublishComment(String recordId, String videoId, String uploadType);

        void getVideoNotify(String videoId, String videoUrl);

        void getTemplateDes(String templateId);

        void getUpdateDes(String videoType);
    }


    /**
     * Result callbacks for the Presenter requests, plus gotoLoginActivity for a failure that
     * requires logging in again.
     */
    interface View extends BaseView<Presenter> {


        void getPublishComment(BaseEntity baseEntity);

        void getVideoNotify(VideoNotifyEntity videoNotifyEntity);

        void getPublish(PublishEntity publishEntity);

        void getTemplateDes(CreateEntity.CaseListBean caseListBean);

      void getUpdateDes(UpdataDesEntity updataDesEntity);

        void gotoLoginActivity();
    }
}
