/*
 * Describes one document type by its description and type code. toTypeDocument turns it into a
 * TypeDocument.
 */
package com.talnorix.oficinavirtual.data.model.register;

public class TypeDocumentDTO {

    private String Descripcion;
    private String TipoDocumento;

    public TypeDocumentDTO() {
        this("", "");
    }

    public TypeDocumentDTO(String descripcion, String tipoDocumento) {
        this.Descripcion = descripcion;
        this.TipoDocumento = tipoDocumento;
    }

    public TypeDocument toTypeDocument() {
        TypeDocument t = new TypeDocument();
        // Replaces a null description or type with "", so the TypeDocument never gets null from
        // these two fields. Non-null values, "" included, pass through unchanged.
        t.setDescription(this.Descripcion!=null ? this.Descripcion : "");
        t.setTypeDocument(this.TipoDocumento!=null ? this.TipoDocumento: "");
        return t;
    }

    public String getDescripcion() {
        return Descripcion;
    }

    public void setDescripcion(String descripcion) {
        Descripcion = descripcion;
    }

    public String getTipoDocumento() {
        return TipoDocumento;
    }

    public void setTipoDocumento(String tipoDocumento) {
        TipoDocumento = tipoDocumento;
    }
}
