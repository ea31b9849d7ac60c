/*
 * Carries the labels a producer may pick as a list of name-only items; the list is null until set
 * and nothing removes duplicate names.
 */
package com.evlenix.lubai.lukeedit.data.entity;

import java.util.List;

/**
 * Every label a producer can choose.
 */
public class AllLabelNetEntity {
    private List<LabelListBean> labelList;

    public List<LabelListBean> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<LabelListBean> labelList) {
        this.labelList = labelList;
    }

    public static class LabelListBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
