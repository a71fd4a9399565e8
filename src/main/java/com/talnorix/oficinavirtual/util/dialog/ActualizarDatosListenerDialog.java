/*
 * Callback fired when the update-data dialog's continue button is tapped.
 */
package com.talnorix.oficinavirtual.util.dialog;

public interface ActualizarDatosListenerDialog {
    void onGoUpdate();
}
