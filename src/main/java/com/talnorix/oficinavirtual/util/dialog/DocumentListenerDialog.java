/*
 * Receives the chosen document type and its validated number.
 */
package com.talnorix.oficinavirtual.util.dialog;

public interface DocumentListenerDialog {
    void onDocument(String tipoDocumento, String nroDocument);
}
