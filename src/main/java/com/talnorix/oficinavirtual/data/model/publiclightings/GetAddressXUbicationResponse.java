/*
 * Holds a reverse-geocoding reply of code, description, user message and address text. There are
 * getters only and no setters or constructor, so each getter returns null unless the private
 * fields are written directly.
 */
package com.talnorix.oficinavirtual.data.model.publiclightings;

public class GetAddressXUbicationResponse {
    private String Codigo;
    private String Descripcion;
    private String MensajeUsuario;
    private String Direccion;

    public String getCodigo() {
        return Codigo;
    }

    public String getDescripcion() {
        return Descripcion;
    }

    public String getMensajeUsuario() {
        return MensajeUsuario;
    }

    public String getDireccion() {
        return Direccion;
    }
}
