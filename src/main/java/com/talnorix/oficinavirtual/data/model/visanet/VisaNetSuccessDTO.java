/*
 * Mirrors VisaNetSuccess with DTO part types and converts a whole result in one call.
 * toVisaNetSuccess asks each non-null part to convert itself and uses a new default model part for
 * any part that is null. Because the fields are public, a part is null only after a direct write
 * or a setter call.
 */
package com.talnorix.oficinavirtual.data.model.visanet;

public class VisaNetSuccessDTO {

    public VisaNetDataMapDTO dataMap;
    public VisaNetHeaderDTO header;
    public VisaNetOrderDTO order;
    public VisaNetTokenDTO token;

    public VisaNetSuccessDTO(VisaNetDataMapDTO dataMap, VisaNetHeaderDTO header, VisaNetOrderDTO order, VisaNetTokenDTO token) {
        this.dataMap = dataMap;
        this.header = header;
        this.order = order;
        this.token = token;
    }

    public VisaNetSuccessDTO() {
        this(new VisaNetDataMapDTO(), new VisaNetHeaderDTO(), new VisaNetOrderDTO(), new VisaNetTokenDTO());
    }

    /**
     * Each setter overwrites the default part that the VisaNetSuccess no-argument constructor
     * already created, so a missing part ends up as a fresh default instance, never null. The data
     * map is converted by VisaNetDataMapDTO.toVisaNetToken, and setDataMap receives that result.
     */
    public VisaNetSuccess toVisaNetSuccess() {
        VisaNetSuccess visaNetSuccess = new VisaNetSuccess();
        visaNetSuccess.setDataMap(this.dataMap != null ? this.dataMap.toVisaNetToken() : new VisaNetDataMap());
        visaNetSuccess.setHeader(this.header != null ? this.header.toVisaNetHeader(): new VisaNetHeader());
        visaNetSuccess.setOrder(this.order != null ? this.order.toVisaNetOrder() : new VisaNetOrder());
        visaNetSuccess.setToken(this.token != null ? this.token.toVisaNetToken() : new VisaNetToken());
        return visaNetSuccess;
    }

    public VisaNetDataMapDTO getDataMap() {
        return dataMap;
    }

    public void setDataMap(VisaNetDataMapDTO dataMap) {
        this.dataMap = dataMap;
    }

    public VisaNetHeaderDTO getHeader() {
        return header;
    }

    public void setHeader(VisaNetHeaderDTO header) {
        this.header = header;
    }

    public VisaNetOrderDTO getOrder() {
        return order;
    }

    public void setOrder(VisaNetOrderDTO order) {
        this.order = order;
    }

    public VisaNetTokenDTO getToken() {
        return token;
    }

    public void setToken(VisaNetTokenDTO token) {
        this.token = token;
    }

}
