/*
 * Tests the receipts tab on a simulated phone and provides static helpers that other tests reuse.
 * dashboard launches the app through the splash screen, receiptsTab then taps the receipts item,
 * shown reads the current screen of the nav host, and view finds a view inside a screen. The
 * download tests list the public Downloads folder with downloads() and check the PDF's name, the
 * notification and the message dialog.
 */
package com.talnorix.oficinavirtual.ui.receipt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.data.repository.supply.SupplyRepository;
import com.talnorix.oficinavirtual.support.AppHarness;
import com.talnorix.oficinavirtual.ui.management.ManagementTest;
import com.talnorix.oficinavirtual.ui.management.fragment.DigitalReceiptFragment;
import com.talnorix.oficinavirtual.util.dialog.ViewReceiptDialog;

import org.junit.Test;

import java.time.Duration;

import host.Phone;

/** "Mis recibos": the latest bill, its PDF, the history by year and the bill in full screen. */
public class ReceiptTest extends AppHarness {

    /** Logged in, the app started and the dashboard's receipts tab tapped. */
    public static Fragment receiptsTab() throws Exception {
        Activity dashboard = dashboard();
        // The bottom-bar item for the receipts destination.
        dashboard.findViewById(R.id.receiptFragment).performClick();
        Phone.idle();
        Fragment receipts = shown(dashboard);
        assertEquals(ReceiptFragment.class, receipts.getClass());
        return receipts;
    }

    /** Logged in, the app started: the dashboard on Home. */
    public static Activity dashboard() {
        Activity splash = Phone.launch();
        // Grants the permission the splash screen asks for, then gives the splash three seconds of
        // phone time to move on.
        Phone.answerPermissionPrompt(splash, true);
        Phone.wait(Duration.ofSeconds(3));
        // Returns the activity the splash started, the dashboard on Home.
        return Phone.follow(splash);
    }

    /** The screen in the dashboard's nav host container. */
    public static Fragment shown(Activity dashboard) {
        // The nav host is itself a fragment. Its child manager holds the current destination under
        // the same container id.
        Fragment host = ((FragmentActivity) dashboard).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    public static <T extends android.view.View> T view(Fragment screen, int id) {
        // The generic return lets callers assign straight to the view type they expect. A wrong
        // type fails with ClassCastException where the result is used.
        return screen.requireView().findViewById(id);
    }

    static String[] downloads() {
        String[] names = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).list();
        // File.list() returns null when the folder does not exist, so an empty array stands for no
        // files.
        return names == null ? new String[0] : names;
    }

    @Test
    public void latestBillIsShownAndItsPdfDownloadedAndNotified() throws Exception {
        ownerOfFirstSupplyLoggedIn();
        Fragment receipts = receiptsTab();
        ImageView bill = view(receipts, R.id.ivZooImageReceipt);
        // The image counts as loaded once its drawable is a bitmap.
        until("the latest bill's image", () -> bill.getDrawable() instanceof BitmapDrawable);
        assertEquals("1000001", ((TextView) view(receipts, R.id.tvNroSupply)).getText().toString());

        view(receipts, R.id.btDownload).performClick();
        // Granting the prompt lets the download go on, and the test requires the helper to answer
        // true.
        assertTrue(Phone.answerPermissionPrompt(receipts.requireActivity(), true));
        // Exactly one file, so the folder must hold no other downloads when the test starts.
        until("the PDF in Downloads", () -> downloads().length == 1);
        assertTrue(downloads()[0].startsWith("Nro_Sum_1000001_") && downloads()[0].endsWith(".pdf"));
        NotificationManager notices = receipts.requireContext().getSystemService(NotificationManager.class);
        // A single notification is posted for the download.
        assertEquals(1, shadowOf(notices).getAllNotifications().size());
        // The message dialog is expected in the tab's child fragment manager.
        assertNotNull(receipts.getChildFragmentManager().findFragmentByTag("MessageDialog"));
    }

    @Test
    public void refusedDownloadPermissionSendsToSettingsInWordsForAnyPermission() throws Exception {
        ownerOfFirstSupplyLoggedIn();
        Fragment receipts = receiptsTab();
        view(receipts, R.id.btDownload).performClick();
        // Refusing the prompt leads to a general message that points to the app settings.
        assertTrue(Phone.answerPermissionPrompt(receipts.requireActivity(), false));
        until("the settings snackbar", () -> PayReceiptTest.snackbarShows(receipts.requireActivity().getWindow().getDecorView(),
                "Para continuar, activa los permisos en la configuración de la aplicación"));
    }

    @Test
    public void historyByYearListsTheMonthsAndDownloadsAMonthsPdf() throws Exception {
        ownerOfFirstSupplyLoggedIn();
        Fragment receipts = receiptsTab();
        view(receipts, R.id.lyHistorical).performClick();
        Spinner years = view(receipts, R.id.spYear);
        // More than one year is needed, since the test selects position 1.
        until("the billing years", () -> years.getAdapter().getCount() > 1);
        years.setSelection(1);
        RecyclerView months = view(receipts, R.id.rvHistoric);
        until("the year's bills", () -> months.getAdapter().getItemCount() > 0);
        // Lets the list lay out so position 0 has a view holder.
        Phone.idle();

        months.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivDownload).performClick();
        Phone.answerPermissionPrompt(receipts.requireActivity(), true);
        until("the month's PDF in Downloads", () -> downloads().length == 1);
        // The file name is the failure message, so a wrong name shows up in the report.
        assertTrue(downloads()[0], downloads()[0].startsWith("Nro_Sum_1000001_"));
    }

    @Test
    public void tappingTheBillShowsItFullScreen() throws Exception {
        ownerOfFirstSupplyLoggedIn();
        Fragment receipts = receiptsTab();
        ImageView preview = view(receipts, R.id.ivZooImageReceipt);
        until("the latest bill's image", () -> preview.getDrawable() instanceof BitmapDrawable);
        preview.performClick();
        Phone.idle();
        // The full-screen dialog is added to the parent fragment manager, not the tab's child
        // manager.
        DialogFragment full = (DialogFragment) receipts.getParentFragmentManager().findFragmentByTag("ViewReceiptDialog");
        assertTrue(full instanceof ViewReceiptDialog);
        ImageView bill = full.requireView().findViewById(R.id.ivZooImageReceipt);
        until("the bill in full screen", () -> bill.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void secondOwnSupplyPickedThenAffiliateOpensTheDigitalReceiptForm() throws Exception {
        ownerOfFirstSupplyLoggedIn();
        // A second supply is added through the repository before the tab opens.
        new SupplyRepository().addSupply("1000006");
        Fragment receipts = receiptsTab();
        TextView supply = view(receipts, R.id.tvNroSupply);
        until("the supply shown", () -> supply.length() > 0);
        // Tapping the supply area opens the supply picker dialog.
        view(receipts, R.id.viewLayout).performClick();
        Phone.idle();
        DialogFragment picker = (DialogFragment) receipts.getChildFragmentManager().findFragmentByTag("DialogSuppliesSpinner");
        ManagementTest.tapRow(picker.requireView().findViewById(R.id.rvSupplies), R.id.tvNroSupply, "1000006");
        // Picking a row changes the shown supply number straight away.
        assertEquals("1000006", supply.getText().toString());

        view(receipts, R.id.btAffiliate).performClick();
        Phone.idle();
        // Affiliate navigates to the digital receipt form.
        assertEquals(DigitalReceiptFragment.class, shown(receipts.requireActivity()).getClass());
    }
}
