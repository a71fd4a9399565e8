/*
 * Holds a digital-receipt eligibility reply: code, description, user message and a nullable
 * Boolean saying whether the holder can join digital receipts. toDigitalAffiliation reduces this
 * reply to the single flag a DigitalAffiliation carries.
 */
package com.talnorix.oficinavirtual.data.model.register;

public class DigitalAffiliationResponseDTO {

    private String Codigo;
    private String Descripcion;
    private String MensajeUsuario;
    private Boolean PuedeAfiliarseReciboDigital;

    /**
     * Sets the three strings to "" and the eligibility flag to false rather than null.
     */
    public DigitalAffiliationResponseDTO() {
        this("", "", "", false);
    }

    public DigitalAffiliationResponseDTO(String codigo, String descripcion,
                                         String mensajeUsuario, Boolean puedeAfiliarseReciboDigital) {
        this.Codigo = codigo;
        this.Descripcion = descripcion;
        this.MensajeUsuario = mensajeUsuario;
        this.PuedeAfiliarseReciboDigital = puedeAfiliarseReciboDigital;
    }

    /**
     * Builds a new DigitalAffiliation and drops code, description and message. Only the
     * eligibility flag is carried over.
     */
    public DigitalAffiliation toDigitalAffiliation() {
        DigitalAffiliation d = new DigitalAffiliation();
        // A null Boolean becomes false instead of throwing on unboxing. So null gives false, TRUE
        // gives true and FALSE gives false.
        d.setAffiliation(PuedeAfiliarseReciboDigital != null ? PuedeAfiliarseReciboDigital : false);
        return d;
    }

    public String getCodigo() {
        return Codigo;
    }

    public void setCodigo(String codigo) {
        Codigo = codigo;
    }

    public String getDescripcion() {
        return Descripcion;
    }

    public void setDescripcion(String descripcion) {
        Descripcion = descripcion;
    }

    public String getMensajeUsuario() {
        return MensajeUsuario;
    }

    public void setMensajeUsuario(String mensajeUsuario) {
        MensajeUsuario = mensajeUsuario;
    }

    public Boolean getPuedeAfiliarseReciboDigital() {
        return PuedeAfiliarseReciboDigital;
    }

    public void setPuedeAfiliarseReciboDigital(Boolean puedeAfiliarseReciboDigital) {
        PuedeAfiliarseReciboDigital = puedeAfiliarseReciboDigital;
    }
}
