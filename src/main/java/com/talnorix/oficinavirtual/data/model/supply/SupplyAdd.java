/*
 * Serializable result of adding a supply: a code, a message, a name-change link, a description and
 * two nullable Boolean flags. SupplyAddResponseDTO.toAddSupply fills it through setters, replacing
 * nulls with empty strings or false.
 */
package com.talnorix.oficinavirtual.data.model.supply;

import java.io.Serializable;

public class SupplyAdd implements Serializable {

    private String message;
    private String code;
    private String changeNameUrl;
    private String description;
    /**
     * These are boxed Booleans, and the no-argument constructor leaves both null. Check for null
     * before unboxing, unless the object came from toAddSupply.
     */
    private Boolean isFreeClient;
    private Boolean showSendMessage;

    /**
     * The argument order puts code before message, which differs from the field order.
     */
    public SupplyAdd(String code, String message, String changeNameUrl, String description, Boolean isFreeClient, Boolean showSendMessage) {
        this.code = code;
        this.message = message;
        this.changeNameUrl = changeNameUrl;
        this.description = description;
        this.isFreeClient = isFreeClient;
        this.showSendMessage = showSendMessage;
    }

    public SupplyAdd() {
        this("", "", "", "", null, null);
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getChangeNameUrl() {
        return changeNameUrl;
    }

    public void setChangeNameUrl(String changeNameUrl) {
        this.changeNameUrl = changeNameUrl;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the boxed field unchanged, so the result may be null.
     */
    public Boolean getFreeClient() {
        return isFreeClient;
    }

    public void setFreeClient(Boolean freeClient) {
        isFreeClient = freeClient;
    }

    public Boolean getShowSendMessage() {
        return showSendMessage;
    }

    public void setShowSendMessage(Boolean showSendMessage) {
        this.showSendMessage = showSendMessage;
    }

}
