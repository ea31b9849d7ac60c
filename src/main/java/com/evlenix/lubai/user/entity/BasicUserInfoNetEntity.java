/*
 * Carries the same four fields as BasicUserInfoEntity in a separate type, so values pass between
 * the two by copying each field.
 */
package com.evlenix.lubai.user.entity;

/**
 * A user's public profile as the server sends it.
 */
public class BasicUserInfoNetEntity {
    private int id;
    /**
     * Strings stay null and ints stay 0 until their setters are called.
     */
    private String avatar;
    private int lubaiId;
    private String nickname;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getLubaiId() {
        return lubaiId;
    }

    public void setLubaiId(int lubaiId) {
        this.lubaiId = lubaiId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
