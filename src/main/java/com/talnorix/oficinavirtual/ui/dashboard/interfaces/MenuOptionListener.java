/*
 * Callback that receives a chosen menu option as a plain integer value.
 */
package com.talnorix.oficinavirtual.ui.dashboard.interfaces;

public interface MenuOptionListener {
    void onSelectedMenu(int value);
}
