/*
 * Holds a bill PDF as the supply identifier plus the file content as a Base64 string; both are
 * plain strings that are neither decoded nor checked here. The class is Serializable with String
 * fields only.
 */
package com.talnorix.oficinavirtual.data.model.billing;

import java.io.Serializable;

/**
 * Modelo que contiene la información del archivo tipo PDF
 * */

public class BillingPDF implements Serializable {

    private String suministro;
    private String base64;

    public BillingPDF(String suministro, String base64) {
        this.suministro = suministro;
        this.base64 = base64;
    }

    /**
     * Both fields default to empty strings.
     */
    public BillingPDF() {
        this("","");
    }

    public String getSuministro() {
        return suministro;
    }

    public void setSuministro(String suministro) {
        this.suministro = suministro;
    }

    public String getBase64() {
        return base64;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }

}
