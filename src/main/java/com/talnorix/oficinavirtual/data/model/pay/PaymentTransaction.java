/*
 * Holds payment-gateway session data as fifteen strings: merchant and gateway keys, login and
 * password, commercial code, transaction id, amount, PIN hash, token, three gateway URLs, a login
 * id and a days value. An instance is filled either by the fifteen-argument constructor or by
 * PaymentTransactionDTO.toPaymentTransaction, which starts from the no-argument constructor and
 * then calls every setter. The class implements Serializable and marks no field transient, so Java
 * serialization writes all fifteen fields, including the key, password, hash and token values.
 */
package com.talnorix.oficinavirtual.data.model.pay;

import java.io.Serializable;

public class PaymentTransaction implements Serializable {
    private String accessKeyMerchant;
    private String apiKeyMerchant;
    private String apiKeyGateway;
    private String apiLoginGateway;
    private String apiLoginPassword;
    private String commercialCode;
    private String transactionId;
    /**
     * The amount is kept as text. Nothing here parses or validates it, so "0.0", "" and "12,50"
     * are all stored alike, and any numeric handling belongs to the caller.
     */
    private String amount;
    private String pinHashGateway;
    private String tokenGateway;
    private String urlApiBaseGateway;
    private String urlAuthorizeGateway;
    private String urlJsGateway;
    /**
     * IdLogin and Dias begin with a capital letter, unlike the other fields. Their accessors are
     * still getIdLogin/setIdLogin and getDias/setDias.
     */
    private String IdLogin;
    private String Dias;

    /**
     * Passes "0.0" for amount, "0" for IdLogin and Dias, and "" for the other twelve fields, so no
     * getter returns null on a new default instance.
     */
    public PaymentTransaction(){
        this("","","","","","","","0.0","","","","","","0","0");
    }

    /**
     * The arguments are positional Strings in the same order as the field declarations, so
     * swapping two of them compiles without complaint. Each value is stored as given, null
     * included.
     */
    public PaymentTransaction(String accessKeyMerchant, String apiKeyMerchant, String apiKeyGateway, String apiLoginGateway, String apiLoginPassword, String commercialCode, String transactionId, String amount, String pinHashGateway, String tokenGateway, String urlApiBaseGateway, String urlAuthorizeGateway, String urlJsGateway, String idLogin, String dias) {
        this.accessKeyMerchant = accessKeyMerchant;
        this.apiKeyMerchant = apiKeyMerchant;
        this.apiKeyGateway = apiKeyGateway;
        this.apiLoginGateway = apiLoginGateway;
        this.apiLoginPassword = apiLoginPassword;
        this.commercialCode = commercialCode;
        this.transactionId = transactionId;
        this.amount = amount;
        this.pinHashGateway = pinHashGateway;
        this.tokenGateway = tokenGateway;
        this.urlApiBaseGateway = urlApiBaseGateway;
        this.urlAuthorizeGateway = urlAuthorizeGateway;
        this.urlJsGateway = urlJsGateway;
        IdLogin = idLogin;
        Dias = dias;
    }

    public String getAccessKeyMerchant() {
        return accessKeyMerchant;
    }

    public void setAccessKeyMerchant(String accessKeyMerchant) {
        this.accessKeyMerchant = accessKeyMerchant;
    }

    public String getApiKeyMerchant() {
        return apiKeyMerchant;
    }

    public void setApiKeyMerchant(String apiKeyMerchant) {
        this.apiKeyMerchant = apiKeyMerchant;
    }

    public String getApiKeyGateway() {
        return apiKeyGateway;
    }

    public void setApiKeyGateway(String apiKeyGateway) {
        this.apiKeyGateway = apiKeyGateway;
    }

    public String getApiLoginGateway() {
        return apiLoginGateway;
    }

    public void setApiLoginGateway(String apiLoginGateway) {
        this.apiLoginGateway = apiLoginGateway;
    }

    public String getApiLoginPassword() {
        return apiLoginPassword;
    }

    public void setApiLoginPassword(String apiLoginPassword) {
        this.apiLoginPassword = apiLoginPassword;
    }

    public String getCommercialCode() {
        return commercialCode;
    }

    public void setCommercialCode(String commercialCode) {
        this.commercialCode = commercialCode;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPinHashGateway() {
        return pinHashGateway;
    }

    public void setPinHashGateway(String pinHashGateway) {
        this.pinHashGateway = pinHashGateway;
    }

    public String getTokenGateway() {
        return tokenGateway;
    }

    public void setTokenGateway(String tokenGateway) {
        this.tokenGateway = tokenGateway;
    }

    public String getUrlApiBaseGateway() {
        return urlApiBaseGateway;
    }

    public void setUrlApiBaseGateway(String urlApiBaseGateway) {
        this.urlApiBaseGateway = urlApiBaseGateway;
    }

    public String getUrlAuthorizeGateway() {
        return urlAuthorizeGateway;
    }

    public void setUrlAuthorizeGateway(String urlAuthorizeGateway) {
        this.urlAuthorizeGateway = urlAuthorizeGateway;
    }

    public String getUrlJsGateway() {
        return urlJsGateway;
    }

    public void setUrlJsGateway(String urlJsGateway) {
        this.urlJsGateway = urlJsGateway;
    }

    public String getIdLogin(){
        return IdLogin;
    }

    public void setIdLogin(String idLogin){
        this.IdLogin = idLogin;
    }

    public String getDias(){
        return Dias;
    }

    public void setDias(String dias){
        this.Dias = dias;
    }
}
