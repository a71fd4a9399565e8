/*
 * Holds a bill PDF response: status code, user message, Base64 file content, name, address and
 * supply. Its conversion method builds a BillingPDF from only the supply and the Base64 content.
 */
package com.talnorix.oficinavirtual.data.model.billing;

/**
 * Clase que define la respuesta con el archivo PDF de la factura
 * */
public class BillingPDFResponseDTO {

    private String Codigo;
    private String MensajeUsuario;
    private String ArchivoBase64;
    private String Nombre;
    private String Direccion;
    private String Suministro;

    /**
     * Arguments follow the field order; the no-argument constructor sets all six to empty strings.
     */
    public BillingPDFResponseDTO(String codigo, String mensajeUsuario, String archivoBase64, String nombre, String direccion, String suministro) {
        Codigo = codigo;
        MensajeUsuario = mensajeUsuario;
        ArchivoBase64 = archivoBase64;
        Nombre = nombre;
        Direccion = direccion;
        Suministro = suministro;
    }

    public BillingPDFResponseDTO() {
        this("","","","","","");
    }

    /**
     * Returns a BillingPDF, not a BillingImage, building a new one on each call. It copies
     * Suministro and ArchivoBase64, replacing null with "". Nombre, Direccion, Codigo and
     * MensajeUsuario are not carried over, so callers that need them must read this DTO's getters.
     */
    public BillingPDF toBillingImage() {
        BillingPDF pdf = new BillingPDF();
        pdf.setSuministro(Suministro == null?"":Suministro);
        pdf.setBase64(ArchivoBase64 == null?"":ArchivoBase64);
        return pdf;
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

    public String getArchivoBase64() {
        return ArchivoBase64;
    }

    public void setArchivoBase64(String archivoBase64) {
        ArchivoBase64 = archivoBase64;
    }

    public String getNombre() {
        return Nombre;
    }

    public void setNombre(String nombre) {
        Nombre = nombre;
    }

    public String getDireccion() {
        return Direccion;
    }

    public void setDireccion(String direccion) {
        Direccion = direccion;
    }

    public String getSuministro() {
        return Suministro;
    }

    public void setSuministro(String suministro) {
        Suministro = suministro;
    }
}
