/*
 * Mirrors one producer's profile field for field as the server sends it; LuKeDetailEntity is its
 * counterpart. It is a plain mutable bean with no logic: one getter and one setter per field,
 * nothing validated. Naming is mixed: 21 fields use camel case, while the last four (like_count,
 * is_follow, default_price and avatar_url) use snake case, with accessors such as getLike_count()
 * to match.
 */
package com.evlenix.lubai.lukedetail.data.entity;

/**
 * A producer's profile as the server sends it.
 */
public class LuKeDetailNetEntity {
    private String category;
    /**
     * int fields start at 0, so a count or id that was never set cannot be told apart from a real
     * 0.
     */
    private int categoryId;
    /**
     * Text, not a number: the value is stored and returned as is, with no parsing or rounding.
     */
    private String commissionRate;
    private String company;
    private String coverUrl;
    /**
     * Both date-time fields are opaque strings here; nothing parses or compares them.
     */
    private String createDatetime;
    private String describe;
    private int fansCount;
    private int id;
    /**
     * isRest and isUp are int flags whose allowed values this class does not limit.
     */
    private int isRest;
    private int isUp;
    /**
     * makeDuration and responseDuration carry no unit in this class.
     */
    private int makeDuration;
    private String platform;
    private String platformNickname;
    private String realName;
    private String realPhone;
    private int responseDuration;
    private String tag;
    private String updateDatetime;
    /**
     * userId is separate from id; both are plain ints and neither is checked for zero.
     */
    private int userId;
    private String videoUrl;
    /**
     * The four snake-case fields that follow match LuKeDetailEntity's likeCount, isFollow,
     * defaultPrice and avatarUrl; renaming one here means changing its accessors and any copying
     * code together.
     */
    private int like_count;
    /**
     * Another int flag, with the same 0 default when unset.
     */
    private int is_follow;
    /**
     * Kept as text like commissionRate.
     */
    private String default_price;
    /**
     * Null when never set; nothing here supplies a fallback image.
     */
    private String avatar_url;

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

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public String getDefault_price() {
        return default_price;
    }

    public void setDefault_price(String default_price) {
        this.default_price = default_price;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }
}
