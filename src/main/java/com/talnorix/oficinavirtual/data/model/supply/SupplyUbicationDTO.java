/*
 * Holds a supply location response (code, description, user message, address and a
 * latitude/longitude pair) and converts it into a SupplyUbication. Unlike the other DTOs here,
 * toSupplyUbication copies every value as it is, with no null replacement.
 */
package com.talnorix.oficinavirtual.data.model.supply;

public class SupplyUbicationDTO {

    private String Codigo;
    private String Descripcion;
    private String MensajeUsuario;
    private String Direccion;
    /**
     * Boxed Double, so latitude and longitude can be null as well as numeric.
     */
    private Double Latitud;
    private Double Longitud;

    public SupplyUbicationDTO(String codigo, String descripcion, String mensajeUsuario, String direccion, Double latitud, Double longitud) {
        Codigo = codigo;
        Descripcion = descripcion;
        MensajeUsuario = mensajeUsuario;
        Direccion = direccion;
        Latitud = latitud;
        Longitud = longitud;
    }

    public SupplyUbicationDTO() {
        // The default gives empty strings and coordinates 0.0, 0.0.
        this("","","","",0.0,0.0);
    }

    /**
     * Returns a new SupplyUbication on each call; a null Direccion or Latitud set through a setter
     * reaches the result as null.
     */
    public SupplyUbication toSupplyUbication(){

        SupplyUbication supplyUbication = new SupplyUbication();
        supplyUbication.setCode(Codigo);
        supplyUbication.setDescription(Descripcion);
        supplyUbication.setUsermessage(MensajeUsuario);
        supplyUbication.setAddress(Direccion);
        supplyUbication.setLat(Latitud);
        supplyUbication.setLon(Longitud);

        return supplyUbication;

    }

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

    public String getDireccion() {
        return Direccion;
    }

    public void setDireccion(String direccion) {
        Direccion = direccion;
    }

    public Double getLatitud() {
        return Latitud;
    }

    public void setLatitud(Double latitud) {
        Latitud = latitud;
    }

    public Double getLongitud() {
        return Longitud;
    }

    /**
     * Stores the value as given, null included; no range check is made.
     */
    public void setLongitud(Double longitud) {
        Longitud = longitud;
    }
}
