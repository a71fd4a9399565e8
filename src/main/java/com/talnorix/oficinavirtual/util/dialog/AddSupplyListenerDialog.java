/*
 * Receives the trimmed, non-empty supply typed into the add-supply dialog.
 */
package com.talnorix.oficinavirtual.util.dialog;

public interface AddSupplyListenerDialog {
    void onAddSupply(String supply);
}
