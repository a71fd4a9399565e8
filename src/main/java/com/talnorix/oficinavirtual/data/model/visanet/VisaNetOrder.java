/*
 * Details of a card order: amounts, currency, installments and the trace and transaction ids. The
 * fields are public and have setters but no getters, so readers use the fields directly. Because
 * they are public, any holder can change them without going through the setters.
 */
package com.talnorix.oficinavirtual.data.model.visanet;

import java.io.Serializable;

/**
 * Serializable, so it can travel inside VisaNetSuccess. Filled by VisaNetOrderDTO.toVisaNetOrder.
 */
public class VisaNetOrder implements Serializable {

    /**
     * Requested amount, kept apart from authorizedAmount so the two can be compared.
     */
    public double amount;
    public String authorizationCode;
    public double authorizedAmount;
    public String currency;
    public String externalTransactionId;
    /**
     * The no-arg default is -1, while the amounts default to 0.00.
     */
    public int installment;
    public String purchaseNumber;
    public String traceNumber;
    public String transactionDate;
    public String transactionId;

    public VisaNetOrder(double amount, String authorizationCode, double authorizedAmount, String currency, String externalTransactionId, int installment, String purchaseNumber, String traceNumber, String transactionDate, String transactionId) {
        this.amount = amount;
        this.authorizationCode = authorizationCode;
        this.authorizedAmount = authorizedAmount;
        this.currency = currency;
        this.externalTransactionId = externalTransactionId;
        this.installment = installment;
        this.purchaseNumber = purchaseNumber;
        this.traceNumber = traceNumber;
        this.transactionDate = transactionDate;
        this.transactionId = transactionId;
    }

    public VisaNetOrder() {
        // Texts start as "", the amounts as 0.00 and the installment as -1.
        this(0.00, "", 0.00, "", "", -1, "", "", "", "");
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAuthorizationCode(String authorizationCode) {
        this.authorizationCode = authorizationCode;
    }

    public void setAuthorizedAmount(double authorizedAmount) {
        this.authorizedAmount = authorizedAmount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setExternalTransactionId(String externalTransactionId) {
        this.externalTransactionId = externalTransactionId;
    }

    public void setInstallment(int installment) {
        this.installment = installment;
    }

    public void setPurchaseNumber(String purchaseNumber) {
        this.purchaseNumber = purchaseNumber;
    }

    public void setTraceNumber(String traceNumber) {
        this.traceNumber = traceNumber;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
