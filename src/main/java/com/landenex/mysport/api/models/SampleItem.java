/*
 * Plain holder for a titled item with a default icon value, a selected icon value and a selection
 * flag; it has no Gson annotations.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

public class SampleItem implements Serializable {
    /**
     * Icons are plain ints with no range check, and 0 is the default.
     */
    private int iconDefault;
    private int iconSelected;
    private String title;
    /**
     * Defaults to false; it is read through isSelected and written through setSelected.
     */
    private boolean isSelected;

    public int getIconDefault() {
        return iconDefault;
    }

    public int getIconSelected() {
        return iconSelected;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIconDefault(int iconDefault) {
        this.iconDefault = iconDefault;
    }

    public void setIconSelected(int iconSelected) {
        this.iconSelected = iconSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
