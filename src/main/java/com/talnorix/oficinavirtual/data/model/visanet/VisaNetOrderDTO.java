/*
 * Holds the payment order fields of a VisaNet result in boxed, publicly writable fields and copies
 * them into a VisaNetOrder through toVisaNetOrder. Any field that is null at conversion time gets
 * the same default the no-argument constructor uses: 0.00 for both amounts, -1 for installment and
 * an empty string for each text field.
 */
package com.talnorix.oficinavirtual.data.model.visanet;

public class VisaNetOrderDTO {

    /**
     * The fields are public and boxed, so direct writes can leave them null. The constructor and
     * setters take primitives for the numeric fields, so they can never store null there.
     */
    public Double amount;
    public String authorizationCode;
    public Double authorizedAmount;
    public String currency;
    public String externalTransactionId;
    public Integer installment;
    public String purchaseNumber;
    public String traceNumber;
    public String transactionDate;
    public String transactionId;

    /**
     * The primitive amount, authorizedAmount and installment arguments are autoboxed into the
     * Double and Integer fields.
     */
    public VisaNetOrderDTO(double amount, String authorizationCode, double authorizedAmount, String currency, String externalTransactionId, int installment, String purchaseNumber, String traceNumber, String transactionDate, String transactionId) {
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

    public VisaNetOrderDTO() {
        // -1 marks an installment count that was never set, and toVisaNetOrder uses the same value
        // for a null installment.
        this(0.00, "", 0.00, "", "", -1, "", "", "", "");
    }

    /**
     * Builds a new VisaNetOrder and fills it one setter at a time. Example: amount 25.5,
     * installment null and currency null give an order with amount 25.5, installment -1 and an
     * empty currency.
     */
    public VisaNetOrder toVisaNetOrder() {
        VisaNetOrder visaNetOrder = new VisaNetOrder();
        visaNetOrder.setAmount(this.amount != null ? this.amount : 0.00);
        visaNetOrder.setAuthorizationCode(this.authorizationCode != null ? this.authorizationCode : "");
        visaNetOrder.setAuthorizedAmount(this.authorizedAmount != null ? this.authorizedAmount : 0.00);
        visaNetOrder.setCurrency(this.currency != null ? this.currency : "");
        visaNetOrder.setExternalTransactionId(this.externalTransactionId != null ? this.externalTransactionId : "");
        visaNetOrder.setInstallment(this.installment != null ? this.installment : -1);
        visaNetOrder.setPurchaseNumber(this.purchaseNumber != null ? this.purchaseNumber : "");
        visaNetOrder.setTraceNumber(this.traceNumber != null ? this.traceNumber : "");
        visaNetOrder.setTransactionDate(this.transactionDate != null ? this.transactionDate : "");
        visaNetOrder.setTransactionId(this.transactionId != null ? this.transactionId : "");
        return visaNetOrder;
    }

    /**
     * Unboxes the Double field, so amount must be non-null when this is called. toVisaNetOrder is
     * the path that turns a null amount into 0.00.
     */
    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        this.authorizationCode = authorizationCode;
    }

    /**
     * Unboxes like getAmount, so authorizedAmount must be non-null here.
     */
    public double getAuthorizedAmount() {
        return authorizedAmount;
    }

    public void setAuthorizedAmount(double authorizedAmount) {
        this.authorizedAmount = authorizedAmount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getExternalTransactionId() {
        return externalTransactionId;
    }

    public void setExternalTransactionId(String externalTransactionId) {
        this.externalTransactionId = externalTransactionId;
    }

    /**
     * Unboxes installment, so it must be non-null. A value of -1 is the no-argument default.
     */
    public int getInstallment() {
        return installment;
    }

    public void setInstallment(int installment) {
        this.installment = installment;
    }

    public String getPurchaseNumber() {
        return purchaseNumber;
    }

    public void setPurchaseNumber(String purchaseNumber) {
        this.purchaseNumber = purchaseNumber;
    }

    public String getTraceNumber() {
        return traceNumber;
    }

    public void setTraceNumber(String traceNumber) {
        this.traceNumber = traceNumber;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

}
