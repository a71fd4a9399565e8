/*
 * Holds one supply entry as received, with Spanish-named fields, and turns it into the Supply
 * model through toSupply. Any field may be null after it is filled, so the conversion replaces
 * null text with empty strings and null flags with false before handing the values to Supply.
 */
package com.talnorix.oficinavirtual.data.model.supply;

public class SupplyDTO {

    private String Direccion;
    private String Propietario;
    private String Suministro;
    private Boolean MuestraAfiliacionRecibo;
    private Boolean MuestraDesafiliacionRecibo;

    public SupplyDTO(String direccion, String propietario, String suministro, Boolean muestraAfiliacionRecibo, Boolean muestraDesafiliacionRecibo) {
        Direccion = direccion;
        Propietario = propietario;
        Suministro = suministro;
        MuestraAfiliacionRecibo = muestraAfiliacionRecibo;
        MuestraDesafiliacionRecibo = muestraDesafiliacionRecibo;
    }

    /**
     * Starts with empty strings and false flags, so an instance where nothing was set converts to
     * a Supply with those same values.
     */
    public SupplyDTO() {
        this("", "", "", false, false);
    }

    public Supply toSupply() {
        Supply item = new Supply();

        // Each field is checked on its own; for example, a null Direccion with Propietario set
        // gives an empty address and the given proprietor.
        item.setAddress(Direccion == null ? "" : Direccion);
        item.setProprietary(Propietario == null ? "" : Propietario);
        item.setNroSupply(Suministro == null ? "" : Suministro);
        // The conditional has type boolean, so the Boolean is unboxed; testing for null first
        // avoids the NullPointerException that unboxing null would throw, and null becomes false.
        item.setShowAffiliateReceipt(MuestraAfiliacionRecibo == null ? false : MuestraAfiliacionRecibo);
        item.setShowDisaffiliationReceipt(MuestraDesafiliacionRecibo == null ? false : MuestraDesafiliacionRecibo);

        return item;
    }

    public String getDireccion() {
        return Direccion;
    }

    public void setDireccion(String direccion) {
        Direccion = direccion;
    }

    public String getPropietario() {
        return Propietario;
    }

    public void setPropietario(String propietario) {
        Propietario = propietario;
    }

    public String getSuministro() {
        return Suministro;
    }

    public void setSuministro(String suministro) {
        Suministro = suministro;
    }

    public Boolean getMuestraAfiliacionRecibo() {
        return MuestraAfiliacionRecibo;
    }

    public void setMuestraAfiliacionRecibo(Boolean muestraAfiliacionRecibo) {
        MuestraAfiliacionRecibo = muestraAfiliacionRecibo;
    }

    public Boolean getMuestraDesafiliacionRecibo() {
        return MuestraDesafiliacionRecibo;
    }

    public void setMuestraDesafiliacionRecibo(Boolean muestraDesafiliacionRecibo) {
        MuestraDesafiliacionRecibo = muestraDesafiliacionRecibo;
    }
}
