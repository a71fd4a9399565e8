/*
 * Covers the digital-receipt affiliation form, reached from the receipts tab's affiliate button
 * and also as DigitalReceiptActivity on its own. The first test prepares the account by posting
 * straight to the server as the logged-in user through asRosa: it adds 1000006 and affiliates it,
 * so the form's supply picker offers only 1000001. It then checks the prefilled fields and
 * affiliates through the form. It reads the server's flag for the supply and checks that accepting
 * the answer returns home. The second test builds the activity with a management_arg extra and
 * reads the supplies its view model loads.
 */
package com.talnorix.oficinavirtual.ui.management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.data.model.management.ManagementItem;
import com.talnorix.oficinavirtual.support.AppHarness;
import com.talnorix.oficinavirtual.ui.home.HomeFragment;
import com.talnorix.oficinavirtual.ui.management.fragment.DigitalReceiptFragment;
import com.talnorix.oficinavirtual.ui.management.viewmodel.DigitalReceiptViewModel;
import com.talnorix.oficinavirtual.ui.receipt.ReceiptTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import host.Phone;

/** Affiliation to the digital receipt, reached from "Mis recibos". */
public class DigitalReceiptTest extends AppHarness {

    private JsonObject asRosa(String path, String supply) throws Exception {
        JsonObject r = new JsonObject();
        r.addProperty("Token", preferences().token());
        r.addProperty("Correo", "rosa@correo.pe");
        r.addProperty("Suministro", supply);
        return post(path, r);
    }

    @Test
    public void formIsPrefilledOffersEligibleSuppliesAndAffiliationIsAnswered() throws Exception {
        ownerOfFirstSupplyLoggedIn();
        asRosa("cuenta/cuenta/agregarsuministrocuenta", "1000006");
        // Affiliating 1000006 before the form opens leaves 1000001 as the one supply the picker
        // offers.
        asRosa("suministro/suministro/afiliarrecibodigital", "1000006");
        Fragment receipts = ReceiptTest.receiptsTab();
        TextView supply = ReceiptTest.view(receipts, R.id.tvNroSupply);
        // The receipts tab fills tvNroSupply asynchronously. Waiting for any text keeps the
        // affiliate tap from running before the tab has its supply.
        until("the supply shown", () -> supply.length() > 0);
        ReceiptTest.view(receipts, R.id.btAffiliate).performClick();
        Phone.idle();
        Fragment form = ReceiptTest.shown(receipts.requireActivity());
        assertEquals(DigitalReceiptFragment.class, form.getClass());
        until("the form's supply", () -> ((TextView) ReceiptTest.view(form, R.id.tvNroSupply)).length() > 0);
        Spinner type = ReceiptTest.view(form, R.id.spTypeDoc);
        // More than one entry means the document types have arrived. Reading the selection earlier
        // could find an unloaded spinner.
        until("the document types", () -> type.getAdapter() != null && type.getAdapter().getCount() > 1);

        // Every field comes prefilled from the account and its supply. The document type is fixed
        // to D.N.I. and the spinner is disabled.
        assertEquals("1000001", ((TextView) ReceiptTest.view(form, R.id.tvNroSupply)).getText().toString());
        assertEquals("Ana", ((EditText) ReceiptTest.view(form, R.id.etNames)).getText().toString());
        assertEquals("Rojas", ((EditText) ReceiptTest.view(form, R.id.etLastName)).getText().toString());
        assertEquals("41234567", ((EditText) ReceiptTest.view(form, R.id.etDocument)).getText().toString());
        assertEquals("987654321", ((EditText) ReceiptTest.view(form, R.id.etCellPhone)).getText().toString());
        assertEquals("rosa@correo.pe", ((EditText) ReceiptTest.view(form, R.id.etEmail)).getText().toString());
        assertEquals("D.N.I.", type.getSelectedItem().toString());
        assertFalse(type.isEnabled());

        ReceiptTest.view(form, R.id.viewLayout).performClick();
        Phone.idle();
        DialogFragment choose = (DialogFragment) form.getChildFragmentManager().findFragmentByTag("DialogSuppliesSpinner");
        // Only one eligible supply is offered, since 1000006 is already affiliated. Dismissing
        // clears the dialog before the form is used again.
        assertEquals(1, ((RecyclerView) choose.requireView().findViewById(R.id.rvSupplies)).getAdapter().getItemCount());
        choose.dismiss();

        // The terms box is ticked before affiliating, as the form requires.
        ReceiptTest.view(form, R.id.cbTermsConditions).performClick();
        ReceiptTest.view(form, R.id.btAffiliate).performClick();
        until("the answer", () -> form.getChildFragmentManager().findFragmentByTag("MessageDialog") != null);
        // The extra idle lets the found MessageDialog create its view, so requireView does not
        // throw.
        Phone.idle();
        DialogFragment answer = (DialogFragment) form.getChildFragmentManager().findFragmentByTag("MessageDialog");
        assertEquals("Te afiliaste al recibo digital. Lo recibirás en rosa@correo.pe",
                ((TextView) answer.requireView().findViewById(R.id.tvTitle)).getText().toString());
        JsonObject mine = asRosa("cuenta/cuenta/obtenersuministrocuenta", "");
        // The server confirms the affiliation: the account's first supply now carries
        // MuestraDesafiliacionRecibo true.
        assertTrue(mine.getAsJsonArray("Suministros").get(0).getAsJsonObject().get("MuestraDesafiliacionRecibo").getAsBoolean());

        // The activity is taken before the accept tap. Accepting navigates away from the form, and
        // requireActivity throws on a fragment that is no longer attached.
        Activity dashboard = form.requireActivity();
        answer.requireView().findViewById(R.id.btAccept).performClick();
        Phone.idle();
        assertEquals(HomeFragment.class, ReceiptTest.shown(dashboard).getClass());
    }

    @Test
    public void digitalReceiptActivityTakesTheLoadedSupplies() throws Exception {
        ownerOfFirstSupplyLoggedIn();
        // The activity is started the way the management list would start it, with a
        // ManagementItem in the management_arg extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DigitalReceiptActivity.class)
                .putExtra("management_arg", new ManagementItem(7, "Recibo digital", "", true));
        DigitalReceiptActivity activity = Robolectric.buildActivity(DigitalReceiptActivity.class, intent).setup().get();
        // The view model comes from the activity's own store. retrieveSupply turning non-null
        // marks the load, and the idle runs pending main-thread work before mListSupply is read.
        DigitalReceiptViewModel model = new ViewModelProvider(activity).get(DigitalReceiptViewModel.class);
        until("the supplies", () -> model.retrieveSupply.getValue() != null);
        Phone.idle();
        assertEquals("1000001", model.mListSupply.get(0).getNroSupply());
    }
}
