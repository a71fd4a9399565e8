/*
 * Holds a geocoding reply of code, description and user message, plus a latitude and longitude
 * stored as boxed Double values, each with a getter and setter.
 */
package com.talnorix.oficinavirtual.data.model.publiclightings;

public class GetUbicationXAddressResponse {

    private String Codigo;
    private String Descripcion;
    private String MensajeUsuario;
    /**
     * Latitude and Longitude are boxed and start as null. Assigning a getter's result to a
     * primitive double before a value is set throws a NullPointerException.
     */
    private Double Latitude;
    private Double Longitude;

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

    public Double getLatitude() {
        return Latitude;
    }

    public void setLatitude(Double latitude) {
        Latitude = latitude;
    }

    public Double getLongitude() {
        return Longitude;
    }

    public void setLongitude(Double longitude) {
        Longitude = longitude;
    }
}
