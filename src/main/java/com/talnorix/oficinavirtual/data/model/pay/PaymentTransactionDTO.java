/*
 * Holds a payment-start response and converts it into a PaymentTransaction. It has eighteen string
 * fields: an error code, an application error, a user message and fifteen transaction values.
 * toPaymentTransaction copies the fifteen transaction values one for one, mapping fields such as
 * ApiKeyPasarela, CodigoComercio, IdTransaccion and Monto onto apiKeyGateway, commercialCode,
 * transactionId and amount. It leaves the three status fields behind.
 */
package com.talnorix.oficinavirtual.data.model.pay;

public class PaymentTransactionDTO {
    /**
     * CodigoError, ErrorAplicacion and MensajeUsuario are not carried over by
     * toPaymentTransaction. Callers that need them must read them from this object.
     */
    private String CodigoError;
    private String ErrorAplicacion;
    private String MensajeUsuario;
    private String AccessKeyMerchant;
    private String ApiKeyMerchant;
    private String ApiKeyPasarela;
    private String ApiLoginPasarela;
    private String ApiLoginPassword;
    private String CodigoComercio;
    private String IdTransaccion;
    private String Monto;
    private String PinHashPasarela;
    private String TokenPasarela;
    /**
     * UrlApiBasePararela is spelled as it stands, and its getter and setter use the same spelling.
     * toPaymentTransaction maps it to urlApiBaseGateway.
     */
    private String UrlApiBasePararela;
    private String UrlAutorizaPasarela;
    private String UrlJsPasarela;
    private String IdLogin;
    private String Dias;

    /**
     * Starts from PaymentTransaction's no-argument constructor and then overwrites all fifteen
     * values, so those defaults never survive. A null field here becomes "", not the target's
     * default. For example, a null Monto yields amount "" rather than "0.0", and a null IdLogin or
     * Dias yields "" rather than "0".
     */
    public PaymentTransaction toPaymentTransaction() {
        PaymentTransaction paymentTransaction = new PaymentTransaction();
        paymentTransaction.setAccessKeyMerchant(AccessKeyMerchant != null ? AccessKeyMerchant : "");
        paymentTransaction.setApiKeyMerchant(ApiKeyMerchant != null ? ApiKeyMerchant : "");
        paymentTransaction.setApiKeyGateway(ApiKeyPasarela != null ? ApiKeyPasarela : "");
        paymentTransaction.setApiLoginGateway(ApiLoginPasarela != null ? ApiLoginPasarela : "");
        paymentTransaction.setApiLoginPassword(ApiLoginPassword != null ? ApiLoginPassword : "");
        paymentTransaction.setCommercialCode(CodigoComercio != null ? CodigoComercio : "");
        paymentTransaction.setTransactionId(IdTransaccion != null ? IdTransaccion : "");
        // Example: a Monto of "150.00" passes through unchanged and a null Monto gives "". A
        // non-null empty string also passes through as "", because only null is tested.
        paymentTransaction.setAmount(Monto != null ? Monto : "");
        paymentTransaction.setPinHashGateway(PinHashPasarela != null ? PinHashPasarela : "");
        paymentTransaction.setTokenGateway(TokenPasarela != null ? TokenPasarela : "");
        paymentTransaction.setUrlApiBaseGateway(UrlApiBasePararela != null ? UrlApiBasePararela : "");
        paymentTransaction.setUrlAuthorizeGateway(UrlAutorizaPasarela != null ? UrlAutorizaPasarela : "");
        paymentTransaction.setUrlJsGateway(UrlJsPasarela != null ? UrlJsPasarela : "");
        paymentTransaction.setIdLogin(IdLogin != null ? IdLogin : "");
        paymentTransaction.setDias(Dias != null ? Dias : "");
        return paymentTransaction;
    }

    /**
     * Fills Monto with "0.0", IdLogin and Dias with "0", and the other fifteen fields with "".
     * Converting a default instance therefore gives amount "0.0", IdLogin "0", Dias "0" and ""
     * elsewhere.
     */
    public PaymentTransactionDTO(){
        this("","","","","","","","","","","0.0", "", "", "", "", "", "0", "0");
    }

