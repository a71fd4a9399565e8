/*
 * Receives which image source the user picked: camera or gallery.
 */
package com.talnorix.oficinavirtual.util.dialog;

public interface MediaSelectionListenerDialog {
    void onSelectedCamera();

    void onSelectedGallery();
}
