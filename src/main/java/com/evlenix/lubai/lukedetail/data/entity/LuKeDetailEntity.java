/*
 * Holds one producer's profile with camel-case names for every field. It is a plain mutable bean:
 * each field has one getter and one setter, nothing is derived or validated, and values stay as
 * set until replaced. Its fields match LuKeDetailNetEntity one for one, but four names differ
 * (avatarUrl, isFollow, likeCount and defaultPrice against avatar_url, is_follow, like_count and
 * default_price), so any copying between the two has to pair those by hand.
 */
package com.evlenix.lubai.lukedetail.data.entity;

/**
 * A producer's profile, copied from LuKeDetailNetEntity.
 */
public class LuKeDetailEntity {
    /**
     * Null until set, like every String field here; no default text is supplied.
     */
    private String avatarUrl;
    private String category;
    /**
     * Every int field here starts at 0, so an unset number reads the same as a real 0.
     */
    private int categoryId;
    /**
     * Kept as text rather than a number, so no rounding or parsing happens here; the string is
     * returned exactly as set.
     */
    private String commissionRate;
    private String company;
    private String coverUrl;
    /**
     * Date-times are held as strings and never parsed here, so their format is whatever the setter
     * was given.
     */
    private String createDatetime;
    private String describe;
    /**
     * Also text, like commissionRate; any price arithmetic has to parse it first.
     */
    private String defaultPrice;
    private int fansCount;
    private int id;
    /**
     * isFollow, isRest and isUp are flags held as ints, not booleans; this class puts no limit on
     * the values they may take.
     */
    private int isFollow;
    private int isRest;
    private int isUp;
    private int likeCount;
    /**
     * makeDuration and responseDuration are bare ints; this class fixes no unit for them.
     */
    private int makeDuration;
    private String platform;
    private String platformNickname;
    private String realName;
    private String realPhone;
    private int responseDuration;
    private String tag;
    private String updateDatetime;
    private int userId;
    private String videoUrl;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCommissionRate() {
        return commissionRate;
    }

    public void setCommissionRate(String commissionRate) {
        this.commissionRate = commissionRate;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getCreateDatetime() {
        return createDatetime;
    }

    public void setCreateDatetime(String createDatetime) {
        this.createDatetime = createDatetime;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getDefaultPrice() {
        return defaultPrice;
    }

    public void setDefaultPrice(String defaultPrice) {
        this.defaultPrice = defaultPrice;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getIsRest() {
        return isRest;
    }

    public void setIsRest(int isRest) {
        this.isRest = isRest;
    }

    public int getIsUp() {
        return isUp;
    }

    public void setIsUp(int isUp) {
        this.isUp = isUp;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getMakeDuration() {
        return makeDuration;
    }

    public void setMakeDuration(int makeDuration) {
        this.makeDuration = makeDuration;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getPlatformNickname() {
        return platformNickname;
    }

    public void setPlatformNickname(String platformNickname) {
        this.platformNickname = platformNickname;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRealPhone() {
        return realPhone;
    }

    public void setRealPhone(String realPhone) {
        this.realPhone = realPhone;
    }

    public int getResponseDuration() {
        return responseDuration;
    }

    public void setResponseDuration(int responseDuration) {
        this.responseDuration = responseDuration;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getUpdateDatetime() {
        return updateDatetime;
    }

    public void setUpdateDatetime(String updateDatetime) {
        this.updateDatetime = updateDatetime;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
