/*
 * Serializable holder of three text values about a reading start: a description of the reading
 * date, a description of the reading confirmation date, and a client. It has only constructors and
 * accessors, with no conversion or validation.
 */
package com.talnorix.oficinavirtual.data.model.supply;

import java.io.Serializable;

public class SupplyStartReading implements Serializable {

    /**
     * Capitalized unlike its neighbours, so the constructor and setter assign it without this.
     */
    private String DescriptionReadingDate;
    private String descriptionDateReadingConfirmation;
    private String client;

    public SupplyStartReading(String descriptionReadingDate, String descriptionDateReadingConfirmation, String client) {
        DescriptionReadingDate = descriptionReadingDate;
        this.descriptionDateReadingConfirmation = descriptionDateReadingConfirmation;
        this.client = client;
    }

    /**
     * All three values start as empty strings.
     */
    public SupplyStartReading() {
        this("", "", "");
    }

    public String getDescriptionReadingDate() {
        return DescriptionReadingDate;
    }

    public void setDescriptionReadingDate(String descriptionReadingDate) {
        DescriptionReadingDate = descriptionReadingDate;
    }

    public String getDescriptionDateReadingConfirmation() {
        return descriptionDateReadingConfirmation;
    }

    public void setDescriptionDateReadingConfirmation(String descriptionDateReadingConfirmation) {
        this.descriptionDateReadingConfirmation = descriptionDateReadingConfirmation;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }
}
