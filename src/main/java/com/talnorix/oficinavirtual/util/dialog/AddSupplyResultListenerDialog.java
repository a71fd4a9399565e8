/*
 * Callbacks from the result dialog: send an invitation, or open web.
 */
package com.talnorix.oficinavirtual.util.dialog;

public interface AddSupplyResultListenerDialog {
    void sendInivitation(String name, String email, int supply);

    void goToWeb();
}
