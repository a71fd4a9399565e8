/*
 * Holds the current and next billing dates of one supply together with its address and supply
 * identifier, all as strings. BillingDateResponseDTO.toBillingDate starts from the default
 * constructor and then fills each field through its setter, turning every null into an empty
 * string. Instances built that way therefore have no null fields. The class is Serializable and
 * contains only String fields.
 */
package com.talnorix.oficinavirtual.data.model.billing;

import java.io.Serializable;

/**
 * Modelo que contiene las fechas de facturación de un suministro
 */

public class BillingDate implements Serializable {

    private String address;
    private String currentIssueReadDate;
    private String currentDeliveryDate;
    private String currentExpirationDate;
    private String nextIssueReadDate;
    private String nextDistributionDate;
    private String nextExpirationDate;
    private String supply;

    /**
     * Parameters follow the field order: address, then the current read/issue, delivery and
     * expiration dates, then the next read/issue, distribution and expiration dates, then supply.
     * All eight are strings, so a misplaced argument compiles without error.
     */
    public BillingDate(String address, String currentIssueReadDate, String currentDeliveryDate, String currentExpirationDate,
                       String nextIssueReadDate, String nextDistributionDate, String nextExpirationDate, String supply) {
        this.address = address;
        this.currentIssueReadDate = currentIssueReadDate;
        this.currentDeliveryDate = currentDeliveryDate;
        this.currentExpirationDate = currentExpirationDate;
        this.nextIssueReadDate = nextIssueReadDate;
        this.nextDistributionDate = nextDistributionDate;
        this.nextExpirationDate = nextExpirationDate;
        this.supply = supply;
    }

    /**
     * Empty string for all eight fields, the state that toBillingDate starts from before
     * overwriting each one.
     */
    public BillingDate() {
        this("","","","","","","","");
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCurrentIssueReadDate() {
        return currentIssueReadDate;
    }

    public void setCurrentIssueReadDate(String currentIssueReadDate) {
        this.currentIssueReadDate = currentIssueReadDate;
    }

    public String getCurrentDeliveryDate() {
        return currentDeliveryDate;
    }

    public void setCurrentDeliveryDate(String currentDeliveryDate) {
        this.currentDeliveryDate = currentDeliveryDate;
    }

    public String getCurrentExpirationDate() {
        return currentExpirationDate;
    }

    public void setCurrentExpirationDate(String currentExpirationDate) {
        this.currentExpirationDate = currentExpirationDate;
    }

    public String getNextIssueReadDate() {
        return nextIssueReadDate;
    }

    public void setNextIssueReadDate(String nextIssueReadDate) {
        this.nextIssueReadDate = nextIssueReadDate;
    }

    public String getNextDistributionDate() {
        return nextDistributionDate;
    }

    public void setNextDistributionDate(String nextDistributionDate) {
        this.nextDistributionDate = nextDistributionDate;
    }

    public String getNextExpirationDate() {
        return nextExpirationDate;
    }

    public void setNextExpirationDate(String nextExpirationDate) {
        this.nextExpirationDate = nextExpirationDate;
    }

    public String getSupply() {
        return supply;
    }

    public void setSupply(String supply) {
        this.supply = supply;
    }
}
