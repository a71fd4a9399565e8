/*
 * Menu options, each tied to a fixed integer from 0 to 4 that getValue returns.
 */
package com.talnorix.oficinavirtual.ui.dashboard.enums;

public enum MenuOptionEnum {
    MENU_EMERGENCY(0),
    MENU_RECEIPT(1),
    MENU_MANAGEMENT(2),
    MENU_CHAT(3),
    MENU_BENEFIT(4);

    private final int value;

    MenuOptionEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
