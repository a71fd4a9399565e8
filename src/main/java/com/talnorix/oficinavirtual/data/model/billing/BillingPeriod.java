/*
 * Wraps year strings. The no-arg form starts with an empty list, and getYears returns that same
 * list, not a copy.
 */
package com.talnorix.oficinavirtual.data.model.billing;

import java.util.ArrayList;
import java.util.List;

/**
 * Modelo con los años de facturación disponibles
 */
public class BillingPeriod {

    private List<String> years;

    public BillingPeriod(List<String> years) {
        this.years = years;
    }

    public BillingPeriod() {
        this(new ArrayList<>());
    }

    public List<String> getYears() {
        return years;
    }

    public void setYears(List<String> years) {
        this.years = years;
    }
}
