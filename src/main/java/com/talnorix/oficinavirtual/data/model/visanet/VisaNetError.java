/*
 * Serializable result object that combines an int error code, a message, a VisaNetHeader and a
 * VisaNetData, each a public field with a getter and setter. VisaNetErrorDTO.toVisaNetSuccess
 * builds one and replaces all four parts.
 */
package com.talnorix.oficinavirtual.data.model.visanet;

import java.io.Serializable;

public class VisaNetError implements Serializable {

    public int errorCode;
    public String errorMessage;
    public VisaNetHeader header;
    public VisaNetData data;

    public VisaNetError(
            int errorCode,
            String errorMessage,
            VisaNetHeader header,
            VisaNetData data) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.header = header;
        this.data = data;
    }

    /**
     * Defaults to code -1, message "" and a freshly built header and data. getHeader and getData
     * therefore return non-null objects until a setter or field write puts null there.
     */
    public VisaNetError() {
        this(
                -1,
                "",
                new VisaNetHeader(),
                new VisaNetData());
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public VisaNetHeader getHeader() {
        return header;
    }

    public void setHeader(VisaNetHeader header) {
        this.header = header;
    }

    public VisaNetData getData() {
        return data;
    }

    public void setData(VisaNetData data) {
        this.data = data;
    }
}
