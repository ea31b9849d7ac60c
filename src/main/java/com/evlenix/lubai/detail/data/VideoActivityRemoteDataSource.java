/*
 * Implements the video data source over HTTP through the app's network helper. The two reads use
 * GET, and the comment, like, unlike and follow actions use POST. Each method rejects a null
 * callback, builds a string-valued parameter map and sends it to the matching endpoint URL. On
 * success, the reads copy the network entity field by field into the screen-side entity, while the
 * actions report only that the call succeeded. Network failures are forwarded as the code and
 * message supplied, and a response without usable content becomes a -1 failure.
 */
package com.evlenix.lubai.detail.data;

import com.gago.common.source.network.callback.BaseNetWorkCallBack;
import com.gago.common.source.network.entity.BaseNetEntity;
import com.gago.common.source.network.entity.FailedNetEntity;
import com.evlenix.lubai.detail.data.entity.CommentEntity;
import com.evlenix.lubai.detail.data.entity.CommentNetEntity;
import com.evlenix.lubai.detail.data.entity.VideoInfoEntity;
import com.evlenix.lubai.detail.data.entity.VideoInfoNetEntity;
import com.evlenix.lubai.network.AppNetWork;
import com.evlenix.lubai.network.AppUrlUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: API
 */

public class VideoActivityRemoteDataSource implements VideoActivityDataSource {
    /**
     * VideoInfo
     *
     * @param topicId  视频id
     * @param callBack CallBack
     */
    @Override
    public void getVideoInfoData(int topicId, final VideoInfoCallBack callBack) {
        // Checked before any request is built, so a missing callback throws at once rather than
        // when the response arrives.
        if (callBack == null) {
            throw new IllegalArgumentException("parameter must not is empty.");
        }
        Map<String, Object> params = new HashMap<>();
        // Every parameter is sent as a string; concatenating with an empty string turns topicId 42
        // into "42".
        params.put("topic_id", topicId + "");
        AppNetWork.get(AppUrlUtil.getVideoInfo(), params, new BaseNetWorkCallBack<BaseNetEntity<VideoInfoNetEntity>>() {
            @Override
            public void onSuccess(BaseNetEntity<VideoInfoNetEntity> entity) {
                // The screen entity is created before the null check and is simply discarded if
                // the result is absent.
                VideoInfoEntity videoInfoEntity = new VideoInfoEntity();
                VideoInfoNetEntity videoInfoNetEntity = entity.getResult();
                // A successful response whose result is null is reported as a failure with status
                // -1 and a fixed message, and no entity is delivered.
                if (videoInfoNetEntity == null) {
                    callBack.onFailed(-1, "后台返回数据错误");
                    return;
                }
                // Fields are copied one to one without conversion, so a field not listed here
                // never reaches the view.
                videoInfoEntity.setCommentCount(videoInfoNetEntity.getCommentCount());
                videoInfoEntity.setDescribe(videoInfoNetEntity.getDescribe());
                videoInfoEntity.setIsFollow(videoInfoNetEntity.getIsFollow());
                videoInfoEntity.setIsLike(videoInfoNetEntity.getIsLike());
                videoInfoEntity.setLikeCount(videoInfoNetEntity.getLikeCount());
                videoInfoEntity.setProducerAvatarUrl(videoInfoNetEntity.getProducerAvatarUrl());
                videoInfoEntity.setProducerCategory(videoInfoNetEntity.getProducerCategory());
                videoInfoEntity.setProducerId(videoInfoNetEntity.getProducerId());
                videoInfoEntity.setProducerNickname(videoInfoNetEntity.getProducerNickname());
                videoInfoEntity.setProducerUserId(videoInfoNetEntity.getProducerUserId());
                videoInfoEntity.setScene(videoInfoNetEntity.getScene());
                videoInfoEntity.setTopicId(videoInfoNetEntity.getTopicId());
                videoInfoEntity.setVideoUrl(videoInfoNetEntity.getVideoUrl());
                videoInfoEntity.setTransmitCount(videoInfoNetEntity.getTransmitCount());
                videoInfoEntity.setVideoWidth(videoInfoNetEntity.getVideoWidth());
                videoInfoEntity.setVideoLength(videoInfoNetEntity.getVideoLength());
                videoInfoEntity.setVideoCoverUrl(videoInfoNetEntity.getVideoCoverUrl());
                callBack.onVideoInfoDataComplete(videoInfoEntity);
            }

            @Override
            public void onFailure(Throwable throwable, FailedNetEntity entity) {
                // The base callback handles the failure first; then its code and message go to the
                // caller, while the throwable itself is not forwarded.
                super.onFailure(throwable, entity);
                callBack.onFailed(entity.getCode(), entity.getMessage());
            }
        });
    }

