package com.evlenix.lubai.newhome.entity;

import java.util.List;

/**
 * The case categories shown as the home page's tabs.
 */
public class HomeCategoryEntity {
    private List<CategoryListBean> categoryList;

    public List<CategoryListBean> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<CategoryListBean> categoryList) {
        this.categoryList = categoryList;
    }

    /**
     * One category; its id is what MainListFragment loads cases for.
     */
    public static class CategoryListBean {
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
}
