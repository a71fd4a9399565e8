/*
 * Tests the emergency tab's jobs end to end against the server the harness runs. Each test logs in
 * an owner, either through ownerOf for a given seed supply or through the harness's first-supply
 * owner. emergencyTab then launches the app, selects the tab and waits for the supply header. It
 * stores the activity in dashboard, which shown, grant and the assertions read. Interruption
 * screens sit in the emergency fragment's own container and are read by interruptionScreen, while
 * screens that replace the tab sit in the nav host and are read by shown. Tests steer the server's
 * interruption type for a supply, expire sessions or hold answers back. They then check screens,
 * dialogs, saved files, notifications and the records the server kept.
 */
package com.talnorix.oficinavirtual.ui.emergency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.support.AppHarness;
import com.talnorix.oficinavirtual.ui.authentication.LoginActivity;
import com.talnorix.oficinavirtual.ui.emergency.fragments.DebtCourtFragment;
import com.talnorix.oficinavirtual.ui.emergency.fragments.DebtCourtReconnectionFragment;
import com.talnorix.oficinavirtual.ui.emergency.fragments.MaintenanceOutageFragment;
import com.talnorix.oficinavirtual.ui.emergency.fragments.ReportElectricalHazardAttetionFragment;
import com.talnorix.oficinavirtual.ui.emergency.fragments.TechnicalFailureFragment;
import com.talnorix.oficinavirtual.ui.emergency.fragments.TechnicalOrderFragment;
import com.talnorix.oficinavirtual.ui.emergency.fragments.UnforeseenInterruptionFragment;
import com.talnorix.oficinavirtual.ui.emergency.viewmodel.EmergencyViewModel;
import com.talnorix.oficinavirtual.ui.receipt.PayReceiptFragment;
import com.talnorix.oficinavirtual.ui.streetlightings.fragments.StreetlightsOptionsFragment;
import com.talnorix.oficinavirtual.util.dialog.MediaSelectionDialog;
import com.talnorix.oficinavirtual.util.media.PermissionUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import javax.imageio.ImageIO;

import host.Phone;

/**
 * The emergency tab's jobs, reached as the app does (session stored, dashboard, emergency tab), against the
 * backend stand-in: the supplies and menu, "En mi casa" and the screen each interruption type opens, the
 * no-power order, the electrical-hazard claim.
 */
public class EmergencyJobsTest extends AppHarness {

    /**
     * Set only by emergencyTab and emergencyFromTheOutageAlert, so one of them must run before
     * shown, grant or any read of the activity.
     */
    protected FragmentActivity dashboard;

    /** Signs up the owner of a seed supply (by the owner's document) with that supply, and logs in. */
    protected void ownerOf(String supply, String tipoDocumento, String documento) throws Exception {
        assertEquals("0", signUp("titular" + supply + "@correo.pe", "Clave123", tipoDocumento, documento, supply).get("Codigo").getAsString());
        logIn("titular" + supply + "@correo.pe", "Clave123");
    }

    /** Starts the app (session stored), reaches the dashboard and taps the emergency tab; waits for the supply header. */
    protected EmergencyFragment emergencyTab() {
        Activity splash = Phone.launch();
        Phone.answerPermissionPrompt(splash, true);
        Phone.wait(Duration.ofSeconds(3));
        // With a session stored, the splash opens the dashboard; the cast fails otherwise.
        // Selecting the bar item in code then runs the same selection listener a tap would.
        dashboard = (FragmentActivity) Phone.follow(splash);
        ((BottomNavigationView) dashboard.findViewById(R.id.bottomNavView)).setSelectedItemId(R.id.emergencyFragment);
        Phone.idle();
        EmergencyFragment emergency = (EmergencyFragment) shown();
        // The supply number fills in once the supplies answer arrives, so later steps act on a
        // loaded screen.
        until("the supplies", () -> !text(emergency.requireView(), R.id.tvNroSupply).isEmpty());
        return emergency;
    }

