/*
 * Drives the sign-up form reached from the login screen and checks which dialog, snackbar or next
 * activity each server answer leads to. registerScreen opens the form and waits for its document
 * types. fill types a complete, valid form and ticks both consent boxes through their dialogs.
 * Each test then changes one input or the supply number to reach a different outcome. Supply
 * 1000001 leads to a created account, or to waiting for the owner, 1000002 to an invitation for an
 * owner with no account, and 2000001 to the free-client message.
 */
package com.talnorix.oficinavirtual.ui.register;

import static com.talnorix.oficinavirtual.ui.authentication.LoginTest.dialog;
import static com.talnorix.oficinavirtual.ui.authentication.LoginTest.loginScreen;
import static com.talnorix.oficinavirtual.ui.authentication.LoginTest.snackbar;
import static com.talnorix.oficinavirtual.ui.authentication.LoginTest.started;
import static com.talnorix.oficinavirtual.ui.authentication.LoginTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.support.AppHarness;
import com.talnorix.oficinavirtual.ui.dashboard.DashboardActivity;
import com.talnorix.oficinavirtual.ui.register.viewmodel.RegisterViewModel;

import org.junit.Test;

import host.Phone;

/** Signing up from the login screen, and what each answer of the server leads to. */
public class RegisterTest extends AppHarness {

    @Test
    public void ownerSignsUpAndIsLoggedIn() {
        FragmentActivity register = registerScreen();
        // Supply 1000001 with document 41234567; the last assertion of the test reads this same
        // document back from the stored account.
        fill(register, "1000001", "41234567", "rosa@correo.pe");
        // The register click waits until the view model's digital-receipt check holds a value, so
        // the button is not pressed before that answer has arrived.
        until("the digital-receipt check", () -> new ViewModelProvider(register).get(RegisterViewModel.class).retrieveDigitalAffiliation.getValue() != null);
        register.findViewById(R.id.btRegister).performClick();
        // Every outcome of this path shows as a dialog tagged RegisterDialog, so waiting on its
        // tag covers the server round trip.
        until("the result", () -> dialog(register, "RegisterDialog") != null);
        View result = dialog(register, "RegisterDialog").requireView();
        assertTrue(text(result, R.id.tvMessage).startsWith("Tu cuenta se ha creado correctamente"));
        // Only after the success dialog is closed does the test wait for the dashboard to start.
        result.findViewById(R.id.btCerrar).performClick();
        until("the dashboard", () -> started(DashboardActivity.class) != null);
        // The stored account carries the typed document, which shows the sign-up also logged the
        // user in.
        assertEquals("41234567", preferences().getAccount().getDocument());
    }

    @Test
    public void formChecksStopBeforeSending() {
        FragmentActivity register = registerScreen();
        fill(register, "1000001", "41234567", "rosa@correo.pe");
        ((CheckBox) register.findViewById(R.id.cbTermsConditions)).setChecked(false);
        send(register);
        until("Debe aceptar política de tratamiento de datos personales", () -> "Debe aceptar política de tratamiento de datos personales".equals(snackbar(register)));
        ((EditText) register.findViewById(R.id.etPassword)).setText("Clave1234");
        // The previous snackbar is let go first, so the wait below reads the message from this
        // send.
        letSnackbarGo();
        send(register);
        until("Password debe contener al menos un carácter especial", () -> "Password debe contener al menos un carácter especial".equals(snackbar(register)));
        ((EditText) register.findViewById(R.id.etCellPhone)).setText("900000000");
        letSnackbarGo();
        send(register);
        until("El número de celular es incorrecto", () -> "El número de celular es incorrecto".equals(snackbar(register)));
    }

    @Test
    public void nonOwnerWaitsForOwnersConfirmation() throws Exception {
        // An account for supply 1000001 is signed up first, with a different document and email
        // from those the form below uses.
        signUp("rosa@correo.pe", "Clave123", "41234567", "1000001");
        FragmentActivity register = registerScreen();
        fill(register, "1000001", "45678901", "luis@correo.pe");
        register.findViewById(R.id.btRegister).performClick();
        until("the result", () -> dialog(register, "RegisterDialog") != null);
        View result = dialog(register, "RegisterDialog").requireView();
        assertTrue(text(result, R.id.tvMessage).contains("ni bien tengamos confirmación del titular"));
        // The close row is hidden in this outcome, unlike the success dialog whose close button
        // ownerSignsUpAndIsLoggedIn clicks.
        assertEquals(View.GONE, result.findViewById(R.id.lyCerrar).getVisibility());
    }

