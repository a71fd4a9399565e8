package com.talnorix.oficinavirtual.data.model.publiclightings;

/**
 * Holds a reply about one street light: result code, description, user message and a single
 * Lightings pole.
 */
public class GetStreetlightingResponse {

    private String Codigo;
    private String Descripcion;
    private String MensajeUsuario;
    /**
     * Starts as null because nothing initializes it, unlike a Lightings built with its own
     * no-argument constructor. Callers must check for null before reading the pole's id or
     * coordinates.
     */
    private Lightings Poste;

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

    public Lightings getPoste() {
        return Poste;
    }

    public void setPoste(Lightings poste) {
        Poste = poste;
    }
}
