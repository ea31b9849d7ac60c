/*
 * Holds one product's id, title, price, duration, default and deleted flags, and demo video URL as
 * plain get/set values; being Serializable lets it travel in a Bundle or Intent extra.
 */
package com.evlenix.lubai.pay.product.data.entity;

import java.io.Serializable;

/**
 * One product of a producer (duration in seconds); passed between screens in a Bundle.
 */
public class ProductListEntity implements Serializable {
    /**
     * ProjectPreviewDialog sends this int to the order form as text through String.valueOf.
     */
    private int id;
    private String title;
    private String price;
    private int duration;
    /**
     * isDefault equal to 1 marks the product preselected in ProjectPreviewDialog; isDeleted is an
     * int flag of the same kind that the dialog does not read.
     */
    private int isDefault;
    private int isDeleted;
    private String demoVideoUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getDemoVideoUrl() {
        return demoVideoUrl;
    }

    public void setDemoVideoUrl(String demoVideoUrl) {
        this.demoVideoUrl = demoVideoUrl;
    }
}
