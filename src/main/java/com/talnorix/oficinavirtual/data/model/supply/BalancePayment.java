package com.talnorix.oficinavirtual.data.model.supply;

import com.talnorix.oficinavirtual.util.extensions.ExView;

import java.io.Serializable;

public class BalancePayment implements Serializable {

    /**
     * The three amounts are stored as the strings received; only minimumPayment and totalPayment
     * have numeric getters.
     */
    private String minimumPayment;

    private String minimumPartialPayment;

    private String totalPayment;

    private boolean canPay;

    private boolean timeRestriction;

    private String mensajeUsuario;

    public BalancePayment(String minimumPayment, String minimumPartialPayment, String totalPayment, boolean canPay, boolean timeRestriction, String mensajeUsuario) {
        this.minimumPayment = minimumPayment;
        this.minimumPartialPayment = minimumPartialPayment;
        this.totalPayment = totalPayment;
        this.canPay = canPay;
        this.timeRestriction = timeRestriction;
        this.mensajeUsuario = mensajeUsuario;
    }

    /**
     * Empty amounts here make both Double getters convert "0.0".
     */
    public BalancePayment() {
        this("", "", "", false, false, "");
    }

    public String getMinimumPayment() {
        return minimumPayment;
    }

    public void setMinimumPayment(String minimumPayment) {
        this.minimumPayment = minimumPayment;
    }

    public String getMinimumPartialPayment() {
        return minimumPartialPayment;
    }

    public void setMinimumPartialPayment(String minimumPartialPayment) {
        this.minimumPartialPayment = minimumPartialPayment;
    }

    public String getTotalPayment() {
        return totalPayment;
    }

    public void setTotalPayment(String totalPayment) {
        this.totalPayment = totalPayment;
    }

    public boolean isCanPay() {
        return canPay;
    }

    public void setCanPay(boolean canPay) {
        this.canPay = canPay;
    }

    /**
     * An empty minimumPayment is replaced by "0.0" before conversion, so an unset amount reads as
     * zero. The field itself must not be null. Both constructors and toBalancePayment supply a
     * string, unless setMinimumPayment is later called with null.
     */
    public double getMinimumPaymentDouble(){
        double payment = 0.0;
        String minimumAmount = !minimumPayment.isEmpty() ? minimumPayment : "0.0";
        payment = ExView.toDouble(minimumAmount);
        return payment;
    }

    public double getTotalPaymentDouble(){
        double payment = 0.0;
        String totalAmount = !totalPayment.isEmpty() ? totalPayment : "0.0";
        payment = ExView.toDouble(totalAmount);
        return payment;
    }

    public boolean isTimeRestriction() {
        return timeRestriction;
    }

    public void setTimeRestriction(boolean timeRestriction) {
        this.timeRestriction = timeRestriction;
    }

    public String getMensajeUsuario() {
        return mensajeUsuario;
    }

    public void setMensajeUsuario(String mensajeUsuario) {
        this.mensajeUsuario = mensajeUsuario;
    }
}
