/*
 * Callback that the record-reading dialog invokes when the user chooses to leave.
 */
package com.talnorix.oficinavirtual.ui.recordreading.dialog;

public interface RecordReadingListenerDialog {
    void onGoOut();
}
