/*
 * Callbacks from the supply picker: a supply was chosen, or adding one was requested.
 */
package com.talnorix.oficinavirtual.util.dialog;

import com.talnorix.oficinavirtual.data.model.supply.Supply;

public interface DialogSuppliesSpinnerInterface {
    void onSelectedSupply(Supply supply);

    void onOpenAddSupplies();
}
