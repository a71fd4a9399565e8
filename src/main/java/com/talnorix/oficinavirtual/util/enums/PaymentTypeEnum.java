/*
 * Payment kinds with fixed numeric codes: TOTAL is 1, MINIMUM is 2 and ACCOUNT is 3.
 */
package com.talnorix.oficinavirtual.util.enums;

public enum PaymentTypeEnum {
    TOTAL(1), MINIMUM(2), ACCOUNT(3);
    final private int type;

    PaymentTypeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
