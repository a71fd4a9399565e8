/*
 * Exercises the dashboard's management tab, where each item either starts an outside intent, shows
 * a dialog, or navigates to DigitalReceiptFragment. The public static helpers launch the app
 * through Phone, open the tab, find the current screen and its dialogs, and tap list rows by text,
 * for this test and others. Started intents are read from Robolectric's queue of next started
 * activities. opened takes one per call, so each tap's intent is checked before the next tap.
 * Whether an item opens a link or a dialog depends on the account's digital-receipt state, which
 * two of the tests set up differently.
 */
package com.talnorix.oficinavirtual.ui.management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.data.repository.supply.SupplyRepository;
import com.talnorix.oficinavirtual.support.AppHarness;
import com.talnorix.oficinavirtual.ui.management.fragment.DigitalReceiptFragment;

import org.junit.Test;

import java.time.Duration;

import host.Phone;

/** "Mis trámites": the dashboard's management tab and what each of its items opens. */
public class ManagementTest extends AppHarness {

    /**
     * Base of the web links the items open. The expected intents below append each path to it.
     */
    static final String WEB = "https://www.utility.example/";

    /** Starts the app with the stored session and opens the management tab; returns the dashboard. */
    public static FragmentActivity managementTab() {
        return openManagement(dashboard());
    }

    /** Starts the app with the stored session; returns the dashboard on its home screen. */
    public static FragmentActivity dashboard() {
        // Launches the splash screen and grants its permission prompt, then waits three seconds
        // before following it to the dashboard and granting that screen's prompt too.
        Activity splash = Phone.launch();
        Phone.answerPermissionPrompt(splash, true);
        Phone.wait(Duration.ofSeconds(3));
        FragmentActivity dashboard = (FragmentActivity) Phone.follow(splash);
        Phone.answerPermissionPrompt(dashboard, true);
        // getNextStartedActivity removes the intent it returns. Draining the queue here means
        // opened later sees only intents from the test's own taps.
        while (shadowOf(dashboard).getNextStartedActivity() != null) {
            Phone.idle();
        }
        return dashboard;
    }

