/*
 * Tests registering a meter reading, reached from the management tab. readingScreen picks supply
 * 1000001 and waits for the start dialog. The form is then filled, a file attached through attach,
 * the data confirmed, and the registration number and rating checked. attach registers a
 * FileProvider, writes the file to app storage and answers the document picker with the file's
 * content Uri. snackbar and find read the last snackbar text in the window, and
 * formChecksEachFieldInTurn uses them to walk the form's validation messages.
 */
package com.talnorix.oficinavirtual.ui.recordreading;

import static com.talnorix.oficinavirtual.ui.management.ManagementTest.dialog;
import static com.talnorix.oficinavirtual.ui.management.ManagementTest.managementTab;
import static com.talnorix.oficinavirtual.ui.management.ManagementTest.screen;
import static com.talnorix.oficinavirtual.ui.management.ManagementTest.tapItem;
import static com.talnorix.oficinavirtual.ui.management.ManagementTest.tapRow;
import static com.talnorix.oficinavirtual.ui.management.ManagementTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.support.AppHarness;
import com.talnorix.oficinavirtual.ui.recordreading.dialog.RecordReadingDialog;
import com.talnorix.oficinavirtual.ui.recordreading.fragments.RecordReadingFragment;
import com.talnorix.oficinavirtual.util.dialog.MediaSelectionDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import host.Phone;

/** "Registrar lectura de mi medidor": from "Mis trámites", the supply picker, the form, the reading sent and rated. */
public class RecordReadingTest extends AppHarness {

    /**
     * attach both registers the provider and builds the Uri under this authority, so the two must
     * agree.
     */
    private static final String AUTHORITY = "com.talnorix.oficinavirtual.fileprovider";

    /** Opens the reading screen of supply 1000001 from the management tab and continues past the start dialog. */
    private static Fragment readingScreen(FragmentActivity dashboard) {
        tapItem(dashboard, "Registrar lectura de mi medidor");
        // Picks the supply row by its number in the supplies dialog.
        tapRow(dialog(screen(dashboard), "SuppliesDialog").requireView().findViewById(R.id.rvSupplies), R.id.tvNroSupply, "1000001");
        // Checks both the screen and its dialog, since the screen changes before the dialog is
        // added.
        until("the start dialog", () -> screen(dashboard) instanceof RecordReadingFragment
                && dialog(screen(dashboard), RecordReadingDialog.class.getName()) != null);
        return screen(dashboard);
    }

    /** The text of the snackbar shown last in the activity's window. */
    private static String snackbar(Activity activity) {
        // Lets a pending snackbar be shown before the view tree is searched.
        Phone.idle();
        // A one-element array lets the recursive search write back its result. It stays null when
        // no snackbar is present.
        String[] last = {null};
        find(activity.getWindow().getDecorView(), last);
        return last[0];
    }

