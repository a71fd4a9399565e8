package com.talnorix.oficinavirtual.ui.home.dialogs.interfaces;

/**
 Esta interface es la encargada de comunicar la accion
 de aceptar una version nueva
 **/

public interface AcceptVersionListenerDialog {

    /**
     * Called when the user taps continue on the update dialog.
     */
    void onUpdate();

}
