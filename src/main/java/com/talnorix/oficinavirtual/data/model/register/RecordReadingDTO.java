/*
 * Holds the result of recording a reading: a code, a user message and an attention code.
 * getMessageError picks which of the two texts to show.
 */
package com.talnorix.oficinavirtual.data.model.register;

public class RecordReadingDTO {

    private String Codigo;
    private String MensajeUsuario;
    private String CodigoAtencion;

    /**
     * Sets Codigo to "-1" and the two texts to empty. A default-built instance therefore carries
     * "-1" as its code until a real value replaces it.
     */
    public RecordReadingDTO() {
        Codigo = "-1";
        CodigoAtencion = "";
        MensajeUsuario = "";
    }

    public RecordReadingDTO(String codigo, String mensajeUsuario, String CodigoAtencion) {
        Codigo = codigo;
        MensajeUsuario = mensajeUsuario;
        this.CodigoAtencion = CodigoAtencion;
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

    public String getCodigoAtencion() {
        return CodigoAtencion;
    }

    public void setCodigoAtencion(String codigoAtencion) {
        CodigoAtencion = codigoAtencion;
    }

    /**
     * Returns CodigoAtencion when it is non-null and non-empty, otherwise MensajeUsuario under the
     * same test, otherwise "". For example, attention code "" with message "X" gives "X", and
     * attention code "A1" with message "X" gives "A1". The method never returns null.
     */
    public String getMessageError() {

        String messageError = "";
        if (getCodigoAtencion() != null && !getCodigoAtencion().isEmpty()) {
            messageError = getCodigoAtencion();
        } else if (getMensajeUsuario() != null && !getMensajeUsuario().isEmpty()) {
            messageError = getMensajeUsuario();
        }
        return messageError;
    }
}
