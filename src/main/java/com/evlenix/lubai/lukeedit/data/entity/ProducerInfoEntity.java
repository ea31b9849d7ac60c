/*
 * Holds the producer's profile for editing, with tag as one string and tags as a list of
 * selectable chips.
 */
package com.evlenix.lubai.lukeedit.data.entity;

import java.util.List;

/**
 * The signed-in producer's editable profile, copied from ProducerInfoNetEntity.
 */
public class ProducerInfoEntity {
    private int id;
    private String coverUrl;
    private String videoUrl;
    private String describe;
    /**
     * tag and tags are independent fields: setting one does not update the other, so code that
     * edits chips has to rebuild tag itself.
     */
    private String tag;
    /**
     * Null until set; each element carries its own selected flag.
     */
    private List<LuKeEditTagEntity> tags;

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

    public List<LuKeEditTagEntity> getTags() {
        return tags;
    }

    public void setTags(List<LuKeEditTagEntity> tags) {
        this.tags = tags;
    }
}
