/*
 * Holds the response to adding a supply, with Spanish field names, and converts it to SupplyAdd.
 * toAddSupply replaces each null string with an empty string and each null Boolean with false, so
 * the SupplyAdd it returns carries no nulls in these fields.
 */
package com.talnorix.oficinavirtual.data.model.supply;

public class SupplyAddResponseDTO {

    private String Codigo;
    private String MensajeUsuario;
    private String URLCambioNombre;
    private String Descripcion;
    private Boolean EsClienteLibre;
    private Boolean MuestraEnviarMensajePropietario;

    /**
     * The parameters run codigo, descripcion, mensajeUsuario, the two Booleans, then
     * urlCambioNombre last. This differs from the field order and from the SupplyAdd constructor,
     * so check positions when calling it.
     */
    public SupplyAddResponseDTO(String codigo, String descripcion, String mensajeUsuario, Boolean esClienteLibre, Boolean muestraEnviarMensajePropietario, String urlCambioNombre) {
        Codigo = codigo;
        Descripcion = descripcion;
        MensajeUsuario = mensajeUsuario;
        EsClienteLibre = esClienteLibre;
        MuestraEnviarMensajePropietario = muestraEnviarMensajePropietario;
        URLCambioNombre = urlCambioNombre;
    }

    /**
     * Leaves both Booleans null, so toAddSupply maps them to false unless they are set.
     */
    public SupplyAddResponseDTO() {
        this("", "","",null,null, "");
    }

    /**
     * Fills the model through setters, so the mapping does not depend on constructor parameter
     * order. For example, EsClienteLibre null with MuestraEnviarMensajePropietario true gives
     * freeClient false and showSendMessage true.
     */
    public SupplyAdd toAddSupply(){
        SupplyAdd supply = new SupplyAdd();
        supply.setCode(Codigo != null? Codigo : "");
        supply.setMessage(MensajeUsuario != null? MensajeUsuario : "");
        supply.setChangeNameUrl(URLCambioNombre != null ?  URLCambioNombre: "");
        supply.setDescription(Descripcion != null? Descripcion : "");
        supply.setFreeClient(EsClienteLibre != null ? EsClienteLibre : false);
        supply.setShowSendMessage(MuestraEnviarMensajePropietario != null? MuestraEnviarMensajePropietario : false);
        return supply;
    }

    public String getCodigo() {
        return Codigo;
    }

    public void setCodigo(String codigo) {
        Codigo = codigo;
    }

    public String getMensajeUsuario() {
        return MensajeUsuario;
    }

    public void setMensajeUsuario(String mensajeUsuario) {
        MensajeUsuario = mensajeUsuario;
    }

    public String getURLCambioNombre() {
        return URLCambioNombre;
    }

    public void setURLCambioNombre(String URLCambioNombre) {
        this.URLCambioNombre = URLCambioNombre;
    }

    public String getDescripcion() {
        return Descripcion;
    }

    public void setDescripcion(String descripcion) {
        Descripcion = descripcion;
    }

    public Boolean getEsClienteLibre() {
        return EsClienteLibre;
    }

    public void setEsClienteLibre(Boolean esClienteLibre) {
        EsClienteLibre = esClienteLibre;
    }

    public Boolean getMuestraEnviarMensajePropietario() {
        return MuestraEnviarMensajePropietario;
    }

    public void setMuestraEnviarMensajePropietario(Boolean muestraEnviarMensajePropietario) {
        MuestraEnviarMensajePropietario = muestraEnviarMensajePropietario;
    }
}
