/*
 * Callback through which a chosen supply is routed either to the reading flow or to the work flow.
 */
package com.talnorix.oficinavirtual.ui.management.dialog.interfaces;

import com.talnorix.oficinavirtual.data.model.supply.Supply;

public interface SupplyListener {
    void onGoToReading(Supply supply);
    void onGoToWork(Supply supply);
}
