/*
 * Turns one fetched preview record into view updates: a two-video player list, a comment strip
 * ending in an add-comment placeholder, user info and a template id. The constructor stores the
 * view and data source and then registers itself with the view through setPresenter. Each request
 * method except putCounterReport shows the loading indicator, calls the matching data source
 * method with an anonymous callback, and hides the indicator in both outcomes. Failures show the
 * message text. Results reach the view only when the data source invokes those callbacks.
 */
package com.evlenix.lubai.preview;

import com.evlenix.lubai.preview.comment.entity.CommentEntity;
import com.evlenix.lubai.preview.data.PreviewDataSource;
import com.evlenix.lubai.preview.data.entity.PreviewEntity;
import com.evlenix.lubai.preview.tiktok.entity.VideoEntity;

import java.util.ArrayList;
import java.util.List;

public class PreviewPresenter implements PreviewContract.Presenter {
    private PreviewContract.View mView;
    private PreviewDataSource mDataSource;

    /**
     * Both collaborators are required; a null for either throws before any field is set or the
     * view learns of this presenter.
     */
    public PreviewPresenter(PreviewContract.View view, PreviewDataSource dataSource) {
        if (view == null || dataSource == null)
            throw new IllegalArgumentException("view and dataSource must not be empty");
        mView = view;
        mDataSource = dataSource;
        // Registration comes after both fields are assigned, so a view that calls back at once
        // already finds a usable presenter.
        view.setPresenter(this);
    }

    @Override
    public void create() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void getVideoDetail(String recordId) {
        mView.showLoading();
        mDataSource.getVideoDetail(recordId, new PreviewDataSource.PreviewCallback() {
            @Override
            public void onComplete(PreviewEntity previewEntity) {
                mView.hideLoading();
                // The order of this list is fixed. Index 0 is the template video, which carries
                // size, scene, description, user number and room number. Index 1 is the recorded
                // video, which carries only thumb, url and size.
                List<VideoEntity> videoEntities = new ArrayList<>();
                VideoEntity templateVideoEntity = new VideoEntity();
                templateVideoEntity.setThumb(previewEntity.getCaseImage());
                templateVideoEntity.setUrl(previewEntity.getCaseUrl());
                templateVideoEntity.setWidth(previewEntity.getCaseWidth());
                templateVideoEntity.setHeight(previewEntity.getCaseHigh());
                templateVideoEntity.setDescription(previewEntity.getDescription());
                templateVideoEntity.setScene(previewEntity.getScene());
                templateVideoEntity.setUserNo(previewEntity.getUserNo());
                templateVideoEntity.setRoomNo(previewEntity.getRoomNo());
                videoEntities.add(templateVideoEntity);
                VideoEntity recordVideoEntity = new VideoEntity();
                recordVideoEntity.setThumb(previewEntity.getVideoImage());
                recordVideoEntity.setUrl(previewEntity.getVideoUrl());
                recordVideoEntity.setWidth(previewEntity.getWidth());
                recordVideoEntity.setHeight(previewEntity.getHigh());
                videoEntities.add(recordVideoEntity);
                mView.showMainVideo(videoEntities);
                // This is the entity's own list, so the placeholder appended below also appears in
                // the entity later passed to showUserInfo. It must be non-null;
                // PreviewRemoteDataSource always sets one, possibly empty.
                List<CommentEntity> commentEntities = previewEntity.getCommentList();
                CommentEntity commentEntity = new CommentEntity();
                commentEntity.setImage("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1571394445346&di=f1796832e4ae43b6959501eec4b8e676&imgtype=0&src=http%3A%2F%2Fku.90sjimg.com%2Felement_origin_min_pic%2F00%2F92%2F44%2F0756f220e2ece32.jpg");
                commentEntity.setUrl("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1571394445346&di=f1796832e4ae43b6959501eec4b8e676&imgtype=0&src=http%3A%2F%2Fku.90sjimg.com%2Felement_origin_min_pic%2F00%2F92%2F44%2F0756f220e2ece32.jpg");
                // Width and height of -1 together mark the placeholder, and CommentAdapter then
                // shows its add-comment layout instead of images. Because it is appended after the
                // fetched comments, it is the last item. With zero fetched comments it is the only
                // one.
                commentEntity.setWidth(-1);
                commentEntity.setHeight(-1);
                commentEntities.add(commentEntity);
                mView.showCommentView(commentEntities);
                mView.showUserInfo(previewEntity);
                // The view receives the template id as text rather than in its stored form.
                mView.showTemplateId(String.valueOf(previewEntity.getTemplateId()));
            }

            @Override
            public void onFailed(int code, String msg) {
                // Only the message is shown; the numeric code is not used here.
                mView.showMessage(msg);
                mView.hideLoading();
            }
        });
    }

    @Override
    public void getCommentDetails(String commentId) {
        mView.showLoading();
        mDataSource.getCommentDetails(commentId, new PreviewDataSource.CommentDetailsCallback() {
            @Override
            public void onComplete(List<CommentEntity> list) {
                // The list is shown before the indicator is hidden, the reverse of
                // getVideoDetail's order.
                mView.showPopWindowCommentView(list);
                mView.hideLoading();
            }

            @Override
            public void onFailed(int code, String msg) {
                mView.showMessage(msg);
                mView.hideLoading();
            }
        });
    }

    @Override
    public void getCommentList(String recordId, String commentId, String page, String perPage, final boolean isPopWindow) {
        mView.showLoading();
        mDataSource.getCommentList(recordId, commentId, page, perPage, new PreviewDataSource.CommentListCallback() {
            @Override
            public void onComplete(List<CommentEntity> list) {
                mView.hideLoading();
                if (isPopWindow) {
                    mView.showPopWindowCommentView(list);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                mView.showMessage(msg);
                mView.hideLoading();
            }
        });
    }

    @Override
    public void putCounterReport(String sourceId, String category) {
        // No loading indicator is used for the report, and neither callback method touches the
        // view.
        mDataSource.putCounterReport(sourceId, category, new PreviewDataSource.CounterReportCallback() {
            @Override
            public void onComplete(PreviewEntity previewEntity) {

            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }
}
