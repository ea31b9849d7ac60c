/*
 * Holds the upload settings in camelCase form: one access key pair and endpoint shared by both
 * kinds of upload, plus separate bucket and domain holders for images and videos. HomeActivity
 * receives it through getOssConfigData and then starts the OSS client.
 */
package com.evlenix.lubai.main.data.entity;

/**
 * The OSS access settings the app uploads with, copied from OssConfigNetEntity.
 */
public class OssConfigEntity {
    private String accessKeyId;
    /**
     * Paired with accessKeyId; the two are set and read separately, so a caller can see one
     * without the other.
     */
    private String accessKeySecret;
    private String endpoint;
    /**
     * image and video stay null if never set, so a caller reading getImage().getBucket() must
     * expect that.
     */
    private ImageBean image;
    private VideoBean video;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public ImageBean getImage() {
        return image;
    }

    public void setImage(ImageBean image) {
        this.image = image;
    }

    public VideoBean getVideo() {
        return video;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }

    /**
     * Bucket and domain for images.
     */
    public static class ImageBean {
        /**
         * Same two fields as VideoBean but a separate type, so image and video settings never
         * share an object.
         */
        private String bucket;
        private String domain;

        public String getBucket() {
            return bucket;
        }

        public void setBucket(String bucket) {
            this.bucket = bucket;
        }

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }
    }

    /**
     * Bucket and domain for videos.
     */
    public static class VideoBean {
        private String bucket;
        private String domain;

        public String getBucket() {
            return bucket;
        }

        public void setBucket(String bucket) {
            this.bucket = bucket;
        }

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }
    }
}
