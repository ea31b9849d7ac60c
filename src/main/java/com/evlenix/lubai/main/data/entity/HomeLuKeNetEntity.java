/*
 * Carries one producer-list page with field names spelled like the response keys, so fields and
 * getters keep the underscore form. HomeLuKeEntity holds the same data under camelCase names, so a
 * field added here needs its twin there to keep the pair in step.
 */
package com.evlenix.lubai.main.data.entity;

import java.util.List;

/**
 * One page of producers as the server sends it (snake_case keys).
 */
public class HomeLuKeNetEntity {
    /**
     * An int, so an unset page reads as 0 rather than null.
     */
    private int current_page;
    private int per_page;
    /**
     * Null if never set; callers that loop over it must handle that.
     */
    private List<ProducerListBean> producer_list;

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getPer_page() {
        return per_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public List<ProducerListBean> getProducer_list() {
        return producer_list;
    }

    public void setProducer_list(List<ProducerListBean> producer_list) {
        this.producer_list = producer_list;
    }

    /**
     * Same fields as HomeLuKeEntity.ProducerListBean, with cover_url and real_name in underscore
     * form.
     */
    public static class ProducerListBean {
        private int id;
        private String cover_url;
        private String describe;
        private String platform;
        /**
         * Price is text here too, so no number parsing happens on this side.
         */
        private String price;
        private String real_name;
        private String tag;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCover_url() {
            return cover_url;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
