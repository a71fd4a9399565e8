/*
 * Holds the billing-years response: a status code, a user message and a list of year strings.
 * toBillPeriod turns the list into a BillingPeriod.
 */
package com.talnorix.oficinavirtual.data.model.billing;

import java.util.ArrayList;
import java.util.List;

/**
 * Clase que define la respuesta con los años de facturación
 */

public class BillingPeriodResponseDTO {

    private String Codigo;
    private String MensajeUsuario;
    private List<String> AnioFacturacion;

    public BillingPeriodResponseDTO(String codigo, String mensajeUsuario, List<String> anioFacturacion) {
        Codigo = codigo;
        MensajeUsuario = mensajeUsuario;
        AnioFacturacion = anioFacturacion;
    }

    public BillingPeriodResponseDTO() {
        this("","",new ArrayList<String>());
    }

    /**
     * A null list is replaced by a new empty ArrayList before setYears is called; otherwise this
     * DTO's own list object is passed in. The year strings are neither parsed nor sorted, and the
     * code and message are not copied.
     */
    public BillingPeriod toBillPeriod() {
        BillingPeriod billingPeriod = new BillingPeriod();
        billingPeriod.setYears(AnioFacturacion == null?new ArrayList<String>():AnioFacturacion);
        return billingPeriod;
    }

    public String getCodigo() {
        return Codigo;
    }

    public void setCodigo(String codigo) {
        Codigo = codigo;
    }

    public String getMensajeUsuario() {
        return MensajeUsuario;
    }

    public void setMensajeUsuario(String mensajeUsuario) {
        MensajeUsuario = mensajeUsuario;
    }

    public List<String> getAnioFacturacion() {
        return AnioFacturacion;
    }

    public void setAnioFacturacion(List<String> anioFacturacion) {
        AnioFacturacion = anioFacturacion;
    }
}
