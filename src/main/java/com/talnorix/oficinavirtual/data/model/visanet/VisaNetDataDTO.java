/*
 * Carries the same sixteen public text fields as VisaNetData and copies them into a new
 * VisaNetData with toVisaNetToken, replacing each null with an empty string. Unlike VisaNetData,
 * it is not Serializable. The copy takes each value at call time. Since Java strings are
 * immutable, later changes to this DTO do not alter a VisaNetData already returned, and edits to
 * that result do not reach the DTO.
 */
package com.talnorix.oficinavirtual.data.model.visanet;

public class VisaNetDataDTO {

    /**
     * Public, so values can arrive by direct field assignment as well as through setters or the
     * constructor; none of these paths rejects null.
     */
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
    public String AMOUNT;
    public String PROCESS_CODE;

    /**
     * Same parameter order as the VisaNetData constructor. All are String, so a swapped pair
     * compiles silently; nulls are stored as given.
     */
    public VisaNetDataDTO(String CURRENCY, String TERMINAL, String TRANSACTION_DATE, String ACTION_CODE, String TRACE_NUMBER, String CARD_TYPE, String ICC_RELATED_DATA, String SIGNATURE, String CARD, String BRAND, String MERCHANT, String STATUS, String ADQUIRENTE, String ACTION_DESCRIPTION, String AMOUNT, String PROCESS_CODE) {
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

    public VisaNetDataDTO() {
        // Every field starts as an empty string.
        this("","","","","","","","","","","","","","","","");
    }

    /**
     * Starts from a default VisaNetData whose fields are all empty, then overwrites each of the
     * sixteen through its setter. For example, STATUS null with AMOUNT "12.50" gives STATUS "" and
     * AMOUNT "12.50". Any value, including an empty one, passes through unchanged except null.
     */
    public VisaNetData toVisaNetToken(){

        VisaNetData visaNetData = new VisaNetData();
        // Each line uses the same null-to-empty rule, so the result never holds a null field.
        visaNetData.setCURRENCY(CURRENCY == null ? "" : CURRENCY);
        visaNetData.setTERMINAL(TERMINAL == null ? "" : TERMINAL);
        visaNetData.setTRANSACTION_DATE(TRANSACTION_DATE == null ? "" : TRANSACTION_DATE);
        visaNetData.setACTION_CODE(ACTION_CODE == null ? "" : ACTION_CODE);
        visaNetData.setTRACE_NUMBER(TRACE_NUMBER == null ? "" : TRACE_NUMBER);
        visaNetData.setCARD_TYPE(CARD_TYPE == null ? "" : CARD_TYPE);
        visaNetData.setICC_RELATED_DATA(ICC_RELATED_DATA == null ? "" : ICC_RELATED_DATA);
        visaNetData.setSIGNATURE(SIGNATURE == null ? "" : SIGNATURE);
        visaNetData.setCARD(CARD == null ? "" : CARD);
        visaNetData.setBRAND(BRAND == null ? "" : BRAND);
        visaNetData.setMERCHANT(MERCHANT == null ? "" : MERCHANT);
        visaNetData.setSTATUS(STATUS == null ? "" : STATUS);
        visaNetData.setADQUIRENTE(ADQUIRENTE == null ? "" : ADQUIRENTE);
        visaNetData.setACTION_DESCRIPTION(ACTION_DESCRIPTION == null ? "" : ACTION_DESCRIPTION);
        visaNetData.setAMOUNT(AMOUNT == null ? "" : AMOUNT);
        // The sixteenth copy. Adding a field to both classes needs a matching line here, or the
        // result keeps the empty default for it.
        visaNetData.setPROCESS_CODE(PROCESS_CODE == null ? "" : PROCESS_CODE);

        return visaNetData;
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

    /**
     * Returned exactly as stored; no masking or formatting happens in this class.
     */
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

    /**
     * Returns the raw stored value, which may be null; only toVisaNetToken substitutes an empty
     * string.
     */
    public String getSTATUS() {
        return STATUS;
    }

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
     * Accepts any text or null; conversion leaves the text untouched.
     */
    public void setAMOUNT(String AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public String getPROCESS_CODE() {
        return PROCESS_CODE;
    }

    public void setPROCESS_CODE(String PROCESS_CODE) {
        this.PROCESS_CODE = PROCESS_CODE;
    }
}
