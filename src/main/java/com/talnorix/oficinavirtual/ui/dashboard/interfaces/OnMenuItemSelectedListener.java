/*
 * Callback with one method per menu destination, plus hooks for setting notifications and passing
 * on a screen name.
 */
package com.talnorix.oficinavirtual.ui.dashboard.interfaces;

public interface OnMenuItemSelectedListener {
    void onEmergencyMenuItemSelected();
    void onReceiptMenuItemSelected();
    void onManagementMenuItemSelected();
    void onHomeMenuItemSelected();
    void onSetNotifications();
    void onChangeName(String screenName);
}
