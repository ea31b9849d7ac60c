/*
 * Holds the list of cases a load returns; getCaseList is null until a list is set, and
 * CreateActivity.showCases checks for that before copying. CaseListBean implements Serializable,
 * which is what lets CreateActivity read it with getSerializableExtra and put it in a fragment's
 * arguments with putSerializable.
 */
package com.evlenix.lubai.home.create.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A page of cases (recording templates).
 */
public class CreateEntity {
    private List<CaseListBean> caseList;

    public List<CaseListBean> getCaseList() {
        return caseList;
    }

    public void setCaseList(List<CaseListBean> caseList) {
        this.caseList = caseList;
    }

    /**
     * One case; passed between screens in an Intent or Bundle.
     */
    public static class CaseListBean implements Serializable {
        /**
         * CreateActivity matches cases by this id and passes it, as a string, to the recorder as
         * the template id.
         */
        private int id;
        /**
         * CreateActivity shows this as the page title for the case on screen.
         */
        private String category;
        /**
         * Held as text, and not parsed as a colour here.
         */
        private String color;
        private String coverUrl;
        private String remark;
        private String videoUrl;
        /**
         * videoWidth and videoHeight are ints that are 0 until set, and nothing in this class
         * checks them.
         */
        private int videoWidth;
        private int videoHeight;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public int getVideoWidth() {
            return videoWidth;
        }

        public void setVideoWidth(int videoWidth) {
            this.videoWidth = videoWidth;
        }

        public int getVideoHeight() {
            return videoHeight;
        }

        public void setVideoHeight(int videoHeight) {
            this.videoHeight = videoHeight;
        }
    }
}
