/*
 * Mirrors a producer's rating summary as the reply carries it: a float average, an int count and
 * one LastOneBean. It is a plain mutable bean with no logic, shaped like LuKeRatingEntity but with
 * its own nested type.
 */
package com.evlenix.lubai.lukedetail.data.entity;

/**
 * A producer's ratings as the server sends them.
 */
public class LuKeRatingNetEntity {
    /**
     * Starts at 0.0 when unset, which looks the same as a real zero average.
     */
    private float average;
    private int number;
    /**
     * Null unless set; nothing here creates an empty LastOneBean as a default.
     */
    private LastOneBean lastOne;

    public float getAverage() {
        return average;
    }

    public void setAverage(float average) {
        this.average = average;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public LastOneBean getLastOne() {
        return lastOne;
    }

    public void setLastOne(LastOneBean lastOne) {
        this.lastOne = lastOne;
    }

    /**
     * Author, text and score of one rating; this type differs from LuKeRatingEntity.LastOneBean,
     * so the two cannot be assigned to each other.
     */
    public static class LastOneBean {
        private String avatarUrl;
        private String content;
        private String createDatetime;
        private String nickname;
        /**
         * No range is enforced on score.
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
}
