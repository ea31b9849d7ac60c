package com.evlenix.lubai.drawer;

/**
 * One row of the side drawer: an icon and its label.
 */
public class MenuItem {

    private final int id;
    private final String text;

    /**
     * @param id   drawable resource of the row's icon
     * @param text the row's label
     */
    public MenuItem(int id, String text) {
        this.id = id;
        this.text = text;
    }

    /**
     * @return the icon's drawable resource
     */
    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
