/*
 * Holds one entry of the billing history: the corrFacturaccion value, the issue date, the
 * expiration date and the total, all as strings. BillingHistoryDTO.toBillingHistory creates
 * instances and replaces nulls with empty strings. The class is Serializable and holds only String
 * fields.
 */
package com.talnorix.oficinavirtual.data.model.billing;

import java.io.Serializable;

/**
 * Modelo que contiene la información de la historia de facturación
 */
public class BillingHistory implements Serializable {

    private String corrFacturaccion;
    private String dateEmission;
    private String dateExpiration;
    private String total;

    /**
     * Arguments follow the field order: corrFacturaccion, emission date, expiration date, total.
     * The no-argument constructor sets all four to empty strings.
     */
    public BillingHistory(String corrFacturaccion, String dateEmission, String dateExpiration, String total) {
        this.corrFacturaccion = corrFacturaccion;
        this.dateEmission = dateEmission;
        this.dateExpiration = dateExpiration;
        this.total = total;
    }

    public BillingHistory() {
        this("","","","");
    }

    public String getDateEmission() {
        return dateEmission;
    }

    public void setDateEmission(String dateEmission) {
        this.dateEmission = dateEmission;
    }

    public String getDateExpiration() {
        return dateExpiration;
    }

    public void setDateExpiration(String dateExpiration) {
        this.dateExpiration = dateExpiration;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getCorrFacturaccion() {
        return corrFacturaccion;
    }

    public void setCorrFacturaccion(String corrFacturaccion) {
        this.corrFacturaccion = corrFacturaccion;
    }
}
