/*
 * Holds the values of a phone-recovery reply and turns three of them into a RecoverPhone model
 * through toRecoverPhone. The no-argument constructor starts every string empty and TieneTelefono
 * as false. Codigo and MensajeUsuario stay on this object and are not copied.
 */
package com.talnorix.oficinavirtual.data.model.forgotpassword;

public class RecoverPhoneResponseDTO {

    private String Codigo;
    private String MensajeUsuario;
    private String Telefono;
    private Boolean TieneTelefono;
    private String TokenSolicitud;

    public RecoverPhoneResponseDTO() {
        this("","","",false,"");
    }

    public RecoverPhoneResponseDTO(String codigo, String mensajeUsuario, String telefono, Boolean tieneTelefono, String tokenSolicitud) {
        Codigo = codigo;
        MensajeUsuario = mensajeUsuario;
        Telefono = telefono;
        TieneTelefono = tieneTelefono;
        TokenSolicitud = tokenSolicitud;
    }

    /**
     * Creates a new RecoverPhone on each call, replacing a null Telefono or TokenSolicitud with an
     * empty string and a null TieneTelefono with false.
     */
    public RecoverPhone toRecoverPhone() {
        RecoverPhone recoverPhone = new RecoverPhone();
        recoverPhone.setPhone(Telefono != null ? Telefono : "");
        // The conditional's type is boolean, so TieneTelefono is unboxed only when it is non-null;
        // a null flag yields false instead of a NullPointerException.
        recoverPhone.setHasTelephone(TieneTelefono != null ? TieneTelefono : false);
        recoverPhone.setToken(TokenSolicitud != null ? TokenSolicitud : "");
        return recoverPhone;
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

    public String getTelefono() {
        return Telefono;
    }

    public void setTelefono(String telefono) {
        Telefono = telefono;
    }

    public Boolean getTieneTelefono() {
        return TieneTelefono;
    }

    public void setTieneTelefono(Boolean tieneTelefono) {
        TieneTelefono = tieneTelefono;
    }

    public String getTokenSolicitud() {
        return TokenSolicitud;
    }

    public void setTokenSolicitud(String tokenSolicitud) {
        TokenSolicitud = tokenSolicitud;
    }
}
