/*
 * Carries a notification-settings response: a code, a description, a user message and three
 * settings held as strings, NotificacionFaltaLuz, NotificacionMisRecibos and NotificacionOtros.
 * One six-argument constructor sets every field, and getters and setters expose them.
 */
package com.talnorix.oficinavirtual.data.model.notifys;

public class ObtenerConfigNotisResponse {
    private String Codigo;
    private String Descripcion;
    private String MensajeUsuario;
    /**
     * The three settings are plain strings, not booleans. This class neither parses nor checks
     * them, so whatever text is stored comes back unchanged from the getter.
     */
    private String NotificacionFaltaLuz;
    private String NotificacionMisRecibos;
    private String NotificacionOtros;

    /**
     * All six parameters are positional Strings, so swapping two arguments still compiles and
     * stores the values in the wrong fields. There is no no-argument constructor, so every field
     * must be supplied here.
     */
    public ObtenerConfigNotisResponse(String codigo, String descripcion, String mensajeUsuario, String notificacionFaltaLuz, String notificacionMisRecibos, String notificacionOtros) {
        Codigo = codigo;
        Descripcion = descripcion;
        MensajeUsuario = mensajeUsuario;
        NotificacionFaltaLuz = notificacionFaltaLuz;
        NotificacionMisRecibos = notificacionMisRecibos;
        NotificacionOtros = notificacionOtros;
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

    public String getNotificacionFaltaLuz() {
        return NotificacionFaltaLuz;
    }

    public void setNotificacionFaltaLuz(String notificacionFaltaLuz) {
        NotificacionFaltaLuz = notificacionFaltaLuz;
    }

    public String getNotificacionMisRecibos() {
        return NotificacionMisRecibos;
    }

    public void setNotificacionMisRecibos(String notificacionMisRecibos) {
        NotificacionMisRecibos = notificacionMisRecibos;
    }

    public String getNotificacionOtros() {
        return NotificacionOtros;
    }

    public void setNotificacionOtros(String notificacionOtros) {
        NotificacionOtros = notificacionOtros;
    }
}
