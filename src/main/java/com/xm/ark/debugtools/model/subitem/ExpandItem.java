package com.xm.ark.debugtools.model.subitem;

/**
 * One choice of the debug panel's select dialog, shown by its title.
 */
public class ExpandItem {

    private final String title;

    public ExpandItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
