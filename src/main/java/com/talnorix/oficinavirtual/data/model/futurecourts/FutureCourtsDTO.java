/*
 * Holds four strings and a list of ProgramListDTO entries, with getters and setters only; there is
 * no constructor, so every field starts as null.
 */
package com.talnorix.oficinavirtual.data.model.futurecourts;

import java.util.ArrayList;
import java.util.List;

public class FutureCourtsDTO {

    private String Codigo;
    private String Descripcion;
    private String DireccionSuministro;
    private String MensajeUsuario;
    private List<ProgramListDTO> ListadoPrograma;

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

    public String getDireccionSuministro() {
        return DireccionSuministro;
    }

    public void setDireccionSuministro(String direccionSuministro) {
        DireccionSuministro = direccionSuministro;
    }

    /**
     * Returns a new empty ArrayList when ListadoPrograma is null, so callers can iterate without a
     * null check; that list is not stored, so adding to it leaves this object unchanged and the
     * next call returns another empty list.
     */
    public List<ProgramListDTO> getListadoPrograma() {
        return ListadoPrograma != null ? ListadoPrograma : new ArrayList<>();
    }

    public void setListadoPrograma(List<ProgramListDTO> ListadoPrograma) {
        this.ListadoPrograma = ListadoPrograma;
    }
}
