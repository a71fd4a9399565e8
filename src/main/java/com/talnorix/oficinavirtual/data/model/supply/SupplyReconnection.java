/*
 * Serializable model of a reconnection's status: three display flags and four text values, all
 * filled by SupplyReconnectionDTO.toSupplyReconnection. The flags are primitive booleans, so they
 * default to false and can never be null. The strings can be null only if a setter is given null.
 */
package com.talnorix.oficinavirtual.data.model.supply;

import java.io.Serializable;

public class SupplyReconnection implements Serializable {

    private boolean withTime;
    private boolean showContact;
    private boolean showUnrealized;
    private String stageProcedure;
    private String dateTimeReposition;
    private String messagePayment;
    /**
     * Unlike the other fields this one is capitalized, so the constructor assigns it without this;
     * its getter and setter still use the RepositionTime name.
     */
    private String RepositionTime;

    public SupplyReconnection(boolean withTime, boolean showContact, boolean showUnrealized, String stageProcedure, String dateTimeReposition, String messagePayment, String repositionTime) {
        this.withTime = withTime;
        this.showContact = showContact;
        this.showUnrealized = showUnrealized;
        this.stageProcedure = stageProcedure;
        this.dateTimeReposition = dateTimeReposition;
        this.messagePayment = messagePayment;
        RepositionTime = repositionTime;
    }

    /**
     * Sets every flag to false and every text value to empty, the same values the DTO conversion
     * puts in place of nulls.
     */
    public SupplyReconnection() {
        this(false, false, false, "", "", "", "");
    }

    public boolean isWithTime() {
        return withTime;
    }

    public void setWithTime(boolean withTime) {
        this.withTime = withTime;
    }

    public String getStageProcedure() {
        return stageProcedure;
    }

    public void setStageProcedure(String stageProcedure) {
        this.stageProcedure = stageProcedure;
    }

    public String getDateTimeReposition() {
        return dateTimeReposition;
    }

    public void setDateTimeReposition(String dateTimeReposition) {
        this.dateTimeReposition = dateTimeReposition;
    }

    public String getMessagePayment() {
        return messagePayment;
    }

    public void setMessagePayment(String messagePayment) {
        this.messagePayment = messagePayment;
    }

    public boolean isShowContact() {
        return showContact;
    }

    public void setShowContact(boolean showContact) {
        this.showContact = showContact;
    }

    public boolean isShowUnrealized() {
        return showUnrealized;
    }

    public void setShowUnrealized(boolean showUnrealized) {
        this.showUnrealized = showUnrealized;
    }

    public String getRepositionTime() {
        return RepositionTime;
    }

    public void setRepositionTime(String repositionTime) {
        RepositionTime = repositionTime;
    }
}
