/*
 * Holds sixteen text values from a VisaNet exchange (currency, terminal, transaction date, action
 * code, card, amount and others) and can travel through Java serialization.
 * VisaNetDataDTO.toVisaNetToken builds it through the setters, replacing every null with an empty
 * string. Because the fields are public, code may also read or write them directly and bypass the
 * getters and setters, which do nothing beyond plain access.
 */
package com.talnorix.oficinavirtual.data.model.visanet;

import java.io.Serializable;

/**
 * All members are Strings, so default serialization needs nothing more. With no serialVersionUID
 * declared, the runtime derives one from the class shape, so adding or removing fields changes it.
 */
public class VisaNetData implements Serializable {

    public String CURRENCY;
    public String TERMINAL;
    public String TRANSACTION_DATE;
    public String ACTION_CODE;
    public String TRACE_NUMBER;
    public String CARD_TYPE;
    public String ICC_RELATED_DATA;
    public String SIGNATURE;
    public String CARD;
    public String BRAND;
    public String MERCHANT;
    public String STATUS;
    public String ADQUIRENTE;
    public String ACTION_DESCRIPTION;
    /**
     * Kept as text; nothing here parses or formats the amount.
     */
    public String AMOUNT;
    public String PROCESS_CODE;

    /**
     * Arguments map one-to-one to fields in declaration order. All sixteen are String, so passing
     * two in the wrong order still compiles; keep the order when calling it.
     */
    public VisaNetData(String CURRENCY, String TERMINAL, String TRANSACTION_DATE, String ACTION_CODE, String TRACE_NUMBER, String CARD_TYPE, String ICC_RELATED_DATA, String SIGNATURE, String CARD, String BRAND, String MERCHANT, String STATUS, String ADQUIRENTE, String ACTION_DESCRIPTION, String AMOUNT, String PROCESS_CODE) {
        this.CURRENCY = CURRENCY;
        this.TERMINAL = TERMINAL;
        this.TRANSACTION_DATE = TRANSACTION_DATE;
        this.ACTION_CODE = ACTION_CODE;
        this.TRACE_NUMBER = TRACE_NUMBER;
        this.CARD_TYPE = CARD_TYPE;
        this.ICC_RELATED_DATA = ICC_RELATED_DATA;
        this.SIGNATURE = SIGNATURE;
        this.CARD = CARD;
        this.BRAND = BRAND;
        this.MERCHANT = MERCHANT;
        this.STATUS = STATUS;
        this.ADQUIRENTE = ADQUIRENTE;
        this.ACTION_DESCRIPTION = ACTION_DESCRIPTION;
        this.AMOUNT = AMOUNT;
        this.PROCESS_CODE = PROCESS_CODE;
    }

    public VisaNetData() {
        // Sixteen empty strings, so a default instance has no null fields.
        this("","","","","","","","","","","","","","","","");
    }

    public String getCURRENCY() {
        return CURRENCY;
    }

    public void setCURRENCY(String CURRENCY) {
        this.CURRENCY = CURRENCY;
    }

    public String getTERMINAL() {
        return TERMINAL;
    }

    public void setTERMINAL(String TERMINAL) {
        this.TERMINAL = TERMINAL;
    }

    public String getTRANSACTION_DATE() {
        return TRANSACTION_DATE;
    }

    public void setTRANSACTION_DATE(String TRANSACTION_DATE) {
        this.TRANSACTION_DATE = TRANSACTION_DATE;
    }

    public String getACTION_CODE() {
        return ACTION_CODE;
    }

    public void setACTION_CODE(String ACTION_CODE) {
        this.ACTION_CODE = ACTION_CODE;
    }

    public String getTRACE_NUMBER() {
        return TRACE_NUMBER;
    }

    public void setTRACE_NUMBER(String TRACE_NUMBER) {
        this.TRACE_NUMBER = TRACE_NUMBER;
    }

    public String getCARD_TYPE() {
        return CARD_TYPE;
    }

    public void setCARD_TYPE(String CARD_TYPE) {
        this.CARD_TYPE = CARD_TYPE;
    }

    public String getICC_RELATED_DATA() {
        return ICC_RELATED_DATA;
    }

    public void setICC_RELATED_DATA(String ICC_RELATED_DATA) {
        this.ICC_RELATED_DATA = ICC_RELATED_DATA;
    }

    public String getSIGNATURE() {
        return SIGNATURE;
    }

    public void setSIGNATURE(String SIGNATURE) {
        this.SIGNATURE = SIGNATURE;
    }

    public String getCARD() {
        return CARD;
    }

    public void setCARD(String CARD) {
        this.CARD = CARD;
    }

    public String getBRAND() {
        return BRAND;
    }

    public void setBRAND(String BRAND) {
        this.BRAND = BRAND;
    }

    public String getMERCHANT() {
        return MERCHANT;
    }

    public void setMERCHANT(String MERCHANT) {
        this.MERCHANT = MERCHANT;
    }

    public String getSTATUS() {
        return STATUS;
    }

    /**
     * Stores the value as given, null included; only the DTO conversion guards against null.
     */
    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getADQUIRENTE() {
        return ADQUIRENTE;
    }

    public void setADQUIRENTE(String ADQUIRENTE) {
        this.ADQUIRENTE = ADQUIRENTE;
    }

    public String getACTION_DESCRIPTION() {
        return ACTION_DESCRIPTION;
    }

    public void setACTION_DESCRIPTION(String ACTION_DESCRIPTION) {
        this.ACTION_DESCRIPTION = ACTION_DESCRIPTION;
    }

    public String getAMOUNT() {
        return AMOUNT;
    }

    /**
     * No check on content: any string, empty or non-numeric, is accepted.
     */
    public void setAMOUNT(String AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    /**
     * Returns null only if null was passed to the constructor or the setter, or written to the
     * field directly.
     */
    public String getPROCESS_CODE() {
        return PROCESS_CODE;
    }

    public void setPROCESS_CODE(String PROCESS_CODE) {
        this.PROCESS_CODE = PROCESS_CODE;
    }
}
