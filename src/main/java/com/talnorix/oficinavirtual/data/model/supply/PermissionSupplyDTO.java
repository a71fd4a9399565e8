/*
 * Holds one permission entry and converts it to PermissionSupply, replacing a null code or
 * description with an empty string and a null Habilitado or Valor with false.
 */
package com.talnorix.oficinavirtual.data.model.supply;

public class PermissionSupplyDTO {

    private String CodigoPermiso;
    private String Descripcion;
    /**
     * These are boxed Booleans, so either flag may be null; toPermissionSupply treats null as
     * false.
     */
    private Boolean Habilitado;
    private Boolean Valor;

    public PermissionSupplyDTO(String codigoPermiso, String descripcion, Boolean habilitado, Boolean valor) {
        CodigoPermiso = codigoPermiso;
        Descripcion = descripcion;
        Habilitado = habilitado;
        Valor = valor;
    }

    /**
     * Defaults to empty strings and false for both flags.
     */
    public PermissionSupplyDTO() {
        this("", "", false, false);
    }

    /**
     * Each field falls back on its own. With Habilitado true and Valor null, the result is enabled
     * true and value false.
     */
    public PermissionSupply toPermissionSupply(){
        PermissionSupply permissionSupply = new PermissionSupply();
        permissionSupply.setPermissionCode(CodigoPermiso != null? CodigoPermiso : "");
        permissionSupply.setDescription(Descripcion != null? Descripcion : "");
        permissionSupply.setEnabled(Habilitado != null? Habilitado : false);
        permissionSupply.setValue(Valor != null? Valor : false);
        return permissionSupply;
    }

    public String getCodigoPermiso() {
        return CodigoPermiso;
    }

    public void setCodigoPermiso(String codigoPermiso) {
        CodigoPermiso = codigoPermiso;
    }

    public String getDescripcion() {
        return Descripcion;
    }

    public void setDescripcion(String descripcion) {
        Descripcion = descripcion;
    }

    public Boolean getHabilitado() {
        return Habilitado;
    }

    public void setHabilitado(Boolean habilitado) {
        Habilitado = habilitado;
    }

    public Boolean getValor() {
        return Valor;
    }

    public void setValor(Boolean valor) {
        Valor = valor;
    }
}
