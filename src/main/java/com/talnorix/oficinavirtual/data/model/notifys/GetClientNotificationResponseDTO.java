/*
 * Carries a notification-list response: a code, a description, a user message, a count and a list
 * of ListAlertDTO alerts. The one all-argument constructor sets every field, and getters and
 * setters expose them.
 */
package com.talnorix.oficinavirtual.data.model.notifys;

import java.util.List;

public class GetClientNotificationResponseDTO {
    private String Codigo;
    private String Descripcion;
    private String MensajeUsuario;
    /**
     * Cantidad is a boxed Integer and may be null. Unboxing a null value into an int throws
     * NullPointerException. Nothing checks that it matches the size of ListadoAlertas.
     */
    private Integer Cantidad;
    private List<ListAlertDTO> ListadoAlertas;

    /**
     * There is no no-argument constructor, so each instance is built with all five values. The
     * list reference is stored as passed, not copied, so later changes to that list show through
     * getListadoAlertas.
     */
    public GetClientNotificationResponseDTO(String codigo, String descripcion, String mensajeUsuario, Integer cantidad, List<ListAlertDTO> listadoAlertas) {
        Codigo = codigo;
        Descripcion = descripcion;
        MensajeUsuario = mensajeUsuario;
        Cantidad = cantidad;
        ListadoAlertas = listadoAlertas;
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

    public Integer getCantidad() {
        return Cantidad;
    }

    public void setCantidad(Integer cantidad) {
        Cantidad = cantidad;
    }

    public List<ListAlertDTO> getListadoAlertas() {
        return ListadoAlertas;
    }

    public void setListadoAlertas(List<ListAlertDTO> listadoAlertas) {
        ListadoAlertas = listadoAlertas;
    }
}
