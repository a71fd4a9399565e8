/*
 * Callback through which the terms dialog reports the accepted code.
 */
package com.talnorix.oficinavirtual.ui.register.dialog;

public interface TermsConditionsInterfaceDialog {
    void onAcceptTerm(Integer code);
}
