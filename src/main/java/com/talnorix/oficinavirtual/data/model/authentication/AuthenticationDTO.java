/*
 * Carries the result of an authentication call: a status code, a user-facing message, a token,
 * whether terms and conditions were accepted, a list of image strings and four URL strings. It is
 * a plain mutable holder with no logic, and nothing is validated or converted on the way in or
 * out. The no-argument constructor fills every field with a non-null value, so a fresh instance
 * can be read without null checks.
 */
package com.talnorix.oficinavirtual.data.model.authentication;

import java.util.ArrayList;
import java.util.List;

/**
 * Clase que define los mensajes enviados provenientes del canal de autenticación
 */
public class AuthenticationDTO {

    private String Codigo;
    private String MensajeUsuario;
    private String Token;
    private List<String> Imagenes;
    private boolean AceptadoTerminoCondiciones;
    private String URLBaseWeb;
    private String URLMisConexiones;
    private String URLRegistroReclamo;
    private String URLEliminacionCuenta;

    /**
     * Codigo defaults to "-1", while the other response DTOs default it to the empty string; the
     * message, token and four URLs become empty strings, the terms flag false and the image list a
     * new empty list.
     */
    public AuthenticationDTO() {
        this("-1","",false,new ArrayList<String>(),"","","","","");
    }

    /**
     * The parameter order differs from the field order: the boolean and the list come third and
     * fourth, and the URLs go base web, account deletion, my connections, claim registration.
     * Positional calls must follow this order, and swapping two URL arguments still compiles.
     */
    public AuthenticationDTO(String codigo, String mensajeUsuario, boolean aceptadoTerminoCondiciones, List<String> imagenes, String token,  String URLBaseWeb,
                             String URLEliminacionCuenta, String URLMisConexiones, String URLRegistroReclamo) {
        Codigo = codigo;
        MensajeUsuario = mensajeUsuario;
        AceptadoTerminoCondiciones=aceptadoTerminoCondiciones;
        Imagenes = imagenes;
        Token = token;
        this.URLBaseWeb = URLBaseWeb;
        this.URLEliminacionCuenta = URLEliminacionCuenta;
        this.URLMisConexiones = URLMisConexiones;
        this.URLRegistroReclamo = URLRegistroReclamo;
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

    public boolean isAceptadoTerminoCondiciones() {
        return AceptadoTerminoCondiciones;
    }

    public void setAceptadoTerminoCondiciones(boolean aceptadoTerminoCondiciones) {
        AceptadoTerminoCondiciones = aceptadoTerminoCondiciones;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by this DTO.
     */
    public List<String> getImagenes() {
        return Imagenes;
    }

    public void setImagenes(List<String> imagenes) {
        Imagenes = imagenes;
    }

    public String getURLBaseWeb() {
        return URLBaseWeb;
    }

    public void setURLBaseWeb(String URLBaseWeb) {
        this.URLBaseWeb = URLBaseWeb;
    }

    public String getURLMisConexiones() {
        return URLMisConexiones;
    }

    public void setURLMisConexiones(String URLMisConexiones) {
        this.URLMisConexiones = URLMisConexiones;
    }

    public String getURLRegistroReclamo() {
        return URLRegistroReclamo;
    }

    public void setURLRegistroReclamo(String URLRegistroReclamo) {
        this.URLRegistroReclamo = URLRegistroReclamo;
    }

    public String getURLEliminacionCuenta() {
        return URLEliminacionCuenta;
    }

    public void setURLEliminacionCuenta(String URLEliminacionCuenta) {
        this.URLEliminacionCuenta = URLEliminacionCuenta;
    }
}
