package com.evlenix.lubai.oldlogin.data.entity;

/**
 * The signed-in user; an empty access token means nobody is signed in.
 */
public class UserInfoEntity {
    private int id;
    private String nickname;
    private String avatar;
    private String accessToken;
    /**
     * The user's producer id; 0 for a user who is no producer.
     */
    private int producerId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public int getProducerId() {
        return producerId;
    }

    public void setProducerId(int producerId) {
        this.producerId = producerId;
    }
}
