package com.evlenix.lubai.aliyun.record;

import java.io.Serializable;

/**
 * Settings handed to the recording and import/edit screens: frame rate, key-frame interval, crop
 * mode, quality, codec, resolution and ratio, duration limits and where the result is written.
 * Built with {@link Builder}; Serializable so it can travel in an Intent.
 */
public class LuBaiParam implements Serializable {

    /** Crop mode 1: fill the frame, cutting what overflows (0 would scale to fit, leaving bars). */
    public static final int DEFAULT_CROP_MODE = 1;
    /** Quality 1 of 0 (highest) to 3 (lowest). */
    public static final int DEFAULT_VIDEO_QUALITY = 1;
    /** Codec 0: the recorder chooses hardware or software encoding. */
    public static final int DEFAULT_VIDEO_CODEC = 0;
    /**
     * No fixed output file: the screen that records or exports picks a new file in the app's own
     * files directory.
     */
    public static final String DEFAULT_VALUE_VIDEO_OUTPUT_PATH = null;

    private final int frame;
    private final int gop;
    private final int cropMode;
    private final int videoQuality;
    private final int videoCodec;
    private final int resolutionMode;
    private final int ratioMode;
    private final boolean needRecord;
    private final int maxDuration;
    private final int minDuration;
    private final int minCropDuration;
    private final String videoOutputPath;
    private final boolean useGPU;

    private LuBaiParam(Builder builder) {
        frame = builder.frame;
        gop = builder.gop;
        cropMode = builder.cropMode;
        videoQuality = builder.videoQuality;
        videoCodec = builder.videoCodec;
        resolutionMode = builder.resolutionMode;
        ratioMode = builder.ratioMode;
        needRecord = builder.needRecord;
        maxDuration = builder.maxDuration;
        minDuration = builder.minDuration;
        minCropDuration = builder.minCropDuration;
        videoOutputPath = builder.videoOutputPath;
        useGPU = builder.useGPU;
    }

    /** Frames per second. */
    public int getFrame() {
        return frame;
    }

    /** Key-frame interval, in frames. */
    public int getGop() {
        return gop;
    }

    public int getCropMode() {
        return cropMode;
    }

    public int getVideoQuality() {
        return videoQuality;
    }

    public int getVideoCodec() {
        return videoCodec;
    }

    /** Resolution index (the app passes 3). */
    public int getResolutionMode() {
        return resolutionMode;
    }

    /** Aspect ratio index (the app passes 0). */
    public int getRatioMode() {
        return ratioMode;
    }

    public boolean isNeedRecord() {
        return needRecord;
    }

    /** Longest video, in milliseconds. */
    public int getMaxDuration() {
        return maxDuration;
    }

    /** Shortest recording, in milliseconds. */
    public int getMinDuration() {
        return minDuration;
    }

    /** Shortest crop, in milliseconds. */
    public int getMinCropDuration() {
        return minCropDuration;
    }

    /** Output file, or null for a new file in the app's files directory. */
    public String getVideoOutputPath() {
        return videoOutputPath;
    }

    public boolean isUseGPU() {
        return useGPU;
    }

    public static class Builder {
        private int frame;
        private int gop;
        private int cropMode = DEFAULT_CROP_MODE;
        private int videoQuality = DEFAULT_VIDEO_QUALITY;
        private int videoCodec = DEFAULT_VIDEO_CODEC;
        private int resolutionMode;
        private int ratioMode;
        private boolean needRecord;
        private int maxDuration;
        private int minDuration;
        private int minCropDuration;
        private String videoOutputPath = DEFAULT_VALUE_VIDEO_OUTPUT_PATH;
        private boolean useGPU;

        public Builder setFrame(int frame) {
            this.frame = frame;
            return this;
        }

        public Builder setGop(int gop) {
            this.gop = gop;
            return this;
        }

        public Builder setCropMode(int cropMode) {
            this.cropMode = cropMode;
            return this;
        }

        public Builder setVideoQuality(int videoQuality) {
            this.videoQuality = videoQuality;
            return this;
        }

        public Builder setVideoCodec(int videoCodec) {
            this.videoCodec = videoCodec;
            return this;
        }

        public Builder setResolutionMode(int resolutionMode) {
            this.resolutionMode = resolutionMode;
            return this;
        }

        public Builder setRatioMode(int ratioMode) {
            this.ratioMode = ratioMode;
            return this;
        }

        public Builder setNeedRecord(boolean needRecord) {
            this.needRecord = needRecord;
            return this;
        }

        public Builder setMaxDuration(int maxDuration) {
            this.maxDuration = maxDuration;
            return this;
        }

        public Builder setMinDuration(int minDuration) {
            this.minDuration = minDuration;
            return this;
        }

        public Builder setMinCropDuration(int minCropDuration) {
            this.minCropDuration = minCropDuration;
            return this;
        }

        public Builder setVideoOutputPath(String videoOutputPath) {
            this.videoOutputPath = videoOutputPath;
            return this;
        }

        public Builder setUseGPU(boolean useGPU) {
            this.useGPU = useGPU;
            return this;
        }

        public LuBaiParam build() {
            return new LuBaiParam(this);
        }
    }
}
