/*
 * Callbacks that RegisterDialog invokes from its buttons just before dismissing.
 */
package com.talnorix.oficinavirtual.util.dialog;

public interface RegisterListener {
    void goToWeb();
    void sendInivitation(String name, String email);
    void logIn();
    void limpiar();
}
