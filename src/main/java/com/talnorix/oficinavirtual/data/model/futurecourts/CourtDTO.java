/*
 * Holds four strings, FechaFin, FechaFinTexto, FechaInicio and FechaInicioTexto, each with a
 * getter and a setter.
 */
package com.talnorix.oficinavirtual.data.model.futurecourts;

public class CourtDTO {

    /**
     * No constructor sets these fields, so each one stays null until its setter runs, and the
     * getters return that null as is.
     */
    private String FechaFin;
    private String FechaFinTexto;
    private String FechaInicio;
    private String FechaInicioTexto;


    public String getFechaFin() {
        return FechaFin;
    }

    public void setFechaFin(String fechaFin) {
        FechaFin = fechaFin;
    }

    public String getFechaFinTexto() {
        return FechaFinTexto;
    }

    public void setFechaFinTexto(String fechaFinTexto) {
        FechaFinTexto = fechaFinTexto;
    }

    public String getFechaInicio() {
        return FechaInicio;
    }

    public void setFechaInicio(String fechaInicio) {
        FechaInicio = fechaInicio;
    }

    public String getFechaInicioTexto() {
        return FechaInicioTexto;
    }

    public void setFechaInicioTexto(String fechaInicioTexto) {
        FechaInicioTexto = fechaInicioTexto;
    }

}
