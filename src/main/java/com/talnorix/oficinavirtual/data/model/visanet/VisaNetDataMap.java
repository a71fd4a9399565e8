/*
 * Holds 27 string values, one per upper-case field name, in a Serializable object where each value
 * is reachable as a public field and through a matching setter and getter. An instance comes from
 * one of two constructors. The full constructor takes every value in field order. The no-arg
 * constructor starts every field at the empty string, so getters return "" rather than null until
 * a value is set. VisaNetDataMapDTO.toVisaNetToken builds one with the no-arg constructor and then
 * fills each field through its setter, turning null into "". No method here checks, parses or
 * links fields, so each value is kept exactly as given.
 */
package com.talnorix.oficinavirtual.data.model.visanet;

import java.io.Serializable;

public class VisaNetDataMap implements Serializable {

    /**
     * Every field is public, so callers may assign it directly as well as through the setters.
     * Both routes write the same storage and neither checks the value, so null or any text can be
     * stored. Values such as AMOUNT and TRANSACTION_DATE are kept as strings, with no parsing.
     */
    public String TERMINAL;
    public String BRAND_ACTION_CODE;
    public String BRAND_HOST_DATE_TIME;
    public String TRACE_NUMBER;
    public String CARD_TYPE;
    public String ECI_DESCRIPTION;
    public String SIGNATURE;
    public String CARD;
    public String MERCHANT;
    public String STATUS;
    public String ACTION_DESCRIPTION;
    public String ID_UNICO;
    public String AMOUNT;
    public String AUTHORIZATION_CODE;
    public String CURRENCY;
    public String TRANSACTION_DATE;
    public String ACTION_CODE;
    public String CVV2_VALIDATION_RESULT;
    public String CARD_TOKEN;
    public String ECI;
    public String ID_RESOLUTOR;
    public String BRAND;
    public String ADQUIRENTE;
    public String BRAND_NAME;
    public String PROCESS_CODE;
    public String VAULT_BLOCK;
    public String TRANSACTION_ID;

    /**
     * Copies each of the 27 arguments into the field of the same name, in the same order as the
     * field declarations. Every parameter is a String, so passing two values in swapped positions
     * still compiles and silently stores each under the other name. Keep the order in step with
     * the no-arg constructor and with every caller.
     */
    public VisaNetDataMap(String TERMINAL,
                          String BRAND_ACTION_CODE,
                          String BRAND_HOST_DATE_TIME,
                          String TRACE_NUMBER,
                          String CARD_TYPE,
                          String ECI_DESCRIPTION,
                          String SIGNATURE,
                          String CARD,
                          String MERCHANT,
                          String STATUS,
                          String ACTION_DESCRIPTION,
                          String ID_UNICO,
                          String AMOUNT,
                          String AUTHORIZATION_CODE,
                          String CURRENCY,
                          String TRANSACTION_DATE,
                          String ACTION_CODE,
                          String CVV2_VALIDATION_RESULT,
                          String CARD_TOKEN,
                          String ECI,
                          String ID_RESOLUTOR,
                          String BRAND,
                          String ADQUIRENTE,
                          String BRAND_NAME,
                          String PROCESS_CODE,
                          String VAULT_BLOCK,
                          String TRANSACTION_ID) {
        // Plain assignments store the reference as is, so a null argument leaves that field null,
        // unlike the no-arg path.
        this.TERMINAL = TERMINAL;
        this.BRAND_ACTION_CODE = BRAND_ACTION_CODE;
        this.BRAND_HOST_DATE_TIME = BRAND_HOST_DATE_TIME;
        this.TRACE_NUMBER = TRACE_NUMBER;
        this.CARD_TYPE = CARD_TYPE;
        this.ECI_DESCRIPTION = ECI_DESCRIPTION;
        this.SIGNATURE = SIGNATURE;
        this.CARD = CARD;
        this.MERCHANT = MERCHANT;
        this.STATUS = STATUS;
        this.ACTION_DESCRIPTION = ACTION_DESCRIPTION;
        this.ID_UNICO = ID_UNICO;
        this.AMOUNT = AMOUNT;
        this.AUTHORIZATION_CODE = AUTHORIZATION_CODE;
        this.CURRENCY = CURRENCY;
        this.TRANSACTION_DATE = TRANSACTION_DATE;
        this.ACTION_CODE = ACTION_CODE;
        this.CVV2_VALIDATION_RESULT = CVV2_VALIDATION_RESULT;
        this.CARD_TOKEN = CARD_TOKEN;
        this.ECI = ECI;
        this.ID_RESOLUTOR = ID_RESOLUTOR;
        this.BRAND = BRAND;
        this.ADQUIRENTE = ADQUIRENTE;
        this.BRAND_NAME = BRAND_NAME;
        this.PROCESS_CODE = PROCESS_CODE;
        this.VAULT_BLOCK = VAULT_BLOCK;
        this.TRANSACTION_ID = TRANSACTION_ID;
    }

    /**
     * Delegates to the full constructor with 27 empty strings, one per parameter in order, so a
     * fresh instance has no null field. Adding a field means adding one more "" here, or the call
     * no longer matches the constructor.
     */
    public VisaNetDataMap() {
        this("",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "");
    }

    /**
     * Each setter replaces exactly one field and touches no other. It accepts null, which undoes
     * the "" default for that field, so code reading the getters must not assume a non-null value
     * after a setter has run.
     */
    public void setTERMINAL(String TERMINAL) {
        this.TERMINAL = TERMINAL;
    }

    public void setBRAND_ACTION_CODE(String BRAND_ACTION_CODE) {
        this.BRAND_ACTION_CODE = BRAND_ACTION_CODE;
    }

