package com.talnorix.oficinavirtual.data.model.publiclightings;

public class Lightings {

    private String IduPoste;
    private Double Latitud;
    private Double Longitud;

    /**
     * Coordinates default to 0.0, not null, and IduPoste defaults to an empty string.
     */
    public Lightings() {
        this("", 0.0, 0.0);
    }

    // IduPoste is filled from the argument or by deserialization
    public Lightings(String iduPoste, Double latitud, Double longitud) {
        this.IduPoste = iduPoste;
        this.Latitud = latitud;
        this.Longitud = longitud;
    }

    public String getIduPoste() {
        return IduPoste;
    }

    public void setIduPoste(String IdPoste) {
        this.IduPoste = IdPoste;
    }

    /**
     * Returns a boxed Double. It is null only if setLatitud(null) or deserialization set it so.
     */
    public Double getLatitud() {
        return Latitud;
    }

    public void setLatitud(Double latitud) {
        this.Latitud = latitud;
    }

    public Double getLongitud() {
        return Longitud;
    }

    public void setLongitud(Double longitud) {
        this.Longitud = longitud;
    }
}
