/*
 * Holds a set of billing values as strings plus two boolean flags, and converts them into a
 * Billing model through toBilling. Fields are filled by the full constructor, by the no-argument
 * constructor, or one at a time through the setters. toBilling reads the fields when it is called,
 * so setter calls must come before it for their values to appear in the result. Codigo and
 * MensajeUsuario are kept on this object but are not passed on to the Billing.
 */
package com.talnorix.oficinavirtual.data.model.billing;

public class BillingResponseDTO {

    /**
     * Codigo and MensajeUsuario can only be read through their getters here, because toBilling
     * leaves them out; a caller that needs them must read them from this object itself.
     */
    private String Codigo;
    private String MensajeUsuario;
    private String ConsumoEnergia;
    private String ConsumoPotencia;
    private String DeudaVencida;
    private String IGV;
    private String NoAfectoIGV;
    private String Otros;
    private String OtrosConceptos;
    /**
     * PuedePagar and Ordinario are primitives, so they can never be null and default to false;
     * toBilling copies them without any null check.
     */
    private boolean PuedePagar;
    private boolean Ordinario;
    private String SubTotal;
    private String TotalMes;
    private String TotalPagar;
    private String UltimaFacturacion;
    private String Mensaje;
    private String FechaUltimoPago;
    private String SaldoPendiente;
    private String UltimoPago;

    /**
     * Stores each argument as given, with no null checks or trimming, so a null passed here stays
     * in the field until toBilling replaces it.
     */
    public BillingResponseDTO(String codigo, String mensajeUsuario, String consumoEnergia, String consumoPotencia, String deudaVencida, String IGV,
                              String noAfectoIGV, String otros, String otrosConceptos, boolean puedePagar, boolean ordinario, String subTotal,
                              String totalMes, String totalPagar, String ultimaFacturacion, String mensaje, String fechaUltimoPago,
                              String saldoPendiente, String ultimoPago) {

        this.Codigo = codigo;
        this.MensajeUsuario = mensajeUsuario;
        this.ConsumoEnergia = consumoEnergia;
        this.ConsumoPotencia = consumoPotencia;
        this.DeudaVencida = deudaVencida;
        this.IGV = IGV;
        this.NoAfectoIGV = noAfectoIGV;
        this.Otros = otros;
        this.OtrosConceptos = otrosConceptos;
        this.PuedePagar = puedePagar;
        this.Ordinario = ordinario;
        this.SubTotal = subTotal;
        this.TotalMes = totalMes;
        this.TotalPagar = totalPagar;
        this.UltimaFacturacion = ultimaFacturacion;
        this.Mensaje = mensaje;
        this.FechaUltimoPago = fechaUltimoPago;
        this.SaldoPendiente = saldoPendiente;
        this.UltimoPago = ultimoPago;
    }

    /**
     * Delegates to the full constructor so that every string starts as empty rather than null and
     * both flags start as false.
     */
    public BillingResponseDTO() {
        this("", "", "", "", "", "", "", "", "",
                false, false, "", "", "", "", "", "", "", "");
    }

    /**
     * Creates a new Billing on every call and copies seventeen fields into it, the two booleans
     * directly and fifteen strings through a null check.
     */
    public Billing toBilling() {
        Billing billing = new Billing();
        // Each string field that is null becomes an empty string; for example, after
        // setTotalPagar(null) the Billing gets TotalPagar "", while non-null values, blank ones
        // included, pass through unchanged.
        billing.setConsumoEnergia(ConsumoEnergia != null ? ConsumoEnergia : "");
        billing.setConsumoPotencia(ConsumoPotencia != null ? ConsumoPotencia : "");
        billing.setDeudaVencida(DeudaVencida != null ? DeudaVencida : "");
        billing.setIGV(IGV != null ? IGV : "");
        billing.setNoAfectoIGV(NoAfectoIGV != null ? NoAfectoIGV : "");
        billing.setOtros(Otros != null ? Otros : "");
        billing.setOtrosConceptos(OtrosConceptos != null ? OtrosConceptos : "");
        billing.setPuedePagar(PuedePagar);
        billing.setOrdinario(Ordinario);
        billing.setSubTotal(SubTotal != null ? SubTotal : "");
        billing.setTotalMes(TotalMes != null ? TotalMes : "");
        billing.setTotalPagar(TotalPagar != null ? TotalPagar : "");
        billing.setUltimaFacturacion(UltimaFacturacion != null ? UltimaFacturacion : "");
        billing.setMensaje(Mensaje != null ? Mensaje : "");
        billing.setFechaUltimoPago(FechaUltimoPago != null ? FechaUltimoPago : "");
        billing.setSaldoPendiente(SaldoPendiente != null ? SaldoPendiente : "");
        billing.setUltimoPago(UltimoPago != null ? UltimoPago : "");
        return billing;
    }

    /**
     * The getters return the stored value as is, which can be null after a setter or the full
     * constructor received null, unlike the empty strings toBilling hands out.
     */
    public String getCodigo() { return Codigo; }

    public void setCodigo(String codigo) { Codigo = codigo; }

    public String getMensajeUsuario() { return MensajeUsuario; }

    public void setMensajeUsuario(String mensajeUsuario) { MensajeUsuario = mensajeUsuario; }

    public String getConsumoEnergia() { return ConsumoEnergia; }

    public void setConsumoEnergia(String consumoEnergia) { ConsumoEnergia = consumoEnergia; }

    public String getConsumoPotencia() { return ConsumoPotencia; }

    public void setConsumoPotencia(String consumoPotencia) { ConsumoPotencia = consumoPotencia; }

    public String getDeudaVencida() { return DeudaVencida; }

    public void setDeudaVencida(String deudaVencida) { DeudaVencida = deudaVencida; }

    public String getIGV() { return IGV; }

    public void setIGV(String IGV) { this.IGV = IGV; }

    public String getNoAfectoIGV() { return NoAfectoIGV; }

    public void setNoAfectoIGV(String noAfectoIGV) { NoAfectoIGV = noAfectoIGV; }

    public String getOtros() { return Otros; }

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
