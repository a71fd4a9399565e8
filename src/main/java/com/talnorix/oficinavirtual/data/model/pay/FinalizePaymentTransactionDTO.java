/*
 * Holds the result of finalizing a payment as three strings: an error code, an application error
 * and a user message.
 */
package com.talnorix.oficinavirtual.data.model.pay;

public class FinalizePaymentTransactionDTO {
    private String CodigoError;
    private String ErrorAplicacion;
    private String MensajeUsuario;

    public FinalizePaymentTransactionDTO(String codigoError, String errorAplicacion, String mensajeUsuario) {
        this.CodigoError = codigoError;
        this.ErrorAplicacion = errorAplicacion;
        this.MensajeUsuario = mensajeUsuario;
    }

    /**
     * Delegates with three empty strings, so a default instance returns "" rather than null from
     * every getter until a setter changes it.
     */
    public FinalizePaymentTransactionDTO() {
        this("", "", "");
    }

    public String getCodigoError() {
        return CodigoError;
    }

    public void setCodigoError(String codigoError) {
        CodigoError = codigoError;
    }

    public String getErrorAplicacion() {
        return ErrorAplicacion;
    }

    public void setErrorAplicacion(String errorAplicacion) {
        ErrorAplicacion = errorAplicacion;
    }

    public String getMensajeUsuario() {
        return MensajeUsuario;
    }

    public void setMensajeUsuario(String mensajeUsuario) {
        MensajeUsuario = mensajeUsuario;
    }
}
