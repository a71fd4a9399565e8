/*
 * Carries three strings, CodigoError, ErrorAplicacion and MensajeUsuario, with getters and setters
 * and no other logic.
 */
package com.talnorix.oficinavirtual.data.model.claim;

public class ClaimResponse {

    private String CodigoError;
    private String ErrorAplicacion;
    private String MensajeUsuario;

    public ClaimResponse(String codigoError, String errorAplicacion, String mensajeUsuario) {
        CodigoError = codigoError;
        ErrorAplicacion = errorAplicacion;
        MensajeUsuario = mensajeUsuario;
    }

    /**
     * Delegates to the three-argument constructor so that every field starts as an empty string
     * instead of null; the full constructor and the setters still accept null.
     */
    public ClaimResponse() {
        this("","","");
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
