/*
 * Holds the same four parts as VisaNetError, but with nullable types: an Integer code, and a
 * header and data held as DTOs. It converts itself with toVisaNetSuccess, which replaces each null
 * part with the default the VisaNetError no-arg constructor uses, and converts a non-null header
 * or data through that part's own conversion method.
 */
package com.talnorix.oficinavirtual.data.model.visanet;

public class VisaNetErrorDTO {

    public Integer errorCode;
    public String errorMessage;
    public VisaNetHeaderDTO header;
    public VisaNetDataDTO data;

    public VisaNetErrorDTO(
            Integer errorCode,
            String errorMessage,
            VisaNetHeaderDTO header,
            VisaNetDataDTO data) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.header = header;
        this.data = data;
    }

    public VisaNetErrorDTO() {
        this(
                -1,
                "",
                new VisaNetHeaderDTO(),
                new VisaNetDataDTO());
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public VisaNetHeaderDTO getHeader() {
        return header;
    }

    public void setHeader(VisaNetHeaderDTO header) {
        this.header = header;
    }

    public VisaNetDataDTO getData() {
        return data;
    }

    public void setData(VisaNetDataDTO data) {
        this.data = data;
    }

    /**
     * Returns a new VisaNetError on each call. Example: errorCode null, errorMessage "timeout" and
     * header null give code -1, message "timeout" and a header of (-1, "", -1).
     */
    public VisaNetError toVisaNetSuccess() {
        VisaNetError visaNetError = new VisaNetError();

        visaNetError.setErrorCode(errorCode == null ? -1 : errorCode);
        visaNetError.setErrorMessage(errorMessage == null ? "" : errorMessage);
        visaNetError.setHeader(header == null ? new VisaNetHeader() : header.toVisaNetHeader());
        // For non-null data the result is whatever VisaNetDataDTO.toVisaNetToken returns.
        visaNetError.setData(data == null ? new VisaNetData() : data.toVisaNetToken());

        return visaNetError;
    }
}
