/*
 * Plain data holder for one court record: string codes, states and dates plus one int day count,
 * each read and written through its own getter and setter with no checks or conversion.
 */
package com.talnorix.oficinavirtual.ui.futurecourts.viewmodel;

public class CourtVM  {
    private String Codigo;
    /**
     * FutureCourtsView compares this value with "Suspendido" to choose the state icon, so it must
     * be set before a row is bound.
     */
    private String DescEstado;
    private String DescEstadoCliente;
    /**
     * This is the only primitive field, so it reads 0 until set, while every String field reads
     * null.
     */
    private int DiasBusqueda;
    private String Estado;
    private String FechaFin;
    /**
     * Stored apart from FechaFin, and nothing here derives one from the other. FutureCourtsView
     * displays the Texto fields, not the raw dates.
     */
    private String FechaFinTexto;
    private String FechaInicio;
    private String FechaInicioTexto;

    public String getCodigo() {
        return Codigo;
    }

    public void setCodigo(String codigo) {
        Codigo = codigo;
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
