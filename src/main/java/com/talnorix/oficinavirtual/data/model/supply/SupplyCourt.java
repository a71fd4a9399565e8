/*
 * Serializable model that stores a message, a receipt flag, a title, a list of address strings and
 * a type string; SupplyCourtDTO.toSupplyCourt fills it.
 */
package com.talnorix.oficinavirtual.data.model.supply;

import java.io.Serializable;
import java.util.List;

public class SupplyCourt implements Serializable {

    private String message;
    private boolean showReceipt;
    private String title;
    /**
     * This list may be null. The no-argument constructor sets it to null, and toSupplyCourt passes
     * a null list through, so check it before iterating.
     */
    private List<String> addressCNR;
    private String typeCourt;

    /**
     * The parameters run list first, then message, flag, title and type.
     */
    public SupplyCourt(List<String> addressCNR, String message, boolean showReceipt, String title, String typeCourt) {
        this.addressCNR = addressCNR;
        this.message = message;
        this.showReceipt = showReceipt;
        this.title = title;
        this.typeCourt = typeCourt;
    }

    public SupplyCourt() {
        this(null, "", false, "", "");
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isShowReceipt() {
        return showReceipt;
    }

    public void setShowReceipt(boolean showReceipt) {
        this.showReceipt = showReceipt;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this object.
     */
    public List<String> getAddressCNR() {
        return addressCNR;
    }

    public void setAddressCNR(List<String> addressCNR) {
        this.addressCNR = addressCNR;
    }

    public String getTypeCourt() {
        return typeCourt;
    }

    public void setTypeCourt(String typeCourt) {
        this.typeCourt = typeCourt;
    }
}
