/*
 * Checks both ways a session ends: the profile menu's sign-out row, and a server that no longer
 * accepts the stored token. Each test logs in the owner of the first supply and launches the app
 * to the dashboard through dashboard(). It then takes the login intent with LoginTest.started and
 * expects the task cleared and no stored account.
 */
package com.talnorix.oficinavirtual.ui.authentication;

import static com.talnorix.oficinavirtual.ui.authentication.LoginTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.support.AppHarness;
import com.talnorix.oficinavirtual.ui.dashboard.DashboardActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import host.Phone;

/** Leaving the session: the profile menu's exit, or a token the server no longer knows. */
public class LogoutTest extends AppHarness {

    @Test
    public void profileMenuExitClearsSessionAndSplashThenRoutesToLogin() throws Exception {
        ownerOfFirstSupplyLoggedIn();
        Activity dashboard = dashboard();
        dashboard.findViewById(R.id.tvName).performClick();
        Phone.idle();
        RecyclerView options = dashboard.findViewById(R.id.rvOption);
        View exit = null;
        // Rows are found by title. Each position is scrolled to and idled so its view holder is
        // bound before its title is read, and the loop stops at the first match. If no row
        // matches, exit stays null and the click below throws.
        for (int i = 0; exit == null && i < options.getAdapter().getItemCount(); i++) {
            options.scrollToPosition(i);
            Phone.idle();
            View row = options.findViewHolderForAdapterPosition(i).itemView;
            if ("Cerrar sesión".contentEquals(((TextView) row.findViewById(R.id.tvTitle)).getText())) exit = row;
        }
        exit.performClick();
        Intent login = started(LoginActivity.class);
        assertNotNull(login);
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNull(preferences().getAccount());

        // A fresh launch after signing out must route the splash to the login screen, which shows
        // the session was not kept.
        Activity splash = Phone.launch();
        Phone.wait(Duration.ofSeconds(3));
        assertEquals(LoginActivity.class, Phone.follow(splash).getClass());
    }

    @Test
    public void expiredTokenOnACallLogsOut() throws Exception {
        ownerOfFirstSupplyLoggedIn();
        // Sessions are expired before launch, so the dashboard's first call is refused for the old
        // token.
        server.expireSessions();
        dashboard();
        Intent[] login = new Intent[1];
        until("the login screen", () -> (login[0] = started(LoginActivity.class)) != null);
        assertTrue((login[0].getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("Sesión no válida, ingrese nuevamente", ShadowToast.getTextOfLatestToast());
        assertNull(preferences().getAccount());
    }

    /**
     * Allows the notification prompt and requires the splash to open the dashboard, which happens
     * only with a stored session.
     */
    private static Activity dashboard() {
        Activity splash = Phone.launch();
        Phone.answerPermissionPrompt(splash, true);
        Phone.wait(Duration.ofSeconds(3));
        Activity dashboard = Phone.follow(splash);
        assertEquals(DashboardActivity.class, dashboard.getClass());
        return dashboard;
    }
}