    /** The fragment the dashboard's nav host shows. */
    protected Fragment shown() {
        Fragment host = dashboard.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The nav host's child manager holds the current screen under the host's own id.
        return host.getChildFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    /** Taps a row of a menu list (the emergency, hazard-type or options menu). */
    protected static void tapRow(View screen, int list, int position) {
        RecyclerView rv = screen.findViewById(list);
        // Scrolling alone does not lay out a list outside a real window. Each poll therefore
        // measures the list 720 pixels wide and at most 4000 high, then lays it out, until the
        // row's view holder exists and can be clicked.
        rv.scrollToPosition(position);
        until("menu row " + position, () -> {
            rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 720, rv.getMeasuredHeight());
            return rv.findViewHolderForAdapterPosition(position) != null;
        });
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        Phone.idle();
    }

    /** Taps "En mi casa" and waits for the interruption's screen in the emergency container. */
    protected static Fragment atHome(EmergencyFragment emergency) {
        tapRow(emergency.requireView(), R.id.rvManagement, 0);
        // Tapping "En mi casa" asks the server for the supply's interruption, and the chosen
        // screen appears in the emergency fragment's container, not in the nav host.
        until("the interruption", () -> interruptionScreen(emergency) != null);
        return interruptionScreen(emergency);
    }

