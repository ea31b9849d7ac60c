package com.evlenix.lubai.home.permission;

/**
 * One row of the permission list: a permission, what it is for, and whether it is chosen.
 */
public class PermissionListBean {
    private String name;
    private String des;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
