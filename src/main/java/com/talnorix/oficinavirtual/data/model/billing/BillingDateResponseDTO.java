/*
 * Holds a billing-dates response: a status code, a user message and the address, supply and six
 * dates of one supply. toBillingDate converts it into a BillingDate, mapping the Spanish-named
 * fields to the English ones and replacing each null with an empty string. Codigo and
 * MensajeUsuario are not carried over and stay available only through their getters here.
 */
package com.talnorix.oficinavirtual.data.model.billing;

/**
 * Clase que define la respuesta con las fechas de facturación
 */
public class BillingDateResponseDTO {

    private String Codigo;
    private String MensajeUsuario;
    private String Direccion;
    private String FechaActualLecturaEmision;
    private String FechaActualReparto;
    private String FechaActualVencimiento;
    private String FechaProximoLecturaEmision;
    private String FechaProximoReparto;
    private String FechaProximoVencimiento;
    private String Suministro;

    public BillingDateResponseDTO(String codigo, String mensajeUsuario, String direccion, String fechaActualLecturaEmision, String fechaActualReparto,
                                  String fechaActualVencimiento, String fechaProximoLecturaEmision, String fechaProximoReparto, String fechaProximoVencimiento,
                                  String suministro) {
        Codigo = codigo;
        MensajeUsuario = mensajeUsuario;
        Direccion = direccion;
        FechaActualLecturaEmision = fechaActualLecturaEmision;
        FechaActualReparto = fechaActualReparto;
        FechaActualVencimiento = fechaActualVencimiento;
        FechaProximoLecturaEmision = fechaProximoLecturaEmision;
        FechaProximoReparto = fechaProximoReparto;
        FechaProximoVencimiento = fechaProximoVencimiento;
        Suministro = suministro;
    }

    /**
     * Ten empty strings, one per field, so toBillingDate on a default instance yields a
     * BillingDate whose eight fields are all empty.
     */
    public BillingDateResponseDTO() {
        this("","","","","","","","","","");
    }

    /**
     * Builds a new BillingDate on each call and leaves this DTO unchanged. It copies eight fields
     * one to one: Direccion to address, the three Actual dates to the current ones, the three
     * Proximo dates to the next ones, and Suministro to supply. For example, with Direccion null
     * and Suministro "123", the result has address "" and supply "123".
     */
    public BillingDate toBillingDate() {
        BillingDate billingDate = new BillingDate();
        billingDate.setAddress(Direccion == null?"":Direccion);
        billingDate.setCurrentIssueReadDate(FechaActualLecturaEmision == null?"":FechaActualLecturaEmision);
        billingDate.setCurrentDeliveryDate(FechaActualReparto == null?"":FechaActualReparto);
        billingDate.setCurrentExpirationDate(FechaActualVencimiento == null?"":FechaActualVencimiento);
        billingDate.setNextIssueReadDate(FechaProximoLecturaEmision == null?"":FechaProximoLecturaEmision);
        // The current Reparto date goes to currentDeliveryDate, but the next one goes to
        // nextDistributionDate, so both of these differently named fields hold Reparto dates.
        billingDate.setNextDistributionDate(FechaProximoReparto == null?"": FechaProximoReparto);
        billingDate.setNextExpirationDate(FechaProximoVencimiento == null?"":FechaProximoVencimiento);
        billingDate.setSupply(Suministro == null?"":Suministro);
        return billingDate;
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

    public String getDireccion() {
        return Direccion;
    }

    public void setDireccion(String direccion) {
        Direccion = direccion;
    }

    public String getFechaActualLecturaEmision() {
        return FechaActualLecturaEmision;
    }

    public void setFechaActualLecturaEmision(String fechaActualLecturaEmision) {
        FechaActualLecturaEmision = fechaActualLecturaEmision;
    }

    public String getFechaActualReparto() {
        return FechaActualReparto;
    }

    public void setFechaActualReparto(String fechaActualReparto) {
        FechaActualReparto = fechaActualReparto;
    }

    public String getFechaActualVencimiento() {
        return FechaActualVencimiento;
    }

    public void setFechaActualVencimiento(String fechaActualVencimiento) {
        FechaActualVencimiento = fechaActualVencimiento;
    }

    public String getFechaProximoLecturaEmision() {
        return FechaProximoLecturaEmision;
    }

    public void setFechaProximoLecturaEmision(String fechaProximoLecturaEmision) {
        FechaProximoLecturaEmision = fechaProximoLecturaEmision;
    }

    public String getFechaProximoReparto() {
        return FechaProximoReparto;
    }

    public void setFechaProximoReparto(String fechaProximoReparto) {
        FechaProximoReparto = fechaProximoReparto;
    }

    public String getFechaProximoVencimiento() {
        return FechaProximoVencimiento;
    }

    public void setFechaProximoVencimiento(String fechaProximoVencimiento) {
        FechaProximoVencimiento = fechaProximoVencimiento;
    }

    public String getSuministro() {
        return Suministro;
    }

    public void setSuministro(String suministro) {
        Suministro = suministro;
    }

}
