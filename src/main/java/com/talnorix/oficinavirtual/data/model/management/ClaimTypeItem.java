package com.talnorix.oficinavirtual.data.model.management;

/**
 * One claim type of the claim-type list.
 */
public class ClaimTypeItem {
    private long id;
    private String title;

    public ClaimTypeItem(long id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
