/*
 * Runs the server steps after a clip is recorded, using the publish data source. getUpdateDes
 * fetches upload credentials and passes them to the view, which uploads. getVideoNotify reports
 * the uploaded key; on success it calls getPublishComment with the stored record id and type "4",
 * and a successful publish tells the view to navigate. Each request shows the loading dialog first
 * and hides it on both success and failure.
 */
package com.evlenix.lubai.createaudio;

import com.gago.common.base.BaseEntity;
import com.evlenix.lubai.createaudio.data.CreateAudioDataSource;
import com.evlenix.lubai.home.publish.data.PublishDataSource;
import com.evlenix.lubai.home.publish.data.PublishRemoteDataSource;
import com.evlenix.lubai.home.publish.entity.UpdataDesEntity;
import com.evlenix.lubai.home.publish.entity.VideoNotifyEntity;

public class CreateAudioPresenter implements CreateAudioContract.Presenter {
    private CreateAudioContract.View mView;
    private CreateAudioDataSource mDataSource;
    private PublishDataSource mPublishDataSource;
    private String recordId;

    public CreateAudioPresenter(CreateAudioContract.View view, CreateAudioDataSource audioDataSource, PublishRemoteDataSource publishRemoteDataSource) {
        // Only the view and the audio source are checked; the publish source, which every request
        // uses, is stored as given.
        if (view == null || audioDataSource == null) {
            throw new IllegalArgumentException("view and dataSource must not be empty");
        }
        mView = view;
        mDataSource = audioDataSource;
        mPublishDataSource = publishRemoteDataSource;

        // Registers itself with the view, so the view's presenter field refers to this instance.
        mView.setPresenter(this);
    }

    /**
     * Stores the id used later by getVideoNotify; if it was never set, the publish request gets
     * null.
     */
    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    @Override
    public void create() {
    }

    @Override
    public void getUpdateDes(String type) {
        mView.showLoading();
        mPublishDataSource.getUpdateDes(type, new PublishDataSource.UpdateDesCallBack() {
            @Override
            public void onUpdateDesComplete(UpdataDesEntity entity) {
                mView.hideLoading();
                mView.showUpdateDes(entity);
            }

            @Override
            public void onFailed(int code, String msg) {
                mView.hideLoading();
                mView.showMessage(msg);
            }
        });
    }

    @Override
    public void getPublishComment(String recordId, String videoKey, String type) {
        mView.showLoading();
        mPublishDataSource.getPublishComment(recordId, videoKey, type, new PublishDataSource.PublishCommentCallBack() {
            @Override
            public void onPublishCommentComplete(BaseEntity entity) {
                mView.hideLoading();
                // The view receives the record id it was published under, which
                // CreateAudioActivity ignores in favour of its own mRecordId.
                mView.gotoActivity(recordId);
            }

            @Override
            public void onFailed(int code, String msg) {
                mView.hideLoading();
                mView.showMessage(msg);
                // Code 900 shows the message and then sends the user to login.
                if (code == 900){
                    mView.gotoLoginActivity();
                }
            }
        });
    }

    @Override
    public void getVideoNotify(String videoId, String videoKey) {
        mView.showLoading();
        mPublishDataSource.getVideoNotify(videoId, videoKey, new PublishDataSource.VideoNotifyCallBack() {
            @Override
            public void onVideoNotifyComplete(VideoNotifyEntity entity) {
                mView.hideLoading();
                // The publish request's videoKey argument is the video id returned by the notify
                // call, not the object key that was uploaded.
                getPublishComment(recordId, entity.getVideoId(), "4");
            }

            @Override
            public void onFailed(int code, String msg) {
                mView.hideLoading();
                mView.showMessage(msg);
            }
        });
    }


    @Override
    public void destroy() {

    }
}
