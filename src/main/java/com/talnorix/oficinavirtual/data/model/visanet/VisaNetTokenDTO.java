/*
 * Carries the token id and expireOn strings of a VisaNet result and copies them into a
 * VisaNetToken.
 */
package com.talnorix.oficinavirtual.data.model.visanet;

public class VisaNetTokenDTO {

    public String expireOn;
    public String tokenId;

    public VisaNetTokenDTO(String expireOn, String tokenId) {
        this.expireOn = expireOn;
        this.tokenId = tokenId;
    }

    public VisaNetTokenDTO() {
        this("", "");
    }

    /**
     * Turns a null field into an empty string, which matches the defaults of both no-argument
     * constructors. Because the VisaNetToken setters only assign, the resulting token never holds
     * null.
     */
    public VisaNetToken toVisaNetToken() {
        VisaNetToken visaNetToken = new VisaNetToken();
        visaNetToken.setExpireOn(this.expireOn != null ? this.expireOn : "");
        visaNetToken.setTokenId(this.tokenId != null ? this.tokenId : "");
        return visaNetToken;
    }

    public String getExpireOn() {
        return expireOn;
    }

    public void setExpireOn(String expireOn) {
        this.expireOn = expireOn;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

}
