package com.evlenix.lubai.createaudio.data.entity;

/**
 * A finished voice take posted on EventBus (event type 1001): its file and its length in
 * milliseconds.
 */
public class RecordingEventBusEntity {
    private String path;
    private long time;

    public RecordingEventBusEntity() {
    }

    public RecordingEventBusEntity(String path, long time) {
        this.path = path;
        this.time = time;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
