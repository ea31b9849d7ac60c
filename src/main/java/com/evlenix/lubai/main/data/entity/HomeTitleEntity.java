/*
 * Holds the head data of the recommend page in camelCase form, mirroring HomeTitleNetEntity field
 * for field. HomeActivity reads messageCount for its badge; the two lists are plain holders with
 * no logic of their own.
 */
package com.evlenix.lubai.main.data.entity;

import java.util.List;

/**
 * The head of the recommend page: unread message count, producer categories and producers.
 */
public class HomeTitleEntity {
    /**
     * HomeActivity.showMessageCount shows it as is up to 99 and as "99+" above that (150 gives
     * "99+"), and hides the badge at 0 or below.
     */
    private int messageCount;
    private List<ProducerCategoryListBean> producerCategoryList;
    /**
     * Null unless set; the setter stores the given list itself.
     */
    private List<ProducerListBean> producerList;

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public List<ProducerCategoryListBean> getProducerCategoryList() {
        return producerCategoryList;
    }

    public void setProducerCategoryList(List<ProducerCategoryListBean> producerCategoryList) {
        this.producerCategoryList = producerCategoryList;
    }

    public List<ProducerListBean> getProducerList() {
        return producerList;
    }

    public void setProducerList(List<ProducerListBean> producerList) {
        this.producerList = producerList;
    }

    /**
     * A category pairs a numeric id with its display name.
     */
    public static class ProducerCategoryListBean {
        private int categoryId;
        private String name;

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class ProducerListBean {
        private String avatarUrl;
        private String nickname;
        /**
         * Two separate producer ids are kept side by side and the class does not link them, so
         * callers must pick the one their target expects.
         */
        private int producerId;
        private int producerUserId;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getProducerId() {
            return producerId;
        }

        public void setProducerId(int producerId) {
            this.producerId = producerId;
        }

        public int getProducerUserId() {
            return producerUserId;
        }

        public void setProducerUserId(int producerUserId) {
            this.producerUserId = producerUserId;
        }
    }
}
