package com.talnorix.oficinavirtual.data.provider.callback;

/**
 * Values of the "Codigo" field that the repositories compare against. getCode() returns the text
 * unchanged.
 */
public enum ResponseStatus {
    SUCCESS("0"),
    EXPIRED_TOKEN("97"),
    NOPHONE("3"),
    ;
    private final String code;
    ResponseStatus(String code){
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
