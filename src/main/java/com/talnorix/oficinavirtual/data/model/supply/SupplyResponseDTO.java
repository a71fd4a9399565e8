/*
 * Receives a list of supplies with a result code and a user message, and toListSupply converts
 * each SupplyDTO into a Supply, keeping the list order.
 */
package com.talnorix.oficinavirtual.data.model.supply;

import java.util.ArrayList;
import java.util.List;

public class SupplyResponseDTO {

    private String Codigo;
    private String MensajeUsuario;
    private List<SupplyDTO> Suministros;

    public SupplyResponseDTO(String codigo, String mensajeUsuario, List<SupplyDTO> suministros) {
        Codigo = codigo;
        MensajeUsuario = mensajeUsuario;
        Suministros = suministros;
    }

    public SupplyResponseDTO() {
        this("", "", new ArrayList<>());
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

    public List<SupplyDTO> getSuministros() {
        return Suministros;
    }

    public void setSuministros(List<SupplyDTO> suministros) {
        Suministros = suministros;
    }

    public List<Supply> toListSupply() {
        // Always returns a new list: a null or empty Suministros gives an empty list rather than
        // null, and otherwise each entry is converted by its own toSupply, so three DTOs give
        // three items.
        List<Supply> items = new ArrayList<>();

        if (Suministros != null && !Suministros.isEmpty())
            for (SupplyDTO i : Suministros)
                items.add(i.toSupply());

        return items;
    }
}
