/*
 * Simulates a push for a supply by building the data bundle of an FCM message and handing it to
 * FMService.onMessageReceived. The content intent of the notification it posts is then used to
 * start DashboardActivity, either from scratch or as a new intent to a running dashboard. Both
 * tests expect the notifications fragment to be shown for the pushed supply instead of the chosen
 * one. They then wait for that supply's alerts from the backend.
 */
package com.talnorix.oficinavirtual.integration.fcm;

import static com.talnorix.oficinavirtual.ui.dashboard.DashboardTest.alert;
import static com.talnorix.oficinavirtual.ui.dashboard.DashboardTest.alerts;
import static com.talnorix.oficinavirtual.ui.dashboard.DashboardTest.homeLoaded;
import static com.talnorix.oficinavirtual.ui.dashboard.DashboardTest.screens;
import static com.talnorix.oficinavirtual.ui.dashboard.DashboardTest.shown;
import static com.talnorix.oficinavirtual.ui.dashboard.DashboardTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.support.AppHarness;
import com.talnorix.oficinavirtual.ui.dashboard.DashboardActivity;
import com.talnorix.oficinavirtual.ui.notifys.view.fragments.NotificationsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import host.Phone;

/** A push message: FMService posts it, and tapping it opens the dashboard on the notifications of its supply. */
public class FMServiceTest extends AppHarness {

    @Test
    public void tappedPushOpensTheNotificationsOfItsSupply() throws Exception {
        // The account holds two supplies with 1000001 chosen, so showing 1000006 proves the
        // dashboard switched to the push's supply.
        ownerOfSecondSupplyToo();
        Intent tap = push("1000006");

        ActivityController<DashboardActivity> started = Robolectric.buildActivity(DashboardActivity.class, tap).setup();
        DashboardActivity dashboard = started.get();
        Phone.idle();
        assertEquals(NotificationsFragment.class, shown(dashboard).getClass());
        // One back-stack entry means the notifications screen was added on top of the dashboard's
        // first screen.
        assertEquals(1, screens(dashboard).getBackStackEntryCount());
        // The alerts come from the backend, so the test keeps running the looper until the list
        // fills, or fails after the harness's 15-second limit.
        until("the supply's notifications", () -> !alerts(dashboard).isEmpty());
        assertEquals("1000006", text(dashboard, R.id.tvNroSupply));
        assertNotNull(alert(dashboard, "Hay una interrupción no prevista en tu zona."));
    }

    @Test
    public void pushTappedWhileTheDashboardIsOpenComesThroughOnNewIntent() throws Exception {
        ownerOfSecondSupplyToo();
        ActivityController<DashboardActivity> running = Robolectric.buildActivity(DashboardActivity.class).setup();
        DashboardActivity dashboard = running.get();
        homeLoaded(dashboard);
        // Before the push, the header shows the chosen supply, so the later check sees an actual
        // switch.
        assertEquals("1000001", text(dashboard, R.id.tvNroSupply));

        // newIntent delivers the tap to the running activity through onNewIntent instead of
        // creating a second dashboard.
        running.newIntent(push("1000006"));
        Phone.idle();
        assertEquals(NotificationsFragment.class, shown(dashboard).getClass());
        // Both the alert list and the header are polled together, since the test requires the
        // switch to 1000006 as well as loaded alerts.
        until("the supply's notifications", () -> !alerts(dashboard).isEmpty() && text(dashboard, R.id.tvNroSupply).equals("1000006"));
    }

    /** Delivers a push for the supply to FMService and returns what tapping its notification starts. */
    private static Intent push(String supply) {
        Bundle data = new Bundle();
        data.putString("gcm.n.e", "1");
        data.putString("gcm.notification.title", "Corte en tu zona");
        data.putString("gcm.notification.body", "Revisa el estado de tu suministro");
        // The supply number travels as a data entry, and the tests expect the tapped notification
        // to open that supply.
        data.putString("Suministro", supply);
        Robolectric.setupService(FMService.class).onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The last posted notification is taken, so notifications posted earlier in the same run
        // are not picked up by mistake.
        Notification posted = shadowOf(manager).getAllNotifications().get(shadowOf(manager).getAllNotifications().size() - 1);
        // The title is checked to confirm that the notification comes from this push.
        assertEquals("Corte en tu zona", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The saved intent is the one the notification's PendingIntent wraps, so starting the
        // dashboard with it acts like tapping the notification.
        return shadowOf(posted.contentIntent).getSavedIntent();
    }
}
