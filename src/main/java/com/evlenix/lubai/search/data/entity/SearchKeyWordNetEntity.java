/*
 * Holds one page of producer-name matches: a current page number, a page size and a list of id and
 * real-name pairs. The getters and setters store and return values as given, with no checks.
 */
package com.evlenix.lubai.search.data.entity;

import java.util.List;

/**
 * Producer names matching what was typed, as the server sends them.
 */
public class SearchKeyWordNetEntity {
    private int currentPage;
    private int perPage;
    /**
     * Null until setSearchList is called.
     */
    private List<SearchListBean> searchList;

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

    public List<SearchListBean> getSearchList() {
        return searchList;
    }

    public void setSearchList(List<SearchListBean> searchList) {
        this.searchList = searchList;
    }

    /**
     * Same shape as SearchKeyWordEntity.SearchListBean but a separate type, so moving a match
     * between the two means copying id and realName one by one.
     */
    public static class SearchListBean {
        private int id;
        private String realName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }
    }
}
