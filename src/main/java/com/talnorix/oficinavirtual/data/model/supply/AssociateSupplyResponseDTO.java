/*
 * Wraps a response code, a user message and a list of account entries, and converts the list into
 * AssociateSupply models by calling toAssociatesSupply on each entry.
 */
package com.talnorix.oficinavirtual.data.model.supply;

import java.util.ArrayList;
import java.util.List;

public class AssociateSupplyResponseDTO {

    private String Codigo;
    private String MensajeUsuario;
    private List<AssociateSupplyDTO> ListadoCuenta;

    public AssociateSupplyResponseDTO(String codigo, String mensajeUsuario, List<AssociateSupplyDTO> listadoCuenta) {
        Codigo = codigo;
        MensajeUsuario = mensajeUsuario;
        ListadoCuenta = listadoCuenta;
    }

    /**
     * Starts with empty strings and a new empty list.
     */
    public AssociateSupplyResponseDTO() {
        this("", "", new ArrayList<>());
    }

    /**
     * Returns a new list in the same order as ListadoCuenta; a null or empty ListadoCuenta gives
     * an empty list, not null. Codigo and MensajeUsuario are not carried into the result.
     */
    public List<AssociateSupply> toListAssociateSupply(){
        List<AssociateSupply> listAssociateSupply = new ArrayList<>();
        if(ListadoCuenta != null && !ListadoCuenta.isEmpty()){
            for (AssociateSupplyDTO associateSupply : ListadoCuenta){
                listAssociateSupply.add(associateSupply.toAssociatesSupply());
            }
        }
        return listAssociateSupply;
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

    public List<AssociateSupplyDTO> getListadoCuenta() {
        return ListadoCuenta;
    }

    public void setListadoCuenta(List<AssociateSupplyDTO> listadoCuenta) {
        ListadoCuenta = listadoCuenta;
    }
}
