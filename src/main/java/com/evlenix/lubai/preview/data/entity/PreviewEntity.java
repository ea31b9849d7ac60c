/*
 * Holds one record for display: its case media, its own video, the author's texts and a list of
 * CommentEntity tiles, all as mutable fields with accessors. No field is set except through a
 * setter, so strings and the list start null and numbers start at 0. Its description, scene,
 * userNo and roomNo have the same names as the text fields of VideoEntity, whose description,
 * scene and userNo TikTokAdapter shows on its first page.
 */
package com.evlenix.lubai.preview.data.entity;

import com.evlenix.lubai.preview.comment.entity.CommentEntity;
import java.util.List;

/**
 * A record with its case, its video, its author and its first comments.
 */
public class PreviewEntity {
    /**
     * id and recordId are both kept; nothing here ties one to the other.
     */
    private int id;
    private int userLubaiId;
    private int recordId;
    private int templateId;
    /**
     * caseUrl, caseImage, caseWidth and caseHigh form the case's media, just as videoUrl,
     * videoImage, width and high form the record's own video.
     */
    private String caseUrl;
    private String caseImage;
    private int caseWidth;
    private int caseHigh;
    private String videoUrl;
    private String videoImage;
    private int width;
    private int high;
    /**
     * type, scene and content are free strings; the class fixes no set of values for them.
     */
    private String type;
    private String scene;
    private String content;
    private String description;
    /**
     * userNo is a string, not a number, so leading zeros and other characters are kept as sent.
     */
    private String userNo;
    private String roomNo;
    private String userImageUrl;
    /**
     * userName and userImageUrl describe the author; the record holds them itself rather than in a
     * separate user object.
     */
    private String userName;
    /**
     * Shared by reference: getCommentList returns the stored list and setCommentList stores the
     * caller's list, so a change made through either one shows in the other.
     */
    private List<CommentEntity> commentList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserLubaiId() {
        return userLubaiId;
    }

    public void setUserLubaiId(int userLubaiId) {
        this.userLubaiId = userLubaiId;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public String getCaseUrl() {
        return caseUrl;
    }

    public void setCaseUrl(String caseUrl) {
        this.caseUrl = caseUrl;
    }

    public String getCaseImage() {
        return caseImage;
    }

    public void setCaseImage(String caseImage) {
        this.caseImage = caseImage;
    }

    public int getCaseWidth() {
        return caseWidth;
    }

    public void setCaseWidth(int caseWidth) {
        this.caseWidth = caseWidth;
    }

    public int getCaseHigh() {
        return caseHigh;
    }

    public void setCaseHigh(int caseHigh) {
        this.caseHigh = caseHigh;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public void setVideoImage(String videoImage) {
        this.videoImage = videoImage;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHigh() {
        return high;
    }

    public void setHigh(int high) {
        this.high = high;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public String getUserImageUrl() {
        return userImageUrl;
    }

    public void setUserImageUrl(String userImageUrl) {
        this.userImageUrl = userImageUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public List<CommentEntity> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentEntity> commentList) {
        this.commentList = commentList;
    }
}
