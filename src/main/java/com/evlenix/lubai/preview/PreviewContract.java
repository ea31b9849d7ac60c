package com.evlenix.lubai.preview;

import com.gago.common.base.BasePresenter;
import com.gago.common.base.BaseView;
import com.evlenix.lubai.preview.comment.entity.CommentEntity;
import com.evlenix.lubai.preview.data.entity.PreviewEntity;
import com.evlenix.lubai.preview.tiktok.entity.VideoEntity;

import java.util.List;

/**
 * Links PreviewActivity to its presenter. The presenter fetches video details and comments and
 * reports play and share counts, and the view shows the results.
 */
public interface PreviewContract {

    interface View extends BaseView<Presenter> {
        //显示用户信息
        void showUserInfo(PreviewEntity previewEntity);

        //显示视频
        void showMainVideo(List<VideoEntity> videoEntities);

        //显示模版id
        void showTemplateId(String templateId);


        //显示评论
        void showCommentView(List<CommentEntity> commentList);

        //弹窗评论
        void showPopWindowCommentView(List<CommentEntity> commentList);


    }

    interface Presenter extends BasePresenter {
        /**
         * 获取预览视频信息
         */
        void getVideoDetail(String recordId);


        //获取评论详情
        void getCommentDetails(String commentId);

        /**
         * Page number and page size are passed as strings.
         */
        void getCommentList(String recordId, String commentId, String page, String perPage, boolean isPopWindow);

        // Reports one play or share of the source to the server counter.
        void putCounterReport(String sourceId, String category);
    }
}
