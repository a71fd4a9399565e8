/*
 * Drives the dashboard's home screen through its add-supply and supply-picker dialogs, and checks
 * what each answer leads to: a result dialog, a message dialog, a snackbar, the profile form, or
 * an invitation form. Each test logs in, starts the dashboard with the DashboardTest helpers, then
 * calls addSupply, which opens AddSupplyDialog from home's child fragment manager, types a number
 * and taps add. Dialogs attach after their transactions run, so until(FragmentManager, tag) waits
 * until the tagged fragment exists and has its Dialog. texts flattens a view tree's text so that
 * messages can be matched by substring. row lays out the picker's list before it searches the
 * rows.
 */
package com.talnorix.oficinavirtual.ui.home;

import static com.talnorix.oficinavirtual.ui.dashboard.DashboardTest.homeLoaded;
import static com.talnorix.oficinavirtual.ui.dashboard.DashboardTest.screens;
import static com.talnorix.oficinavirtual.ui.dashboard.DashboardTest.shown;
import static com.talnorix.oficinavirtual.ui.dashboard.DashboardTest.startToDashboard;
import static com.talnorix.oficinavirtual.ui.dashboard.DashboardTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.support.AppHarness;
import com.talnorix.oficinavirtual.ui.dashboard.DashboardActivity;
import com.talnorix.oficinavirtual.ui.profile.fragments.MyInformationFragment;

import org.junit.Test;

import host.Phone;

/** Picking a supply on home and adding one to the account (the dialogs home opens, against the stand-in). */
public class SupplyTest extends AppHarness {

    @Test
    public void addOwnSupplyThenPickBetweenSupplies() throws Exception {
        ownerOfFirstSupplyLoggedIn();
        DashboardActivity dashboard = startToDashboard();
        homeLoaded(dashboard);

        // 1000006 goes onto the account, and this result dialog is looked for in
        // screens(dashboard), not in home's child manager as the MessageDialog cases are.
        addSupply(dashboard, "1000006");
        DialogFragment result = until(screens(dashboard), "AddSupplyResultDialog");
        assertTrue(texts(result.getDialog().getWindow().getDecorView()).contains("El suministro se ha agregado correctamente."));
        // Home switches to the supply just added and marks it paid. The pay button must then be
        // hidden.
        until("the new supply on home", () -> text(dashboard, R.id.tvNroSupply).equals("1000006")
                && text(dashboard, R.id.tvPay).equals("(pagado)"));
        assertEquals(View.GONE, dashboard.findViewById(R.id.btPay).getVisibility());

        // Tapping the supply area opens the picker as a child dialog of home under the
        // DialogSuppliesSpinner tag. The idle lets that transaction commit before the lookup.
        dashboard.findViewById(R.id.viewLayout).performClick();
        Phone.idle();
        DialogFragment picker = (DialogFragment) HomeTest.home(dashboard).getChildFragmentManager().findFragmentByTag("DialogSuppliesSpinner");
        RecyclerView rows = picker.getDialog().findViewById(R.id.rvSupplies);
        // Two rows: the account's first supply plus 1000006, added above.
        assertEquals(2, rows.getAdapter().getItemCount());
        row(rows, "1000001").performClick();
        Phone.idle();
        // Picking 1000001 reloads home with that supply's unpaid bill and stores the choice in
        // preferences.
        until("the first supply's bill", () -> text(dashboard, R.id.tvNroSupply).equals("1000001")
                && text(dashboard, R.id.tvPay).equals("(por pagar)"));
        assertEquals("1000001", preferences().supply());
    }

    @Test
    public void unknownNumberAndSupplyAlreadyOnTheAccountAreTold() throws Exception {
        ownerOfFirstSupplyLoggedIn();
        DashboardActivity dashboard = startToDashboard();
        homeLoaded(dashboard);

        // A number the server doesn't know is answered with a MessageDialog on home's child
        // manager.
        addSupply(dashboard, "9999999");
        DialogFragment told = until(HomeTest.home(dashboard).getChildFragmentManager(), "MessageDialog");
        assertTrue(texts(told.getDialog().getWindow().getDecorView()).contains("Suministro no existe"));

        // A supply already on the account is reported through a snackbar, not a dialog, so the
        // text is looked up on the activity.
        addSupply(dashboard, "1000001");
        until("the snackbar", () -> {
            // This is null until a snackbar is on screen, hence the null check before reading it.
            TextView bar = dashboard.findViewById(com.google.android.material.R.id.snackbar_text);
            return bar != null && bar.getText().toString().equals("Suministro ya pertenece a la cuenta");
        });
    }

