/*
 * Carries a start-of-reading response as five strings and turns it into a SupplyStartReading
 * through toSupplyStartReading. That conversion copies only the two out-of-date-reading messages
 * and the client name, replacing each null with an empty string. Codigo and MensajeUsuario stay on
 * this object and are read only through their getters.
 */
package com.talnorix.oficinavirtual.data.model.supply;

public class SupplyStartReadingDTO {

    private String Codigo;
    private String MensajeUsuario;
    private String MensajeFueraFechaLectura;
    private String MensajeFueraFechaLecturaConfirmacion;
    private String NombreCliente;

    /**
     * Stores each argument as given, null included; null is checked only at conversion time.
     */
    public SupplyStartReadingDTO(String codigo, String mensajeUsuario, String mensajeFueraFechaLectura, String mensajeFueraFechaLecturaConfirmacion, String nombreCliente) {
        Codigo = codigo;
        MensajeUsuario = mensajeUsuario;
        MensajeFueraFechaLectura = mensajeFueraFechaLectura;
        MensajeFueraFechaLecturaConfirmacion = mensajeFueraFechaLecturaConfirmacion;
        NombreCliente = nombreCliente;
    }

    /**
     * Starts every field as an empty string instead of null.
     */
    public SupplyStartReadingDTO() {
        this("","","","","");
    }

    /**
     * Builds a new SupplyStartReading on each call. For example, a null NombreCliente becomes
     * client "" while non-null message fields are copied unchanged.
     */
    public SupplyStartReading toSupplyStartReading(){

        SupplyStartReading supplyStartReading = new SupplyStartReading();
        supplyStartReading.setDescriptionReadingDate(MensajeFueraFechaLectura == null ? "" : MensajeFueraFechaLectura);
        supplyStartReading.setDescriptionDateReadingConfirmation(MensajeFueraFechaLecturaConfirmacion == null ? "" : MensajeFueraFechaLecturaConfirmacion);
        supplyStartReading.setClient(NombreCliente == null ? "" : NombreCliente);

        return supplyStartReading;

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

    public String getMensajeFueraFechaLectura() {
        return MensajeFueraFechaLectura;
    }

    public void setMensajeFueraFechaLectura(String mensajeFueraFechaLectura) {
        MensajeFueraFechaLectura = mensajeFueraFechaLectura;
    }

    public String getMensajeFueraFechaLecturaConfirmacion() {
        return MensajeFueraFechaLecturaConfirmacion;
    }

    public void setMensajeFueraFechaLecturaConfirmacion(String mensajeFueraFechaLecturaConfirmacion) {
        MensajeFueraFechaLecturaConfirmacion = mensajeFueraFechaLecturaConfirmacion;
    }

    public String getNombreCliente() {
        return NombreCliente;
    }

    /**
     * Accepts null, which toSupplyStartReading later turns into an empty client name.
     */
    public void setNombreCliente(String nombreCliente) {
        NombreCliente = nombreCliente;
    }
}