    /** Taps the management tab of the dashboard's bottom bar. */
    public static FragmentActivity openManagement(FragmentActivity dashboard) {
        ((BottomNavigationView) dashboard.findViewById(R.id.bottomNavView)).setSelectedItemId(R.id.managementFragment);
        // Waits until the list has at least one row, so tapItem finds something to tap.
        until("the procedure list", () -> {
            RecyclerView list = dashboard.findViewById(R.id.rvManagement);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        return dashboard;
    }

    /** The screen the dashboard's nav host shows. */
    public static Fragment screen(FragmentActivity dashboard) {
        // The nav host is found in the activity's manager, and the destination it shows sits in
        // the host's child manager under the same id.
        Fragment host = dashboard.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    /** A dialog the screen shows, by tag. */
    public static DialogFragment dialog(Fragment owner, String tag) {
        // Idles first so a pending dialog transaction commits. The result is null when no such
        // dialog is attached, which the report-channel test relies on after closing it.
        Phone.idle();
        return (DialogFragment) owner.getChildFragmentManager().findFragmentByTag(tag);
    }

    /** Taps the row of a list whose text view of the given id reads the given text. */
    public static void tapRow(RecyclerView list, int id, String text) {
        // Goes through adapter positions, scrolling each into place first, because
        // findViewHolderForAdapterPosition returns null for a position with no bound view. The
        // first row whose view with the given id reads exactly the text is clicked, and the click
        // is idled. If none matches, an AssertionError names the text.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Phone.idle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null && ((TextView) row.itemView.findViewById(id)).getText().toString().equals(text)) {
                row.itemView.performClick();
                Phone.idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    public static void tapItem(FragmentActivity dashboard, String title) {
        tapRow(dashboard.findViewById(R.id.rvManagement), R.id.tvTitle, title);
    }

    /** All the text a view shows. */
    public static String texts(View view) {
        // A TextView gives its own text plus a newline without looking further. A ViewGroup gives
        // its children's texts in order. Any other view gives "".
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    private static String opened(FragmentActivity dashboard) {
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        return next == null ? null : next.getAction() + " " + next.getDataString();
    }

    @Test
    public void itemsOpenTheirLinksAndTheDigitalReceipt() throws Exception {
        ownerOfFirstSupplyLoggedIn();
        FragmentActivity dashboard = managementTab();

        tapItem(dashboard, "Solicitar el cambio de nombre en mi recibo");
        assertEquals(Intent.ACTION_VIEW + " " + WEB + "CambioNombre/Ingreso?usuario_app=true", opened(dashboard));
        tapItem(dashboard, "Solicitar o hacer seguimiento a mi nueva caja / conexión / medidor");
        assertEquals(Intent.ACTION_VIEW + " " + WEB + "MisConexiones?usuario_app=true", opened(dashboard));
        tapItem(dashboard, "Consultar el estado de otras solicitudes comerciales");
        // This link doesn't start with WEB, so only its ending is checked.
        assertTrue(opened(dashboard).endsWith("/ofvirtual/Account/ConsultaSolicitud?usuario_app=true"));

        // Her supply is not on the digital receipt: nothing to disaffiliate, the form to affiliate.
        tapItem(dashboard, "Desafiliarme al recibo digital");
        // With no affiliated supply there is nothing to disaffiliate: no intent is started, and a
        // MessageDialog explains instead.
        assertNull(opened(dashboard));
        DialogFragment message = dialog(screen(dashboard), "MessageDialog");
        assertTrue(texts(message.requireView()).contains("no cuentas con suministros para desafiliar"));
        // The dialog is dismissed before the affiliate item is tapped.
        message.dismiss();
        tapItem(dashboard, "Afiliarme al recibo digital");
        assertTrue(screen(dashboard) instanceof DigitalReceiptFragment);
    }

    @Test
    public void affiliatedSupplyLeadsToTheWebLoginToDisaffiliate() throws Exception {
        ownerOfFirstSupplyLoggedIn();
        // Affiliates 1000001 through the repository before the tab opens, which flips both
        // digital-receipt items.
        new SupplyRepository().affiliateDigitalSupply("1000001", "rosa@correo.pe", "987654321", "41234567", "DNI", "Ana", "Rojas");
        FragmentActivity dashboard = managementTab();

        tapItem(dashboard, "Desafiliarme al recibo digital");
        // With an affiliated supply, disaffiliation goes to the web login. Affiliation then has no
        // supply left to offer.
        assertEquals(Intent.ACTION_VIEW + " " + WEB + "?usuario_app=true#login", opened(dashboard));
        tapItem(dashboard, "Afiliarme al recibo digital");
        assertTrue(texts(dialog(screen(dashboard), "MessageDialog").requireView()).contains("no cuentas con suministros para afiliar"));
    }

    @Test
    public void reportChannelOffersWebMailAndPhone() throws Exception {
        ownerOfFirstSupplyLoggedIn();
        FragmentActivity dashboard = managementTab();

        tapItem(dashboard, "Canal de denuncias");
        DialogFragment channel = dialog(screen(dashboard), "DialogCanalDenuncias");
        View view = channel.requireView();
        view.findViewById(R.id.tvLink).performClick();
        assertEquals(Intent.ACTION_VIEW + " https://ethics-line.example?usuario_app=true", opened(dashboard));
        view.findViewById(R.id.tvCorreo).performClick();
        assertEquals(Intent.ACTION_SENDTO + " mailto:ethics@ethics-line.example", opened(dashboard));
        view.findViewById(R.id.tvTelefono).performClick();
        assertEquals(Intent.ACTION_DIAL + " tel:080000000", opened(dashboard));
        view.findViewById(R.id.btCerrar).performClick();
        // Closing removes the dialog, so dialog() finds nothing under its tag.
        assertNull(dialog(screen(dashboard), "DialogCanalDenuncias"));
    }
}
