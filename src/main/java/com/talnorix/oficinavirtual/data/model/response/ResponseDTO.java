/*
 * Holds a result code, a description and a user message, and picks one of the two texts as the
 * error message to show.
 */
package com.talnorix.oficinavirtual.data.model.response;

public class ResponseDTO {

    private String Codigo;
    private String Descripcion;
    private String MensajeUsuario;

    public ResponseDTO(String codigo, String descripcion, String mensajeUsuario) {
        Codigo = codigo;
        Descripcion = descripcion;
        MensajeUsuario = mensajeUsuario;
    }

    /**
     * Starts all three fields as empty strings, so getMessageError returns an empty string until a
     * setter fills one.
     */
    public ResponseDTO() {
        this("", "", "");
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

    /**
     * Prefers Descripcion over MensajeUsuario. With Descripcion "A" and MensajeUsuario "B" it
     * returns "A". If Descripcion is null or empty it returns "B". If both are null or empty it
     * returns an empty string, never null.
     */
    public String getMessageError(){
        String message = "";
        if(getDescripcion() != null && !getDescripcion().isEmpty()){
            message = getDescripcion();
        }else if(getMensajeUsuario() != null && !getMensajeUsuario().isEmpty()){
            message = getMensajeUsuario();
        }
        return message;
    }
}
