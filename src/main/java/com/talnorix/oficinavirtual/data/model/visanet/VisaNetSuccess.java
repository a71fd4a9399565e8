/*
 * Groups the four parts of a successful VisaNet result into one Serializable object: data map,
 * header, order and token. It is the type that VisaNetSuccessDTO.toVisaNetSuccess returns.
 */
package com.talnorix.oficinavirtual.data.model.visanet;

import java.io.Serializable;

/**
 * Serialising this object also serialises its four part objects, so each part type must be
 * Serializable as well.
 */
public class VisaNetSuccess implements Serializable {

    public VisaNetDataMap dataMap;
    public VisaNetHeader header;
    public VisaNetOrder order;
    public VisaNetToken token;

    public VisaNetSuccess(VisaNetDataMap dataMap, VisaNetHeader header, VisaNetOrder order, VisaNetToken token) {
        this.dataMap = dataMap;
        this.header = header;
        this.order = order;
        this.token = token;
    }

    public VisaNetSuccess() {
        // Starts each part as a new default instance rather than null. The getters therefore
        // return non-null values until a setter stores null.
        this(new VisaNetDataMap(), new VisaNetHeader(), new VisaNetOrder(), new VisaNetToken());
    }

    public VisaNetDataMap getDataMap() {
        return dataMap;
    }

    public void setDataMap(VisaNetDataMap dataMap) {
        this.dataMap = dataMap;
    }

    public VisaNetHeader getHeader() {
        return header;
    }

    public void setHeader(VisaNetHeader header) {
        this.header = header;
    }

    public VisaNetOrder getOrder() {
        return order;
    }

    public void setOrder(VisaNetOrder order) {
        this.order = order;
    }

    public VisaNetToken getToken() {
        return token;
    }

    public void setToken(VisaNetToken token) {
        this.token = token;
    }

}
