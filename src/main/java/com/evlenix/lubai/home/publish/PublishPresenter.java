/*
 * Forwards the publish screen's requests to a PublishDataSource and hands the replies back to the
 * view. Each request brackets the data source call with showLoading and hideLoading, then passes
 * the entity to the matching view method, or the failure message to showMessage. Only the publish
 * and publish-comment requests also send the user to login, when the failure flag is 900. The
 * presenter keeps no state besides the view and the data source.
 */
package com.evlenix.lubai.home.publish;

import com.gago.common.base.BaseEntity;
import com.evlenix.lubai.home.create.entity.CreateEntity;
import com.evlenix.lubai.home.publish.data.PublishDataSource;
import com.evlenix.lubai.home.publish.entity.PublishEntity;
import com.evlenix.lubai.home.publish.entity.UpdataDesEntity;
import com.evlenix.lubai.home.publish.entity.VideoNotifyEntity;

public class PublishPresenter implements PublishContract.Presenter {

    private PublishContract.View mView;
    private PublishDataSource mDataSource;

    /**
     * Both arguments are required; the constructor registers itself back with the view.
     */
    public PublishPresenter(PublishContract.View mainView,
                            PublishDataSource dataSource) {
        if (mainView == null || dataSource == null) {
            throw new IllegalArgumentException("view and dataSource must not be empty");
        }
        this.mView = mainView;
        this.mDataSource = dataSource;
        // The presenter hands itself to the view here, so the view's presenter field is set before
        // construction ends.
        mView.setPresenter(this);
    }

    @Override
    public void create() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void getUpdateDes(String videoType) {
        // Every request calls showLoading first, and both reply branches call hideLoading before
        // they forward the result.
        mView.showLoading();
        mDataSource.getUpdateDes(videoType, new PublishDataSource.UpdateDesCallBack() {
            @Override
            public void onUpdateDesComplete(UpdataDesEntity updataDesEntity) {
                mView.hideLoading();
                mView.getUpdateDes(updataDesEntity);
            }

            @Override
            public void onFailed(int resultFlag, String message) {
                mView.hideLoading();
                // A credentials failure only shows the message, with no redirect to login.
                mView.showMessage(message);
            }
        });
    }

    @Override
    public void getPublishComment(String recordId, String videoId, String uploadType) {
        mView.showLoading();
        mDataSource.getPublishComment(recordId, videoId, uploadType, new PublishDataSource.PublishCommentCallBack() {
            @Override
            public void onPublishCommentComplete(BaseEntity baseEntity) {
                mView.hideLoading();
                mView.getPublishComment(baseEntity);
            }

            @Override
            public void onFailed(int resultFlag, String message) {
                mView.hideLoading();
                mView.showMessage(message);
                // Result flag 900 sends the user to login after the message; for example,
                // onFailed(900, msg) shows msg, then calls gotoLoginActivity.
                if (resultFlag == 900) {
                    mView.gotoLoginActivity();
                }
            }
        });
    }

    @Override
    public void getVideoNotify(String videoId, String videoUrl) {
        mView.showLoading();
        mDataSource.getVideoNotify(videoId, videoUrl,new PublishDataSource.VideoNotifyCallBack() {
            @Override
            public void onVideoNotifyComplete(VideoNotifyEntity videoNotifyEntity) {
                mView.hideLoading();
                mView.getVideoNotify(videoNotifyEntity);
            }

            @Override
            public void onFailed(int resultFlag, String message) {
                mView.hideLoading();
                // A notify failure only reports the message, so the publish step that would follow
                // never runs.
                mView.showMessage(message);
            }
        });
    }

    @Override
    public void getPublish(String caseId, String videoId, String describe, String isPublish, String uploadType) {
        mView.showLoading();
        mDataSource.getPublish( caseId,videoId, describe,isPublish,uploadType, new PublishDataSource.PublishCallBack() {
            @Override
            public void onPublishComplete(PublishEntity publishEntity) {
                mView.hideLoading();
                mView.getPublish(publishEntity);
            }

            @Override
            public void onFailed(int resultFlag, String message) {
                mView.hideLoading();
                mView.showMessage(message);
                // Same rule as for comments: a 900 flag shows the message, then calls
                // gotoLoginActivity.
                if (resultFlag == 900) {
                    mView.gotoLoginActivity();
                }
            }
        });

    }

    @Override
    public void getTemplateDes(String templateId) {
        mView.showLoading();
        // The template id is passed to getTemplateData; the result fills the view's template
        // preview.
        mDataSource.getTemplateData(templateId, new PublishDataSource.TemplateCallBack() {
            @Override
            public void onTemplateComplete(CreateEntity.CaseListBean caseListBean) {
                mView.hideLoading();
                mView.getTemplateDes(caseListBean);
            }

            @Override
            public void onFailed(int resultFlag, String message) {
                mView.hideLoading();
                mView.showMessage(message);
            }
        });
    }


}