    private static void find(View view, String[] last) {
        // Unlike snackbarShows, this keeps walking and overwrites, so the snackbar text found last
        // in tree order wins.
        if (view.getId() == com.google.android.material.R.id.snackbar_text) last[0] = ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), last);
        }
    }

    /** Attaches a file as the document picker returns it: a content Uri of a file in the app's storage. */
    private static void attach(FragmentActivity dashboard, View form, String name, byte[] content) throws Exception {
        // Registers a FileProvider under AUTHORITY so getUriForFile below can turn the file into a
        // content Uri.
        ProviderInfo provider = new ProviderInfo();
        provider.authority = AUTHORITY;
        provider.grantUriPermissions = true;
        Robolectric.buildContentProvider(FileProvider.class).create(provider);
        File file = new File(dashboard.getFilesDir(), name);
        Files.write(file.toPath(), content);
        form.findViewById(R.id.tvAttach).performClick();
        // Grants the permission asked for by the attach tap before the media choice dialog is
        // read.
        Phone.answerPermissionPrompt(dashboard, true);
        DialogFragment media = dialog(screen(dashboard), MediaSelectionDialog.class.getName());
        media.requireView().findViewById(R.id.tvGallery).performClick();
        // Choosing the gallery starts a picker for a result. Its action is checked, then the same
        // intent is answered below.
        ShadowActivity.IntentForResult picker = shadowOf(dashboard).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        Uri uri = FileProvider.getUriForFile(dashboard, AUTHORITY, file);
        // The host's stream of a provider's file closes its descriptor number twice, and the number may by then be
        // the test runner's own channel; the app reads the same bytes from a plain stream.
        shadowOf(dashboard.getContentResolver()).registerInputStreamSupplier(uri, () -> new java.io.ByteArrayInputStream(content));
        // Answers the picker as if the user had chosen this file.
        shadowOf(dashboard).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
        // The form shows the attachment by its file name.
        until("the file attached", () -> name.equals(((TextView) form.findViewById(R.id.tvAttach)).getText().toString()));
    }

    private static void type(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    @Test
    public void readingIsSentWithItsFileAndRated() throws Exception {
        ownerOfFirstSupplyLoggedIn();
        FragmentActivity dashboard = managementTab();
        Fragment reading = readingScreen(dashboard);

        DialogFragment start = dialog(reading, RecordReadingDialog.class.getName());
        String question = texts(start.requireView());
        // Only the fixed parts of the question are checked, leaving out the date.
        assertTrue(question.contains("La próxima toma de lectura de tu suministro es el "));
        assertTrue(question.contains("¿Deseas continuar con el registro de una lectura para el suministro de Av. Arequipa 1250, Lince?"));
        start.requireView().findViewById(R.id.btContinue).performClick();

        View screen = reading.requireView();
        View form = screen.findViewById(R.id.includeReadingInput);
        assertEquals("Rosa Quispe Huamán", ((TextView) form.findViewById(R.id.tvName)).getText().toString());
        assertEquals("987654321", ((TextView) form.findViewById(R.id.etCellPhone)).getText().toString());
        type(form, R.id.etReading, "15301");
        attach(dashboard, form, "lectura.pdf", "%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.US_ASCII));
        // Confirm stays disabled until the terms box is checked.
        assertFalse(form.findViewById(R.id.btConfirm).isEnabled());
        ((CheckBox) form.findViewById(R.id.cbTermsConditions)).setChecked(true);
        form.findViewById(R.id.btConfirm).performClick();

        View confirmation = screen.findViewById(R.id.includeConfirmation);
        assertEquals(View.VISIBLE, confirmation.getVisibility());
        assertEquals("15301", ((TextView) confirmation.findViewById(R.id.tvReading)).getText().toString());
        assertEquals("lectura.pdf", ((TextView) confirmation.findViewById(R.id.tvConfirmationAttach)).getText().toString());
        // The confirmation view repeats the reading and file name, and a second confirm sends
        // them.
        confirmation.findViewById(R.id.btConfirm).performClick();

        View registered = screen.findViewById(R.id.includeRegistered);
        TextView number = registered.findViewById(R.id.tvRegistrationNumber);
        until("the registration number", () -> number.getText().length() > 0);
        // The registration number is digits only.
        assertTrue(number.getText().toString().matches("\\d+"));
        assertEquals(View.VISIBLE, registered.getVisibility());

        // Clears the earlier snackbars so only the thanks can match.
        letSnackbarGo();
        ((RadioButton) registered.findViewById(R.id.rb4)).setChecked(true);
        // The rating buttons are disabled once the rating has been sent.
        until("the rating answered", () -> !registered.findViewById(R.id.rb4).isEnabled());
        // String.valueOf turns a missing snackbar into "null", so startsWith cannot throw while
        // waiting.
        until("the thanks", () -> String.valueOf(snackbar(dashboard)).startsWith("Gracias por tu evaluación"));
    }

    @Test
    public void formChecksEachFieldInTurn() throws Exception {
        ownerOfFirstSupplyLoggedIn();
        FragmentActivity dashboard = managementTab();
        Fragment reading = readingScreen(dashboard);
        dialog(reading, RecordReadingDialog.class.getName()).requireView().findViewById(R.id.btContinue).performClick();
        View form = reading.requireView().findViewById(R.id.includeReadingInput);

        type(form, R.id.etName, "José Ñ2");
        // The name field drops digits but keeps accented letters and Ñ.
        assertEquals("José Ñ", ((TextView) form.findViewById(R.id.etName)).getText().toString());
        // Confirm is disabled before the terms box is checked.
        assertFalse(form.findViewById(R.id.btConfirm).isEnabled());
        ((CheckBox) form.findViewById(R.id.cbTermsConditions)).setChecked(true);
        // Each row holds a field id name, the text typed, and the snackbar expected when Confirm
        // is tapped. A null skips the tap, so a row's message reflects the whole form so far. For
        // example, the incomplete e-mail typed earlier is reported only after the last name is
        // filled, which shows the order of the checks.
        String[][] steps = {
                {"etCellPhone", "", "Ingrese nro celular"},
                {"etCellPhone", "98765432", "Cantidad de dígitos máximo: 9"},
                {"etCellPhone", "977777777", "El número de celular es incorrecto"},
                {"etCellPhone", "987654321", null},
                {"etEmail", "", "Ingrese E-Mail"},
                {"etEmail", "rosa@correo", null},
                {"etName", "", "Ingrese nombre"},
                {"etName", "Ana", null},
                {"etLastName", "", "Ingrese apellido"},
                {"etLastName", "Rojas", "Formato de E-Mail no válido"},
                {"etEmail", "rosa@correo.pe", "Ingrese lectura"},
                {"etReading", "15301", "Ingrese foto"},
        };
        for (String[] step : steps) {
            // Turns the row's id name into a resource id at runtime.
            type(form, reading.getResources().getIdentifier(step[0], "id", dashboard.getPackageName()), step[1]);
            if (step[2] == null) continue;
            // Clears the previous snackbar so the wait matches this step's message.
            letSnackbarGo();
            form.findViewById(R.id.btConfirm).performClick();
            until(step[2], () -> step[2].equals(snackbar(dashboard)));
            // Each refusal keeps the form on screen.
            assertEquals(View.VISIBLE, form.getVisibility());
        }
    }
}
