/*
 * Callback that receives the trimmed poste text when search is tapped.
 */
package com.talnorix.oficinavirtual.util.dialog;

public interface SearchLightingDialogListener {
    void onSearch(String poste);
}
