/*
 * Checks the bill detail opened from the home screen. Tapping btSeeDetail opens the
 * "ViewReceiptDialog" dialog, whose image view must receive a bitmap. After storage permissions
 * are granted, its accept button saves the bill as a PDF in the public Downloads folder and posts
 * a notification that names the file. The test waits with until, first on the image and then on a
 * "MessageDialog" child fragment, before it checks the saved file and the notification.
 */
package com.talnorix.oficinavirtual.util.dialog;

import static com.talnorix.oficinavirtual.ui.dashboard.DashboardTest.homeLoaded;
import static com.talnorix.oficinavirtual.ui.dashboard.DashboardTest.screens;
import static com.talnorix.oficinavirtual.ui.dashboard.DashboardTest.startToDashboard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.support.AppHarness;
import com.talnorix.oficinavirtual.ui.dashboard.DashboardActivity;
import com.talnorix.oficinavirtual.util.media.PermissionUtils;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import host.Phone;

/** Home's "see detail": the bill's image, and its PDF downloaded and notified. */
public class ViewReceiptDialogTest extends AppHarness {

    @Test
    public void billImageShowsAndItsPdfIsSavedAndNotified() throws Exception {
        ownerOfFirstSupplyLoggedIn();
        DashboardActivity dashboard = startToDashboard();
        homeLoaded(dashboard);
        dashboard.findViewById(R.id.btSeeDetail).performClick();
        Phone.idle();
        DialogFragment receipt = (DialogFragment) screens(dashboard).findFragmentByTag("ViewReceiptDialog");
        ImageView image = receipt.getDialog().findViewById(R.id.ivZooImageReceipt);
        until("the bill's image", () -> image.getDrawable() instanceof BitmapDrawable);

        // Grants the app's default permission set through Robolectric before accept is tapped, so
        // the download does not wait on a permission answer.
        shadowOf(dashboard.getApplication()).grantPermissions(PermissionUtils.getPermissionDefault());
        receipt.getDialog().findViewById(R.id.btAccept).performClick();
        until("the download", () -> receipt.getChildFragmentManager().findFragmentByTag("MessageDialog") != null);

        // Matches files by the supply number prefix and the .pdf suffix, and exactly one such file
        // must exist.
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .listFiles((dir, name) -> name.startsWith("Nro_Sum_1000001_") && name.endsWith(".pdf"));
        assertEquals(1, saved.length);
        // ISO-8859-1 maps each byte to one char, so the "%PDF-" header check does not depend on
        // how the rest of the file is encoded.
        assertTrue(new String(Files.readAllBytes(saved[0].toPath()), "ISO-8859-1").startsWith("%PDF-"));
        NotificationManager manager = (NotificationManager) dashboard.getSystemService(Context.NOTIFICATION_SERVICE);
        // Takes the first posted notification, whose EXTRA_TEXT must name the saved file.
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Se descargó con éxito el archivo " + saved[0].getName(),
                posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
