/*
 * Mirrors the producer's editable profile as the reply carries it, holding labels both as one
 * string and as a list of name items.
 */
package com.evlenix.lubai.lukeedit.data.entity;

import java.util.List;

/**
 * The signed-in producer's editable profile as the server sends it; tag is the chosen labels joined
 * by '/'.
 */
public class ProducerInfoNetEntity {
    /**
     * id starts at 0 when unset.
     */
    private int id;
    private String coverUrl;
    private String videoUrl;
    private String describe;
    /**
     * Kept unsplit; nothing here parses it into labelList or checks that the two agree.
     */
    private String tag;
    /**
     * Null unless set; its LabelListBean is a separate type from AllLabelNetEntity.LabelListBean,
     * though both hold only a name.
     */
    private List<LabelListBean> labelList;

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

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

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
