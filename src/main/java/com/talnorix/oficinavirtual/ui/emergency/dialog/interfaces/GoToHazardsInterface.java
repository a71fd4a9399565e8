/*
 * Callback that GoToHazardsDialog calls when its continue button is pressed, just before it
 * closes.
 */
package com.talnorix.oficinavirtual.ui.emergency.dialog.interfaces;

public interface GoToHazardsInterface {
    void goToHazard();
}
