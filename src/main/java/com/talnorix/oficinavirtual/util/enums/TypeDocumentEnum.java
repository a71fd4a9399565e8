/*
 * Identity document kinds, each carrying a text code equal to its own constant name.
 */
package com.talnorix.oficinavirtual.util.enums;

public enum TypeDocumentEnum {
    DNI("DNI"), CE("CE");
    final private String type;

    TypeDocumentEnum(String type){
        this.type = type;
    }
    public String getType() {
        return type;
    }
}
