/*
 * Tests the billing-dates screen reached from the receipts tab. billingDates logs in, waits for
 * the tab's supply number, taps the dates button and waits for the detail group to show. The tests
 * compare the screen's rows with the server's answer for the same supply, then follow its
 * affiliation and meter-reading buttons. View and screen lookups come from ReceiptTest.
 */
package com.talnorix.oficinavirtual.ui.billing;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.support.AppHarness;
import com.talnorix.oficinavirtual.ui.billing.fragments.BillingDateFragment;
import com.talnorix.oficinavirtual.ui.management.fragment.DigitalReceiptFragment;
import com.talnorix.oficinavirtual.ui.receipt.ReceiptTest;
import com.talnorix.oficinavirtual.ui.recordreading.fragments.RecordReadingFragment;

import org.junit.Test;

import host.Phone;

/** Billing dates, reached from "Mis recibos": current and next reading, delivery and due dates, and its buttons. */
public class BillingDateTest extends AppHarness {

    private Fragment billingDates() throws Exception {
        ownerOfFirstSupplyLoggedIn();
        Fragment receipts = ReceiptTest.receiptsTab();
        TextView supply = ReceiptTest.view(receipts, R.id.tvNroSupply);
        // Waiting for the supply number first means the dates button is tapped after the tab has
        // loaded its supply.
        until("the supply shown", () -> supply.length() > 0);
        ReceiptTest.view(receipts, R.id.btBillingDates).performClick();
        Phone.idle();
        Fragment dates = ReceiptTest.shown(receipts.requireActivity());
        assertEquals(BillingDateFragment.class, dates.getClass());
        until("the dates", () -> ReceiptTest.view(dates, R.id.gpDetail).getVisibility() == View.VISIBLE);
        // One more idle lets both row lists lay out, so row() finds bound view holders.
        Phone.idle();
        return dates;
    }

    /**
     * Joins a row's title and description with one space, for example a date and ": Lectura del
     * medidor". If the position has no bound view holder, findViewHolderForAdapterPosition returns
     * null and this throws.
     */
    private static String row(Fragment dates, int list, int position) {
        RecyclerView rows = ReceiptTest.view(dates, list);
        View row = rows.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.tvTitle)).getText() + " " + ((TextView) row.findViewById(R.id.tvDescription)).getText();
    }

    @Test
    public void currentAndNextDatesAreShownAndAffiliationOpensTheDigitalReceipt() throws Exception {
        Fragment dates = billingDates();
        // The same request is posted for the same supply, so the expected text follows whatever
        // dates the server answers rather than fixed ones.
        JsonObject r = new JsonObject();
        r.addProperty("Suministro", "1000001");
        JsonObject expected = post("suministro/suministro/obtenerfechasfacturacion", r);
        assertEquals("Nº de suministro 1000001", ((TextView) ReceiptTest.view(dates, R.id.tvNroSupply2)).getText().toString());
        assertEquals(expected.get("FechaActualLecturaEmision").getAsString() + ": Lectura del medidor", row(dates, R.id.rvReceiptCurrent, 0));
        assertEquals(expected.get("FechaActualReparto").getAsString() + ": Reparto del recibo", row(dates, R.id.rvReceiptCurrent, 1));
        assertEquals(expected.get("FechaActualVencimiento").getAsString() + ": Vencimiento del recibo", row(dates, R.id.rvReceiptCurrent, 2));
        // Rows are matched by position, so a reorder of either list fails these checks; the next
        // list's position 1 is not compared.
        assertEquals(expected.get("FechaProximoLecturaEmision").getAsString() + ": Lectura del medidor", row(dates, R.id.rvReceiptNext, 0));
        assertEquals(expected.get("FechaProximoVencimiento").getAsString() + ": Vencimiento del recibo", row(dates, R.id.rvReceiptNext, 2));

        // The affiliation button is tapped only after the fragment's list of affiliable supplies
        // has filled.
        until("the affiliable supplies", () -> !((BillingDateFragment) dates).mListSupply.isEmpty());
        ReceiptTest.view(dates, R.id.btAffiliate).performClick();
        Phone.idle();
        assertEquals(DigitalReceiptFragment.class, ReceiptTest.shown(dates.requireActivity()).getClass());
    }

    @Test
    public void recordMeterOpensTheReadingForTheSameSupply() throws Exception {
        Fragment dates = billingDates();
        ReceiptTest.view(dates, R.id.btRecordMeter).performClick();
        Phone.idle();
        Fragment reading = ReceiptTest.shown(dates.requireActivity());
        assertEquals(RecordReadingFragment.class, reading.getClass());
        // The reading screen must get the same supply argument, compared with equals on the two
        // deserialized values.
        assertEquals(dates.getArguments().getSerializable("arg_supply_key"), reading.getArguments().getSerializable("arg_supply_key"));
    }
}
