package com.talnorix.oficinavirtual.data.model.publiclightings;

public class Lightings {

    private String IduPoste;
    private Double Latitud;
    private Double Longitud;

    /**
     * Coordinates default to 0.0, not null, while IduPoste stays null even here.
     */
    public Lightings() {
        this("", 0.0, 0.0);
    }

    // IduPoste is only filled by deserialization; the argument is ignored
    public Lightings(String iduPoste, Double latitud, Double longitud) {
        this.Latitud = latitud;
        this.Longitud = longitud;
    }

    public String getIduPoste() {
        return IduPoste;
    }

    public void setIduPoste(String IdPoste) {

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
