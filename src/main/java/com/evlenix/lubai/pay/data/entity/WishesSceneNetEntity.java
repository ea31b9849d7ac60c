/*
 * Mirrors the wish scene response body for Gson, mapping the JSON field scene_list onto sceneList.
 * The remote source copies it into WishesSceneEntity.
 */
package com.evlenix.lubai.pay.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Description: 祝福场景 网络数据对象
 */

public class WishesSceneNetEntity {

    @SerializedName(value = "scene_list")
    private List<String> sceneList;

    public List<String> getSceneList() {
        return sceneList;
    }

    public void setSceneList(List<String> sceneList) {
        this.sceneList = sceneList;
    }
}
