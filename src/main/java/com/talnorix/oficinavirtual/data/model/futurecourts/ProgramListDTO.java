/*
 * Holds a program entry with four strings, an int DiasBusqueda and two nested lists, one of
 * CoordenadasBordeDTO values and one of CourtDTO values, all reached through plain getters and
 * setters.
 */
package com.talnorix.oficinavirtual.data.model.futurecourts;

import java.util.List;

public class ProgramListDTO {

    private String Codigo;
    private String DescEstado;
    private String DescEstadoCliente;
    /**
     * DiasBusqueda is a primitive int, so it defaults to 0 rather than null when it is never set.
     */
    private int DiasBusqueda;
    private String Estado;
    private List<CoordenadasBordeDTO> CoordenadasBorde;
    private List<CourtDTO> Cortes;

    public String getCodigo() {
        return Codigo;
    }

    public void setCodigo(String codigo) {
        Codigo = codigo;
    }

    /**
     * Unlike FutureCourtsDTO.getListadoPrograma, this getter and getCoordenadasBorde return the
     * stored list as is, which is null until a setter assigns one, so callers must check before
     * iterating.
     */
    public List<CourtDTO> getCortes() {
        return Cortes;
    }

    public void setCortes(List<CourtDTO> Cortes) {
        this.Cortes = Cortes;
    }

    public String getDescEstado() {
        return DescEstado;
    }

    public void setDescEstado(String descEstado) {
        DescEstado = descEstado;
    }

    public String getDescEstadoCliente() {
        return DescEstadoCliente;
    }

    public void setDescEstadoCliente(String descEstadoCliente) {
        DescEstadoCliente = descEstadoCliente;
    }

    public int getDiasBusqueda() {
        return DiasBusqueda;
    }

    public void setDiasBusqueda(int diasBusqueda) {
        DiasBusqueda = diasBusqueda;
    }

    public String getEstado() {
        return Estado;
    }

    public void setEstado(String estado) {
        Estado = estado;
    }

    public List<CoordenadasBordeDTO> getCoordenadasBorde() {
        return CoordenadasBorde;
    }

    public void setCoordenadasBorde(List<CoordenadasBordeDTO> coordenadasBorde) {
        CoordenadasBorde = coordenadasBorde;
    }

}
