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
}
