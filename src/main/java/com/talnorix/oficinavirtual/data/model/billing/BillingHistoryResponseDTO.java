/*
 * Holds a billing-history response: a status code, a user message and a list of BillingHistoryDTO
 * entries. toListHistory converts that list into BillingHistory objects; the code and message are
 * not part of its result.
 */
package com.talnorix.oficinavirtual.data.model.billing;

import java.util.ArrayList;
import java.util.List;

/**
 * Modelo que contiene la información de la historia de facturación
 */
public class BillingHistoryResponseDTO{

    private String Codigo;
    private String MensajeUsuario;
    private List<BillingHistoryDTO> ListadoHistoriaFacturacion;

    public BillingHistoryResponseDTO(String codigo, String mensajeUsuario, List<BillingHistoryDTO> listadoHistoriaFacturacion) {
        Codigo = codigo;
        MensajeUsuario = mensajeUsuario;
        ListadoHistoriaFacturacion = listadoHistoriaFacturacion;
    }

    /**
     * The default list is a new empty ArrayList, so toListHistory on a default instance returns an
     * empty list.
     */
    public BillingHistoryResponseDTO() {
        this("","",new ArrayList<BillingHistoryDTO>());
    }

    /**
     * Always returns a new list, never null. A null or empty source yields an empty list;
     * otherwise there is one converted entry per element, in the same order, so three DTOs give
     * three BillingHistory items. Each element must be non-null, because toBillingHistory is
     * called on it directly.
     */
    public List<BillingHistory> toListHistory() {
        List<BillingHistory> list = new ArrayList<>();
        if(ListadoHistoriaFacturacion != null && !ListadoHistoriaFacturacion.isEmpty()){
            for(BillingHistoryDTO billingHistoryDTO: ListadoHistoriaFacturacion){
                list.add(billingHistoryDTO.toBillingHistory());
            }
        }
        return list;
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

    public List<BillingHistoryDTO> getListadoHistoriaFacturacion() {
        return ListadoHistoriaFacturacion;
    }

    public void setListadoHistoriaFacturacion(List<BillingHistoryDTO> listadoHistoriaFacturacion) {
        ListadoHistoriaFacturacion = listadoHistoriaFacturacion;
    }

}
