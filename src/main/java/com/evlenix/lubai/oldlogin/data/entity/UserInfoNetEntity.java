/*
 * Plain bean for a user: id, nickname, avatar and access token with getters and setters and no
 * checks. Unlike UserInfoEntity it has no producer id, so a copy into that class leaves producerId
 * at 0.
 */
package com.evlenix.lubai.oldlogin.data.entity;

/**
 * A user as the server sends it.
 */
public class UserInfoNetEntity {
    private int id;
    private String nickname;
    private String avatar;
    private String accessToken;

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
}
