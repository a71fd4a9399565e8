/*
 * Holds one account entry with capitalized Spanish field names and converts it into the
 * AssociateSupply model. toAssociatesSupply copies each scalar field, replacing null with an empty
 * string or false. It then hands the permission list to toListPermissionSupply, which converts
 * each PermissionSupplyDTO through that class's own toPermissionSupply. The model's setters
 * therefore receive no null for these fields, whatever the DTO held.
 */
package com.talnorix.oficinavirtual.data.model.supply;

import java.util.ArrayList;
import java.util.List;

public class AssociateSupplyDTO {

    private String Documento;
    private String IdCuenta;
    private String Nombre;
    /**
     * Boxed Boolean, so it can be null when unset; toAssociatesSupply reads null as false.
     */
    private Boolean Pendiente;
    private String Telefono;
    private String TipoDocumento;
    private List<PermissionSupplyDTO> Permisos;

    public AssociateSupplyDTO(String documento, String idCuenta, String nombre, Boolean pendiente, String telefono, String tipoDocumento, List<PermissionSupplyDTO> permisos) {
        Documento = documento;
        IdCuenta = idCuenta;
        Nombre = nombre;
        Pendiente = pendiente;
        Telefono = telefono;
        TipoDocumento = tipoDocumento;
        Permisos = permisos;
    }

    /**
     * Defaults to empty strings, false and a new empty permission list.
     */
    public AssociateSupplyDTO() {
        this("", "", "",  false, "", "", new ArrayList<>());
    }

    /**
     * Each field falls back on its own. A DTO with Nombre null and Telefono "5" yields name "" and
     * phone "5".
     */
    public AssociateSupply toAssociatesSupply(){
        AssociateSupply associatesSupply = new AssociateSupply();
        associatesSupply.setDocument(Documento != null? Documento : "");
        associatesSupply.setAccountId(IdCuenta != null? IdCuenta : "");
        associatesSupply.setName(Nombre != null? Nombre : "");
        associatesSupply.setPending(Pendiente != null? Pendiente :false);
        associatesSupply.setPhone(Telefono != null? Telefono : "");
        associatesSupply.setDocumentType(TipoDocumento != null? TipoDocumento : "");
        associatesSupply.setPermissions(toListPermissionSupply());
        return associatesSupply;
    }

    /**
     * Returns a new list that is empty when Permisos is null or empty. Otherwise it holds one
     * PermissionSupply per entry, in the same order. Elements must be non-null, because
     * toPermissionSupply is called on each one.
     */
    public List<PermissionSupply> toListPermissionSupply(){
        List<PermissionSupply> listPermissionSupply = new ArrayList<>();
        if(Permisos != null && !Permisos.isEmpty()){
            for (PermissionSupplyDTO permissionSupplyDTO : Permisos){
                listPermissionSupply.add(permissionSupplyDTO.toPermissionSupply());
            }
        }

        return listPermissionSupply;
    }

    public String getDocumento() {
        return Documento;
    }

    public void setDocumento(String documento) {
        Documento = documento;
    }

    public String getIdCuenta() {
        return IdCuenta;
    }

    public void setIdCuenta(String idCuenta) {
        IdCuenta = idCuenta;
    }

    public String getNombre() {
        return Nombre;
    }

    public void setNombre(String nombre) {
        Nombre = nombre;
    }

    public Boolean getPendiente() {
        return Pendiente;
    }

    public void setPendiente(Boolean pendiente) {
        Pendiente = pendiente;
    }

    public String getTelefono() {
        return Telefono;
    }

    public void setTelefono(String telefono) {
        Telefono = telefono;
    }

    public String getTipoDocumento() {
        return TipoDocumento;
    }

    public void setTipoDocumento(String tipoDocumento) {
        TipoDocumento = tipoDocumento;
    }

    public List<PermissionSupplyDTO> getPermisos() {
        return Permisos;
    }

    public void setPermisos(List<PermissionSupplyDTO> permisos) {
        Permisos = permisos;
    }
}
