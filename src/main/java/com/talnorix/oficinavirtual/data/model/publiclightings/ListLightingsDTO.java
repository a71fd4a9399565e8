/*
 * Holds a pole-list reply: a result code, a user message and a list of Lightings poles. The list
 * can be read or written through two getter and setter pairs.
 */
package com.talnorix.oficinavirtual.data.model.publiclightings;

import java.util.List;

public class ListLightingsDTO {

    private String Codigo;
    private String MensajeUsuario;
    private List<Lightings> ListadoPostes;

    /**
     * Sets both strings to empty and leaves the pole list null.
     */
    public ListLightingsDTO() {
        this("", null, "");
    }

    /**
     * The parameter order (code, list, message) is not the order the fields are declared, so check
     * argument positions when calling.
     */
    public ListLightingsDTO(String codigo, List<Lightings> listadoPostes, String mensajeUsuario) {
        this.Codigo = codigo;
        this.ListadoPostes = listadoPostes;
        this.MensajeUsuario = mensajeUsuario;
    }

    public String getCodigo() {
        return Codigo;
    }

    public void setCodigo(String codigo) {
        Codigo = codigo;
    }

    /**
     * getLstLightings/setLstLightings and getListadoPostes/setListadoPostes all read and write the
     * same ListadoPostes field. A value set through either pair is seen through the other.
     */
    public List<Lightings> getLstLightings() {
        return ListadoPostes;
    }

    public void setLstLightings(List<Lightings> listadoPostess) {
        this.ListadoPostes = listadoPostess;
    }

    public List<Lightings> getListadoPostes() {
        return ListadoPostes;
    }

    public void setListadoPostes(List<Lightings> listadoPostes) {
        ListadoPostes = listadoPostes;
    }

    public String getMensajeUsuario() {
        return MensajeUsuario;
    }

    public void setMensajeUsuario(String mensajeUsuario) {
        MensajeUsuario = mensajeUsuario;
    }
}
