/*
 * Holds the reply to registering a public-lighting incident: result code, description, attention
 * code, user message, email, estimated date and phone, all kept as text.
 * toRegisterIndicentLightings copies these seven values into a RegisterIndicentLightings. The two
 * constructors either set every field to "" or take each value explicitly.
 */
package com.talnorix.oficinavirtual.data.model.publiclightings;

public class RegisterIndicentLightingsDTO {

    private String Codigo;
    private String Descripcion;
    private String CodigoAtencion;
    private String MensajeUsuario;
    private String Correo;
    private String FechaEstimada;
    private String Telefono;

    /**
     * All seven strings start as "", never null, so a converted object built from a default
     * instance has empty text in every field.
     */
    public RegisterIndicentLightingsDTO() {
        this("", "", "", "", "", "", "");
    }

    /**
     * The parameters put mensajeUsuario third and codigoAtencion fourth, while the fields declare
     * CodigoAtencion before MensajeUsuario. Positional calls must follow this parameter order or
     * the two values end up swapped.
     */
    public RegisterIndicentLightingsDTO(String codigo, String descripcion, String mensajeUsuario,
                                        String codigoAtencion, String correo, String fechaEstimada, String telefono) {
        this.Codigo = codigo;
        this.Descripcion = descripcion;
        this.CodigoAtencion = codigoAtencion;
        this.MensajeUsuario = mensajeUsuario;
        this.Correo = correo;
        this.FechaEstimada = fechaEstimada;
        this.Telefono = telefono;
    }

    /**
     * Maps each field to one setter by meaning: Codigo to code, Descripcion to description,
     * MensajeUsuario to usermessage, CodigoAtencion to atentioncode, Correo to email,
     * FechaEstimada to date and Telefono to phone. No value is checked or defaulted.
     */
    public RegisterIndicentLightings toRegisterIndicentLightings() {
        RegisterIndicentLightings r = new RegisterIndicentLightings();
        r.setCode(this.Codigo);
        r.setDescription(this.Descripcion);
        r.setUsermessage(this.MensajeUsuario);
        r.setAtentioncode(this.CodigoAtencion);
        r.setEmail(this.Correo);
        r.setDate(this.FechaEstimada);
        r.setPhone(this.Telefono);
        return r;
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

    public String getCorreo() {
        return Correo;
    }

    public void setCorreo(String correo) {
        Correo = correo;
    }

    public String getFechaEstimada() {
        return FechaEstimada;
    }

    public void setFechaEstimada(String fechaEstimada) {
        FechaEstimada = fechaEstimada;
    }

    public String getTelefono() {
        return Telefono;
    }

    public void setTelefono(String telefono) {
        Telefono = telefono;
    }

    public String getCodigoAtencion() {
        return CodigoAtencion;
    }

    public void setCodigoAtencion(String codigoAtencion) {
        CodigoAtencion = codigoAtencion;
    }
}
