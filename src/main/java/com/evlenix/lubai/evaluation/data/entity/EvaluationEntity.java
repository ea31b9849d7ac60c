/*
 * Plain holder for one rating, with getters and setters and no checks. Until set, the strings are
 * null and the numbers are 0.
 */
package com.evlenix.lubai.evaluation.data.entity;

/**
 * The rating given to one order, as the evaluation screen shows it.
 */
public class EvaluationEntity {
    private String avatarUrl;
    private String content;
    /**
     * Kept as text, with no date parsing here.
     */
    private String createDatetime;
    private String nickname;
    /**
     * A float, so fractional ratings are kept as they are. An unset score reads 0 and cannot be
     * told apart from a stored 0.
     */
    private float score;
    private String timeName;
    private int userId;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateDatetime() {
        return createDatetime;
    }

    public void setCreateDatetime(String createDatetime) {
        this.createDatetime = createDatetime;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getTimeName() {
        return timeName;
    }

    public void setTimeName(String timeName) {
        this.timeName = timeName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
