/*
 * Plain, mutable holder for a list of notices: a single list field of the nested DataBean rows,
 * each with its own getters and setters and no checks or logic. Both classes are bare beans, so
 * any filling in, ordering or filtering of the notices happens in the code that uses them.
 */
package com.evlenix.lubai.notice.data.entity;

import java.util.List;

/**
 * A list of notices.
 */
public class NoticeEntity {
    /**
     * Stays null until setData is called; readers should be ready for a null list as well as an
     * empty one.
     */
    private List<DataBean> data;

    /**
     * Returns the held list itself, so changes made through it change this entity's contents.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One notice; category 1 is an order notice, 2 an official one; isRead is 0 or 1.
     */
    public static class DataBean {
        private int messageId;
        private int category;
        private String title;
        private String content;
        /**
         * A String that is stored as given; nothing here checks its format or whether it is
         * present.
         */
        private String picture;
        /**
         * Stored as an int, so values other than 0 and 1 are not rejected here.
         */
        private int isRead;
        /**
         * Kept as the raw String and never parsed, so any sorting or formatting by time has to
         * parse it first.
         */
        private String createdAt;

        public int getMessageId() {
            return messageId;
        }

        public void setMessageId(int messageId) {
            this.messageId = messageId;
        }

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }
    }
}