    /**
     * CommentList
     *
     * @param page     当前页
     * @param perPage  每页数量
     * @param topicId  视频id
     * @param callBack CallBack
     */
    @Override
    public void getCommentListData(int page, int perPage, int topicId, final CommentListCallBack callBack) {
        if (callBack == null) {
            throw new IllegalArgumentException("parameter must not is empty.");
        }
        Map<String, Object> params = new HashMap<>();
        // For page 2, 20 per page and topic 42, the query carries topic_id "42", page "2" and
        // per_page "20".
        params.put("topic_id", topicId + "");
        params.put("page", page + "");
        params.put("per_page", perPage + "");
        AppNetWork.get(AppUrlUtil.getCommentList(), params, new BaseNetWorkCallBack<BaseNetEntity<CommentNetEntity>>() {
            @Override
            public void onSuccess(BaseNetEntity<CommentNetEntity> entity) {
                CommentEntity commentEntity = new CommentEntity();
                CommentNetEntity commentNetEntity = entity.getResult();
                if (commentNetEntity == null) {
                    callBack.onFailed(-1, "后台返回数据错误");
                    return;
                }
                // Paging metadata is copied unchanged alongside the comment rows.
                commentEntity.setCurrentPage(commentNetEntity.getCurrentPage());
                commentEntity.setFirstPageUrl(commentNetEntity.getFirstPageUrl());
                commentEntity.setFrom(commentNetEntity.getFrom());
                commentEntity.setNextPageUrl(commentNetEntity.getNextPageUrl());
                commentEntity.setPath(commentNetEntity.getPath());
                commentEntity.setPerPage(commentNetEntity.getPerPage());
                commentEntity.setPrevPageUrl(commentNetEntity.getPrevPageUrl());
                commentEntity.setTo(commentNetEntity.getTo());

                // Builds a fresh list of screen-side rows in response order; an empty data list
                // yields an empty list rather than null.
                List<CommentEntity.DataBean> dataBeans = new ArrayList<>();
                for (int i = 0; i < commentNetEntity.getData().size(); i++) {
                    CommentEntity.DataBean dataBean = new CommentEntity.DataBean();
                    CommentNetEntity.DataBean bean = commentNetEntity.getData().get(i);
                    dataBean.setAvatarUrl(bean.getAvatarUrl());
                    dataBean.setCommentId(bean.getCommentId());
                    dataBean.setContent(bean.getContent());
                    dataBean.setCreatedAt(bean.getCreatedAt());
                    dataBean.setIsAllowDestroy(bean.getIsAllowDestroy());
                    dataBean.setNickname(bean.getNickname());
                    dataBeans.add(dataBean);
                }
                // The list is attached only after every row has been converted, so the callback
                // never sees a partly filled list.
                commentEntity.setData(dataBeans);
                callBack.onCommentListDataComplete(commentEntity);
            }

            @Override
            public void onFailure(Throwable throwable, FailedNetEntity entity) {
                super.onFailure(throwable, entity);
                callBack.onFailed(entity.getCode(), entity.getMessage());
            }
        });
    }

    /**
     * addCommentData
     *
     * @param topicId  视频id
     * @param content  评论内容
     * @param callBack CallBack
     */
    @Override
    public void addCommentData(int topicId, String content, final AddCommentDataCallBack callBack) {
        if (callBack == null) {
            throw new IllegalArgumentException("parameter must not is empty.");
        }
        Map<String, Object> params = new HashMap<>();
        params.put("topic_id", topicId + "");
        // content is stored as given, while the numeric ids need converting to strings.
        params.put("content", content);
        AppNetWork.post(AppUrlUtil.addCommentData(), params, new BaseNetWorkCallBack<BaseNetEntity>() {
            @Override
            public void onSuccess(BaseNetEntity entity) {
                // For the actions, only the presence of a response entity is checked; its contents
                // are never read.
                if (entity == null) {
                    callBack.onFailed(-1, "后台返回数据错误");
                    return;
                }
                // Success is signalled with a new empty Object, so listeners receive no server
                // data from this call.
                callBack.onAddCommentDataComplete(new Object());
            }

            @Override
            public void onFailure(Throwable throwable, FailedNetEntity entity) {
                super.onFailure(throwable, entity);
                callBack.onFailed(entity.getCode(), entity.getMessage());
            }
        });
    }

