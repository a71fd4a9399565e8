/*
 * Declares one callback method that takes two ints and an Intent.
 */
package com.talnorix.oficinavirtual.ui.receipt.interfaces;

import android.content.Intent;

public interface SuccessPayCallback {
    void OpenTransactionStatus(int cuotas, int montoTotal , Intent data);
}
