package com.talnorix.oficinavirtual.data.model.management;

import java.io.Serializable;

/**
 * One row of a menu of procedures: an id the screens switch on, its title, an optional web link
 * and whether it can be chosen. Passed to screens in a Bundle.
 */
public class ManagementItem implements Serializable {
    private int id;
    private String title;
    private String link;
    private boolean enabled;

    public ManagementItem(int id, String title, String link, boolean enabled) {
        this.id = id;
        this.title = title;
        this.link = link;
        this.enabled = enabled;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
