/*
 * Checks the notifications screen that the dashboard's ivUser view opens. An owner is logged in
 * and a second account signs up with the owner's supply, so four notifications are waiting, among
 * them an access request. Opening the list shows them for 1000001 and hides the badge. Two
 * notification links are then followed, one to the permissions screen and one, after reopening the
 * list, to the receipts tab.
 */
package com.talnorix.oficinavirtual.ui.notifys;

import static com.talnorix.oficinavirtual.ui.dashboard.DashboardTest.alert;
import static com.talnorix.oficinavirtual.ui.dashboard.DashboardTest.alerts;
import static com.talnorix.oficinavirtual.ui.dashboard.DashboardTest.homeLoaded;
import static com.talnorix.oficinavirtual.ui.dashboard.DashboardTest.shown;
import static com.talnorix.oficinavirtual.ui.dashboard.DashboardTest.startToDashboard;
import static com.talnorix.oficinavirtual.ui.dashboard.DashboardTest.tapLink;
import static com.talnorix.oficinavirtual.ui.dashboard.DashboardTest.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.support.AppHarness;
import com.talnorix.oficinavirtual.ui.dashboard.DashboardActivity;
import com.talnorix.oficinavirtual.ui.notifys.view.fragments.NotificationsFragment;
import com.talnorix.oficinavirtual.ui.profile.fragments.PermissionsOtherUsersFragment;
import com.talnorix.oficinavirtual.ui.receipt.ReceiptFragment;

import org.junit.Test;

import host.Phone;

/** The notifications screen the dashboard's bell opens: the supply's notifications and their links. */
public class NotificationsTest extends AppHarness {

    @Test
    public void bellListsTheSupplysNotificationsAndTheirLinksOpenTheirScreens() throws Exception {
        ownerOfFirstSupplyLoggedIn();
        signUp("leo@correo.pe", "Clave123", "45678901", "1000001");   // asks the owner for access
        DashboardActivity dashboard = startToDashboard();
        homeLoaded(dashboard);
        TextView badge = dashboard.findViewById(R.id.tvNotification);
        // The badge counts the four notifications before any is opened.
        assertEquals("4", badge.getText().toString());

        dashboard.findViewById(R.id.ivUser).performClick();
        Phone.idle();
        // The screen appears before its list is filled, so the count is awaited before the list is
        // read.
        assertEquals(NotificationsFragment.class, shown(dashboard).getClass());
        until("the notifications", () -> alerts(dashboard).size() == 4);
        assertEquals("1000001", text(dashboard, R.id.tvNroSupply));
        assertEquals(View.GONE, dashboard.findViewById(R.id.tvEmpty).getVisibility());
        // Showing the list marks the notifications seen and hides the badge.
        assertEquals("seen", View.GONE, badge.getVisibility());

        tapLink(alert(dashboard, "1 persona solicita acceso a tu suministro."), "aquí.");
        assertEquals(PermissionsOtherUsersFragment.class, shown(dashboard).getClass());

        // The first link navigated away, so the list is opened again before the second link.
        dashboard.findViewById(R.id.ivUser).performClick();
        Phone.idle();
        until("the notifications again", () -> alerts(dashboard).size() == 4);
        // The bill notification is picked by its opening words, and its "Mis recibos" link opens
        // the receipts tab. It also moves the bottom bar's selection.
        tapLink(alert(dashboard, "Tu recibo de S/"), "Mis recibos");
        assertEquals(ReceiptFragment.class, shown(dashboard).getClass());
        assertEquals(R.id.receiptFragment, ((BottomNavigationView) dashboard.findViewById(R.id.bottomNavView)).getSelectedItemId());
    }
}
