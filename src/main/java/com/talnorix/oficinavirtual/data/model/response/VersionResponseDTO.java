/*
 * Stores a code, a boolean flag and a message text named for an app update check, with plain
 * accessors and no other logic.
 */
package com.talnorix.oficinavirtual.data.model.response;

public class VersionResponseDTO {

    private String Codigo;
    private boolean DebeActualizar;
    private String MensajeActualizar;

    public VersionResponseDTO(String codigo, boolean debeActualizar, String mensajeActualizar) {
        Codigo = codigo;
        DebeActualizar = debeActualizar;
        MensajeActualizar = mensajeActualizar;
    }

    /**
     * Defaults to empty strings and false, so a fresh instance reports no update needed instead of
     * null values.
     */
    public VersionResponseDTO() {
        this("", false, "");
    }

    public String getCodigo() {
        return Codigo;
    }

    public void setCodigo(String codigo) {
        Codigo = codigo;
    }

    /**
     * Uses the get prefix, not is, for this primitive boolean.
     */
    public boolean getDebeActualizar() {
        return DebeActualizar;
    }

    public void setDebeActualizar(boolean debeActualizar) {
        DebeActualizar = debeActualizar;
    }

    public String getMensajeActualizar() {
        return MensajeActualizar;
    }

    public void setMensajeActualizar(String mensajeActualizar) {
        MensajeActualizar = mensajeActualizar;
    }
}