    /** The owner of supply 1000002 has no account: the user invites them, then is logged in with what was typed. */
    @Test
    public void invitationToSupplysOwnerThenLogsInWithTypedAccount() {
        FragmentActivity register = registerScreen();
        fill(register, "1000002", "45678901", "luis@correo.pe");
        register.findViewById(R.id.btRegister).performClick();
        until("the result", () -> dialog(register, "RegisterDialog") != null);
        View result = dialog(register, "RegisterDialog").requireView();
        // When the supply's owner has no account, the result dialog shows an input block for that
        // owner's name and email.
        assertEquals(View.VISIBLE, result.findViewById(R.id.lyInput).getVisibility());
        ((EditText) result.findViewById(R.id.etNames)).setText("Carlos");
        ((EditText) result.findViewById(R.id.etEmail)).setText("carlos@correo.pe");
        result.findViewById(R.id.btEnviar).performClick();
        until("the server's reply", () -> dialog(register, "MessageDialog") != null);
        View reply = dialog(register, "MessageDialog").requireView();
        assertEquals("Enviamos tu invitación a carlos@correo.pe", text(reply, R.id.tvTitle));
        // Accepting the invitation notice runs the login with the typed account, and its answer
        // arrives as a third dialog, Message2Dialog.
        reply.findViewById(R.id.btAccept).performClick();
        until("the login's answer", () -> dialog(register, "Message2Dialog") != null);
        View answer = dialog(register, "Message2Dialog").requireView();
        assertTrue(text(answer, R.id.tvMessage).contains("el titular del suministro 1000002 debe confirmar tu solicitud"));
        assertEquals("Eliminar mi cuenta", text(answer, R.id.btContinuar));
    }

    @Test
    public void freeClientIsToldThenLoggedIn() {
        FragmentActivity register = registerScreen();
        // Supply 2000001 answers with a MessageDialog, not the RegisterDialog the other sign-ups
        // wait for.
        fill(register, "2000001", "45678901", "luis@correo.pe");
        register.findViewById(R.id.btRegister).performClick();
        until("the server's message", () -> dialog(register, "MessageDialog") != null);
        View message = dialog(register, "MessageDialog").requireView();
        assertTrue(text(message, R.id.tvTitle).contains("cliente libre"));
        // Accepting the message leads to the dashboard, and the stored account shows the user was
        // logged in as well.
        message.findViewById(R.id.btAccept).performClick();
        until("the dashboard", () -> started(DashboardActivity.class) != null);
        assertNotNull(preferences().getAccount());
    }

    /**
     * Clicks register and lets the phone go idle, so the form's checks have run before the caller
     * waits on the snackbar.
     */
    private static void send(Activity register) {
        register.findViewById(R.id.btRegister).performClick();
        Phone.idle();
    }

    private static FragmentActivity registerScreen() {
        Activity login = loginScreen();
        login.findViewById(R.id.btCreateUser).performClick();
        // The create-user click starts the register activity, and follow returns that started
        // activity.
        FragmentActivity register = (FragmentActivity) Phone.follow(login);
        // The document-type spinner must hold more than one entry before fill reads its selection.
        until("the document types", () -> ((Spinner) register.findViewById(R.id.spTypeDoc)).getCount() > 1);
        return register;
    }

    /** Fills the form as a user does, ticking both boxes through their terms dialogs. */
    private static void fill(FragmentActivity register, String supply, String document, String email) {
        // Dots are stripped from the selected label, so a dotted spelling still equals DNI. The
        // default selection must already be DNI, since fill never changes the spinner.
        assertEquals("DNI", ((Spinner) register.findViewById(R.id.spTypeDoc)).getSelectedItem().toString().replace(".", ""));
        ((EditText) register.findViewById(R.id.etSupply)).setText(supply);
        ((EditText) register.findViewById(R.id.etDocument)).setText(document);
        ((EditText) register.findViewById(R.id.etNames)).setText("Luis");
        ((EditText) register.findViewById(R.id.etLastName)).setText("Paredes");
        ((EditText) register.findViewById(R.id.etCellPhone)).setText("987654321");
        ((EditText) register.findViewById(R.id.etEmail)).setText(email);
        ((EditText) register.findViewById(R.id.etPassword)).setText("Clave123!");
        ((EditText) register.findViewById(R.id.etRepeatPassword)).setText("Clave123!");
        // The password typed above contains a special character, which formChecksStopBeforeSending
        // shows is required. Each box is ticked by opening its terms text and accepting the
        // dialog. The phone idles first so the dialog fragment exists when it is looked up.
        register.findViewById(R.id.tvReadConditions).performClick();
        Phone.idle();
        dialog(register, "PersonalDataPolicyDialog").requireView().findViewById(R.id.btAccept).performClick();
        register.findViewById(R.id.tvReadTermsDigitalReceipt).performClick();
        Phone.idle();
        dialog(register, "PayTermsConditionsDialog").requireView().findViewById(R.id.btAccept).performClick();
        // Idling again lets the second acceptance reach its checkbox before both boxes are
        // asserted ticked.
        Phone.idle();
        assertTrue(((CheckBox) register.findViewById(R.id.cbTermsConditions)).isChecked());
        assertTrue(((CheckBox) register.findViewById(R.id.cbTermsDigitalReceipt)).isChecked());
    }
}
