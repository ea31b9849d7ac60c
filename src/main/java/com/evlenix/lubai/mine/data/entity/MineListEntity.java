/*
 * Mutable holder for one record in the personal list: record id and number, cover URLs, category,
 * description, author details, comment count and creation time in both text and numeric form.
 * Every field has a plain getter and setter with no checks, so nulls and any int or long values
 * are stored as given.
 */
package com.evlenix.lubai.mine.data.entity;

/**
 * Flat view of one personal-list record. MineRemoteDataSource copies every field except
 * previousTimestamp one to one from MineListNetEntity.DataBean.
 */
public class MineListEntity {
    private int recordId;
    private int number;
    private String templateCoverUrl;
    private String category;
    private String videoCoverUrl;
    private String describe;
    /**
     * userId and userLubaiId are separate ints, both copied straight from the server record;
     * nothing here relates one to the other.
     */
    private int userId;
    private int userLubaiId;
    private String userNickname;
    private String userAvatarUrl;
    /**
     * A snapshot taken from the reply; no method in this class changes it after it is set.
     */
    private int commentCount;
    /**
     * createDatetime and createTimestamp are copied independently, so nothing here keeps the text
     * and the numeric time consistent.
     */
    private String createDatetime;
    private long createTimestamp;
    /**
     * Not part of the server data. Only setPreviousTimestamp writes it, and it defaults to 0.
     */
    private long previousTimestamp;

    public long getPreviousTimestamp() {
        return previousTimestamp;
    }

    /**
     * Nothing in this class compares this value with createTimestamp; any such comparison is left
     * to the caller.
     */
    public void setPreviousTimestamp(long previousTimestamp) {
        this.previousTimestamp = previousTimestamp;
    }

    public long getCreateTimestamp() {
        return createTimestamp;
    }

    public void setCreateTimestamp(long createTimestamp) {
        this.createTimestamp = createTimestamp;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setTemplateCoverUrl(String templateCoverUrl) {
        this.templateCoverUrl = templateCoverUrl;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setVideoCoverUrl(String videoCoverUrl) {
        this.videoCoverUrl = videoCoverUrl;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserLubaiId(int userLubaiId) {
        this.userLubaiId = userLubaiId;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public void setUserAvatarUrl(String userAvatarUrl) {
        this.userAvatarUrl = userAvatarUrl;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCreateDatetime(String createDatetime) {
        this.createDatetime = createDatetime;
    }

    public int getRecordId() {
        return recordId;
    }

    public int getNumber() {
        return number;
    }

    public String getTemplateCoverUrl() {
        return templateCoverUrl;
    }

    public String getCategory() {
        return category;
    }

    public String getVideoCoverUrl() {
        return videoCoverUrl;
    }

    public String getDescribe() {
        return describe;
    }


    public int getUserId() {
        return userId;
    }

    public int getUserLubaiId() {
        return userLubaiId;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public String getUserAvatarUrl() {
        return userAvatarUrl;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getCreateDatetime() {
        return createDatetime;
    }
}
