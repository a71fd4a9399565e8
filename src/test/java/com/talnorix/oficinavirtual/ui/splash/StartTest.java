/*
 * Launches the app as a phone does, answers the permission prompt and lets three seconds pass,
 * then checks where the splash routed: to login when no session is stored, or to the dashboard's
 * home tab when one is.
 */
package com.talnorix.oficinavirtual.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.support.AppHarness;
import com.talnorix.oficinavirtual.ui.authentication.LoginActivity;
import com.talnorix.oficinavirtual.ui.dashboard.DashboardActivity;

import org.junit.Test;

import java.time.Duration;

import host.Phone;

/** The app's start, as a phone launches it: the splash routes by the stored session. */
public class StartTest extends AppHarness {

    @Test
    public void freshInstallReachesLogin() {
        Activity splash = Phone.launch();
        // answerPermissionPrompt reports whether a prompt was shown. On a fresh install it is
        // shown, and denying it still lets the splash move on.
        assertTrue(Phone.answerPermissionPrompt(splash, false));
        Phone.wait(Duration.ofSeconds(3));
        assertEquals(LoginActivity.class, Phone.follow(splash).getClass());
    }

    @Test
    public void storedSessionReachesDashboardOnHome() throws Exception {
        // A logged-in owner's session is stored before the launch, so the splash has a session to
        // route by.
        ownerOfFirstSupplyLoggedIn();
        Activity splash = Phone.launch();
        Phone.answerPermissionPrompt(splash, true);
        Phone.wait(Duration.ofSeconds(3));
        Activity dashboard = Phone.follow(splash);
        assertEquals(DashboardActivity.class, dashboard.getClass());
        BottomNavigationView bar = dashboard.findViewById(R.id.bottomNavView);
        assertEquals(R.id.homeFragment, bar.getSelectedItemId());
    }

    @Test
    public void notificationPermissionIsAskedOncePerInstall() {
        Activity first = Phone.launch();
        assertTrue(Phone.answerPermissionPrompt(first, false));
        Activity second = Phone.launch();
        // The second launch of the same install shows no prompt, and the denial given on the first
        // launch still ends at login.
        assertFalse(Phone.answerPermissionPrompt(second, false));
        Phone.wait(Duration.ofSeconds(3));
        assertEquals(LoginActivity.class, Phone.follow(second).getClass());
    }
}
