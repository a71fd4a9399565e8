/*
 * Checks that the "Mis trámites" item for scheduled work shows the works of whichever supply is
 * picked in the supply dialog, both for a supply with works and for one with none. worksOf drives
 * each check: it taps the item, picks a supply row in the "SuppliesDialog" picker, then waits
 * until the works screen shows its answer. The first test picks two supplies in turn and calls
 * openManagement between them, so the second pick starts again from the management screen. Login
 * or sign-up through AppHarness comes before managementTab in both tests.
 */
package com.talnorix.oficinavirtual.ui.work;

import static com.talnorix.oficinavirtual.ui.management.ManagementTest.dialog;
import static com.talnorix.oficinavirtual.ui.management.ManagementTest.managementTab;
import static com.talnorix.oficinavirtual.ui.management.ManagementTest.openManagement;
import static com.talnorix.oficinavirtual.ui.management.ManagementTest.screen;
import static com.talnorix.oficinavirtual.ui.management.ManagementTest.tapItem;
import static com.talnorix.oficinavirtual.ui.management.ManagementTest.tapRow;
import static com.talnorix.oficinavirtual.ui.management.ManagementTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.data.repository.supply.SupplyRepository;
import com.talnorix.oficinavirtual.support.AppHarness;
import com.talnorix.oficinavirtual.ui.work.fragment.ScheduledWorkFragment;

import org.junit.Test;

/** Scheduled works on a supply, from "Mis trámites" through the supply picker. */
public class ScheduledWorkTest extends AppHarness {

    /**
     * The item text worksOf taps, used exactly as given.
     */
    private static final String ITEM = "Consultar si tengo un trabajo o inspección en mi medidor";

    /** Picks the supply in the works picker and waits for the works screen's answer. */
    private static View worksOf(FragmentActivity dashboard, String supply) {
        tapItem(dashboard, ITEM);
        DialogFragment picker = dialog(screen(dashboard), "SuppliesDialog");
        tapRow(picker.requireView().findViewById(R.id.rvSupplies), R.id.tvNroSupply, supply);
        // The wait needs all three conditions: the screen is the works fragment, tvHasWork has
        // text and the progress bar pb is GONE. Checking only the fragment type would let the
        // assertions read views before the answer has filled them.
        until("the works screen", () -> screen(dashboard) instanceof ScheduledWorkFragment
                && ((TextView) screen(dashboard).requireView().findViewById(R.id.tvHasWork)).getText().length() > 0
                && screen(dashboard).requireView().findViewById(R.id.pb).getVisibility() == View.GONE);
        // Returns the works screen's root view, so callers can read tvHasWork, tvReason,
        // tvEnterprise and lyWorksItem from it.
        return screen(dashboard).requireView();
    }

    @Test
    public void worksOfEachSupplyAreShown() throws Exception {
        ownerOfFirstSupplyLoggedIn();
        // Adds supply 1000006 to the logged-in account before the tab opens, so the picker can
        // offer it next to 1000001.
        new SupplyRepository().addSupply("1000006");
        FragmentActivity dashboard = managementTab();

        View one = worksOf(dashboard, "1000001");
        assertEquals("Tu suministro tiene un trabajo programado", ((TextView) one.findViewById(R.id.tvHasWork)).getText().toString());
        assertEquals("Cambio de medidor", ((TextView) one.findViewById(R.id.tvReason)).getText().toString());
        assertEquals("Servicios Eléctricos Andinos S.A.C.", ((TextView) one.findViewById(R.id.tvEnterprise)).getText().toString());
        // Picking a supply also stores it as the current supply in preferences.
        assertEquals("1000001", preferences().supply());

        openManagement(dashboard);
        ViewGroup rows = worksOf(dashboard, "1000006").findViewById(R.id.lyWorksItem);
        // Each work of supply 1000006 is one child row of lyWorksItem, so two works give two rows,
        // checked in this order.
        assertEquals(2, rows.getChildCount());
        assertTrue(texts(rows.getChildAt(0)).contains("Inspección de conexión"));
        assertTrue(texts(rows.getChildAt(1)).contains("Mantenimiento de acometida"));
    }

    @Test
    public void supplyWithNoWorksSaysSo() throws Exception {
        // A fresh account is signed up with supply 1000004 and logged in, instead of the first
        // supply's owner.
        signUp("miguel@correo.pe", "Clave123", "43456789", "1000004");
        logIn("miguel@correo.pe", "Clave123");
        FragmentActivity dashboard = managementTab();

        View none = worksOf(dashboard, "1000004");
        assertEquals("Tu suministro no tiene ningún trabajo programado", ((TextView) none.findViewById(R.id.tvHasWork)).getText().toString());
        // With no works, tvAnyConsult is shown and lyWorksItem gets no rows.
        assertEquals(View.VISIBLE, none.findViewById(R.id.tvAnyConsult).getVisibility());
        assertEquals(0, ((ViewGroup) none.findViewById(R.id.lyWorksItem)).getChildCount());
    }
}