    /**
     * addLikeData
     *
     * @param topicId  视频id
     * @param callBack CallBack
     */
    @Override
    public void addLikeData(int topicId, final AddLikeDataCallBack callBack) {
        if (callBack == null) {
            throw new IllegalArgumentException("parameter must not is empty.");
        }
        Map<String, Object> params = new HashMap<>();
        params.put("topic_id", topicId + "");
        // Uses the same request shape as adding a comment but with only the topic id, and the
        // response is handled the same way.
        AppNetWork.post(AppUrlUtil.addLikeData(), params, new BaseNetWorkCallBack<BaseNetEntity>() {
            @Override
            public void onSuccess(BaseNetEntity entity) {
                if (entity == null) {
                    callBack.onFailed(-1, "后台返回数据错误");
                    return;
                }
                callBack.onAddLikeDataComplete(new Object());
            }

            @Override
            public void onFailure(Throwable throwable, FailedNetEntity entity) {
                super.onFailure(throwable, entity);
                callBack.onFailed(entity.getCode(), entity.getMessage());
            }
        });
    }

    /**
     * cancelLikeData
     *
     * @param topicId  视频id
     * @param callBack CallBack
     */
    @Override
    public void cancelLikeData(int topicId, final CancelLikeDataCallBack callBack) {
        if (callBack == null) {
            throw new IllegalArgumentException("parameter must not is empty.");
        }
        Map<String, Object> params = new HashMap<>();
        params.put("topic_id", topicId + "");
        // Sends the same parameters as addLikeData to a different endpoint, so the URL alone
        // decides whether the like is added or removed.
        AppNetWork.post(AppUrlUtil.cancelLikeData(), params, new BaseNetWorkCallBack<BaseNetEntity>() {
            @Override
            public void onSuccess(BaseNetEntity entity) {
                if (entity == null) {
                    callBack.onFailed(-1, "后台返回数据错误");
                    return;
                }
                callBack.onCancelLikeDataComplete(new Object());
            }

            @Override
            public void onFailure(Throwable throwable, FailedNetEntity entity) {
                super.onFailure(throwable, entity);
                callBack.onFailed(entity.getCode(), entity.getMessage());
            }
        });
    }

    /**
     * isFocusOnData
     *
     * @param type               关注对象类型
     * @param toProducerId       被关注生产者id
     * @param toProducerUserId   被关注生产者user_id
     * @param callBack           CallBack
     */
    @Override
    public void isFocusOnData(int type, int toProducerId, int toProducerUserId, final IsFocusOnCallBack callBack) {
        if (callBack == null) {
            throw new IllegalArgumentException("parameter must not is empty.");
        }
        Map<String, Object> params = new HashMap<>();
        // type and both producer ids are all sent as strings; for example, type 1 becomes "1".
        params.put("type", type + "");
        params.put("to_producer_id", toProducerId + "");
        params.put("to_producer_user_id", toProducerUserId + "");
        AppNetWork.post(AppUrlUtil.isFocusOnData(), params, new BaseNetWorkCallBack<BaseNetEntity>() {
            @Override
            public void onSuccess(BaseNetEntity entity) {
                if (entity == null) {
                    callBack.onFailed(-1, "后台返回数据错误");
                    return;
                }
                // As with the other actions, the response body is ignored and only success is
                // reported.
                callBack.onIsFocusOnComplete(new Object());
            }

            @Override
            public void onFailure(Throwable throwable, FailedNetEntity entity) {
                // The base callback runs before the caller is notified, keeping the same order as
                // every other request in this class.
                super.onFailure(throwable, entity);
                callBack.onFailed(entity.getCode(), entity.getMessage());
            }
        });
    }
}