    @Test
    public void accountWithoutDocumentIsSentToUpdateItsData() throws Exception {
        // An account signed up with empty document and supply, so adding a supply sends it to
        // ActualizarDatosDialog instead of adding.
        signUp("leo@correo.pe", "Clave123", "", "");
        logIn("leo@correo.pe", "Clave123");
        DashboardActivity dashboard = startToDashboard();
        addSupply(dashboard, "1000003");
        DialogFragment update = until(HomeTest.home(dashboard).getChildFragmentManager(), "ActualizarDatosDialog");
        // Continue navigates to MyInformationFragment with from_home_arg set, which the next two
        // assertions check.
        update.getDialog().findViewById(R.id.btContinuar).performClick();
        Phone.idle();
        assertEquals(MyInformationFragment.class, shown(dashboard).getClass());
        assertTrue(shown(dashboard).getArguments().getBoolean("from_home_arg"));
    }

    @Test
    public void someoneElsesSupplyInvitesItsOwner() throws Exception {
        ownerOfFirstSupplyLoggedIn();
        DashboardActivity dashboard = startToDashboard();
        homeLoaded(dashboard);

        // 1000003 is not one of this account's supplies. The result dialog shows the lyInput
        // section, where a name and an e-mail are typed to invite its holder.
        addSupply(dashboard, "1000003");
        DialogFragment result = until(screens(dashboard), "AddSupplyResultDialog");
        View window = result.getDialog().getWindow().getDecorView();
        assertEquals(View.VISIBLE, window.findViewById(R.id.lyInput).getVisibility());
        ((EditText) window.findViewById(R.id.etNames)).setText("Lucía Torres");
        ((EditText) window.findViewById(R.id.etEmail)).setText("lucia@correo.pe");
        window.findViewById(R.id.btEnviar).performClick();
        DialogFragment sent = until(HomeTest.home(dashboard).getChildFragmentManager(), "MessageDialog");
        // The confirmation quotes the e-mail typed into etEmail.
        assertTrue(texts(sent.getDialog().getWindow().getDecorView()).contains("Enviamos tu invitación a lucia@correo.pe"));
    }

    /** Home's "add supply" button, the number typed, "add". */
    private static void addSupply(DashboardActivity dashboard, String number) {
        // Idling after each click lets the pending dialog transaction run. Without it
        // findFragmentByTag would find no AddSupplyDialog yet, and the cast result would be null.
        dashboard.findViewById(R.id.btAdd).performClick();
        Phone.idle();
        DialogFragment add = (DialogFragment) HomeTest.home(dashboard).getChildFragmentManager().findFragmentByTag("AddSupplyDialog");
        ((EditText) add.getDialog().findViewById(R.id.etSupply)).setText(number);
        // The last idle leaves the request in flight. Callers wait for its answer with until.
        add.getDialog().findViewById(R.id.btAddSupplies).performClick();
        Phone.idle();
    }

    /**
     * Waits on two conditions: a fragment under the tag that is a DialogFragment, and its Dialog
     * already created. getDialog stays null until the fragment has gone through its creation, so a
     * caller that read getDialog().getWindow() as soon as the tag appeared could hit a null.
     * Returns the same fragment, cast. Example: until(home's manager, "MessageDialog") returns
     * only once that dialog's window can be read.
     */
    static DialogFragment until(FragmentManager manager, String tag) {
        AppHarness.until(tag, () -> manager.findFragmentByTag(tag) instanceof DialogFragment
                && ((DialogFragment) manager.findFragmentByTag(tag)).getDialog() != null);
        return (DialogFragment) manager.findFragmentByTag(tag);
    }

    /**
     * Depth-first walk. Each TextView (EditTexts and Buttons included) adds its text and a
     * newline, and each ViewGroup adds its children's texts in child order. Example: a layout
     * holding a TextView "A" and a Button "B" gives "A\nB\n". Other views add nothing.
     */
    static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) all.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    private static View row(RecyclerView rows, String number) {
        // A RecyclerView only creates child views when it is measured and laid out. This gives it
        // an exact 720 px width and up to 1200 px of height, then lays it out at that size, so
        // only rows that fit in that height are searched.
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 720, 1200);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Matches the first row whose text contains the number anywhere. If none does, the
            // AssertionError names the number.
            if (texts(rows.getChildAt(i)).contains(number)) return rows.getChildAt(i);
        }
        throw new AssertionError("no row " + number);
    }
}
