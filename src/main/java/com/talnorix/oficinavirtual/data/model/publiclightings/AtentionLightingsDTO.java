/*
 * Holds one attention or incident record for public lighting, with result code, user message,
 * attention code, process stage, replacement date-time text, a list of poles and a general
 * message. The no-argument and all-field constructors fill the seven fields. toAtentionLightings
 * copies each field into a new AtentionLightings, so code that works with that type can use this
 * record's data.
 */
package com.talnorix.oficinavirtual.data.model.publiclightings;

import java.util.List;

public class AtentionLightingsDTO {

    private String Codigo;
    private String MensajeUsuario;
    private String CodigoAtencion;
    private String EtapaTramite;
    private String FechaHoraReposicion;
    private List<Lightings> ListadoPoste;
    private String Mensaje;

    /**
     * Sets the six String fields to empty strings and leaves ListadoPoste null, so callers must
     * null-check the list and not only the strings.
     */
    public AtentionLightingsDTO() {
        this("", "", "", "", "", null, "");
    }

    /**
     * The parameters come in field declaration order, and each one is stored as given, nulls
     * included.
     */
    public AtentionLightingsDTO(String codigo, String mensajeUsuario, String codigoAtencion,
                                String etapaTramite, String fechaHoraReposicion, List<Lightings> listadoPoste, String mensaje) {
        this.Codigo = codigo;
        this.MensajeUsuario = mensajeUsuario;
        this.CodigoAtencion = codigoAtencion;
        this.EtapaTramite = etapaTramite;
        this.FechaHoraReposicion = fechaHoraReposicion;
        this.ListadoPoste = listadoPoste;
        this.Mensaje = mensaje;
    }

    /**
     * Copies field by field with no null checks or defaults, so a null or empty value here is
     * passed to the matching setter unchanged. For example, an object made with the no-argument
     * constructor gives "" for the six text setters and null for setLstLightings.
     */
    public AtentionLightings toAtentionLightings() {
        AtentionLightings atentionLightings = new AtentionLightings();
        atentionLightings.setCode(this.Codigo);
        atentionLightings.setUsermessage(this.MensajeUsuario);
        atentionLightings.setAtentioncode(this.CodigoAtencion);
        atentionLightings.setStage(this.EtapaTramite);
        atentionLightings.setDate(this.FechaHoraReposicion);
        atentionLightings.setLstLightings(this.ListadoPoste);
        atentionLightings.setMessage(this.Mensaje);
        return atentionLightings;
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

    public String getEtapaTramite() {
        return EtapaTramite;
    }

    public void setEtapaTramite(String etapaTramite) {
        EtapaTramite = etapaTramite;
    }

    public String getFechaHoraReposicion() {
        return FechaHoraReposicion;
    }

    public void setFechaHoraReposicion(String fechaHoraReposicion) {
        FechaHoraReposicion = fechaHoraReposicion;
    }

    public List<Lightings> getListadoPoste() {
        return ListadoPoste;
    }

    public void setListadoPoste(List<Lightings> listadoPoste) {
        ListadoPoste = listadoPoste;
    }

    public String getMensaje() {
        return Mensaje;
    }

    public void setMensaje(String mensaje) {
        Mensaje = mensaje;
    }
}
