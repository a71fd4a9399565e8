/*
 * Carries the account fields exactly as the reply sends them and turns them into the app's
 * AccountItem. The converter fills the capitalised fields by their key names, and toAccount is the
 * only place where missing values get replaced, so every reader of AccountItem can rely on
 * non-null text.
 */
package com.talnorix.oficinavirtual.data.model.account;

/**
 * "Cuenta" object of the account reply. Field names are the JSON keys.
 */
public class AccountDTO {

    private String Correo;
    private String Nombre;
    private String ApPaterno;
    private String Celular;
    private String TipoDocumento;
    private String Documento;
    /**
     * Boxed, so an absent key stays null rather than false; toAccount then reads null as false.
     */
    private Boolean PuedeModificar;

    public AccountDTO(String correo, String nombre, String apPaterno, String celular, String tipoDocumento, String documento, Boolean puedeModificar) {
        Correo = correo;
        Nombre = nombre;
        ApPaterno = apPaterno;
        Celular = celular;
        TipoDocumento = tipoDocumento;
        Documento = documento;
        PuedeModificar = puedeModificar;
    }

    public AccountDTO() {
        // These defaults are the same values toAccount gives for missing keys.
        this("", "", "", "", "", "", false);
    }

    /**
     * Missing values become "" (false for the flag).
     */
    public AccountItem toAccount() {
        return new AccountItem(
                Correo == null ? "" : Correo,
                Nombre == null ? "" : Nombre,
                ApPaterno == null ? "" : ApPaterno,
                Celular == null ? "" : Celular,
                TipoDocumento == null ? "" : TipoDocumento,
                Documento == null ? "" : Documento,
                PuedeModificar != null && PuedeModificar);
    }
}
