/*
 * Tests the dashboard shell reached through the splash with a stored session, and provides static
 * helpers that other test classes use to get there and read it. startToDashboard launches the app
 * and follows the splash. screens and shown look inside the nav host's child fragment manager for
 * the current screen. homeLoaded, alerts, alert, tapLink and message read and tap the
 * NotificationViews that the shown screen lists in its lyAssociate.
 */
package com.talnorix.oficinavirtual.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.support.AppHarness;
import com.talnorix.oficinavirtual.ui.emergency.EmergencyFragment;
import com.talnorix.oficinavirtual.ui.home.HomeFragment;
import com.talnorix.oficinavirtual.ui.management.ManagementFragment;
import com.talnorix.oficinavirtual.ui.notifys.view.fragments.NotificationsFragment;
import com.talnorix.oficinavirtual.ui.profile.fragments.UserOptionFragment;
import com.talnorix.oficinavirtual.ui.receipt.ReceiptFragment;
import com.talnorix.oficinavirtual.util.components.NotificationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import host.Phone;

/** The dashboard shell after the app's start with a session: bottom bar, header name, bell, badge, survey. */
public class DashboardTest extends AppHarness {

    @Test
    public void bottomBarMovesBetweenTheFourTabs() throws Exception {
        ownerOfFirstSupplyLoggedIn();
        DashboardActivity dashboard = startToDashboard();
        BottomNavigationView bar = dashboard.findViewById(R.id.bottomNavView);
        // The two arrays are parallel: the tab id at index i must show the screen class at the
        // same index, and the bar's selection must follow.
        int[] tabs = {R.id.emergencyFragment, R.id.receiptFragment, R.id.managementFragment, R.id.homeFragment};
        Class<?>[] screens = {EmergencyFragment.class, ReceiptFragment.class, ManagementFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            bar.findViewById(tabs[i]).performClick();
            Phone.idle();
            assertEquals(screens[i], shown(dashboard).getClass());
            assertEquals(tabs[i], bar.getSelectedItemId());
        }
    }

    @Test
    public void headerOpensProfileMenuNotificationsAndSurvey() throws Exception {
        ownerOfFirstSupplyLoggedIn();
        DashboardActivity dashboard = startToDashboard();
        homeLoaded(dashboard);
        TextView badge = dashboard.findViewById(R.id.tvNotification);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The badge shows the count of alert views home lists, which is why homeLoaded is awaited
        // first.
        assertEquals(String.valueOf(alerts(dashboard).size()), badge.getText().toString());
        assertEquals("Ana", text(dashboard, R.id.tvName));

        dashboard.findViewById(R.id.tvName).performClick();
        Phone.idle();
        assertEquals(UserOptionFragment.class, shown(dashboard).getClass());

        dashboard.findViewById(R.id.ivUser).performClick();
        Phone.idle();
        assertEquals(NotificationsFragment.class, shown(dashboard).getClass());

        // Drains the activities started so far, so that only what the survey icon starts is left
        // for the check below.
        while (shadowOf(dashboard).getNextStartedActivity() != null) {
            // what the screens opened so far asked of the system
        }
        dashboard.findViewById(R.id.ivNotify).performClick();
        Phone.idle();
        // Neither a dialog nor a started activity after the tap means no survey was offered.
        assertNull("the survey stand-in finds no survey", ShadowDialog.getLatestDialog());
        assertNull(shadowOf(dashboard).getNextStartedActivity());
    }

    @Test
    public void supplyHandedInTheIntentOpensItsNotificationsOnce() throws Exception {
        ownerOfFirstSupplyLoggedIn();
        // Built directly with a supply in the Suministro extra, without the splash, so the
        // dashboard opens that supply's notifications straight away.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class).putExtra("Suministro", "1000001");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
        Phone.idle();
        assertEquals(NotificationsFragment.class, shown(dashboard).getClass());
        // A back stack of exactly one entry shows that the notifications screen was pushed once,
        // not again on a later lifecycle pass.
        assertEquals(1, screens(dashboard).getBackStackEntryCount());
    }

    // ------------------------------------------------------------ helpers shared by the jobs' tests

    /** The app's start with a stored session: splash, then the dashboard it opens. */
    public static DashboardActivity startToDashboard() {
        return startToDashboard(true);
    }

    /** The same, answering the splash's notification-permission prompt (asked once per install) as given. */
    public static DashboardActivity startToDashboard(boolean allowNotifications) {
        Activity splash = Phone.launch();
        Phone.answerPermissionPrompt(splash, allowNotifications);
        // The wait covers the splash's delay before follow takes the activity it started. The cast
        // fails if the splash went anywhere other than the dashboard, such as login.
        Phone.wait(Duration.ofSeconds(3));
        return (DashboardActivity) Phone.follow(splash);
    }

    public static FragmentManager screens(DashboardActivity dashboard) {
        // The tab screens live in the nav host's own child manager; the activity's manager holds
        // only the host.
        NavHostFragment host = (NavHostFragment) dashboard.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager();
    }

    /** The screen in the nav host's container. */
    public static Fragment shown(DashboardActivity dashboard) {
        // The child manager places its screens in the host's container, so the current one is
        // found under the host's id.
        return screens(dashboard).findFragmentById(R.id.nav_host_fragment);
    }

    /** Waits until home shows its bill and the alerts of its supply. */
    public static void homeLoaded(DashboardActivity dashboard) {
        // Both must hold: the last-bill header has its prefix and at least one alert view is
        // listed.
        until("home's bill and alerts", () -> text(dashboard, R.id.tvLastBillingMonth).startsWith("ÚLTIMA FACTURA: ")
                && !alerts(dashboard).isEmpty());
    }

    /** The alerts (NotificationViews) the shown screen lists in its lyAssociate. */
    public static java.util.List<NotificationView> alerts(DashboardActivity dashboard) {
        java.util.List<NotificationView> list = new java.util.ArrayList<>();
        // Yields an empty list while there is no screen, view or container yet, so callers can
        // poll it before home has loaded.
        View root = shown(dashboard) == null ? null : shown(dashboard).getView();
        ViewGroup box = root == null ? null : root.findViewById(R.id.lyAssociate);
        for (int i = 0; box != null && i < box.getChildCount(); i++) {
            if (box.getChildAt(i) instanceof NotificationView) list.add((NotificationView) box.getChildAt(i));
        }
        return list;
    }

    /** The alert of that type's text. */
    public static NotificationView alert(DashboardActivity dashboard, String start) {
        for (NotificationView v : alerts(dashboard)) {
            // The first alert whose message starts with the prefix is returned; if none does, an
            // AssertionError names the prefix.
            if (message(v).toString().startsWith(start)) return v;
        }
        throw new AssertionError("no alert starting " + start);
    }

    /** Taps the link of an alert whose text is the given one, as a finger on the link does. */
    public static void tapLink(NotificationView alert, String link) {
        TextView tv = alert.findViewById(R.id.tvMessage);
        Spanned text = (Spanned) tv.getText();
        // Finds the span covering exactly the link text and calls its onClick directly, without
        // touch handling. The message must be a Spanned or the cast throws, and if no span matches
        // the link, an AssertionError is thrown.
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().equals(link)) {
                span.onClick(tv);
                Phone.idle();
                return;
            }
        }
        throw new AssertionError("no link " + link + " in " + text);
    }

    public static CharSequence message(NotificationView alert) {
        return ((TextView) alert.findViewById(R.id.tvMessage)).getText();
    }

    public static String text(Activity activity, int id) {
        // Casts without checking, so an id that is missing or not a TextView throws.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
