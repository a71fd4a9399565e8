/*
 * Boxed-field counterpart of VisaNetHeader that converts itself through toVisaNetHeader. Its
 * constructors and the setters for date and millis take primitives, so those two fields can only
 * become null through a direct field write.
 */
package com.talnorix.oficinavirtual.data.model.visanet;

public class VisaNetHeaderDTO {

    public Long ecoreTransactionDate;
    public String ecoreTransactionUUID;
    public Integer millis;

    public VisaNetHeaderDTO(
            long ecoreTransactionDate,
            String ecoreTransactionUUID,
            int millis) {
        this.ecoreTransactionDate = ecoreTransactionDate;
        this.ecoreTransactionUUID = ecoreTransactionUUID;
        this.millis = millis;
    }

    public VisaNetHeaderDTO() {
        this(-1, "", -1);
    }

    /**
     * Precondition: ecoreTransactionDate must be non-null, because unboxing a null throws
     * NullPointerException. getMillis works the same way.
     */
    public long getEcoreTransactionDate() {
        return ecoreTransactionDate;
    }

    public void setEcoreTransactionDate(long ecoreTransactionDate) {
        this.ecoreTransactionDate = ecoreTransactionDate;
    }

    public String getEcoreTransactionUUID() {
        return ecoreTransactionUUID;
    }

    public void setEcoreTransactionUUID(String ecoreTransactionUUID) {
        this.ecoreTransactionUUID = ecoreTransactionUUID;
    }

    public int getMillis() {
        return millis;
    }

    public void setMillis(int millis) {
        this.millis = millis;
    }

    /**
     * Reads the fields directly, so nulls map to -1, "" and -1 instead of throwing. For example,
     * date null, UUID "abc" and millis 250 give (-1, "abc", 250).
     */
    public VisaNetHeader toVisaNetHeader() {
        VisaNetHeader visaNetHeader = new VisaNetHeader();

        visaNetHeader.setEcoreTransactionDate(ecoreTransactionDate == null ? -1 : ecoreTransactionDate);
        visaNetHeader.setEcoreTransactionUUID(ecoreTransactionUUID == null ? "" : ecoreTransactionUUID);
        visaNetHeader.setMillis(millis == null ? -1 : millis);

        return visaNetHeader;
    }
}
