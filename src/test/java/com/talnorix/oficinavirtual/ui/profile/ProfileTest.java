/*
 * Drives each profile option as a user reaches it. open(position) builds a fresh
 * DashboardActivity, taps tvName, waits for UserOptionFragment's five options and taps one. view,
 * click and type act on the nav host's current destination, and snackbar, find and assertLoggedOut
 * act on the activity open last stored. Server-side effects are checked by posting straight to the
 * account endpoints with either the stored session or a fresh validaracceso login (tokenOf). login
 * returns that call's Codigo, which these tests read as "0" for accepted credentials and "1" for
 * refused ones. server.expireSessions invalidates tokens mid-flow to show which actions end the
 * session.
 */
package com.talnorix.oficinavirtual.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.support.AppHarness;
import com.talnorix.oficinavirtual.ui.authentication.LoginActivity;
import com.talnorix.oficinavirtual.ui.dashboard.DashboardActivity;
import com.talnorix.oficinavirtual.ui.notifys.view.fragments.NotificationsPermissionFragment;
import com.talnorix.oficinavirtual.ui.profile.fragments.AccessSecurityFragment;
import com.talnorix.oficinavirtual.ui.profile.fragments.MyInformationFragment;
import com.talnorix.oficinavirtual.ui.profile.fragments.PermissionsOtherUsersFragment;
import com.talnorix.oficinavirtual.ui.profile.fragments.UserOptionFragment;
import com.talnorix.oficinavirtual.util.extensions.ExView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import host.Phone;

/** The profile menu's jobs, reached as the app does: the dashboard's name button, then an option. */
public class ProfileTest extends AppHarness {

    /**
     * Replaced by each open call. Every helper that reads it acts on the latest dashboard, not on
     * earlier ones.
     */
    private FragmentActivity dashboard;

    // ------------------------------------------------------------------ menu

    @Test
    public void menuOpensEachScreenAndExitLogsOut() throws Exception {
        ownerOfFirstSupplyLoggedIn();
        // Menu positions 0 to 3 open these four screens in this order. Position 4 is the exit.
        Class<?>[] screens = {MyInformationFragment.class, AccessSecurityFragment.class,
                PermissionsOtherUsersFragment.class, NotificationsPermissionFragment.class};
        for (int i = 0; i < screens.length; i++) {
            assertEquals(screens[i], open(i).getClass());
        }
        open(4);
        assertLoggedOut();
    }

    // ------------------------------------------------------------------ my information

    @Test
    public void myInformationEditsAndSavesTheAccount() throws Exception {
        ownerOfFirstSupplyLoggedIn();
        open(0);
        EditText user = view(R.id.etUser);
        // The form fills from the server asynchronously. Waiting for the e-mail keeps the later
        // reads from seeing empty fields.
        until("the account's data", () -> "rosa@correo.pe".equals(user.getText().toString()));
        assertEquals("41234567", this.<EditText>view(R.id.etDocument).getText().toString());
        // Fields stay disabled until btUpdate is tapped, as the cell-phone check confirms.
        click(R.id.btUpdate);
        assertTrue(this.<EditText>view(R.id.etCellPhone).isEnabled());
        type(R.id.etCellPhone, "912345678");
        type(R.id.etFirstName, "Rosa María");
        click(R.id.btSave);
        until("the saved toast", () -> "Tus datos se actualizaron correctamente".equals(ShadowToast.getTextOfLatestToast()));
        // After the save the name shows upper-cased in the dashboard header and on the server.
        assertEquals("ROSA MARÍA", this.<TextView>find(R.id.tvName).getText().toString());
        JsonObject cuenta = accountOnServer();
        assertEquals("912345678", cuenta.get("Celular").getAsString());
        assertEquals("ROSA MARÍA", cuenta.get("Nombre").getAsString());
        assertEquals(DashboardActivity.class, dashboard.getClass());
        // The dashboard stays and no other activity is started, so editing these fields keeps the
        // session.
        assertNull(shadowOf(dashboard).getNextStartedActivity());
    }

