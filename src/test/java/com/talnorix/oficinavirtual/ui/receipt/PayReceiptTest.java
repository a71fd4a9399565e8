/*
 * Drives paying a bill on a simulated phone and checks each result against the backend. Each test
 * logs in and reaches the payment screen through payScreen, from the receipts tab or from Home. It
 * chooses an amount, then uses pay to tap the terms box and the first card brand, and reads the
 * result dialog's title through status. Where a gateway answer matters, it is set beforehand with
 * VisaNet.setNextOutcome. balance() reads the server's payable total so a test can see whether the
 * payment moved it. lastTap is shared by the pay calls of one test, so brand taps stay more than a
 * second apart.
 */
package com.talnorix.oficinavirtual.ui.receipt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.support.AppHarness;
import com.talnorix.oficinavirtual.ui.authentication.LoginActivity;
import com.talnorix.oficinavirtual.ui.dashboard.DashboardActivity;
import com.talnorix.oficinavirtual.ui.home.HomeFragment;
import com.talnorix.oficinavirtual.ui.profile.viewmodel.ProfileViewModel;
import com.talnorix.oficinavirtual.util.dialog.TransactionStatusDialog;
import com.talnorix.oficinavirtual.util.extensions.ExView;

import org.junit.Test;

import java.time.Duration;

import host.Phone;
import lib.visanet.com.pe.visanetlib.VisaNet;

/** Paying a bill from "Mis recibos": balance, amount, terms, card brand, document, gateway, result. */
public class PayReceiptTest extends AppHarness {

    /** From the receipts tab, "Pagar" opens the payment screen with the supply's balance. */
    private Fragment payScreen() throws Exception {
        // Opens the receipts tab first, then hands it to the overload that waits for the balance.
        return payScreen(ReceiptTest.receiptsTab());
    }

    /** "Pagar" on the given screen (receipts or Home) opens the payment screen with the supply's balance. */
    private Fragment payScreen(Fragment from) {
        TextView supply = ReceiptTest.view(from, R.id.tvNroSupply);
        // Pagar is tapped only once the supply number has loaded, so the click lands on a
        // filled-in screen.
        until("the supply shown", () -> supply.length() > 0);
        ReceiptTest.view(from, R.id.btPay).performClick();
        // Runs the navigation posted by the click before the nav host's current screen is read.
        Phone.idle();
        Fragment pay = ReceiptTest.shown(from.requireActivity());
        assertEquals(PayReceiptFragment.class, pay.getClass());
        TextView total = ReceiptTest.view(pay, R.id.tvPayTotal);
        // The total reads just "S/" until the balance arrives, so waiting past that prefix keeps
        // later checks from seeing an empty amount.
        until("the balance", () -> !total.getText().toString().equals("S/"));
        return pay;
    }

    /**
     * Wall-clock time of the latest brand tap. It starts at zero, so the first pay call in a test
     * never sleeps.
     */
    private long lastTap;

