/*
 * Holds the amounts and flags of a supply's bill: energy and power consumption, overdue debt, IGV,
 * other charges, subtotal, month and payable totals, last billing and last payment data, a message
 * and two flags. Every amount and date is kept as a string exactly as given, with no parsing,
 * arithmetic or formatting, so any total is whatever the source supplied. The class implements
 * Serializable and holds only String and boolean fields, which keeps instances serializable; a new
 * field of a non-serializable type would make serialization fail.
 */
package com.talnorix.oficinavirtual.data.model.billing;

import java.io.Serializable;

/**
 * Modelo que contiene datos del componente Billing
 */
public class Billing implements Serializable {

    private String ConsumoEnergia;
    private String ConsumoPotencia;
    private String DeudaVencida;
    private String IGV;
    private String NoAfectoIGV;
    private String Otros;
    private String OtrosConceptos;
    /**
     * Stored as given; nothing here derives it from the amounts, so a TotalPagar of "0.00" leaves
     * it unchanged.
     */
    private boolean PuedePagar;
    private String SubTotal;
    private String TotalMes;
    private String TotalPagar;
    private String UltimaFacturacion;
    private boolean Ordinario;
    private String Mensaje;
    private String FechaUltimoPago;
    private String SaldoPendiente;
    private String UltimoPago;

    /**
     * The two booleans are the eighth and ninth arguments, puedePagar then ordinario, placed
     * before subTotal even though Ordinario is declared near the end. Both are boolean, so
     * swapping them compiles silently; positional callers must follow the parameter order.
     */
    public Billing(String consumoEnergia, String consumoPotencia, String deudaVencida, String IGV, String noAfectoIGV,
                   String otros, String otrosConceptos, boolean puedePagar, boolean ordinario, String subTotal, String totalMes,
                   String totalPagar, String ultimaFacturacion, String mensaje, String fechaUltimoPago, String saldoPendiente,
                   String ultimoPago) {
        ConsumoEnergia = consumoEnergia;
        ConsumoPotencia = consumoPotencia;
        DeudaVencida = deudaVencida;
        // The parameter has the same name as the field, so "this." is needed here; the other
        // assignments use differently-cased parameter names.
        this.IGV = IGV;
        NoAfectoIGV = noAfectoIGV;
        Otros = otros;
        OtrosConceptos = otrosConceptos;
        PuedePagar = puedePagar;
        Ordinario = ordinario;
        SubTotal = subTotal;
        TotalMes = totalMes;
        TotalPagar = totalPagar;
        UltimaFacturacion = ultimaFacturacion;
        Mensaje = mensaje;
        FechaUltimoPago = fechaUltimoPago;
        SaldoPendiente = saldoPendiente;
        UltimoPago = ultimoPago;
    }

    /**
     * Sets all fifteen string fields to the empty string and both flags to false, so getters on a
     * default instance return no null unless a setter later stores one.
     */
    public Billing() {
        this("","","","","","","",false,false,"","","","","","","","");
    }

    public String getConsumoEnergia() {
        return ConsumoEnergia;
    }

    public void setConsumoEnergia(String consumoEnergia) {
        ConsumoEnergia = consumoEnergia;
    }

    public String getConsumoPotencia() {
        return ConsumoPotencia;
    }

    public void setConsumoPotencia(String consumoPotencia) {
        ConsumoPotencia = consumoPotencia;
    }

    public String getDeudaVencida() {
        return DeudaVencida;
    }

    public void setDeudaVencida(String deudaVencida) {
        DeudaVencida = deudaVencida;
    }

    public String getIGV() {
        return IGV;
    }

    public void setIGV(String IGV) {
        this.IGV = IGV;
    }

    public String getNoAfectoIGV() {
        return NoAfectoIGV;
    }

    public void setNoAfectoIGV(String noAfectoIGV) {
        NoAfectoIGV = noAfectoIGV;
    }

    public String getOtros() {
        return Otros;
    }

    public void setOtros(String otros) {
        Otros = otros;
    }

    public String getOtrosConceptos() {
        return OtrosConceptos;
    }

    public void setOtrosConceptos(String otrosConceptos) {
        OtrosConceptos = otrosConceptos;
    }

    public boolean isPuedePagar() {
        return PuedePagar;
    }

    public void setPuedePagar(boolean puedePagar) {
        PuedePagar = puedePagar;
    }

    public boolean isOrdinario() {
        return Ordinario;
    }

    public void setOrdinario(boolean ordinario) {
        Ordinario = ordinario;
    }

    public String getSubTotal() {
        return SubTotal;
    }

    public void setSubTotal(String subTotal) {
        SubTotal = subTotal;
    }

    public String getTotalMes() {
        return TotalMes;
    }

    public void setTotalMes(String totalMes) {
        TotalMes = totalMes;
    }

    public String getTotalPagar() {
        return TotalPagar;
    }

    public void setTotalPagar(String totalPagar) {
        TotalPagar = totalPagar;
    }

    public String getUltimaFacturacion() {
        return UltimaFacturacion;
    }

    public void setUltimaFacturacion(String ultimaFacturacion) {
        UltimaFacturacion = ultimaFacturacion;
    }

    public String getMensaje() {
        return Mensaje;
    }

    public void setMensaje(String mensaje) {
        Mensaje = mensaje;
    }

    public String getFechaUltimoPago() {
        return FechaUltimoPago;
    }

    public void setFechaUltimoPago(String fechaUltimoPago) {
        FechaUltimoPago = fechaUltimoPago;
    }

    public String getSaldoPendiente() {
        return SaldoPendiente;
    }

    public void setSaldoPendiente(String saldoPendiente) {
        SaldoPendiente = saldoPendiente;
    }

    public String getUltimoPago() {
        return UltimoPago;
    }

    public void setUltimoPago(String ultimoPago) {
        UltimoPago = ultimoPago;
    }
}
