/*
 * Holds a registration reply: code, description, user message, a name-change URL and three flags
 * for owner status, whether to show the send-message-to-owner option and free-client status.
 * getMessageError picks a single text from description or user message.
 */
package com.talnorix.oficinavirtual.data.model.register;

public class RegisterDTO {

    private String Codigo;
    private String Descripcion;
    private String MensajeUsuario;
    private String URLCambioNombre;
    private boolean Propietario;
    private boolean MuestraEnviarMensajePropietario;
    private boolean EsClienteLibre;

    /**
     * Sets Codigo to "-1", the texts to "" and all flags to false, but leaves URLCambioNombre
     * null. Check the URL for null even on a default instance.
     */
    public RegisterDTO() {
        Codigo = "-1";
        Descripcion = "";
        MensajeUsuario = "";
        Propietario = false;
        MuestraEnviarMensajePropietario = false;
        EsClienteLibre = false;
    }

    /**
     * The URL comes last, after the three booleans, and is stored without a default, so passing
     * null keeps it null.
     */
    public RegisterDTO(String codigo, String descripcion,
                       String mensajeUsuario, boolean propietario,
                       boolean muestraEnviarMensajePropietario, boolean esClienteLibre,String URLCambioNombre) {

        Codigo = codigo;
        Descripcion = descripcion;
        MensajeUsuario = mensajeUsuario;
        Propietario = propietario;
        MuestraEnviarMensajePropietario = muestraEnviarMensajePropietario;
        EsClienteLibre = esClienteLibre;
        this.URLCambioNombre=URLCambioNombre;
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

    public boolean isPropietario() {
        return Propietario;
    }

    public void setPropietario(boolean propietario) {
        Propietario = propietario;
    }

    public boolean isMuestraEnviarMensajePropietario() {
        return MuestraEnviarMensajePropietario;
    }

    public void setMuestraEnviarMensajePropietario(boolean muestraEnviarMensajePropietario) {
        MuestraEnviarMensajePropietario = muestraEnviarMensajePropietario;
    }

    public boolean isEsClienteLibre() {
        return EsClienteLibre;
    }

    public void setEsClienteLibre(boolean esClienteLibre) {
        EsClienteLibre = esClienteLibre;
    }

    /**
     * Prefers Descripcion over MensajeUsuario, and each is used only when non-null and non-empty.
     * Both missing gives "". For example, description null with message "M" gives "M", and
     * description "D" with message "M" gives "D". The result is never null.
     */
    public String getMessageError() {

        String messageError = "";
        if (getDescripcion() != null && !getDescripcion().isEmpty()) {
            messageError = getDescripcion();
        } else if (getMensajeUsuario() != null && !getMensajeUsuario().isEmpty()) {
            messageError = getMensajeUsuario();
        }
        return messageError;
    }

    public String getURLCambioNombre() {
        return URLCambioNombre;
    }

    public void setURLCambioNombre(String URLCambioNombre) {
        this.URLCambioNombre = URLCambioNombre;
    }
}
