/*
 * Mutable name and base64 pair, both "" by default. Serializable, so it can be put in a Bundle as
 * it is.
 */
package com.talnorix.oficinavirtual.data.model.billing;

import java.io.Serializable;

/**
 * Modelo que contiene la imagen de la factura (nombre y contenido en base64)
 * */

public class BillingImage implements Serializable {

    private String name;
    /**
     * Holds the whole content as text, so it can be large.
     */
    private String base64;

    public BillingImage(String name, String base64) {
        this.name = name;
        this.base64 = base64;
    }

    public BillingImage() {
        this("","");
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBase64() {
        return base64;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }

}
