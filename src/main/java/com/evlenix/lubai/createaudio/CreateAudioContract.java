/*
 * Pairs the audio screen's view with its presenter: the view receives upload credentials and
 * navigation requests, while the presenter fetches credentials, reports finished uploads and
 * publishes the clip.
 */
package com.evlenix.lubai.createaudio;

import com.gago.common.base.BasePresenter;
import com.gago.common.base.BaseView;
import com.evlenix.lubai.home.publish.entity.UpdataDesEntity;

public interface CreateAudioContract {
    interface View extends BaseView<Presenter> {
        void showUpdateDes(UpdataDesEntity updataDesEntity);

        void gotoActivity(String recordId);

        void gotoLoginActivity();
    }

    interface Presenter extends BasePresenter {
        void getUpdateDes(String type);

        void getPublishComment(String recordingId, String videoKey, String type);

        void getVideoNotify(String videoId, String videoKey);
    }
}
