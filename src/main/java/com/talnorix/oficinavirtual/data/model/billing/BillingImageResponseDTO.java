/*
 * Holds a bill-image response: a status code, a user message, the file content as a Base64 string
 * and a name. toBillingImage copies the name and the Base64 text into a new BillingImage, turning
 * null into an empty string. The Base64 text is passed on as is and is not decoded here.
 */
package com.talnorix.oficinavirtual.data.model.billing;

/**
 * Clase que define la respuesta con la imagen de la factura
 */
public class BillingImageResponseDTO {

    private String Codigo;
    private String MensajeUsuario;
    private String ArchivoBase64;
    private String Nombre;

    public BillingImageResponseDTO(String codigo, String mensajeUsuario, String archivoBase64, String nombre) {
        Codigo = codigo;
        MensajeUsuario = mensajeUsuario;
        ArchivoBase64 = archivoBase64;
        Nombre = nombre;
    }

    public BillingImageResponseDTO() {
        this("","","","");
    }

    /**
     * Only Nombre and ArchivoBase64 reach the BillingImage, while Codigo and MensajeUsuario stay
     * here. A default instance gives a BillingImage whose name and base64 are both "".
     */
    public BillingImage toBillingImage() {
        BillingImage billingImage = new BillingImage();
        billingImage.setName(Nombre == null?"":Nombre);
        billingImage.setBase64(ArchivoBase64 == null?"":ArchivoBase64);
        return billingImage;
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

}
