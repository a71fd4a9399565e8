/*
 * Holds a document-type list reply with code, user message and a list of TypeDocumentDTO entries.
 * toListTypeDocument converts each entry through TypeDocumentDTO.toTypeDocument into a new list.
 */
package com.talnorix.oficinavirtual.data.model.register;

import java.util.ArrayList;
import java.util.List;

public class TypeDocumentResponseDTO {

    private String Codigo;
    private String MensajeUsuario;
    private List<TypeDocumentDTO> ListadoTipoDocumento;

    public TypeDocumentResponseDTO(String codigo, String mensajeUsuario, List<TypeDocumentDTO> listadoTipoDocumento) {
        Codigo = codigo;
        MensajeUsuario = mensajeUsuario;
        ListadoTipoDocumento = listadoTipoDocumento;
    }

    /**
     * Unlike several other DTOs, the default list here is a new empty ArrayList, not null.
     */
    public TypeDocumentResponseDTO() {
        this("", "", new ArrayList<TypeDocumentDTO>());
    }

    /**
     * Always returns a new list, never null. A null or empty source gives an empty list, and
     * otherwise entries map one to one in iteration order, so two DTOs give two TypeDocuments in
     * the same order.
     */
    public List<TypeDocument> toListTypeDocument() {
        List<TypeDocument> typeDocumentList = new ArrayList<>();
        if (this.ListadoTipoDocumento != null && !this.ListadoTipoDocumento.isEmpty()) {
            for (TypeDocumentDTO t : this.ListadoTipoDocumento) {
                // Calls toTypeDocument on each element with no null check, so a null entry in the
                // list throws a NullPointerException here.
                typeDocumentList.add(t.toTypeDocument());
            }
        }
        return typeDocumentList;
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

    public List<TypeDocumentDTO> getListadoTipoDocumento() {
        return ListadoTipoDocumento;
    }

    public void setListadoTipoDocumento(List<TypeDocumentDTO> listadoTipoDocumento) {
        ListadoTipoDocumento = listadoTipoDocumento;
    }
}
