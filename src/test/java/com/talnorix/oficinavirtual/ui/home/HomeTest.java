/*
 * Starts the app with a stored session and checks the home fragment that the dashboard shows
 * first: the supply summary, alerts, buttons, the update gate and dialogs. Session and server
 * state are set through the harness before startToDashboard, and homeLoaded waits for the data.
 * Several tests start a second dashboard, either to tap another button or to check state kept in
 * preferences. home reads the HomeFragment as the primary navigation fragment, and balloon reads
 * its private tooltip by reflection.
 */
package com.talnorix.oficinavirtual.ui.home;

import static com.talnorix.oficinavirtual.ui.dashboard.DashboardTest.alert;
import static com.talnorix.oficinavirtual.ui.dashboard.DashboardTest.alerts;
import static com.talnorix.oficinavirtual.ui.dashboard.DashboardTest.homeLoaded;
import static com.talnorix.oficinavirtual.ui.dashboard.DashboardTest.screens;
import static com.talnorix.oficinavirtual.ui.dashboard.DashboardTest.shown;
import static com.talnorix.oficinavirtual.ui.dashboard.DashboardTest.startToDashboard;
import static com.talnorix.oficinavirtual.ui.dashboard.DashboardTest.tapLink;
import static com.talnorix.oficinavirtual.ui.dashboard.DashboardTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.skydoves.balloon.Balloon;
import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.support.AppHarness;
import com.talnorix.oficinavirtual.ui.dashboard.DashboardActivity;
import com.talnorix.oficinavirtual.ui.emergency.EmergencyFragment;
import com.talnorix.oficinavirtual.ui.home.dialogs.DialogRequestNotifications;
import com.talnorix.oficinavirtual.ui.home.dialogs.DialogUpdateVersion;
import com.talnorix.oficinavirtual.ui.management.fragment.DigitalReceiptFragment;
import com.talnorix.oficinavirtual.ui.receipt.PayReceiptFragment;
import com.talnorix.oficinavirtual.ui.work.fragment.ScheduledWorkFragment;
import com.talnorix.oficinavirtual.util.dialog.CarruselDialog;

import org.junit.Test;

import java.lang.reflect.Field;
import java.time.Duration;

import host.Phone;

/** The home summary, the dashboard's start screen, after the app's start with a session. */
public class HomeTest extends AppHarness {

