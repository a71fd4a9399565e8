/*
 * Drives the forgot-password screen, opened from the login screen's link, through its two recovery
 * paths and checks what each shows. Most tests first register an account with signUp and then
 * reach the screen through forgotScreen. The user-name tests go through askPhoneOf, which switches
 * to the document form, picks a document type, types the number and submits. Answers arrive
 * asynchronously, so each test polls with until before reading anything. Dialogs are looked up in
 * the child fragment manager of the navigation host, or of its first screen fragment on the e-mail
 * path.
 */
package com.talnorix.oficinavirtual.ui.forgotpassword;

import static com.talnorix.oficinavirtual.ui.authentication.LoginTest.loginScreen;
import static com.talnorix.oficinavirtual.ui.authentication.LoginTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.support.AppHarness;

import org.junit.Test;

import host.Phone;

/** Recovering access from the login screen: the password by e-mail, the user name by document. */
public class ForgotPasswordTest extends AppHarness {

    @Test
    public void passwordByEmailShowsServersAnswerThenCloses() throws Exception {
        // Registers the account whose e-mail is typed below, because the expected answer repeats
        // that address.
        signUp("rosa@correo.pe", "Clave123", "41234567", "1000001");
        FragmentActivity forgot = forgotScreen();
        ((EditText) forgot.findViewById(R.id.etUser)).setText("rosa@correo.pe");
        forgot.findViewById(R.id.btSendNewPassword).performClick();
        // On this path the answer dialog lives in the first screen fragment's child manager, not
        // the activity's. shown gives null until the dialog has a view, so the lookup repeats
        // until it is laid out.
        until("the answer", () -> shown(screen(forgot).getChildFragmentManager(), "Message3Dialog") != null);
        View answer = shown(screen(forgot).getChildFragmentManager(), "Message3Dialog").requireView();
        assertEquals("Te enviamos un correo a rosa@correo.pe para restablecer tu contraseña", text(answer, R.id.tvMessage));
        // Continuing must close the whole forgot-password activity, which isFinishing reports
        // without waiting for destruction.
        answer.findViewById(R.id.btContinuar).performClick();
        assertTrue(forgot.isFinishing());
    }

    @Test
    public void userNameByDocumentIsSentToThePhoneOnFile() throws Exception {
        signUp("rosa@correo.pe", "Clave123", "41234567", "1000001");
        // The one-argument overload selects document type index 0.
        FragmentActivity forgot = askPhoneOf("41234567");
        // The test waits for both the phone field and a visible send button before it reads the
        // masked number.
        until("the phone", () -> forgot.findViewById(R.id.tvCellPhone) != null
                && forgot.findViewById(R.id.btSend).getVisibility() == View.VISIBLE);
        // Only the last three digits of the phone on file are expected, with the rest masked by
        // asterisks.
        assertEquals("******321", text(forgot.getWindow().getDecorView(), R.id.tvCellPhone));
        forgot.findViewById(R.id.btSend).performClick();
        // Unlike the e-mail path, this answer is tagged "MessageDialog" in the navigation host's
        // own child manager.
        FragmentManager host = navHost(forgot).getChildFragmentManager();
        until("the answer", () -> shown(host, "MessageDialog") != null);
        View answer = shown(host, "MessageDialog").requireView();
        assertEquals("Te enviamos tu usuario por SMS al ******321", text(answer, R.id.tvMessage));
        answer.findViewById(R.id.btAccept).performClick();
        assertTrue(forgot.isFinishing());
    }

    @Test
    public void ceHolderRecoversUserNameByTheNineDigitsOfTheCe() throws Exception {
        // The five-argument signUp registers with an explicit document type, and the number keeps
        // its leading zeros.
        signUp("carlos@correo.pe", "Clave123", "CE", "001234567", "1000002");
        // Spinner index 1 is chosen for this document type, and the same masked phone as the first
        // account is expected.
        FragmentActivity forgot = askPhoneOf(1, "001234567");
        until("the phone", () -> forgot.findViewById(R.id.tvCellPhone) != null
                && forgot.findViewById(R.id.btSend).getVisibility() == View.VISIBLE);
        assertEquals("******321", text(forgot.getWindow().getDecorView(), R.id.tvCellPhone));
    }

    @Test
    public void documentWithNoPhoneGetsServersMessageInThePanel() {
        // No account is registered in this test, so the server's reply for this document fills the
        // message panel instead of the phone field.
        FragmentActivity forgot = askPhoneOf("42345678");
        until("the panel", () -> forgot.findViewById(R.id.lyMessageDocument).getVisibility() == View.VISIBLE);
        TextView message = forgot.findViewById(R.id.txtServices);
        assertTrue(message.getText().toString().startsWith("No tenemos un celular registrado para el documento 42345678.\nRecupera"));
        // Exactly one UnderlineSpan must cover some part of the message, counted over the whole
        // text.
        assertEquals(1, ((Spanned) message.getText()).getSpans(0, message.length(), UnderlineSpan.class).length);
        // The user-name form is hidden while the panel shows.
        assertEquals(View.GONE, forgot.findViewById(R.id.lyUserName).getVisibility());
    }

    private static FragmentActivity askPhoneOf(String document) {
        return askPhoneOf(0, document);
    }

    /**
     * Opens the screen, taps tvUserName to switch to recovery by document, then submits. It
     * returns without waiting, so each caller chooses what to wait for.
     */
    private static FragmentActivity askPhoneOf(int documentType, String document) {
        FragmentActivity forgot = forgotScreen();
        forgot.findViewById(R.id.tvUserName).performClick();
        // The spinner fills asynchronously, and setSelection before it has items would have
        // nothing to select.
        until("the document types", () -> ((Spinner) forgot.findViewById(R.id.spTypeDoc)).getCount() > 0);
        ((Spinner) forgot.findViewById(R.id.spTypeDoc)).setSelection(documentType);
        // Lets work queued by the selection run before the number is typed.
        Phone.idle();
        ((EditText) forgot.findViewById(R.id.etDoc)).setText(document);
        forgot.findViewById(R.id.btSendDoc).performClick();
        return forgot;
    }

    private static FragmentActivity forgotScreen() {
        Activity login = loginScreen();
        login.findViewById(R.id.tvForgotPassword).performClick();
        // Phone.follow takes the login activity and returns the activity started from it. The cast
        // is needed because the screen hosts fragments.
        return (FragmentActivity) Phone.follow(login);
    }

    private static Fragment navHost(FragmentActivity forgot) {
        return forgot.getSupportFragmentManager().findFragmentById(R.id.nav_host_forgot_password);
    }

    private static Fragment screen(FragmentActivity forgot) {
        // The first fragment in the navigation host's child manager is treated as the current
        // screen.
        return navHost(forgot).getChildFragmentManager().getFragments().get(0);
    }

    /**
     * Returns the tagged dialog only once its view exists, and null otherwise, so polling callers
     * never read a dialog that is still being built.
     */
    private static DialogFragment shown(FragmentManager manager, String tag) {
        DialogFragment f = (DialogFragment) manager.findFragmentByTag(tag);
        return f != null && f.getView() != null ? f : null;
    }
}
