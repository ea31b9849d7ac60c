/*
 * Carries the upload settings with field names spelled like the response keys; OssConfigEntity
 * holds the same values under camelCase names, e.g. access_key_id as accessKeyId. endpoint, image
 * and video keep one spelling in both classes.
 */
package com.evlenix.lubai.main.data.entity;

/**
 * The OSS access settings as the server sends them (snake_case keys).
 */
public class OssConfigNetEntity {
    /**
     * The key id and secret are separate Strings; either is null if never set.
     */
    private String access_key_id;
    private String access_key_secret;
    private String endpoint;
    /**
     * The nested holders stay null until set, so reading bucket or domain through them needs a
     * null check.
     */
    private ImageBean image;
    private VideoBean video;

    public String getAccess_key_id() {
        return access_key_id;
    }

    public void setAccess_key_id(String access_key_id) {
        this.access_key_id = access_key_id;
    }

    public String getAccess_key_secret() {
        return access_key_secret;
    }

    public void setAccess_key_secret(String access_key_secret) {
        this.access_key_secret = access_key_secret;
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
     * Same shape as OssConfigEntity.ImageBean; bucket and domain need no renaming because they
     * have no underscore.
     */
    public static class ImageBean {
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
     * Video twin of ImageBean, a distinct type so the two can point at different buckets.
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
