/*
 * Pairs each constant with a fixed string key that getKey returns; SUPPLY is the only constant.
 */
package com.talnorix.oficinavirtual.data.repository.enums;

public enum BundleKeyEnum {

    SUPPLY("arg_supply_key"),
    ;
    private final String key;

    BundleKeyEnum(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
