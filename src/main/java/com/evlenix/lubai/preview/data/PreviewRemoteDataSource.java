/*
 * Implements the data source over HTTP through AppNetWork. Each method first requires a callback
 * and builds a parameter map keyed by the server's field names. It then sends a GET, or a POST for
 * the counter report, to an AppUrlUtil address, and maps the wrapper's result into PreviewEntity
 * or CommentEntity values. A successful response whose result is null is reported through onFailed
 * with code -1 and a fixed message. Network failures run the base callback's own handling and then
 * forward the failure entity's code and message.
 */
package com.evlenix.lubai.preview.data;

import com.gago.common.source.network.callback.BaseNetWorkCallBack;
import com.gago.common.source.network.entity.BaseNetEntity;
import com.gago.common.source.network.entity.FailedNetEntity;
import com.gago.tool.string.StringUtil;
import com.evlenix.lubai.network.AppNetWork;
import com.evlenix.lubai.network.AppUrlUtil;
import com.evlenix.lubai.preview.comment.entity.CommentDetailsNetEntity;
import com.evlenix.lubai.preview.comment.entity.CommentEntity;
import com.evlenix.lubai.preview.data.entity.PreviewEntity;
import com.evlenix.lubai.preview.data.entity.PreviewNetEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreviewRemoteDataSource implements PreviewDataSource {

    @Override
    public void getVideoDetail(String recordId, final PreviewCallback callback) {
        // A null callback throws before any request is sent; recordId is not checked and goes into
        // the map as given.
        if (callback == null) {
            throw new IllegalArgumentException("parameter must not is empty.");
        }
        Map<String, Object> options = new HashMap<>();
        options.put("record_id", recordId);
        AppNetWork.get(AppUrlUtil.getVideoDetail(), options, new BaseNetWorkCallBack<BaseNetEntity<PreviewNetEntity>>() {

            @Override
            public void onSuccess(BaseNetEntity<PreviewNetEntity> baseNetEntity) {
                PreviewNetEntity netEntity = baseNetEntity.getResult();
                if (netEntity == null) {
                    // -1 is this class's code for a response that arrived but carried no result
                    // object.
                    callback.onFailed(-1, "后台返回数据错误");
                } else {
                    PreviewEntity previewEntity = new PreviewEntity();
                    previewEntity.setId(netEntity.getUserId());
                    previewEntity.setUserLubaiId(netEntity.getUserLubaiId());
                    previewEntity.setRecordId(netEntity.getRecordId());
                    previewEntity.setCaseUrl(netEntity.getTemplateVideoUrl());
                    previewEntity.setCaseImage(netEntity.getTemplateCoverUrl());
                    // Category is copied to both type and scene. In the same way, describe fills
                    // both content and description, and the user's id number fills userLubaiId
                    // and, converted to text, userNo.
                    previewEntity.setType(netEntity.getCategory());
                    previewEntity.setVideoUrl(netEntity.getVideoUrl());
                    previewEntity.setVideoImage(netEntity.getVideoCoverUrl());
                    previewEntity.setContent(netEntity.getDescribe());
                    previewEntity.setCaseHigh(netEntity.getTemplateVideoHeight());
                    previewEntity.setCaseWidth(netEntity.getTemplateVideoWidth());
                    previewEntity.setWidth(netEntity.getVideoWidth());
                    previewEntity.setHigh(netEntity.getVideoHeight());
                    previewEntity.setScene(netEntity.getCategory());
                    previewEntity.setDescription(netEntity.getDescribe());
                    previewEntity.setUserNo(String.valueOf(netEntity.getUserLubaiId()));
                    previewEntity.setUserImageUrl(netEntity.getUserAvatarUrl());
                    previewEntity.setUserName(netEntity.getUserNickname());
                    previewEntity.setTemplateId(netEntity.getTemplateId());
                    // The room number is stored as text made from the server's number field.
                    previewEntity.setRoomNo(String.valueOf(netEntity.getNumber()));
                    // The comment list is never null here: it is empty when the response has no
                    // comments array. PreviewPresenter relies on that when it appends its
                    // placeholder.
                    List<CommentEntity> list = new ArrayList<>();
                    List<PreviewNetEntity.CommentsBean> netCommentList = netEntity.getComments();
                    if (netCommentList != null) {
                        for (PreviewNetEntity.CommentsBean item : netCommentList) {
                            CommentEntity commentEntity = new CommentEntity();
                            commentEntity.setImage(item.getVideoCoverUrl());
                            commentEntity.setUrl(item.getVideoUrl());
                            commentEntity.setHeight(item.getVideoHeight());
                            commentEntity.setWidth(item.getVideoWidth());
                            // Duration is set to an empty string, so CommentAdapter's time label
                            // stays blank for these rows.
                            commentEntity.setDuration("");
                            commentEntity.setId(item.getUserId());
                            commentEntity.setIsVoice(item.getIsVoice());
                            commentEntity.setCommentId(item.getCommentId());
                            commentEntity.setUserLubaiId(item.getUserLubaiId());
                            commentEntity.setUserAvatarUrl(item.getUserAvatarUrl());
                            list.add(commentEntity);
                        }
                    }
                    // The list is attached before onComplete, so the caller receives a fully
                    // filled entity.
                    previewEntity.setCommentList(list);
                    callback.onComplete(previewEntity);
                }
            }

            @Override
            public void onFailure(Throwable e, FailedNetEntity failedNetEntity) {
                // The base class handles the failure first; failedNetEntity must be non-null,
                // since its code and message are read right after.
                super.onFailure(e, failedNetEntity);
                callback.onFailed(failedNetEntity.getCode(), failedNetEntity.getMessage());
            }
        });
    }

    @Override
    public void getCommentDetails(String commentId, final CommentDetailsCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("parameter must not is empty.");
        }
        Map<String, Object> options = new HashMap<>();
        options.put("comment_id", commentId);
        AppNetWork.get(AppUrlUtil.getTinyCommentDetails(), options, new BaseNetWorkCallBack<BaseNetEntity<CommentDetailsNetEntity>>() {
            @Override
            public void onSuccess(BaseNetEntity<CommentDetailsNetEntity> baseNetEntity) {
                CommentDetailsNetEntity netEntity = baseNetEntity.getResult();
                // As in getVideoDetail, a null result becomes onFailed with -1.
                if (netEntity == null) {
                    callback.onFailed(-1, "后台返回数据错误");
                } else {
                    List<CommentEntity> list = new ArrayList<>();
                    callback.onComplete(list);
                }
            }

            @Override
            public void onFailure(Throwable e, FailedNetEntity failedNetEntity) {
                super.onFailure(e, failedNetEntity);
                callback.onFailed(failedNetEntity.getCode(), failedNetEntity.getMessage());
            }
        });
    }

    @Override
    public void getCommentList(String recordId, String commentId, String page, String perPage, final CommentListCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("parameter must not is empty.");
        }
        Map<String, Object> options = new HashMap<>();
        // record_id is always sent. comment_id, page and per_page are added only when
        // StringUtil.isEmpty reports them non-empty; otherwise they are left out of the map
        // entirely.
        options.put("record_id", recordId);
        if (!StringUtil.isEmpty(commentId))
            options.put("comment_id", commentId);
        if (!StringUtil.isEmpty(page))
            options.put("page", page);
        if (!StringUtil.isEmpty(perPage))
            options.put("per_page", perPage);
        // The response uses the same wrapper type as getCommentDetails. Each DataBean is mapped
        // with the same fields and empty duration as the comments in getVideoDetail.
        AppNetWork.get(AppUrlUtil.getRecordCommentList(), options, new BaseNetWorkCallBack<BaseNetEntity<CommentDetailsNetEntity>>() {
            @Override
            public void onSuccess(BaseNetEntity<CommentDetailsNetEntity> baseNetEntity) {
                CommentDetailsNetEntity netEntity = baseNetEntity.getResult();
                if (netEntity == null) {
                    callback.onFailed(-1, "后台返回数据错误");
                } else {
                    List<CommentEntity> list = new ArrayList<>();
                    List<CommentDetailsNetEntity.DataBean> dataBeans = netEntity.getData();
                    for (CommentDetailsNetEntity.DataBean item : dataBeans) {
                        CommentEntity commentEntity = new CommentEntity();
                        commentEntity.setImage(item.getVideoCoverUrl());
                        commentEntity.setUrl(item.getVideoUrl());
                        commentEntity.setHeight(item.getVideoHeight());
                        commentEntity.setWidth(item.getVideoWidth());
                        commentEntity.setDuration("");
                        commentEntity.setId(item.getUserId());
                        commentEntity.setIsVoice(item.getIsVoice());
                        commentEntity.setCommentId(item.getCommentId());
                        commentEntity.setUserLubaiId(item.getUserLubaiId());
                        commentEntity.setUserAvatarUrl(item.getUserAvatarUrl());
                        list.add(commentEntity);
                    }
                    // The list keeps the server's order, one entry per data item, and is empty
                    // when the data array is empty.
                    callback.onComplete(list);
                }

            }

            @Override
            public void onFailure(Throwable e, FailedNetEntity failedNetEntity) {
                super.onFailure(e, failedNetEntity);
                callback.onFailed(failedNetEntity.getCode(), failedNetEntity.getMessage());
            }
        });
    }

    @Override
    public void putCounterReport(String sourceId, String category, final CounterReportCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("parameter must not is empty.");
        }
        Map<String, Object> options = new HashMap<>();
        // The server's parameter name is resource_id, while the Java parameter is named sourceId.
        options.put("resource_id", sourceId);
        options.put("category", category);
        AppNetWork.post(AppUrlUtil.getCounterReport(), options, new BaseNetWorkCallBack<BaseNetEntity<Object>>() {
            @Override
            public void onSuccess(BaseNetEntity<Object> baseNetEntity) {
                // The response body is not read, so completion always carries null.
                callback.onComplete(null);
            }

            @Override
            public void onFailure(Throwable e, FailedNetEntity failedNetEntity) {
                super.onFailure(e, failedNetEntity);
            }
        });
    }
}