    protected static Fragment interruptionScreen(EmergencyFragment emergency) {
        return emergency.getChildFragmentManager().findFragmentById(R.id.container_fragments);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void click(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull(v);
        v.performClick();
        Phone.idle();
    }

    protected static DialogFragment dialog(Fragment owner, String tag) {
        Fragment f = owner.getChildFragmentManager().findFragmentByTag(tag);
        // A dialog may be shown by the owner's child manager or by the manager holding the owner,
        // so both are searched; null when neither has the tag.
        if (f == null) f = owner.getParentFragmentManager().findFragmentByTag(tag);
        return (DialogFragment) f;
    }

    protected void grant(String... permissions) {
        // Granted on the application's shadow, so the app's own permission checks find them
        // granted and no prompt is shown.
        shadowOf(dashboard.getApplication()).grantPermissions(permissions);
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void homeShowsSuppliesMenuPicksAndAddsASupply() throws Exception {
        ownerOf("1000006", "DNI", "41234567");
        EmergencyFragment emergency = emergencyTab();
        View view = emergency.requireView();
        assertEquals("1000006", text(view, R.id.tvNroSupply));
        // Four menu rows; the tests use row 0 for "En mi casa", row 1 for street lights and row 3
        // for the hazard report.
        assertEquals(4, ((RecyclerView) view.findViewById(R.id.rvManagement)).getAdapter().getItemCount());

        click(view, R.id.btAdd);
        DialogFragment add = dialog(emergency, "MessageDialog");
        ((TextView) add.requireView().findViewById(R.id.etSupply)).setText("1000001");
        click(add.requireView(), R.id.btAddSupplies);
        // The result dialog only shows that the add was answered; the picker may still list one
        // supply, hence the loop below.
        until("the result dialog", () -> dialog(emergency, "AddSupplyResultDialog") != null);
        // Each poll opens the supply picker and counts its rows. A picker with fewer than two rows
        // is dismissed and idled, so the next poll opens a fresh one with the reloaded list.
        until("both supplies listed", () -> {
            click(view, R.id.viewLayout);
            DialogFragment picker = dialog(emergency, "DialogSuppliesSpinner");
            boolean both = ((RecyclerView) picker.requireView().findViewById(R.id.rvSupplies)).getAdapter().getItemCount() == 2;
            if (!both) {
                picker.dismiss();
                Phone.idle();
            }
            return both;
        });
        DialogFragment picker = dialog(emergency, "DialogSuppliesSpinner");
        Phone.idle();
        // getChildCount checks that both rows are laid out as views at once, not just counted by
        // the adapter.
        assertEquals("both rows laid out at once", 2, ((RecyclerView) picker.requireView().findViewById(R.id.rvSupplies)).getChildCount());
        tapRow(picker.requireView(), R.id.rvSupplies, 1);
        assertEquals("1000001", text(view, R.id.tvNroSupply));
        assertEquals("Av. Arequipa 1250, Lince", text(view, R.id.tvAddress));
        // The picked supply is also written to preferences, not only to the header.
        assertEquals("1000001", preferences().supply());

        // The street-light row reaches its options screen (that job is another's).
        tapRow(view, R.id.rvManagement, 1);
        assertTrue(shown() instanceof StreetlightsOptionsFragment);
    }

    @Test
    public void debtCutShowsTheBillDownloadsItsPdfAndOpensPayment() throws Exception {
        ownerOf("1000002", "CE", "001234567");
        EmergencyFragment emergency = emergencyTab();
        Fragment cut = atHome(emergency);
        assertEquals(DebtCourtFragment.class, cut.getClass());
        View view = cut.requireView();
        assertEquals("Tu suministro fue cortado por deuda", text(view, R.id.tvTitle));
        // The bill image loads after the screen appears, and the download is tapped only once it
        // is there.
        until("the bill's image", () -> ((ImageView) view.findViewById(R.id.ivZooImageReceipt)).getDrawable() != null);

        // Storage permission is granted first, so the download goes ahead without a prompt.
        grant(PermissionUtils.getPermissionDefault());
        click(view, R.id.btDownload);
        until("the download", () -> dialog(cut, "MessageDialog") != null);
        assertEquals("Descarga Completa", text(dialog(cut, "MessageDialog").requireView(), R.id.tvTitle));
        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Recibo_1000002.pdf");
        // Exactly one PDF must be in the Downloads directory. Only the expected path's directory
        // is used, not its file name. The file is read as ISO-8859-1 so each byte maps to one
        // character and the "%PDF" header can be compared as text.
        File[] saved = pdf.getParentFile().listFiles((dir, name) -> name.endsWith(".pdf"));
        assertEquals(1, saved.length);
        assertTrue(new String(Files.readAllBytes(saved[0].toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
        NotificationManager notifications = (NotificationManager) dashboard.getSystemService(Context.NOTIFICATION_SERVICE);
        // The finished download posts exactly one notification.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());

        click(view, R.id.btPay);
        // Pay opens the payment screen inside the same emergency container, while the bottom bar
        // switches its selection to the receipts tab.
        assertEquals(PayReceiptFragment.class, interruptionScreen(emergency).getClass());
        assertEquals(R.id.receiptFragment, ((BottomNavigationView) dashboard.findViewById(R.id.bottomNavView)).getSelectedItemId());
    }

    @Test
    public void reconnectionRegistersTheTechniciansContact() throws Exception {
        ownerOf("1000003", "DNI", "42345678");
        EmergencyFragment emergency = emergencyTab();
        Fragment reconnection = atHome(emergency);
        assertEquals(DebtCourtReconnectionFragment.class, reconnection.getClass());
        View view = reconnection.requireView();
        // The notice asks for the technician's data, and the form to enter it stays.
        assertEquals(View.VISIBLE, view.findViewById(R.id.lyMessageContact).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.lyFormulario).getVisibility());
        ((TextView) view.findViewById(R.id.etName)).setText("Juan");
        ((TextView) view.findViewById(R.id.etLastName)).setText("Paredes");
        ((TextView) view.findViewById(R.id.etPhone)).setText("987123456");
        click(view, R.id.btAssociate);
        until("the answer", () -> dialog(reconnection, "MessageDialog") != null);
        assertTrue(text(dialog(reconnection, "MessageDialog").requireView(), R.id.tvTitle).startsWith("Registramos los datos de contacto"));
        // The server's last CONTACTO record holds the typed surname, showing the form's fields
        // reached the request.
        assertEquals("Paredes", server.lastRecord("CONTACTO").get("Apellido").getAsString());
    }

    @Test
    public void technicalFailureLeadsToANoPowerOrder() throws Exception {
        ownerOf("1000006", "DNI", "41234567");
        EmergencyFragment emergency = emergencyTab();
        Fragment failure = atHome(emergency);
        assertEquals(TechnicalFailureFragment.class, failure.getClass());
        // The order screen takes the failure screen's place in the same container.
        click(failure.requireView(), R.id.btTechnicalOrder);

        Fragment order = interruptionScreen(emergency);
        assertEquals(TechnicalOrderFragment.class, order.getClass());
        View view = order.requireView();
        assertEquals("Identificación Nº de suministro 1000006", text(view, R.id.tvNroSupply));
        View data = view.findViewById(R.id.includeClientData);
        assertEquals("Ana", text(data, R.id.etName));
        assertEquals("titular1000006@correo.pe", text(data, R.id.etEmail));
        // Terms are accepted before the e-mail step is confirmed, which then shows the
        // confirmation view.
        click(data, R.id.cbTermsConditions);
        click(data, R.id.btUpdateEmail);
        View confirmation = view.findViewById(R.id.includeConfirmation);
        assertEquals(View.VISIBLE, confirmation.getVisibility());
        assertEquals("Ana  Rojas", text(confirmation, R.id.tvName));
        click(confirmation, R.id.btConfirm);

        View entered = view.findViewById(R.id.includeEntered);
        until("the order", () -> entered.getVisibility() == View.VISIBLE);
        // Only shapes are checked: the attention code is all digits, and the estimated time looks
        // like dd/MM/yyyy HH:mm, for example 05/03/2024 14:30.
        assertTrue(text(entered, R.id.tvAttentionCode).matches("\\d+"));
        assertTrue(text(entered, R.id.tvApproximateTime).matches("\\d{2}/\\d{2}/\\d{4} \\d{2}:\\d{2}"));
        assertEquals("987654321", text(entered, R.id.tvCellPhone));

        // Back to the emergency screen: a new one takes the old one's place in the dashboard, not inside it.
        click(entered, R.id.btMonitoringOrder);
        Fragment home = shown();
        // A different EmergencyFragment whose view's parent is the nav host shows the tracking
        // button replaced the whole tab screen rather than nesting a new one inside the old
        // container.
        assertTrue(home instanceof EmergencyFragment && home != emergency);
        assertEquals(R.id.nav_host_fragment, ((View) home.requireView().getParent()).getId());
        assertEquals(View.VISIBLE, home.requireView().findViewById(R.id.rvManagement).getVisibility());
    }

    @Test
    public void hazardReportSendsTheClaimWithAPhoto() throws Exception {
        ownerOfFirstSupplyLoggedIn();
        ReportElectricalHazardAttetionFragment report = hazardReport();
        View view = report.requireView();
        View input = view.findViewById(R.id.includeElectricalHazardInput);
        ((TextView) input.findViewById(R.id.etDetail)).setText("Cable caído\nen la vereda");
        ((TextView) input.findViewById(R.id.etSupply)).setText("1000001");

        // The photo: the camera app writes the picture to the file it was handed and answers OK.
        ResolveInfo camera = new ResolveInfo();
        // Registering a resolver for ACTION_IMAGE_CAPTURE gives the capture intent a target, so
        // the app's camera branch can start it.
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(dashboard.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        click(input, R.id.tvAttach);
        DialogFragment media = dialog(report, MediaSelectionDialog.class.getName());
        click(media.requireView(), R.id.tvCamera);
        // Other activities started for a result may be queued before the capture, so the queue is
        // read until the capture intent; if it runs out first, the read throws
        // NullPointerException.
        Intent capture = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(capture.getAction())) {
            capture = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        }
        // The app has created exactly one file for the photo. A 64 by 48 PNG is written into it,
        // playing the camera's part, before the OK result is delivered to the activity.
        File[] photos = dashboard.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, photos.length);
        BufferedImage picture = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(picture, "png", photos[0]);
        shadowOf(dashboard).receiveResult(capture, Activity.RESULT_OK, null);
        // After the result, the attach label shows the fixed text lds_screenshot.jpg, while the
        // confirmation step shows the real file name.
        until("the photo", () -> text(input, R.id.tvAttach).equals("lds_screenshot.jpg"));

        click(input, R.id.cbTermsConditions);
        click(input, R.id.btConfirm);
        View confirmation = view.findViewById(R.id.includeElectricalHazardConfirmation);
        assertEquals("Cables eléctricos", text(confirmation, R.id.tvTypeHazard));
        // The newline in the typed detail shows as a full stop and a space: "Cable caído\nen la
        // vereda" becomes "Cable caído. en la vereda".
        assertEquals("Cable caído. en la vereda", text(confirmation, R.id.tvDetail));
        assertEquals(photos[0].getName(), text(confirmation, R.id.tvPhotoName));
        assertEquals("1000001", text(confirmation, R.id.tvSupply));
        click(confirmation, R.id.btConfirm);

        View registered = view.findViewById(R.id.includeElectricalHazardRegistered);
        until("the claim", () -> registered.getVisibility() == View.VISIBLE);
        assertTrue(text(registered, R.id.tvRegistrationNumber).matches("\\d+"));
        // The place is where the map's camera came to rest: the device's, from the location stand-in.
        assertEquals(-12.0834, server.lastRecord("RECLAMO").get("Latitud").getAsDouble(), 1e-9);
        assertEquals(-77.0344, server.lastRecord("RECLAMO").get("Longitud").getAsDouble(), 1e-9);
        click(registered, R.id.btConfirm);
        assertTrue(shown() instanceof EmergencyFragment);
    }

    // ---------------------------------------------------------------- branches

    @Test
    public void eachInterruptionTypeOpensItsScreenAndAnUnknownOneKeepsTheMenu() throws Exception {
        ownerOfFirstSupplyLoggedIn();
        EmergencyFragment emergency = emergencyTab();
        // Each interruption code the server can give a supply, paired with the screen class it
        // must open.
        Object[][] types = {{"CORTECOMER", DebtCourtFragment.class}, {"REPOCOMER", DebtCourtReconnectionFragment.class},
                {"PROGRAMADA", MaintenanceOutageFragment.class}, {"IMPREVISTO", UnforeseenInterruptionFragment.class},
                {"FALLA", TechnicalFailureFragment.class}};
        Fragment previous = null;
        for (Object[] type : types) {
            server.setInterruption("1000001", (String) type[0]);
            // From the second type on, atHomeAgain waits for a fragment other than the previous
            // one, which may still be found in the container right after Back.
            Fragment screen = previous == null ? atHome(emergency) : atHomeAgain(emergency, previous);
            assertEquals(type[1], screen.getClass());
            // While an interruption screen shows, the menu list is hidden.
            assertEquals(View.GONE, emergency.requireView().findViewById(R.id.rvManagement).getVisibility());
            if (screen instanceof MaintenanceOutageFragment) {
                assertEquals("San Isidro", text(screen.requireView(), R.id.tvDistrict));
                assertEquals("De 08:00 a 16:00", text(screen.requireView(), R.id.tvDuration));
            } else if (screen instanceof UnforeseenInterruptionFragment) {
                assertEquals("Falla en la red de media tensión", text(screen.requireView(), R.id.tvCause));
            }
            // Back removes the interruption screen, so the menu shows again for the next type.
            dashboard.getOnBackPressedDispatcher().onBackPressed();
            Phone.idle();
            previous = screen;
        }
        // For an unknown code and for none, no screen opens. The wait is therefore on the view
        // model's menu list being replaced by a new object, compared by reference, as a sign that
        // the answer was handled.
        for (String unknown : new String[]{"OTRO", null}) {
            server.setInterruption("1000001", unknown);
            EmergencyViewModel model = new ViewModelProvider(emergency).get(EmergencyViewModel.class);
            Object menuBefore = model.mListManagement;
            tapRow(emergency.requireView(), R.id.rvManagement, 0);
            until("the answer", () -> model.mListManagement != menuBefore);
            assertEquals(View.VISIBLE, emergency.requireView().findViewById(R.id.rvManagement).getVisibility());
            // After the answer the menu stays visible and the interruption container stays hidden.
            assertEquals(View.GONE, emergency.requireView().findViewById(R.id.container_fragments).getVisibility());
        }
    }

    @Test
    public void homeAlertLinkOpensTheSuppliesInterruption() throws Exception {
        ownerOf("1000004", "DNI", "43456789");
        // For this owner the home alert about the scheduled outage must lead to the emergency tab
        // with the outage screen open.
        EmergencyFragment emergency = emergencyFromTheOutageAlert();
        assertEquals(MaintenanceOutageFragment.class, interruptionScreen(emergency).getClass());
        assertEquals("De 08:00 a 16:00", text(interruptionScreen(emergency).requireView(), R.id.tvDuration));
    }

    @Test
    public void hazardClaimRefusedThenSessionExpired() throws Exception {
        ownerOfFirstSupplyLoggedIn();
        // Too long for an int: it used to crash the report; now the server refuses it.
        View confirmation = confirmation(hazardReport(), "12345678901");
        click(confirmation, R.id.btConfirm);
        until("the refusal", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Suministro no existe", ((TextView) refused.findViewById(android.R.id.message)).getText().toString());
        // Accepting the refusal leaves the confirmation step in place, so the same send can be
        // tapped again.
        refused.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Phone.idle();

        // With sessions expired, the same send gets a session notice. The wait compares against
        // the refusal dialog object, so it does not return while that dialog is still the latest
        // one.
        server.expireSessions();
        click(confirmation, R.id.btConfirm);
        until("the session notice", () -> ShadowDialog.getLatestDialog() != refused && ShadowDialog.getLatestDialog() != null);
        AlertDialog cancelled = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Su usuario accesó desde otro dispositivo", ((TextView) cancelled.findViewById(android.R.id.message)).getText().toString());
        cancelled.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Phone.idle();
        // Accepting the notice takes the app to the login screen.
        assertEquals(LoginActivity.class, Phone.follow(dashboard).getClass());
    }

    @Test
    public void hazardClaimLeftWhileItIsSentKeepsTheAppUp() throws Exception {
        ownerOfFirstSupplyLoggedIn();
        ReportElectricalHazardAttetionFragment report = hazardReport();
        View send = confirmation(report, "1000009").findViewById(R.id.btConfirm);
        View progress = report.requireView().findViewById(R.id.pb);
        // While answers are held back, the send is tapped and Back leaves the screen; the block
        // ends once the fragment is no longer added.
        server.whileAnswersWait(() -> {
            send.performClick();
            dashboard.getOnBackPressedDispatcher().onBackPressed();
            until("the screen left", () -> !report.isAdded());
        });
        // The server refuses the number, and the refusal has no screen left to show on.
        until("the answer", () -> progress.getVisibility() == View.GONE);
        Phone.idle();
    }

    @Test
    public void supplyPickedOnTheScreenAnAlertOpenedIsTheOneLookedUp() throws Exception {
        // Two supplies: the first is set to a scheduled outage, and the second, 1000006, answers
        // with a technical failure.
        ownerOfSecondSupplyToo();
        server.setInterruption("1000001", "PROGRAMADA");
        EmergencyFragment emergency = emergencyFromTheOutageAlert();
        Fragment outage = interruptionScreen(emergency);

        click(emergency.requireView(), R.id.viewLayout);
        DialogFragment picker = dialog(emergency, "DialogSuppliesSpinner");
        Phone.idle();
        // Picking the second supply in the header must change the supply "En mi casa" looks up, so
        // the new screen is the failure screen, not the outage screen still shown.
        tapRow(picker.requireView(), R.id.rvSupplies, 1);
        assertEquals("1000006", text(emergency.requireView(), R.id.tvNroSupply));
        assertEquals(TechnicalFailureFragment.class, atHomeAgain(emergency, outage).getClass());
    }

    // ---------------------------------------------------------------- helpers

    private static TextView textContaining(View root, String part) {
        // Depth-first search that returns the first TextView whose text contains the part, or
        // null.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(part)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = textContaining(((ViewGroup) root).getChildAt(i), part);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Starts the app, taps the home alert's link for the scheduled outage and waits for its screen. */
    private EmergencyFragment emergencyFromTheOutageAlert() {
        Activity splash = Phone.launch();
        Phone.answerPermissionPrompt(splash, true);
        Phone.wait(Duration.ofSeconds(3));
        dashboard = (FragmentActivity) Phone.follow(splash);
        ViewGroup alerts = dashboard.findViewById(R.id.lyAssociate);
        // After the alert appears, the first clickable span in its text is taken as the link and
        // clicked directly.
        until("the alert", () -> textContaining(alerts, "corte programado") != null);
        TextView alert = textContaining(alerts, "corte programado");
        Spanned link = (Spanned) alert.getText();
        link.getSpans(0, link.length(), ClickableSpan.class)[0].onClick(alert);
        Phone.idle();
        EmergencyFragment emergency = (EmergencyFragment) shown();
        until("the interruption", () -> interruptionScreen(emergency) != null);
        return emergency;
    }

    /** After Back, taps "En mi casa" again and waits for a new screen in place of the one shown before. */
    private static Fragment atHomeAgain(EmergencyFragment emergency, Fragment before) {
        tapRow(emergency.requireView(), R.id.rvManagement, 0);
        // The previous fragment may stay in the container until replaced, so the wait compares
        // identity as well as presence.
        until("the interruption", () -> interruptionScreen(emergency) != null && interruptionScreen(emergency) != before);
        return interruptionScreen(emergency);
    }

    /** Types a detail and the supply given, accepts the terms and continues: the confirmation step. */
    private static View confirmation(ReportElectricalHazardAttetionFragment report, String supply) {
        // Used for the send and refusal tests, which then tap the returned confirmation's button
        // themselves.
        View input = report.requireView().findViewById(R.id.includeElectricalHazardInput);
        ((TextView) input.findViewById(R.id.etDetail)).setText("Poste inclinado");
        ((TextView) input.findViewById(R.id.etSupply)).setText(supply);
        click(input, R.id.cbTermsConditions);
        click(input, R.id.btConfirm);
        return report.requireView().findViewById(R.id.includeElectricalHazardConfirmation);
    }

    /** Emergency tab, "Reportar situaciones de riesgo eléctrico", continue, "Cables eléctricos", the place: the details step. */
    private ReportElectricalHazardAttetionFragment hazardReport() {
        EmergencyFragment emergency = emergencyTab();
        // Location and media permissions are granted and a GPS fix is simulated before the report
        // opens, so no prompt appears and the claim takes that position.
        grant(PermissionUtils.getPermissionLocation());
        grant(PermissionUtils.getMediaPermissions());
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-12.0834);
        here.setLongitude(-77.0344);
        shadowOf((LocationManager) dashboard.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        // Row 3 opens a notice dialog, and its continue button leads to the report screen in the
        // nav host.
        tapRow(emergency.requireView(), R.id.rvManagement, 3);
        click(dialog(emergency, "MessageDialog").requireView(), R.id.btContinuar);
        ReportElectricalHazardAttetionFragment report = (ReportElectricalHazardAttetionFragment) shown();
        // Row 0 of the hazard-type list is the "Cables eléctricos" type that the confirmation step
        // later shows.
        tapRow(report.requireView(), R.id.rvManagement, 0);
        View place = report.requireView().findViewById(R.id.includeElectricalHazardUbication);
        assertEquals(View.VISIBLE, place.getVisibility());
        ((TextView) place.findViewById(R.id.etAddress)).setText("Av. Arequipa 1250, Lince");
        // Confirming the typed address moves to the details step, which must show up filled in
        // with the account's name and phone.
        click(place, R.id.btConfirm);
        View input = report.requireView().findViewById(R.id.includeElectricalHazardInput);
        assertEquals(View.VISIBLE, input.getVisibility());
        assertEquals("Ana", text(input, R.id.etName));
        assertEquals("987654321", text(input, R.id.etCellPhone));
        return report;
    }
}