    @Test
    public void homeShowsTheSupplyItsLastBillAlertsAndProfileBar() throws Exception {
        // Session and server state are set before the dashboard starts, so home loads with them.
        ownerOfFirstSupplyLoggedIn();
        DashboardActivity dashboard = startToDashboard();
        homeLoaded(dashboard);

        assertEquals("1000001", text(dashboard, R.id.tvNroSupply));
        assertEquals("Av. Arequipa 1250, Lince", text(dashboard, R.id.tvAddress));
        assertEquals("(por pagar)", text(dashboard, R.id.tvPay));
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.btPay).getVisibility());
        // The message names the case in which btUse shows: an owner not yet on the digital bill.
        assertEquals("owner, not on the digital bill", View.VISIBLE, dashboard.findViewById(R.id.btUse).getVisibility());
        // the supply's state: its bill is due, works and a programmed outage are coming
        assertEquals(3, alerts(dashboard).size());
        // Only the start of the alert's text is given, so the date that follows is not checked.
        assertNotNull(alert(dashboard, "Tu recibo de S/ 156.35 vence el"));
        // The profile bar fills after its own load, hence the wait for "100%" before reading the
        // progress.
        until("the profile bar", () -> text(dashboard, R.id.tvPorcentaje).equals("100%"));
        assertEquals(100, ((ProgressBar) dashboard.findViewById(R.id.progressBar)).getProgress());

        dashboard.findViewById(R.id.ivInfo).performClick();
        Phone.idle();
        // The tooltip is a Balloon in HomeFragment's private field "balloon", read by reflection.
        assertTrue("the balance tooltip", balloon(home(dashboard)).isShowing());
    }

    @Test
    public void payAndUseButtonsOpenTheirScreens() throws Exception {
        ownerOfFirstSupplyLoggedIn();
        DashboardActivity dashboard = startToDashboard();
        homeLoaded(dashboard);
        dashboard.findViewById(R.id.btPay).performClick();
        Phone.idle();
        assertEquals(PayReceiptFragment.class, shown(dashboard).getClass());
        // The supply number is passed as a Serializable argument under "nr_supply_arg".
        assertEquals("1000001", shown(dashboard).getArguments().getSerializable("nr_supply_arg"));

        // A fresh dashboard is started because the pay screen has replaced home.
        DashboardActivity again = startToDashboard();
        homeLoaded(again);
        again.findViewById(R.id.btUse).performClick();
        Phone.idle();
        assertEquals(DigitalReceiptFragment.class, shown(again).getClass());
    }

    @Test
    public void alertLinksOpenTheScreensTheyName() throws Exception {
        ownerOfFirstSupplyLoggedIn();
        // The CORTECOMER interruption is set before start so that home shows the debt-cut alert.
        server.setInterruption("1000001", "CORTECOMER");
        DashboardActivity dashboard = startToDashboard();
        homeLoaded(dashboard);
        BottomNavigationView bar = dashboard.findViewById(R.id.bottomNavView);

        tapLink(alert(dashboard, "Tu suministro 1000001 tiene un corte por deuda."), "aquí.");
        Fragment emergency = shown(dashboard);
        assertEquals(EmergencyFragment.class, emergency.getClass());
        assertEquals("1000001", emergency.getArguments().getString("nr_supply_arg"));
        // The emergency screen receives type "CORTE" and the supply number, and the bottom bar
        // selects its item.
        assertEquals("CORTE", emergency.getArguments().getString("emergency_type"));
        assertEquals(R.id.emergencyFragment, bar.getSelectedItemId());

        DashboardActivity again = startToDashboard();
        homeLoaded(again);
        tapLink(alert(again, "Tenemos un trabajo programado"), "aquí.");
        assertEquals(ScheduledWorkFragment.class, shown(again).getClass());
    }

    @Test
    public void updateRequiredShowsTheUpdateDialogAndLoadsNothing() throws Exception {
        ownerOfFirstSupplyLoggedIn();
        // With this app version reported by the server, home shows the update dialog and loads
        // nothing.
        server.setAppVersion("3.9.0");
        DashboardActivity dashboard = startToDashboard();
        HomeFragment home = home(dashboard);
        // The dialog is tagged with its class name in home's child manager.
        until("the update dialog", () -> home.getChildFragmentManager().findFragmentByTag(DialogUpdateVersion.class.getName()) != null);
        DialogFragment dialog = (DialogFragment) home.getChildFragmentManager().findFragmentByTag(DialogUpdateVersion.class.getName());
        // Waits a second so any supply load would have had time to run; an empty tvNroSupply shows
        // that none ran.
        Phone.wait(Duration.ofSeconds(1));
        assertEquals("no supply loads", "", text(dashboard, R.id.tvNroSupply));

        dialog.getDialog().findViewById(R.id.btContinue).performClick();
        // The shadow captures the market intent for the app's package instead of launching it.
        Intent store = shadowOf(dashboard).getNextStartedActivity();
        assertEquals("market://details?id=com.talnorix.oficinavirtual", store.getDataString());
        // The dialog stays showing after continue, so the app stays gated.
        assertTrue("the gate stays", dialog.getDialog().isShowing());
    }

    @Test
    public void carouselImagesFromLoginShowOnHomeUntilClosed() throws Exception {
        // The campaign starts before login because the carousel images arrive through login.
        server.startCampaign("Paga tu recibo desde la app");
        ownerOfFirstSupplyLoggedIn();
        DashboardActivity dashboard = startToDashboard();
        HomeFragment home = home(dashboard);
        // The carousel is already in home's child manager right after start; only its image is
        // waited for.
        CarruselDialog carousel = (CarruselDialog) home.getChildFragmentManager().findFragmentByTag("CarruselDialog");
        assertNotNull(carousel);
        until("the campaign image", () -> {
            ImageView image = firstImage(carousel.getDialog().getWindow().getDecorView().findViewById(R.id.carousel));
            // The image counts as loaded once its drawable is a BitmapDrawable.
            return image != null && image.getDrawable() instanceof BitmapDrawable;
        });

        carousel.getDialog().findViewById(R.id.ivClose).performClick();
        Phone.idle();
        // Closing clears the stored images, so a new dashboard adds no carousel.
        assertTrue(preferences().imagenes().isEmpty());
        assertNull(home(startToDashboard()).getChildFragmentManager().findFragmentByTag("CarruselDialog"));
    }

    @Test
    public void notificationPermissionDialogComesBackAfter45Days() throws Exception {
        ownerOfFirstSupplyLoggedIn();
        // The false overload is used for every start in this test, and with it the request dialog
        // is present.
        DashboardActivity dashboard = startToDashboard(false);
        DialogFragment ask = (DialogFragment) home(dashboard).getChildFragmentManager()
                .findFragmentByTag(DialogRequestNotifications.class.getName());
        assertNotNull(ask);
        ask.getDialog().findViewById(R.id.btContinue).performClick();
        Phone.idle();
        // Denying the system prompt leads to a snackbar pointing to settings.
        assertTrue(Phone.answerPermissionPrompt(dashboard, false));
        until("the settings snackbar", () -> dashboard.findViewById(com.google.android.material.R.id.snackbar_text) != null);

        // The request time is stored, so a restart straight after does not ask again.
        assertFalse("not again before 45 days", askShown(startToDashboard(false)));
        // Moving the last request 46 days back passes the 45-day limit. The long literal keeps
        // 46*24*60*60*1000 = 3,974,400,000 ms from overflowing int.
        preferences().saveLastNotificationRequest(System.currentTimeMillis() - 46L * 24 * 60 * 60 * 1000);
        assertTrue(askShown(startToDashboard(false)));
    }

    private static boolean askShown(DashboardActivity dashboard) {
        return home(dashboard).getChildFragmentManager().findFragmentByTag(DialogRequestNotifications.class.getName()) != null;
    }

    static HomeFragment home(DashboardActivity dashboard) {
        // Home is the primary navigation fragment of the manager returned by screens.
        return (HomeFragment) screens(dashboard).getPrimaryNavigationFragment();
    }

    private static Balloon balloon(HomeFragment home) throws Exception {
        Field f = HomeFragment.class.getDeclaredField("balloon");
        f.setAccessible(true);
        return (Balloon) f.get(home);
    }

    /**
     * Depth-first search that returns the first ImageView, the given view included, or null when
     * there is none.
     */
    private static ImageView firstImage(View view) {
        if (view instanceof ImageView) return (ImageView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                ImageView found = firstImage(g.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
