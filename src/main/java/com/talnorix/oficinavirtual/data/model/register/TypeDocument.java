package com.talnorix.oficinavirtual.data.model.register;

/**
 * A document type as shown in the pickers: its label and its code (e.g. "DNI", "CE").
 */
public class TypeDocument {

    private String description;
    private String typeDocument;

    public TypeDocument(String description, String typeDocument) {
        this.description = description;
        this.typeDocument = typeDocument;
    }

    public TypeDocument() {
        this("", "");
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTypeDocument() {
        return typeDocument;
    }

    public void setTypeDocument(String typeDocument) {
        this.typeDocument = typeDocument;
    }
}
