/*
 * Holds a district lookup reply: a result code, a description, a user message and the list of
 * districts as ListDistrictDTO entries, with a getter and setter for each.
 */
package com.talnorix.oficinavirtual.data.model.publiclightings;

import java.util.List;

public class DistrictResponse {

    private String Codigo;
    private String Descripcion;
    private String MensajeUsuario;
    /**
     * There is no constructor or initializer, so this list and the three strings stay null until a
     * setter assigns them.
     */
    private List<ListDistrictDTO> ListadoDistritos;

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

    public List<ListDistrictDTO> getListadoDistritos() {
        return ListadoDistritos;
    }

    public void setListadoDistritos(List<ListDistrictDTO> listadoDistritos) {
        ListadoDistritos = listadoDistritos;
    }
}
