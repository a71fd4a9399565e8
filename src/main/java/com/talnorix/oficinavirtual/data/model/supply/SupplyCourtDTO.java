/*
 * Holds a response with Spanish field names and converts it to SupplyCourt. toSupplyCourt replaces
 * null strings with empty strings and a null MostrarRecibo with false, but hands the address list
 * over as it is, including null. MostrarRecibo is a boxed Boolean with two getters and two
 * setters: isMostrarRecibo reads null as false, while getMostrarRecibo returns the raw value.
 */
package com.talnorix.oficinavirtual.data.model.supply;

import java.util.List;

public class SupplyCourtDTO {

    private List<String> DireccionCNR;
    private String Mensaje;
    private Boolean MostrarRecibo;
    private String Titulo;
    private String TipoCorte;

    public SupplyCourtDTO(List<String> direccionCNR, String mensaje, Boolean mostrarRecibo, String titulo, String tipoCorte) {
        DireccionCNR = direccionCNR;
        Mensaje = mensaje;
        MostrarRecibo = mostrarRecibo;
        Titulo = titulo;
        TipoCorte = tipoCorte;
    }

    public SupplyCourtDTO() {
        // The address list starts as null, not as an empty list.
        this(null, "", false, "", "");
    }

    public SupplyCourt toSupplyCourt(){
        SupplyCourt supplyCourt = new SupplyCourt();
        // A null DireccionCNR stays null in the model. A non-null list is shared with the model,
        // not copied.
        supplyCourt.setAddressCNR(DireccionCNR != null? DireccionCNR : null);
        supplyCourt.setMessage(Mensaje != null? Mensaje : "");
        supplyCourt.setShowReceipt(MostrarRecibo != null? MostrarRecibo: false);
        supplyCourt.setTitle(Titulo != null? Titulo : "");
        supplyCourt.setTypeCourt(TipoCorte!= null?  TipoCorte: "");
        return supplyCourt;
    }

    public String getMensaje() {
        return Mensaje;
    }

    public void setMensaje(String mensaje) {
        Mensaje = mensaje;
    }

    /**
     * Null and false both give false; only true gives true.
     */
    public boolean isMostrarRecibo() {
        return MostrarRecibo != null && MostrarRecibo;
    }

    /**
     * This overload takes a primitive, which is autoboxed, so it cannot store null, unlike the
     * Boolean overload below.
     */
    public void setMostrarRecibo(boolean mostrarRecibo) {
        MostrarRecibo = mostrarRecibo;
    }

    public String getTitulo() {
        return Titulo;
    }

    public void setTitulo(String titulo) {
        Titulo = titulo;
    }

    public List<String> getDireccionCNR() {
        return DireccionCNR;
    }

    public void setDireccionCNR(List<String> direccionCNR) {
        DireccionCNR = direccionCNR;
    }

    /**
     * Returns the raw Boolean, which may be null. Unboxing it directly would throw a
     * NullPointerException in that case.
     */
    public Boolean getMostrarRecibo() {
        return MostrarRecibo;
    }

    public void setMostrarRecibo(Boolean mostrarRecibo) {
        MostrarRecibo = mostrarRecibo;
    }

    public String getTipoCorte() {
        return TipoCorte;
    }

    public void setTipoCorte(String tipoCorte) {
        TipoCorte = tipoCorte;
    }
}
