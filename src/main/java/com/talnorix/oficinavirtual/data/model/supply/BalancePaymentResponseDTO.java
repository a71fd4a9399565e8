/*
 * Holds a balance response with Spanish field names and converts it to BalancePayment.
 * toBalancePayment maps the three amount strings with null replaced by an empty string and copies
 * the two flags as they are. It passes MensajeUsuario through unchanged, so that value may stay
 * null. Codigo is not copied into the model.
 */
package com.talnorix.oficinavirtual.data.model.supply;

public class BalancePaymentResponseDTO {

    private String mensajeUsuario;
    private String Codigo;
    private String MensajeUsuario;
    private String PagoMinimo;
    private String PagoMinimoParcial;
    private String PagoTotal;
    /**
     * These are primitive booleans, so they hold false when unset and have no null case to handle.
     */
    private boolean PuedePagar;
    private boolean RestriccionTiempo;

    public BalancePaymentResponseDTO(String codigo, String mensajeUsuario, String pagoMinimo, String pagoMinimoParcial, String pagoTotal, boolean puedePagar, boolean restriccionTiempo) {
        Codigo = codigo;
        MensajeUsuario = mensajeUsuario;
        PagoMinimo = pagoMinimo;
        PagoMinimoParcial = pagoMinimoParcial;
        PagoTotal = pagoTotal;
        PuedePagar = puedePagar;
        RestriccionTiempo = restriccionTiempo;
    }

    public BalancePaymentResponseDTO() {
        this("", "", "", "", "", false, false);
    }

    /**
     * Null amounts become empty strings, which the BalancePayment Double getters read as "0.0".
     * For example, PagoMinimo null leads getMinimumPaymentDouble to convert "0.0".
     */
    public BalancePayment toBalancePayment(){
        BalancePayment balancePayment = new BalancePayment();
        balancePayment.setMinimumPayment(PagoMinimo != null? PagoMinimo : "");
        balancePayment.setMinimumPartialPayment(PagoMinimoParcial != null? PagoMinimoParcial : "");
        balancePayment.setTotalPayment(PagoTotal != null? PagoTotal : "");
        balancePayment.setCanPay(PuedePagar);
        balancePayment.setTimeRestriction(RestriccionTiempo);
        // Copied with no null check, unlike the amounts above.
        balancePayment.setMensajeUsuario(MensajeUsuario);
        return balancePayment;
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

    public String getPagoMinimo() {
        return PagoMinimo;
    }

    public void setPagoMinimo(String pagoMinimo) {
        PagoMinimo = pagoMinimo;
    }

    public String getPagoMinimoParcial() {
        return PagoMinimoParcial;
    }

    public void setPagoMinimoParcial(String pagoMinimoParcial) {
        PagoMinimoParcial = pagoMinimoParcial;
    }

    public String getPagoTotal() {
        return PagoTotal;
    }

    public void setPagoTotal(String pagoTotal) {
        PagoTotal = pagoTotal;
    }

    public boolean isPuedePagar() {
        return PuedePagar;
    }

    public void setPuedePagar(boolean puedePagar) {
        PuedePagar = puedePagar;
    }

    public boolean isRestriccionTiempo() {
        return RestriccionTiempo;
    }

    public void setRestriccionTiempo(boolean restriccionTiempo) {
        RestriccionTiempo = restriccionTiempo;
    }
}