    /**
     * Takes eighteen positional String parameters in field order and stores them without checks. A
     * null is kept here and only replaced later, by toPaymentTransaction.
     */
    public PaymentTransactionDTO(String codigoError, String errorAplicacion, String mensajeUsuario, String accessKeyMerchant, String apiKeyMerchant, String apiKeyPasarela, String apiLoginPasarela, String apiLoginPassword, String codigoComercio, String idTransaccion, String monto, String pinHashPasarela, String tokenPasarela, String urlApiBasePararela, String urlAutorizaPasarela, String urlJsPasarela, String idLogin, String dias) {
        CodigoError = codigoError;
        ErrorAplicacion = errorAplicacion;
        MensajeUsuario = mensajeUsuario;
        AccessKeyMerchant = accessKeyMerchant;
        ApiKeyMerchant = apiKeyMerchant;
        ApiKeyPasarela = apiKeyPasarela;
        ApiLoginPasarela = apiLoginPasarela;
        ApiLoginPassword = apiLoginPassword;
        CodigoComercio = codigoComercio;
        IdTransaccion = idTransaccion;
        Monto = monto;
        PinHashPasarela = pinHashPasarela;
        TokenPasarela = tokenPasarela;
        UrlApiBasePararela = urlApiBasePararela;
        UrlAutorizaPasarela = urlAutorizaPasarela;
        UrlJsPasarela = urlJsPasarela;
        IdLogin = idLogin;
        Dias = dias;
    }

    public String getCodigoError() {
        return CodigoError;
    }

    public void setCodigoError(String codigoError) {
        CodigoError = codigoError;
    }

    public String getErrorAplicacion() {
        return ErrorAplicacion;
    }

    public void setErrorAplicacion(String errorAplicacion) {
        ErrorAplicacion = errorAplicacion;
    }

    public String getMensajeUsuario() {
        return MensajeUsuario;
    }

    public void setMensajeUsuario(String mensajeUsuario) {
        MensajeUsuario = mensajeUsuario;
    }

    public String getAccessKeyMerchant() {
        return AccessKeyMerchant;
    }

    public void setAccessKeyMerchant(String accessKeyMerchant) {
        AccessKeyMerchant = accessKeyMerchant;
    }

    public String getApiKeyMerchant() {
        return ApiKeyMerchant;
    }

    public void setApiKeyMerchant(String apiKeyMerchant) {
        ApiKeyMerchant = apiKeyMerchant;
    }

    /**
     * Like every getter here, this returns the raw field, so it can return null even where
     * toPaymentTransaction would turn the same value into "".
     */
    public String getApiKeyPasarela() {
        return ApiKeyPasarela;
    }

    public void setApiKeyPasarela(String apiKeyPasarela) {
        ApiKeyPasarela = apiKeyPasarela;
    }

    public String getApiLoginPasarela() {
        return ApiLoginPasarela;
    }

    public void setApiLoginPasarela(String apiLoginPasarela) {
        ApiLoginPasarela = apiLoginPasarela;
    }

    public String getApiLoginPassword() {
        return ApiLoginPassword;
    }

    public void setApiLoginPassword(String apiLoginPassword) {
        ApiLoginPassword = apiLoginPassword;
    }

    public String getCodigoComercio() {
        return CodigoComercio;
    }

    public void setCodigoComercio(String codigoComercio) {
        CodigoComercio = codigoComercio;
    }

    public String getIdTransaccion() {
        return IdTransaccion;
    }

    public void setIdTransaccion(String idTransaccion) {
        IdTransaccion = idTransaccion;
    }

    public String getMonto() {
        return Monto;
    }

    public void setMonto(String monto) {
        Monto = monto;
    }

    public String getPinHashPasarela() {
        return PinHashPasarela;
    }

    public void setPinHashPasarela(String pinHashPasarela) {
        PinHashPasarela = pinHashPasarela;
    }

    public String getTokenPasarela() {
        return TokenPasarela;
    }

    public void setTokenPasarela(String tokenPasarela) {
        TokenPasarela = tokenPasarela;
    }

    public String getUrlApiBasePararela() {
        return UrlApiBasePararela;
    }

    public void setUrlApiBasePararela(String urlApiBasePararela) {
        UrlApiBasePararela = urlApiBasePararela;
    }

    public String getUrlAutorizaPasarela() {
        return UrlAutorizaPasarela;
    }

    public void setUrlAutorizaPasarela(String urlAutorizaPasarela) {
        UrlAutorizaPasarela = urlAutorizaPasarela;
    }

    public String getUrlJsPasarela() {
        return UrlJsPasarela;
    }

    public void setUrlJsPasarela(String urlJsPasarela) {
        UrlJsPasarela = urlJsPasarela;
    }

    /**
     * IdLogin is copied to PaymentTransaction.setIdLogin, and Dias below to setDias. Both default
     * to "0" only through the no-argument constructor.
     */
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
