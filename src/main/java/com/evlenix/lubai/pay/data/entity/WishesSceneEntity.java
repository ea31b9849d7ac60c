/*
 * Holds the list of scene strings that the presenter passes to the payment view.
 */
package com.evlenix.lubai.pay.data.entity;

import java.util.List;

/**
 * describe：祝福场景数据对象
 */

public class WishesSceneEntity {
    private List<String> sceneList;

    public List<String> getSceneList() {
        return sceneList;
    }

    public void setSceneList(List<String> sceneList) {
        this.sceneList = sceneList;
    }
}
