/*
 * Read-only pair built by PorcentajeResponseDTO.toPorcentaje. Nothing here keeps the percentage
 * inside 0-100; it holds whatever the reply gave.
 */
package com.talnorix.oficinavirtual.data.model.account;

/**
 * How complete the account data is (0-100) and when it was last updated.
 */
public class Porcentaje {

    private int porcentajeActualizacion;
    private String fechaUltActualizacion;

    public Porcentaje(int porcentajeActualizacion, String fechaUltActualizacion) {
        this.porcentajeActualizacion = porcentajeActualizacion;
        this.fechaUltActualizacion = fechaUltActualizacion;
    }

    public Porcentaje() {
        this(0, "");
    }

    public int getPorcentajeActualizacion() {
        return porcentajeActualizacion;
    }

    public String getFechaUltActualizacion() {
        return fechaUltActualizacion;
    }
}
