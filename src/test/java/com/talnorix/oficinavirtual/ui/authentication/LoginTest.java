/*
 * Drives the login screen from the app's start. Each test first signs up accounts through the
 * harness. loginScreen then launches the app and returns the login form, and logInWith fills and
 * submits it. The test then polls with until for the outcome of the server's answer. The outcomes
 * checked are: a dashboard start with the task cleared and the account stored; a snackbar message
 * with no account stored; validation that sends nothing; and a dialog for an account still pending
 * confirmation. The static helpers read started intents, the snackbar, dialog fragments and view
 * text, and other test classes import started from here.
 */
package com.talnorix.oficinavirtual.ui.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.support.AppHarness;
import com.talnorix.oficinavirtual.ui.dashboard.DashboardActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import host.Phone;

/** Logging in from the app's start: user and password, then the account, then the dashboard. */
public class LoginTest extends AppHarness {

    @Test
    public void ownerLogsInAndReachesDashboardWithTaskCleared() throws Exception {
        signUp("rosa@correo.pe", "Clave123", "41234567", "1000001");
        logInWith(loginScreen(), "rosa@correo.pe", "Clave123");
        // A one-element array lets the until lambda keep the matched intent, because a lambda
        // cannot assign a local variable. started consumes the queue as it reads, so the intent
        // must be stored the first time it is found.
        Intent[] next = new Intent[1];
        until("the dashboard", () -> (next[0] = started(DashboardActivity.class)) != null);
        // FLAG_ACTIVITY_CLEAR_TASK set on the dashboard intent means the login screen is dropped
        // from the task, so Back from the dashboard cannot return to it.
        assertTrue((next[0].getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("41234567", preferences().getAccount().getDocument());
    }

    @Test
    public void wrongPasswordShowsServersMessage() throws Exception {
        signUp("rosa@correo.pe", "Clave123", "41234567", "1000001");
        Activity login = logInWith(loginScreen(), "rosa@correo.pe", "Otra456");
        until("the server's message", () -> snackbar(login) != null);
        assertEquals("El usuario o la contraseña no son correctos", snackbar(login));
        assertNull(preferences().getAccount());
    }

    @Test
    public void emptyUserOrPasswordIsToldNotSent() throws Exception {
        signUp("rosa@correo.pe", "Clave123", "41234567", "1000001");
        Activity login = logInWith(loginScreen(), "", "Clave123");
        until("Ingrese usuario", () -> "Ingrese usuario".equals(snackbar(login)));
        // The first snackbar is let go so that the next wait sees the password message, not the
        // user message still on screen.
        letSnackbarGo();
        // A password of a single space must be refused like an empty one, as the following wait
        // requires.
        logInWith(login, "rosa@correo.pe", " ");
        until("Ingrese contraseña", () -> "Ingrese contraseña".equals(snackbar(login)));
        // A further second of waiting shows that nothing was sent: the progress bar stays gone and
        // the stored token is still empty.
        Phone.wait(Duration.ofSeconds(1));
        assertEquals(View.GONE, login.findViewById(R.id.pb).getVisibility());
        assertEquals("", preferences().token());
    }

    /** Code "2": an account whose supply's owner has not confirmed it yet; its dialog offers the deletion page. */
    @Test
    public void accountAwaitingOwnersConfirmationGetsDialogWithDeletionLink() throws Exception {
        signUp("rosa@correo.pe", "Clave123", "41234567", "1000001");
        // Both sign-ups name the same supply, so the second account is the one waiting on the
        // first owner's confirmation.
        signUp("luis@correo.pe", "Clave456", "45678901", "1000001");
        FragmentActivity login = (FragmentActivity) logInWith(loginScreen(), "luis@correo.pe", "Clave456");
        until("the dialog", () -> dialog(login, "Message2Dialog") != null);
        View dialog = dialog(login, "Message2Dialog").requireView();
        assertTrue(text(dialog, R.id.tvMessage).contains("debe confirmar tu solicitud"));
        TextView delete = dialog.findViewById(R.id.btContinuar);
        assertEquals("Eliminar mi cuenta", delete.getText().toString());
        delete.performClick();
        // The delete button starts an activity outside the app whose data string is the deletion
        // page, read straight off the application's started-activity queue.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://www.utility.example/EliminarCuenta?usuario_app=true", web.getDataString());
        assertNull(preferences().getAccount());
    }

    /** Launches the app on a fresh install and returns the login screen, its form set up. */
    public static Activity loginScreen() {
        Activity splash = Phone.launch();
        // The notification prompt is declined on the fresh install, and the three-second wait
        // covers the splash's delay before follow takes the activity it started.
        Phone.answerPermissionPrompt(splash, false);
        Phone.wait(Duration.ofSeconds(3));
        Activity login = Phone.follow(splash);
        Phone.wait(Duration.ofSeconds(1));
        return login;
    }

    /**
     * Sets both fields, taps the login button and idles the main looper so the click's handling
     * runs. It does not wait for the server's answer, so callers poll with until. The same
     * activity is returned so a test can submit again on it.
     */
    static Activity logInWith(Activity login, String user, String password) {
        ((EditText) login.findViewById(R.id.etUser)).setText(user);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.btLogin).performClick();
        Phone.idle();
        return login;
    }

    /** The intent of an activity started for the given class, or null (other started intents are dropped). */
    public static Intent started(Class<?> type) {
        Intent i;
        // Every intent read here is consumed, so a later call never sees the intents skipped
        // before a match.
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // Intents with no component, such as implicit ones, never match.
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) return i;
        }
        return null;
    }

    /** The text of the snackbar showing in the activity's window, or null. */
    public static String snackbar(Activity activity) {
        // Searched from the decor view so a snackbar anywhere in the window is found, using the
        // Material library's id for its text view; null when no snackbar is in the hierarchy.
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** A dialog fragment showing under the tag, or null. */
    public static DialogFragment dialog(FragmentActivity activity, String tag) {
        DialogFragment f = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // A fragment found by tag but with no view yet counts as absent, so a caller that waited
        // for a non-null result can call requireView afterwards without it throwing.
        return f != null && f.getView() != null ? f : null;
    }

    public static String text(View root, int id) {
        // Casts without checking: a non-TextView id throws ClassCastException, and an id not under
        // root throws NullPointerException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
