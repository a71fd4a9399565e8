/*
 * A Serializable model that holds a token id and its expireOn value as plain strings. The
 * no-argument constructor sets both to empty strings rather than null.
 */
package com.talnorix.oficinavirtual.data.model.visanet;

import java.io.Serializable;

public class VisaNetToken implements Serializable {

    public String expireOn;
    public String tokenId;

    public VisaNetToken(String expireOn, String tokenId) {
        this.expireOn = expireOn;
        this.tokenId = tokenId;
    }

    public VisaNetToken() {
        this("", "");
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
