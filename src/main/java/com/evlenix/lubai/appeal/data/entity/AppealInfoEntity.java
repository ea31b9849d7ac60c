package com.evlenix.lubai.appeal.data.entity;

/**
 * An appeal as order/complaint-info sends it: its type, reason, contact phone and explanation.
 */
public class AppealInfoEntity {
    private String type;
    private String reason;
    private String phone;
    private String description;

    public String getType() {
        return type;
    }

    public String getReason() {
        return reason;
    }

    public String getPhone() {
        return phone;
    }

    public String getDescription() {
        return description;
    }
}
