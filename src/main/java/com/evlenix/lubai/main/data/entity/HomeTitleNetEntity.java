/*
 * Carries the recommend page head with field names spelled like the response keys, including the
 * nested category and producer items. Each field has a camelCase twin in HomeTitleEntity, e.g.
 * message_count and messageCount, producer_user_id and producerUserId.
 */
package com.evlenix.lubai.main.data.entity;

import java.util.List;

/**
 * The head of the recommend page as the server sends it (snake_case keys).
 */
public class HomeTitleNetEntity {
    /**
     * Stays 0 if never set; a 0 in HomeTitleEntity's matching field hides HomeActivity's badge.
     */
    private int message_count;
    /**
     * Null if never set; its items use category_id where the camelCase twin uses categoryId.
     */
    private List<ProducerCategoryListBean> producer_category_list;
    private List<ProducerListBean> producer_list;

    public int getMessage_count() {
        return message_count;
    }

    public void setMessage_count(int message_count) {
        this.message_count = message_count;
    }

    public List<ProducerCategoryListBean> getProducer_category_list() {
        return producer_category_list;
    }

    public void setProducer_category_list(List<ProducerCategoryListBean> producer_category_list) {
        this.producer_category_list = producer_category_list;
    }

    public List<ProducerListBean> getProducer_list() {
        return producer_list;
    }

    public void setProducer_list(List<ProducerListBean> producer_list) {
        this.producer_list = producer_list;
    }

    public static class ProducerCategoryListBean {
        private int category_id;
        private String name;

        public int getCategory_id() {
            return category_id;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * A producer item with two separate ids, producer_id and producer_user_id, beside the avatar
     * address and nickname.
     */
    public static class ProducerListBean {
        private String avatar_url;
        private String nickname;
        private int producer_id;
        /**
         * An int like producer_id; both stay 0 when unset, so 0 cannot tell a missing id from a
         * real one.
         */
        private int producer_user_id;

        public String getAvatar_url() {
            return avatar_url;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getProducer_id() {
            return producer_id;
        }

        public void setProducer_id(int producer_id) {
            this.producer_id = producer_id;
        }

        public int getProducer_user_id() {
            return producer_user_id;
        }

        public void setProducer_user_id(int producer_user_id) {
            this.producer_user_id = producer_user_id;
        }
    }
}