    /** An owner can't change the document; an account without one fills type and number in. */
    @Test
    public void documentIsEditableOnlyWhereTheAccountAllows() throws Exception {
        ownerOfFirstSupplyLoggedIn();
        open(0);
        until("the account's data", () -> !this.<EditText>view(R.id.etDocument).getText().toString().isEmpty());
        click(R.id.btUpdate);
        assertFalse(this.<EditText>view(R.id.etDocument).isEnabled());
        assertFalse(this.<Spinner>view(R.id.spTypeDoc).isEnabled());

        // Registers a second account straight on the server with no document, and sends the
        // password hashed with SHA-512 like the app does. Its document type and number can then be
        // filled in.
        JsonObject r = new JsonObject();
        r.addProperty("Correo", "luis@correo.pe");
        r.addProperty("Password", ExView.stringToSHA512("Clave123"));
        r.addProperty("Nombre", "Luis");
        r.addProperty("ApellidoPaterno", "Paz");
        post("cuenta/cuenta/agregarusuario", r);
        logIn("luis@correo.pe", "Clave123");
        open(0);
        Spinner types = view(R.id.spTypeDoc);
        // Three document types must be loaded before the selection is changed.
        until("the document types", () -> types.getCount() == 3);
        click(R.id.btUpdate);
        assertTrue(this.<EditText>view(R.id.etDocument).isEnabled());
        assertTrue(types.isEnabled());
        // Position 1 is saved as "DNI", as the server check below shows.
        types.setSelection(1);
        type(R.id.etDocument, "45678901");
        click(R.id.btSave);
        until("the saved toast", () -> "Tus datos se actualizaron correctamente".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject cuenta = accountOnServer();
        assertEquals("DNI", cuenta.get("TipoDocumento").getAsString());
        assertEquals("45678901", cuenta.get("Documento").getAsString());
    }

    @Test
    public void myInformationNewEmailEndsTheSession() throws Exception {
        ownerOfFirstSupplyLoggedIn();
        open(0);
        until("the account's data", () -> "rosa@correo.pe".equals(this.<EditText>view(R.id.etUser).getText().toString()));
        click(R.id.btUpdate);
        // Changing the e-mail here ends the session. The server then accepts the new address with
        // the old password.
        type(R.id.etUser, "rosa.q@correo.pe");
        click(R.id.btSave);
        until("the logout", () -> preferences().getAccount() == null);
        assertLoggedOut();
        assertEquals("0", login("rosa.q@correo.pe", "Clave123"));
    }

    @Test
    public void supplyAddedFromMyInformation() throws Exception {
        ownerOfFirstSupplyLoggedIn();
        open(0);
        RecyclerView supplies = view(R.id.rvSupplies);
        // One supply before adding, two after. The result dialog is registered in the parent
        // manager of the shown screen, not its child manager.
        until("my supply", () -> supplies.getAdapter().getItemCount() == 1);
        click(R.id.btAdd);
        type(R.id.etSupply, "1000006");
        click(R.id.btAddSupplies);
        until("the second supply", () -> supplies.getAdapter().getItemCount() == 2);
        assertNotNull(shown().getParentFragmentManager().findFragmentByTag("AddSupplyResultDialog"));
    }

    // ------------------------------------------------------------------ access and security

    @Test
    public void newPasswordReplacesTheOldOne() throws Exception {
        ownerOfFirstSupplyLoggedIn();
        open(1);
        click(R.id.btUpdate);
        // Both fields match and satisfy the rules, so the button is enabled. Saving logs out, the
        // old password is refused ("1") and the new one accepted ("0").
        type(R.id.etPassword, "Nueva#2024");
        type(R.id.etNewPassword, "Nueva#2024");
        assertTrue(this.<View>view(R.id.btUpdatePassword).isEnabled());
        click(R.id.btUpdatePassword);
        until("the logout", () -> preferences().getAccount() == null);
        assertLoggedOut();
        assertEquals("Tu contraseña se actualizó correctamente", ShadowToast.getTextOfLatestToast());
        assertEquals("1", login("rosa@correo.pe", "Clave123"));
        assertEquals("0", login("rosa@correo.pe", "Nueva#2024"));
    }

    /** The same forms as activities: the document shown, and a new password sent. */
    @Test
    public void profileActivitiesShowTheDocumentAndSendANewPassword() throws Exception {
        ownerOfFirstSupplyLoggedIn();
        // The same form as an activity built directly, with no dashboard. The document is asserted
        // right after setup.
        MyInformationActivity information = Robolectric.buildActivity(MyInformationActivity.class).setup().get();
        assertEquals("41234567", ((EditText) information.findViewById(R.id.etDocument)).getText().toString());

        AccessSecurityActivity security = Robolectric.buildActivity(AccessSecurityActivity.class).setup().get();
        ((EditText) security.findViewById(R.id.etPassword)).setText("Clave123");
        ((EditText) security.findViewById(R.id.etNewPassword)).setText("Nueva#2024");
        security.findViewById(R.id.btUpdatePassword).performClick();
        until("the logout", () -> preferences().getAccount() == null);
        assertEquals("0", login("rosa@correo.pe", "Nueva#2024"));
    }

    /** Each rule's mark turns grey when broken; the button enables only when all hold and both match. */
    @Test
    public void passwordRules() throws Exception {
        ownerOfFirstSupplyLoggedIn();
        open(1);
        click(R.id.btUpdate);
        // The six rule marks, in the order the cases' indexes refer to.
        int[] marks = {R.id.tvMinReq1, R.id.tvMinReq2, R.id.tvMinReq3, R.id.tvMinReq4, R.id.tvMinReq5, R.id.tvMinReq6};
        // Each password is paired with the zero-based index of the one mark expected grey, and -1
        // means all green. Example: "SinNumero#" with "1" expects tvMinReq2 grey, the other five
        // green, and the button disabled.
        String[][] cases = {
                {"Corta#1", "0"}, {"SinNumero#", "1"}, {"sinmayus#1", "2"}, {"SINMINUS#1", "3"},
                {"SinEspecial1", "4"}, {"Con espacio#1", "5"}, {"Nueva#2024", "-1"},
        };
        for (String[] c : cases) {
            type(R.id.etPassword, c[0]);
            // A confirmation that differs by one trailing "x" must keep the button disabled even
            // for the all-valid "Nueva#2024".
            type(R.id.etNewPassword, c[0] + "x");
            assertFalse(c[0], this.<View>view(R.id.btUpdatePassword).isEnabled());
            type(R.id.etNewPassword, c[0]);
            int broken = Integer.parseInt(c[1]);
            for (int m = 0; m < marks.length; m++) {
                // Reads the resource id of each mark's left compound drawable through its shadow.
                int icon = shadowOf(this.<TextView>view(marks[m]).getCompoundDrawables()[0]).getCreatedFromResId();
                assertEquals(c[0] + " mark " + (m + 1), m == broken ? R.drawable.ic_check_grey : R.drawable.ic_check_green, icon);
            }
            // The button is enabled exactly when no rule is broken.
            assertEquals(c[0], broken < 0, this.<View>view(R.id.btUpdatePassword).isEnabled());
        }
    }

    @Test
    public void newEmailEndsTheSessionOnAccept() throws Exception {
        ownerOfFirstSupplyLoggedIn();
        open(1);
        type(R.id.etEmail, "rosa.q@correo.pe");
        // On this screen a new e-mail first raises a MessageDialog. The logout comes only on
        // accept, after which only the new address is accepted.
        click(R.id.btUpdateEmail);
        until("the e-mail dialog", () -> shown().getChildFragmentManager().findFragmentByTag("MessageDialog") != null);
        DialogFragment dialog = (DialogFragment) shown().getChildFragmentManager().findFragmentByTag("MessageDialog");
        dialog.requireView().findViewById(R.id.btAccept).performClick();
        Phone.idle();
        assertLoggedOut();
        assertEquals("1", login("rosa@correo.pe", "Clave123"));
        assertEquals("0", login("rosa.q@correo.pe", "Clave123"));
    }

    // ------------------------------------------------------------------ other users of my supplies

    @Test
    public void otherUsersRequestAuthorizedPermissionsChangedThenRemoved() throws Exception {
        ownerOfFirstSupplyLoggedIn();
        // Ana's pending request is the single row until it is answered.
        String ana = anotherAccountRequests("1000001");
        open(2);
        ViewGroup rows = view(R.id.lyPermissionUser);
        until("the request", () -> rows.getChildCount() == 1);
        View row = rows.getChildAt(0);
        assertEquals("Ana Rojas", ((TextView) row.findViewById(R.id.tvUserName)).getText().toString());
        row.findViewById(R.id.btAuthorizeInformation).performClick();
        // Authorizing swaps the row's buttons and shows a notice. Ana then holds the supply.
        until("the authorized row", () -> row.findViewById(R.id.btUnsubscribe).getVisibility() == View.VISIBLE);
        until("the authorization's notice", () -> shown().getChildFragmentManager().findFragmentByTag("MessageDialog") != null);
        assertEquals(1, suppliesOf(ana).size());

        // Reopened so the list is rebuilt with Ana as an authorized user, whose permission
        // checkboxes can be edited.
        open(2);
        ViewGroup again = view(R.id.lyPermissionUser);
        until("the authorized user", () -> again.getChildCount() == 1);
        View authorized = again.getChildAt(0);
        // The first checkbox of lyPermission is unchecked and saved. The server must then report
        // that first permission's Valor as false.
        CheckBox first = (CheckBox) ((ViewGroup) authorized.findViewById(R.id.lyPermission)).getChildAt(0);
        assertTrue(first.isEnabled());
        first.setChecked(false);
        authorized.findViewById(R.id.btSaveChanges).performClick();
        until("the saved permissions", () -> !otherAccounts().get(0).getAsJsonObject().getAsJsonArray("Permisos")
                .get(0).getAsJsonObject().get("Valor").getAsBoolean());

        // Unsubscribing removes the row and takes the supply from Ana, leaving no other account on
        // it.
        authorized.findViewById(R.id.btUnsubscribe).performClick();
        until("the row removed", () -> again.getChildCount() == 0);
        assertEquals(0, suppliesOf(ana).size());
        assertEquals(0, otherAccounts().size());
    }

    @Test
    public void refusedRequestGivesNoAccess() throws Exception {
        ownerOfFirstSupplyLoggedIn();
        String ana = anotherAccountRequests("1000001");
        open(2);
        ViewGroup rows = view(R.id.lyPermissionUser);
        until("the request", () -> rows.getChildCount() == 1);
        // Refusing removes the row, names Ana in the snackbar, and gives her no access.
        rows.getChildAt(0).findViewById(R.id.btNotAuthorize).performClick();
        until("the row removed", () -> rows.getChildCount() == 0);
        assertEquals("Rechazaste la solicitud de Ana Rojas", snackbar());
        assertEquals(0, suppliesOf(ana).size());
        assertEquals(0, otherAccounts().size());
    }

    // ------------------------------------------------------------------ notification settings

    @Test
    public void notificationSwitchesReadAndSaved() throws Exception {
        ownerOfFirstSupplyLoggedIn();
        // Sets the three switches on the server first (S, N, S), so the screen must read them back
        // rather than show defaults.
        JsonObject r = session();
        r.addProperty("NotificacionFaltaLuz", "S");
        r.addProperty("NotificacionMisRecibos", "N");
        r.addProperty("NotificacionOtros", "S");
        post("cuenta/cuenta/actualizarconfiguracionnotificacionescuenta", r);
        open(3);
        until("the settings", () -> checked(R.id.ivFaltaLuz) && !checked(R.id.ivMisRecibos) && checked(R.id.ivOtros));
        // Toggling two switches makes the save button appear. After saving it hides again, and the
        // server holds S, S, N.
        click(R.id.ivMisRecibos);
        click(R.id.ivOtros);
        assertEquals(View.VISIBLE, this.<View>view(R.id.btSave).getVisibility());
        click(R.id.btSave);
        until("the saved settings", () -> this.<View>view(R.id.btSave).getVisibility() == View.GONE);
        JsonObject saved = post("cuenta/cuenta/obtenerconfiguracionnotificacionescuenta", session());
        assertEquals("S", saved.get("NotificacionFaltaLuz").getAsString());
        assertEquals("S", saved.get("NotificacionMisRecibos").getAsString());
        assertEquals("N", saved.get("NotificacionOtros").getAsString());
    }

    // ------------------------------------------------------------------ stale token

    /**
     * A stale token: the settings' save and a request's authorization end the session; the password change
     * (its repository tells no expired token apart) shows the server's words and changes nothing.
     */
    @Test
    public void staleToken() throws Exception {
        ownerOfFirstSupplyLoggedIn();
        open(3);
        until("the settings", () -> checked(R.id.ivOtros));
        // A change is made first so that the save button is there. Sessions are expired after the
        // settings have loaded, so only the save meets the stale token.
        click(R.id.ivOtros);
        server.expireSessions();
        click(R.id.btSave);
        until("the logout", () -> preferences().getAccount() == null);
        assertLoggedOut();

        // Logging in again gives a fresh token for the next part.
        logIn("rosa@correo.pe", "Clave123");
        anotherAccountRequests("1000001");
        open(2);
        ViewGroup rows = view(R.id.lyPermissionUser);
        until("the request", () -> rows.getChildCount() == 1);
        server.expireSessions();
        rows.getChildAt(0).findViewById(R.id.btAuthorizeInformation).performClick();
        until("the logout", () -> preferences().getAccount() == null);
        assertLoggedOut();

        logIn("rosa@correo.pe", "Clave123");
        open(1);
        click(R.id.btUpdate);
        type(R.id.etPassword, "Nueva#2024");
        type(R.id.etNewPassword, "Nueva#2024");
        // Expired just before the password change. Only the server's message appears, and the old
        // password still logs in.
        server.expireSessions();
        click(R.id.btUpdatePassword);
        until("the server's words", () -> "Sesión no válida, ingrese nuevamente".equals(snackbar()));
        assertEquals("0", login("rosa@correo.pe", "Clave123"));
    }

    // ------------------------------------------------------------------ helpers

    /** Starts the dashboard, taps the name and then the menu's option at the position given. */
    private Fragment open(int position) {
        // A new dashboard each call, so navigation left over from an earlier option doesn't carry
        // over.
        dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        Phone.idle();
        dashboard.findViewById(R.id.tvName).performClick();
        until("the profile menu", () -> shown() instanceof UserOptionFragment);
        RecyclerView options = view(R.id.rvOption);
        // Waits for all five rows to exist, because getChildAt(position) reads laid-out rows and
        // would be null before they are.
        until("its options", () -> options.getChildCount() == 5);
        options.getChildAt(position).performClick();
        Phone.idle();
        return shown();
    }

    private Fragment shown() {
        // The nav host sits in the activity's manager. The destination it shows is in the host's
        // child manager under the same id.
        Fragment host = dashboard.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T view(int id) {
        return (T) shown().requireView().findViewById(id);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(int id) {
        return (T) dashboard.findViewById(id);
    }

    private void click(int id) {
        // Each click and each typed text is idled, so the screen's reaction has run before the
        // next step.
        view(id).performClick();
        Phone.idle();
    }

    private void type(int id, String text) {
        this.<EditText>view(id).setText(text);
        Phone.idle();
    }

    private boolean checked(int id) {
        // A switch counts as on when its ImageView shows ic_checkbox, compared by the drawable's
        // source resource id.
        return shadowOf(this.<ImageView>view(id).getDrawable()).getCreatedFromResId() == R.drawable.ic_checkbox;
    }

    private String snackbar() {
        // Searched in the window's decor view. It is null while no snackbar is showing.
        TextView text = dashboard.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    private void assertLoggedOut() {
        // Takes the next started intent off the queue. It must open LoginActivity, and the stored
        // account must be cleared.
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertNotNull("no activity started", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(preferences().getAccount());
    }

    /** validaracceso on the stand-in, as another phone would: its Codigo. */
    private String login(String email, String password) throws Exception {
        JsonObject r = new JsonObject();
        r.addProperty("Correo", email);
        // Sends the password hashed as the app does, as a separate login that leaves the app's
        // stored session untouched.
        r.addProperty("Password", ExView.stringToSHA512(password));
        return post("cuenta/cuenta/validaracceso", r).get("Codigo").getAsString();
    }

    /**
     * Logs in separately and builds a Correo and Token body shaped like session(), so requests can
     * be made as another account. If the answer has no Token, Gson's get returns null and the call
     * throws.
     */
    private JsonObject tokenOf(String email, String password) throws Exception {
        JsonObject r = new JsonObject();
        r.addProperty("Correo", email);
        r.addProperty("Password", ExView.stringToSHA512(password));
        JsonObject s = new JsonObject();
        s.addProperty("Correo", email);
        s.addProperty("Token", post("cuenta/cuenta/validaracceso", r).get("Token").getAsString());
        return s;
    }

    /** The stored session's keys, as the app sends them. */
    private JsonObject session() {
        // Both keys come from preferences. getAccount() must be non-null, i.e. someone is logged
        // in, or this throws.
        JsonObject s = new JsonObject();
        s.addProperty("Correo", preferences().getAccount().getEmail());
        s.addProperty("Token", preferences().token());
        return s;
    }

    /** The logged-in account as the stand-in holds it. */
    private JsonObject accountOnServer() throws Exception {
        return post("cuenta/cuenta/obtenerdatoscuenta", session()).getAsJsonObject("Cuenta");
    }

    /** A second account, on another phone, adds my supply: a request that waits for me. Its e-mail. */
    private String anotherAccountRequests(String supply) throws Exception {
        // Ana signs up without a supply, then adds this one with her own token. That leaves the
        // request waiting for the owner.
        signUp("ana@correo.pe", "Clave123", "47654321", "");
        JsonObject r = tokenOf("ana@correo.pe", "Clave123");
        r.addProperty("Suministro", supply);
        post("cuenta/cuenta/agregarsuministrocuenta", r);
        return "ana@correo.pe";
    }

    private JsonArray suppliesOf(String email) throws Exception {
        // Logs Ana in again on each call, assuming the password Clave123 used by
        // anotherAccountRequests.
        return post("cuenta/cuenta/obtenersuministrocuenta", tokenOf(email, "Clave123")).getAsJsonArray("Suministros");
    }

    /** Who else has my supply 1000001, as the stand-in tells it. */
    private JsonArray otherAccounts() {
        // Asks, as the stored session, which other accounts share 1000001. The checked exception
        // is wrapped in IllegalStateException so the call can sit inside an until condition.
        JsonObject r = session();
        r.addProperty("Suministro", "1000001");
        try {
            return post("cuenta/cuenta/obtenerotrascuentasasociadosuministro", r).getAsJsonArray("ListadoCuenta");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
