package com.evlenix.lubai.util.media;

/**
 * What a video file's metadata says: duration in milliseconds, size in pixels, bit rate in bits per
 * second.
 */
public class MediaInfoEntity {
    private long duration;
    private int width;
    private int height;
    private long bitRate;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getBitRate() {
        return bitRate;
    }

    public void setBitRate(long bitRate) {
        this.bitRate = bitRate;
    }
}
