/*
 * Receives the reply to an incident registration, with a result code, a user message and the
 * incident details, and toRegisterIncident copies those details into SupplyRegisterIncident. Only
 * four fields move across; Codigo and MensajeUsuario are not carried into the model and must be
 * read from this DTO.
 */
package com.talnorix.oficinavirtual.data.model.supply;

public class SupplyRegisterIncidentResponseDTO {

    private String Codigo;
    private String MensajeUsuario;
    private String CodigoAtencion;
    private String Correo;
    /**
     * Feeds setTimeAttention in the model; the name differs between the two classes.
     */
    private String HoraAproxAtencion;
    private String Telefono;

    public SupplyRegisterIncidentResponseDTO(String codigo, String mensajeUsuario, String codigoAtencion, String correo, String horaAproxAtencion, String telefono) {
        Codigo = codigo;
        MensajeUsuario = mensajeUsuario;
        CodigoAtencion = codigoAtencion;
        Correo = correo;
        HoraAproxAtencion = horaAproxAtencion;
        Telefono = telefono;
    }

    public SupplyRegisterIncidentResponseDTO() {
        // All six fields start as empty strings.
        this("", "", "", "", "", "");
    }

    public SupplyRegisterIncident toRegisterIncident() {
        // Each field is copied with null replaced by an empty string; for example, a null Telefono
        // with Correo set gives phone "" and the given email.
        SupplyRegisterIncident item = new SupplyRegisterIncident();

        item.setAttentionCode(CodigoAtencion == null ? "" : CodigoAtencion);
        item.setEmail(Correo == null ? "" : Correo);
        item.setTimeAttention(HoraAproxAtencion == null ? "" : HoraAproxAtencion);
        item.setPhone(Telefono == null ? "" : Telefono);

        return item;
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

    public String getCodigoAtencion() {
        return CodigoAtencion;
    }

    public void setCodigoAtencion(String codigoAtencion) {
        CodigoAtencion = codigoAtencion;
    }

    public String getCorreo() {
        return Correo;
    }

    public void setCorreo(String correo) {
        Correo = correo;
    }

    public String getHoraAproxAtencion() {
        return HoraAproxAtencion;
    }

    public void setHoraAproxAtencion(String horaAproxAtencion) {
        HoraAproxAtencion = horaAproxAtencion;
    }

    public String getTelefono() {
        return Telefono;
    }

    public void setTelefono(String telefono) {
        Telefono = telefono;
    }
}