    public void setBRAND_HOST_DATE_TIME(String BRAND_HOST_DATE_TIME) {
        this.BRAND_HOST_DATE_TIME = BRAND_HOST_DATE_TIME;
    }

    public void setTRACE_NUMBER(String TRACE_NUMBER) {
        this.TRACE_NUMBER = TRACE_NUMBER;
    }

    public void setCARD_TYPE(String CARD_TYPE) {
        this.CARD_TYPE = CARD_TYPE;
    }

    public void setECI_DESCRIPTION(String ECI_DESCRIPTION) {
        this.ECI_DESCRIPTION = ECI_DESCRIPTION;
    }

    public void setSIGNATURE(String SIGNATURE) {
        this.SIGNATURE = SIGNATURE;
    }

    public void setCARD(String CARD) {
        this.CARD = CARD;
    }

    public void setMERCHANT(String MERCHANT) {
        this.MERCHANT = MERCHANT;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public void setACTION_DESCRIPTION(String ACTION_DESCRIPTION) {
        this.ACTION_DESCRIPTION = ACTION_DESCRIPTION;
    }

    public void setID_UNICO(String ID_UNICO) {
        this.ID_UNICO = ID_UNICO;
    }

    /**
     * AMOUNT is taken as text and nothing here converts or validates it. Its format is whatever
     * the caller passed, for example the value copied from VisaNetDataMapDTO.AMOUNT.
     */
    public void setAMOUNT(String AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public void setAUTHORIZATION_CODE(String AUTHORIZATION_CODE) {
        this.AUTHORIZATION_CODE = AUTHORIZATION_CODE;
    }

    public void setCURRENCY(String CURRENCY) {
        this.CURRENCY = CURRENCY;
    }

    public void setTRANSACTION_DATE(String TRANSACTION_DATE) {
        this.TRANSACTION_DATE = TRANSACTION_DATE;
    }

    public void setACTION_CODE(String ACTION_CODE) {
        this.ACTION_CODE = ACTION_CODE;
    }

    public void setCVV2_VALIDATION_RESULT(String CVV2_VALIDATION_RESULT) {
        this.CVV2_VALIDATION_RESULT = CVV2_VALIDATION_RESULT;
    }

    public void setCARD_TOKEN(String CARD_TOKEN) {
        this.CARD_TOKEN = CARD_TOKEN;
    }

    public void setECI(String ECI) {
        this.ECI = ECI;
    }

    public void setID_RESOLUTOR(String ID_RESOLUTOR) {
        this.ID_RESOLUTOR = ID_RESOLUTOR;
    }

    public void setBRAND(String BRAND) {
        this.BRAND = BRAND;
    }

    public void setADQUIRENTE(String ADQUIRENTE) {
        this.ADQUIRENTE = ADQUIRENTE;
    }

    public void setBRAND_NAME(String BRAND_NAME) {
        this.BRAND_NAME = BRAND_NAME;
    }

    public void setPROCESS_CODE(String PROCESS_CODE) {
        this.PROCESS_CODE = PROCESS_CODE;
    }

    public void setVAULT_BLOCK(String VAULT_BLOCK) {
        this.VAULT_BLOCK = VAULT_BLOCK;
    }

    public void setTRANSACTION_ID(String TRANSACTION_ID) {
        this.TRANSACTION_ID = TRANSACTION_ID;
    }

    /**
     * Each getter returns the stored reference with no fallback. The value is "" after the no-arg
     * constructor or toVisaNetToken, but null if null was passed to the full constructor, a setter
     * or a direct field write.
     */
    public String getTERMINAL() {
        return TERMINAL;
    }

    public String getBRAND_ACTION_CODE() {
        return BRAND_ACTION_CODE;
    }

    public String getBRAND_HOST_DATE_TIME() {
        return BRAND_HOST_DATE_TIME;
    }

    public String getTRACE_NUMBER() {
        return TRACE_NUMBER;
    }

    public String getCARD_TYPE() {
        return CARD_TYPE;
    }

    public String getECI_DESCRIPTION() {
        return ECI_DESCRIPTION;
    }

    public String getSIGNATURE() {
        return SIGNATURE;
    }

    public String getCARD() {
        return CARD;
    }

    public String getMERCHANT() {
        return MERCHANT;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public String getACTION_DESCRIPTION() {
        return ACTION_DESCRIPTION;
    }

    public String getID_UNICO() {
        return ID_UNICO;
    }

    public String getAMOUNT() {
        return AMOUNT;
    }

    public String getAUTHORIZATION_CODE() {
        return AUTHORIZATION_CODE;
    }

    public String getCURRENCY() {
        return CURRENCY;
    }

    public String getTRANSACTION_DATE() {
        return TRANSACTION_DATE;
    }

    public String getACTION_CODE() {
        return ACTION_CODE;
    }

    public String getCVV2_VALIDATION_RESULT() {
        return CVV2_VALIDATION_RESULT;
    }

    public String getCARD_TOKEN() {
        return CARD_TOKEN;
    }

    public String getECI() {
        return ECI;
    }

    public String getID_RESOLUTOR() {
        return ID_RESOLUTOR;
    }

    public String getBRAND() {
        return BRAND;
    }

    public String getADQUIRENTE() {
        return ADQUIRENTE;
    }

    public String getBRAND_NAME() {
        return BRAND_NAME;
    }

    public String getPROCESS_CODE() {
        return PROCESS_CODE;
    }

    public String getVAULT_BLOCK() {
        return VAULT_BLOCK;
    }

    public String getTRANSACTION_ID() {
        return TRANSACTION_ID;
    }
}
