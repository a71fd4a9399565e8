/*
 * Serializable model of a supply that stores an address, a proprietary name, a supply number and
 * two boolean flags named for affiliation and disaffiliation receipts; it holds values and has no
 * logic.
 */
package com.talnorix.oficinavirtual.data.model.supply;

import java.io.Serializable;

public class Supply implements Serializable {

    private String address;

    private String proprietary;

    private String nroSupply;

    /**
     * The flag fields carry an is prefix. Their getters keep the full name, while their setters
     * drop it, as in setShowAffiliateReceipt.
     */
    private boolean isShowAffiliateReceipt;

    private boolean isShowDisaffiliationReceipt;

    public Supply(String address, String proprietary, String nroSupply, boolean isShowAffiliateReceipt, boolean isShowDisaffiliationReceipt) {
        this.address = address;
        this.proprietary = proprietary;
        this.nroSupply = nroSupply;
        this.isShowAffiliateReceipt = isShowAffiliateReceipt;
        this.isShowDisaffiliationReceipt = isShowDisaffiliationReceipt;
    }

    /**
     * Defaults to empty strings with both flags false.
     */
    public Supply() {
        this("", "", "", false,false);
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProprietary() {
        return proprietary;
    }

    public void setProprietary(String proprietary) {
        this.proprietary = proprietary;
    }

    public String getNroSupply() {
        return nroSupply;
    }

    public void setNroSupply(String nroSupply) {
        this.nroSupply = nroSupply;
    }

    public boolean isShowAffiliateReceipt() {
        return isShowAffiliateReceipt;
    }

    public void setShowAffiliateReceipt(boolean showAffiliateReceipt) {
        isShowAffiliateReceipt = showAffiliateReceipt;
    }

    public boolean isShowDisaffiliationReceipt() {
        return isShowDisaffiliationReceipt;
    }

    public void setShowDisaffiliationReceipt(boolean showDisaffiliationReceipt) {
        isShowDisaffiliationReceipt = showDisaffiliationReceipt;
    }
}
