/*
 * Receives the success flag when TransactionStatusDialog's button is tapped.
 */
package com.talnorix.oficinavirtual.util.dialog;

public interface TransactionStatusListenerDialog {
    void onIsCorrect(Boolean isTransactionSuccess);
}
