/*
 * Callback fired when accept is tapped in PayTermsConditionsDialog.
 */
package com.talnorix.oficinavirtual.util.dialog;

public interface PayTermsConditionsListenerDialog {
    void onAcceptPayTermsConditions();
}
