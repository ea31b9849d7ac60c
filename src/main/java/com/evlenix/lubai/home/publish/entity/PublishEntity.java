package com.evlenix.lubai.home.publish.entity;

/**
 * The record created by publishing.
 */
public class PublishEntity {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