    /**
     * Taps the terms box when asked and the first card brand (Visa). The brand list ignores a tap within a second
     * of the last one (the phone's clock), so a later tap comes after a second.
     */
    private void pay(Fragment pay, boolean tapTerms) throws InterruptedException {
        if (tapTerms) ReceiptTest.view(pay, R.id.cbTermsConditions).performClick();
        RecyclerView brands = ReceiptTest.view(pay, R.id.rvMethod);
        // Sleeps whatever is left of 1100 ms since the previous tap, a margin over the one-second
        // guard. For example, a tap 300 ms after the last one sleeps 800 ms, and one 2 s later
        // sleeps 0.
        Thread.sleep(Math.max(0, lastTap + 1100 - System.currentTimeMillis()));
        lastTap = System.currentTimeMillis();
        // Position 0 must already be laid out, or findViewHolderForAdapterPosition returns null
        // and this line throws.
        brands.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    /**
     * Returns null while the result dialog is not added or has no view yet, so callers can wait
     * for a non-null title.
     */
    private static TextView status(Fragment pay) {
        DialogFragment dialog = (DialogFragment) pay.getChildFragmentManager().findFragmentByTag(TransactionStatusDialog.class.getName());
        return dialog == null || dialog.getView() == null ? null : dialog.requireView().findViewById(R.id.tvTitle);
    }

    /**
     * Asks the server directly for the payable balance of supply 1000001, with the logged-in token
     * and e-mail. This lets tests compare the screen with the backend rather than with the app's
     * own state.
     */
    private JsonObject balance() {
        JsonObject r = new JsonObject();
        r.addProperty("Token", preferences().token());
        r.addProperty("Correo", preferences().getAccount().getEmail());
        r.addProperty("Suministro", "1000001");
        try {
            return post("suministro/suministro/obtenersaldoparapago", r);
        } catch (Exception e) {
            // Wraps the checked exception so balance() can be called inside the waiting lambdas.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Depth-first search of the view tree for a snackbar text view with exactly this text. It
     * stops at the first match, and ReceiptTest calls it too.
     */
    static boolean snackbarShows(View v, String text) {
        if (v.getId() == com.google.android.material.R.id.snackbar_text && ((TextView) v).getText().toString().equals(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (snackbarShows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    private void untilSnackbar(Fragment screen, String text) {
        // Searches from the decor view, so a snackbar anywhere in the window is found.
        until("snackbar " + text, () -> snackbarShows(screen.requireActivity().getWindow().getDecorView(), text));
    }

    @Test
    public void payingTheTotalIsProcessedAndTheBalanceFalls() throws Exception {
        ownerOfFirstSupplyLoggedIn();
        Fragment pay = payScreen();
        String total = balance().get("PagoTotal").getAsString();
        assertEquals("S/" + total, ((TextView) ReceiptTest.view(pay, R.id.tvPayTotal)).getText().toString());
        // Sets up an approved gateway answer (action code 000) whose amount equals the current
        // total, so the payment settles the whole debt.
        VisaNet.setNextOutcome(Activity.RESULT_OK, new Intent().putExtra("keySuccess",
                "{\"dataMap\":{\"ACTION_CODE\":\"000\",\"ACTION_DESCRIPTION\":\"Aprobado y completado con exito\",\"AUTHORIZATION_CODE\":\"104512\","
                        + "\"BRAND\":\"visa\",\"CARD\":\"447411******2240\",\"AMOUNT\":\"" + total + "\",\"CURRENCY\":\"0604\",\"STATUS\":\"Authorized\"},"
                        + "\"header\":{\"ecoreTransactionUUID\":\"a1\",\"ecoreTransactionDate\":1,\"millis\":3},"
                        + "\"order\":{\"amount\":" + total + ",\"authorizationCode\":\"104512\",\"currency\":\"PEN\"},\"token\":{\"tokenId\":\"t1\"}}"));

        // Chooses the pay-everything option before the terms and brand taps.
        ReceiptTest.view(pay, R.id.lyPayTotal).performClick();
        pay(pay, true);
        until("the payment's result", () -> status(pay) != null);
        assertEquals("\u00A1PAGO PROCESADO!", status(pay).getText().toString());
        // Waits until the backend reports 0.00 owing, which shows the payment was recorded on the
        // server.
        until("the bill recorded as paid", () -> balance().get("PagoTotal").getAsString().equals("0.00"));

        status(pay).getRootView().findViewById(R.id.btAccept).performClick();
        // Accepting the result dialog starts the dashboard activity.
        assertEquals(DashboardActivity.class.getName(), shadowOf(pay.requireActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void amountMustBeChosenWithinItsBoundsAndTermsAccepted() throws Exception {
        ownerOfFirstSupplyLoggedIn();
        Fragment pay = payScreen();
        // The terms box is checked and a brand tapped, but no amount option has been chosen, which
        // is the first refusal.
        pay(pay, true);
        untilSnackbar(pay, "Seleccione monto");
        // Cleared before the next check, so the next wait matches a fresh snackbar and not the old
        // one.
        letSnackbarGo();

        ReceiptTest.view(pay, R.id.lyPaymentAccount).performClick();
        EditText amount = ReceiptTest.view(pay, R.id.etAmount);
        amount.setText("0,499");
        // The field turns the comma into a dot and keeps two decimals by cutting, not rounding:
        // 0,499 becomes 0.49, below the 0.50 minimum.
        assertEquals("0.49", amount.getText().toString());
        // The terms box is not tapped here: the first call left it checked, and another tap would
        // uncheck it.
        pay(pay, false);
        untilSnackbar(pay, "El monto no puede ser menor a S/0.50");
        letSnackbarGo();

        // 1000 is expected to exceed this supply's debt, which gives the upper-bound refusal.
        amount.setText("1000");
        pay(pay, false);
        untilSnackbar(pay, "El monto no puede ser mayor a la deuda total");
        letSnackbarGo();

        amount.setText("0.50");
        // This second terms tap unchecks the box, so a valid 0.50 is refused for the terms alone.
        pay(pay, true);
        untilSnackbar(pay, "Debe aceptar los términos y condiciones");

        // A third tap checks the box again and the request reaches the gateway. No outcome is set
        // up, so only the amount shown in the result is checked.
        pay(pay, true);
        until("the gateway's answer", () -> status(pay) != null);
        TextView shownAmount = status(pay).getRootView().findViewById(R.id.tvAmount);
        // The expected text comes from the app's own formatter, so the check does not depend on
        // locale formatting.
        assertEquals(ExView.mFormattedNumber(0.5), shownAmount.getText().toString());
    }

    @Test
    public void cancelledPaymentFromHomeIsNotProcessedAndTheBalanceStays() throws Exception {
        ownerOfFirstSupplyLoggedIn();
        // Starts from Home this time, through the payScreen overload that accepts any screen with
        // a Pagar button.
        Fragment home = ReceiptTest.shown(ReceiptTest.dashboard());
        assertEquals(HomeFragment.class, home.getClass());
        Fragment pay = payScreen(home);
        String total = balance().get("PagoTotal").getAsString();
        ReceiptTest.view(pay, R.id.lyPayTotal).performClick();
        // No outcome is set up, and the test expects the result to be reported as cancelled by the
        // user.
        pay(pay, true);
        until("the payment's result", () -> status(pay) != null);
        assertEquals("\u00A1PAGO NO PROCESADO!", status(pay).getText().toString());
        TextView result = status(pay).getRootView().findViewById(R.id.tvOperationResult);
        assertEquals("Operación cancelada por el usuario", result.getText().toString());
        // Gives any late server call a second before the balance is compared with the one read
        // before paying.
        Phone.wait(Duration.ofSeconds(1));
        assertEquals(total, balance().get("PagoTotal").getAsString());
        // The brand list is enabled again after the failed attempt, so the user can retry.
        assertTrue(ReceiptTest.view(pay, R.id.rvMethod).isEnabled());
    }

    @Test
    public void paymentRefusedByTheGatewayIsNotProcessedAndTheBalanceStays() throws Exception {
        ownerOfFirstSupplyLoggedIn();
        Fragment pay = payScreen();
        String total = balance().get("PagoTotal").getAsString();
        // Sets up a refusal (action code 191) with an empty authorization code, so the balance
        // must not change.
        VisaNet.setNextOutcome(Activity.RESULT_OK, new Intent().putExtra("keySuccess",
                "{\"dataMap\":{\"ACTION_CODE\":\"191\",\"ACTION_DESCRIPTION\":\"Operación Denegada. Contactar con entidad emisora de su tarjeta.\","
                        + "\"AUTHORIZATION_CODE\":\"\",\"BRAND\":\"visa\",\"CARD\":\"447411******2240\",\"AMOUNT\":\"" + total + "\"}}"));
        ReceiptTest.view(pay, R.id.lyPayTotal).performClick();
        pay(pay, true);
        until("the payment's result", () -> status(pay) != null);
        assertEquals("\u00A1PAGO NO PROCESADO!", status(pay).getText().toString());
        Phone.wait(Duration.ofSeconds(1));
        assertEquals(total, balance().get("PagoTotal").getAsString());
    }

    /** A relative's account with no document on file, let into supply 1000001 by its owner, logged in. */
    private void relativeWithoutDocumentLoggedIn() throws Exception {
        // Two accounts on the same supply: the first with a document, the second with an empty
        // one.
        signUp("rosa@correo.pe", "Clave123", "41234567", "1000001");
        signUp("hijo@correo.pe", "Clave456", "", "1000001");
        JsonObject login = new JsonObject();
        login.addProperty("Correo", "rosa@correo.pe");
        // The login service expects the password hashed with the app's SHA-512 helper, not in
        // plain text.
        login.addProperty("Password", ExView.stringToSHA512("Clave123"));
        JsonObject owner = new JsonObject();
        // Logs the owner in directly to get the token that authorises the requests below.
        owner.addProperty("Token", post("cuenta/cuenta/validaracceso", login).get("Token").getAsString());
        owner.addProperty("Suministro", "1000001");
        JsonObject others = post("cuenta/cuenta/obtenerotrascuentasasociadosuministro", owner);
        // Activates the first of the supply's other accounts. With only these two accounts signed
        // up, that is the account without a document.
        owner.addProperty("IdCuentaActivar", others.getAsJsonArray("ListadoCuenta").get(0).getAsJsonObject().get("IdCuenta").getAsString());
        post("cuenta/cuenta/autorizarcuentasuministro", owner);
        // Only after the owner's authorisation does the second account log in through the app.
        logIn("hijo@correo.pe", "Clave456");
    }

    /** Pays the total; the document dialog asks for the payer's document, which is typed in (a few seconds). */
    private DialogFragment documentTypedIn(Fragment pay, int type, String document) throws InterruptedException {
        ReceiptTest.view(pay, R.id.lyPayTotal).performClick();
        pay(pay, true);
        // With no document on file, the payment stops at this dialog instead of going to the
        // gateway.
        until("the document dialog", () -> pay.getChildFragmentManager().findFragmentByTag("DocumentDialog") != null);
        // Lets the dialog's view be created before its spinner and text field are set.
        Phone.idle();
        DialogFragment dialog = (DialogFragment) pay.getChildFragmentManager().findFragmentByTag("DocumentDialog");
        ((Spinner) dialog.requireView().findViewById(R.id.spTypeDoc)).setSelection(type);
        ((EditText) dialog.requireView().findViewById(R.id.etDocument)).setText(document);
        Phone.idle();
        // Sleeps 2.1 s of real time after typing. The dialog is returned with Accept not yet
        // tapped, so the caller decides when to send.
        Thread.sleep(2100);
        return dialog;
    }

    @Test
    public void payersDocumentIsAskedWhenNoneIsOnFileAndGoesWithThePayment() throws Exception {
        relativeWithoutDocumentLoggedIn();
        Fragment pay = payScreen();
        // A ViewModelProvider scoped to the fragment returns the instance that fragment already
        // holds, if one exists, so this watches the payment screen's own lookup of the supply's
        // accounts.
        ProfileViewModel others = new ViewModelProvider(pay).get(ProfileViewModel.class);
        // Either a result or an error ends the wait, and the next line requires that no error
        // came.
        until("the supply's other accounts", () -> others.retrieveNotifications2.getValue() != null || others.messageError.getValue() != null);
        assertNull(others.messageError.getValue()); // no owner-only refusal for an authorised account
        documentTypedIn(pay, 2, "001234567").requireView().findViewById(R.id.btAccept).performClick(); // C.E.
        until("the payment's result", () -> status(pay) != null);
        // No gateway outcome is set up, so the result is not processed. What matters here is the
        // payment record below.
        assertEquals("\u00A1PAGO NO PROCESADO!", status(pay).getText().toString());
        // The server's latest payment record carries the document type code and the number typed
        // into the dialog.
        JsonObject payment = server.lastRecord("PAGO");
        assertEquals("CE 001234567", payment.get("TipoDocumento").getAsString() + " " + payment.get("Documento").getAsString());
    }

    @Test
    public void sessionExpiredOnThePaymentServiceLogsOut() throws Exception {
        relativeWithoutDocumentLoggedIn();
        Fragment pay = payScreen();
        // Spinner position 1 with an 8-digit number.
        DialogFragment dialog = documentTypedIn(pay, 1, "45678912");
        // Sessions expire after the dialog is filled, so the payment request itself is the one
        // refused.
        server.expireSessions();
        dialog.requireView().findViewById(R.id.btAccept).performClick();
        Activity dashboard = pay.requireActivity();
        // Polls the started-activity queue, where getNextStartedActivity removes each entry it
        // returns. Each poll therefore looks at the next launch until the login screen shows up.
        until("the login screen", () -> {
            Intent next = shadowOf(dashboard).getNextStartedActivity();
            return next != null && next.getComponent() != null && next.getComponent().getClassName().equals(LoginActivity.class.getName());
        });
        // Logging out leaves the stored token empty.
        assertEquals("", preferences().token());
    }
}
