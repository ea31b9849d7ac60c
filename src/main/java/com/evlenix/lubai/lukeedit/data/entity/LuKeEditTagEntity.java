/*
 * Pairs one tag's text with a selected flag; selected starts false, and toggling it changes only
 * this object.
 */
package com.evlenix.lubai.lukeedit.data.entity;

/**
 * A tag chip and whether it is selected.
 */
public class LuKeEditTagEntity {
    private String tag;
    private boolean selected;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
