package com.talnorix.oficinavirtual.util.enums;

/**
 * Number of characters of each document type: DNI 8, CE 9.
 */
public enum DocumentLengthEnum {
    DNI(8), CE(9);
    final private int length;

    DocumentLengthEnum(int length){
        this.length = length;
    }
    public int getLength() {
        return length;
    }

    /** The length of a document type: CE's for "CE", DNI's for any other (null included). */
    public static int of(String typeDocument) {
        return TypeDocumentEnum.CE.getType().equalsIgnoreCase(typeDocument) ? CE.length : DNI.length;
    }
}
