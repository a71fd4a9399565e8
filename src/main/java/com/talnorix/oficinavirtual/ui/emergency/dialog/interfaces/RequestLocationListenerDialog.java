/*
 * Callback for DialogRequestLocation: onAcceptPermissions for its continue button, onGoOut for its
 * go-out button.
 */
package com.talnorix.oficinavirtual.ui.emergency.dialog.interfaces;

public interface RequestLocationListenerDialog {
    void onAcceptPermissions();
    void onGoOut();
}
