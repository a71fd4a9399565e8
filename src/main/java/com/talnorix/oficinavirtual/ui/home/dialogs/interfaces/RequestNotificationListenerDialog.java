package com.talnorix.oficinavirtual.ui.home.dialogs.interfaces;

/**
 Esta interface es la encargada de comunicar la accion
 de aceptar el permiso de notificacion
 **/

public interface RequestNotificationListenerDialog {

    /**
     * Called on continue, just before the dialog closes.
     */
    void onAcceptPermissions();

}
