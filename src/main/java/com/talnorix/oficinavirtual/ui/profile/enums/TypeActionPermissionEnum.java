/*
 * Defines five permission action kinds, each tied to a fixed integer code from 1 to 5 that
 * getValue returns.
 */
package com.talnorix.oficinavirtual.ui.profile.enums;

public enum TypeActionPermissionEnum {

    UNSUBSCRIBE(1),
    AUTHORIZE(2),
    NOT_AUTHORIZE(3),
    NOT_AUTHORIZE_REPORT(4),
    IS_DIFFERENT(5);

    private final int value;

    TypeActionPermissionEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
