/*
 * Plain holder for one row of the follow list. Each field keeps whatever its setter last stored,
 * and is 0 or null until then.
 */
package com.evlenix.lubai.follow.data.entity;

/**
 * One followed producer in the follow list.
 */
public class FollowItemEntity {
    private String userName;
    private String description;
    private String url;
    private int userId;
    /**
     * A separate field from userId, so the two ids can differ, and neither is checked against the
     * other here.
     */
    private int producerId;

    public int getProducerId() {
        return producerId;
    }

    public void setProducerId(int producerId) {
        this.producerId = producerId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
