/*
 * Holds one page of the producer list in camelCase form: currentPage and perPage as reported, plus
 * the producer cards of that page. Each field pairs with a snake_case field of HomeLuKeNetEntity,
 * e.g. currentPage with current_page and coverUrl with cover_url.
 */
package com.evlenix.lubai.main.data.entity;

import java.util.List;

/**
 * One page of producers, copied from HomeLuKeNetEntity.
 */
public class HomeLuKeEntity {
    /**
     * Kept as received; nothing here checks it against the page that was requested.
     */
    private int currentPage;
    private int perPage;
    /**
     * Null unless set; the setter keeps the list it is given, not a copy.
     */
    private List<ProducerListBean> producerList;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPerPage() {
        return perPage;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }

    public List<ProducerListBean> getProducerList() {
        return producerList;
    }

    public void setProducerList(List<ProducerListBean> producerList) {
        this.producerList = producerList;
    }

    /**
     * One producer card.
     */
    public static class ProducerListBean {
        /**
         * Numeric producer id; every other card field, price included, is kept as text.
         */
        private int id;
        /**
         * The image address as received; it is not checked or resolved here.
         */
        private String coverUrl;
        private String describe;
        private String platform;
        private String price;
        private String realName;
        private String tag;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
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

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
