package com.evlenix.lubai.preview.comment.entity;

import com.evlenix.lubai.preview.data.entity.PreviewNetEntity;

import java.util.List;

/**
 * A list of a record's comments as the server sends it.
 */
public class CommentDetailsNetEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One video or voice comment (isVoice 0 = video): the same row as a record detail's comments.
     */
    public static class DataBean extends PreviewNetEntity.CommentsBean {
    }
}
