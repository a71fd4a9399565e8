/*
 * Read-only menu option: id, title and two colour texts, all set in the constructor and never
 * checked.
 */
package com.talnorix.oficinavirtual.data.model.user;

/**
 * One option of the user menu; the colours are hex texts such as "#FFFFFF".
 */
public class UserOptionItem {
    private int id;
    private String title;
    private String titleColor;
    private String backgroundColor;

    public UserOptionItem(int id, String title, String titleColor, String backgroundColor) {
        this.id = id;
        this.title = title;
        this.titleColor = titleColor;
        this.backgroundColor = backgroundColor;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }
}
