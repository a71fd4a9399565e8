/*
 * Holds one flag that says whether digital affiliation applies. The no-argument constructor sets
 * it to false.
 */
package com.talnorix.oficinavirtual.data.model.register;

import java.io.Serializable;

public class DigitalAffiliation implements Serializable {

    private boolean isAffiliation;

    public DigitalAffiliation() {
        this(false);
    }

    public DigitalAffiliation(boolean isAffiliation) {
        this.isAffiliation = isAffiliation;
    }

    /**
     * Follows the JavaBeans naming for a boolean property, so the property is seen as
     * "affiliation".
     */
    public boolean isAffiliation() {
        return isAffiliation;
    }

    public void setAffiliation(boolean affiliation) {
        isAffiliation = affiliation;
    }
}
