/*
 * Callback that receives the code a message dialog was created with.
 */
package com.talnorix.oficinavirtual.util.dialog;

public interface MessageListener {
    void onAcceptMessage(int code);
}
