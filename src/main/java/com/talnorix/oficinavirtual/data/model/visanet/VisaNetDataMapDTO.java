/*
 * Mirrors the 27 public string fields of VisaNetDataMap, without being Serializable, and converts
 * itself into that class through toVisaNetToken. Values enter through the full constructor, the
 * setters or direct field writes, any of which may leave a field null, while the no-arg
 * constructor starts every field at "". toVisaNetToken builds a new VisaNetDataMap and copies each
 * field across, replacing null with "", so the result holds no null even when this object does.
 * After that step null and "" can no longer be told apart, and this object is left unchanged.
 */
package com.talnorix.oficinavirtual.data.model.visanet;

public class VisaNetDataMapDTO {

    /**
     * These fields are public and mutable like the VisaNetDataMap fields. The names match one for
     * one, and toVisaNetToken relies on that pairing by copying each field into the setter of the
     * same name.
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
     * Stores each of the 27 arguments in the field of the same name, in declaration order, without
     * null checks. All parameters are String, so a swapped pair compiles and lands under the wrong
     * names.
     */
    public VisaNetDataMapDTO(String TERMINAL,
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
        // A null argument stays null here and is only turned into "" later, when toVisaNetToken
        // runs.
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
     * Passes 27 empty strings to the full constructor, so a DTO built this way has no null field
     * and converts to a map whose values are all "".
     */
    public VisaNetDataMapDTO() {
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
     * Setters store any value, null included, and change only their own field. A null is kept
     * until toVisaNetToken maps it to "".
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
     * Getters return the raw field, so unlike the converted VisaNetDataMap they can return null.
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

    /**
     * Builds and returns a new VisaNetDataMap on each call, field by field, so neither the DTO nor
     * earlier results are modified. Example: with TRACE_NUMBER = "123" and AMOUNT = null, the
     * result has TRACE_NUMBER "123" and AMOUNT "". A field that was "" in the DTO also comes out
     * as "".
     */
    public VisaNetDataMap toVisaNetToken() {
        // Starts from the no-arg constructor, so every field already holds "". Each setter below
        // then overwrites its field, so the default only matters for a field that has no line of
        // its own.
        VisaNetDataMap visaNetDataMap = new VisaNetDataMap();

        // Each line reads the DTO's own field directly rather than its getter and substitutes ""
        // for null. The lines are independent, so their order does not affect the result.
        visaNetDataMap.setTERMINAL(TERMINAL == null ? "" : TERMINAL);
        visaNetDataMap.setBRAND_ACTION_CODE(BRAND_ACTION_CODE == null ? "" : BRAND_ACTION_CODE);
        visaNetDataMap.setBRAND_HOST_DATE_TIME(BRAND_HOST_DATE_TIME == null ? "" : BRAND_HOST_DATE_TIME);
        visaNetDataMap.setTRACE_NUMBER(TRACE_NUMBER == null ? "" : TRACE_NUMBER);
        visaNetDataMap.setCARD_TYPE(CARD_TYPE == null ? "" : CARD_TYPE);
        visaNetDataMap.setECI_DESCRIPTION(ECI_DESCRIPTION == null ? "" : ECI_DESCRIPTION);
        visaNetDataMap.setSIGNATURE(SIGNATURE == null ? "" : SIGNATURE);
        // Non-null values pass through as the same String reference, with no trimming, so
        // whitespace or any other text in the DTO reaches the map unchanged. Since String is
        // immutable, a later reassignment of the DTO field does not alter the map.
        visaNetDataMap.setCARD(CARD == null ? "" : CARD);
        visaNetDataMap.setMERCHANT(MERCHANT == null ? "" : MERCHANT);
        visaNetDataMap.setSTATUS(STATUS == null ? "" : STATUS);
        visaNetDataMap.setACTION_DESCRIPTION(ACTION_DESCRIPTION == null ? "" : ACTION_DESCRIPTION);
        visaNetDataMap.setID_UNICO(ID_UNICO == null ? "" : ID_UNICO);
        visaNetDataMap.setAMOUNT(AMOUNT == null ? "" : AMOUNT);
        visaNetDataMap.setAUTHORIZATION_CODE(AUTHORIZATION_CODE == null ? "" : AUTHORIZATION_CODE);
        visaNetDataMap.setCURRENCY(CURRENCY == null ? "" : CURRENCY);
        visaNetDataMap.setTRANSACTION_DATE(TRANSACTION_DATE == null ? "" : TRANSACTION_DATE);
        visaNetDataMap.setACTION_CODE(ACTION_CODE == null ? "" : ACTION_CODE);
        visaNetDataMap.setCVV2_VALIDATION_RESULT(CVV2_VALIDATION_RESULT == null ? "" : CVV2_VALIDATION_RESULT);
        visaNetDataMap.setCARD_TOKEN(CARD_TOKEN == null ? "" : CARD_TOKEN);
        visaNetDataMap.setECI(ECI == null ? "" : ECI);
        visaNetDataMap.setID_RESOLUTOR(ID_RESOLUTOR == null ? "" : ID_RESOLUTOR);
        visaNetDataMap.setBRAND(BRAND == null ? "" : BRAND);
        visaNetDataMap.setADQUIRENTE(ADQUIRENTE == null ? "" : ADQUIRENTE);
        visaNetDataMap.setBRAND_NAME(BRAND_NAME == null ? "" : BRAND_NAME);
        visaNetDataMap.setPROCESS_CODE(PROCESS_CODE == null ? "" : PROCESS_CODE);
        visaNetDataMap.setVAULT_BLOCK(VAULT_BLOCK == null ? "" : VAULT_BLOCK);
        // TRANSACTION_ID is the last of the 27 fields. A field added to both classes needs its own
        // line here, or the map keeps "" for it whatever the DTO holds.
        visaNetDataMap.setTRANSACTION_ID(TRANSACTION_ID == null ? "" : TRANSACTION_ID);

        // The returned map shares no mutable state with this DTO, so callers may change either one
        // afterwards.
        return visaNetDataMap;
    }
}
