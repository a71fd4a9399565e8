/*
 * Reply holder with no logic. Cuenta can be null, and the no-arg default sets exactly that, so
 * check getCuenta before calling toAccount on it.
 */
package com.talnorix.oficinavirtual.data.model.account;

/**
 * Reply of the account-data request: status fields plus the account under "Cuenta".
 */
public class AccountResponseDTO {

    private String Codigo;
    private String MensajeUsuario;
    private AccountDTO Cuenta;

    public AccountResponseDTO(String codigo, String mensajeUsuario, AccountDTO cuenta) {
        Codigo = codigo;
        MensajeUsuario = mensajeUsuario;
        Cuenta = cuenta;
    }

    public AccountResponseDTO() {
        this("", "", null);
    }

    public String getCodigo() {
        return Codigo;
    }

    public String getMensajeUsuario() {
        return MensajeUsuario;
    }

    public AccountDTO getCuenta() {
        return Cuenta;
    }
}
