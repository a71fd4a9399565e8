/*
 * Serializable header of three values, a long, a String and an int, each public with a getter and
 * setter. The no-arg constructor sets them to -1, "" and -1. VisaNetHeaderDTO.toVisaNetHeader
 * writes the same values for null inputs, so a header converted from all-null DTO fields holds the
 * same values as a default one.
 */
package com.talnorix.oficinavirtual.data.model.visanet;

import java.io.Serializable;

public class VisaNetHeader implements Serializable {

    public long ecoreTransactionDate;
    public String ecoreTransactionUUID;
    public int millis;

    public VisaNetHeader(
            long ecoreTransactionDate,
            String ecoreTransactionUUID,
            int millis) {
        this.ecoreTransactionDate = ecoreTransactionDate;
        this.ecoreTransactionUUID = ecoreTransactionUUID;
        this.millis = millis;
    }

    public VisaNetHeader() {
        this(-1, "", -1);
    }

    public long getEcoreTransactionDate() {
        return ecoreTransactionDate;
    }

    public void setEcoreTransactionDate(long ecoreTransactionDate) {
        this.ecoreTransactionDate = ecoreTransactionDate;
    }

    public String getEcoreTransactionUUID() {
        return ecoreTransactionUUID;
    }

    public void setEcoreTransactionUUID(String ecoreTransactionUUID) {
        this.ecoreTransactionUUID = ecoreTransactionUUID;
    }

    public int getMillis() {
        return millis;
    }

    public void setMillis(int millis) {
        this.millis = millis;
    }
}
