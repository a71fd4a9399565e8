/*
 * Holds one pair of Double values, Latitud and Longitud; with no constructor, both start as null
 * until their setters are called.
 */
package com.talnorix.oficinavirtual.data.model.futurecourts;

public class CoordenadasBordeDTO {

    private Double Latitud;
    private Double Longitud;

    public Double getLatitud() {
        return Latitud;
    }

    public void setLatitud(Double latitud) {
        Latitud = latitud;
    }

    public Double getLongitud() {
        return Longitud;
    }

    public void setLongitud(Double longitud) {
        Longitud = longitud;
    }

}
