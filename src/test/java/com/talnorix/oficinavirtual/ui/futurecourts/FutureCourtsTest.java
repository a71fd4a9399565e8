/*
 * Follows the home notice about a programmed outage into the outages screen and checks both its
 * list and its map. Both tests log in as owner of the first supply, open the dashboard and tap the
 * link inside that notice. tapNoticeLink finds the notice by its words and fires its first
 * ClickableSpan directly. The map is read through mapOf on the fragment's map fragment, whose
 * MapStandIn exposes map type, polygons, camera and the my-location flag.
 */
package com.talnorix.oficinavirtual.ui.futurecourts;

import static com.talnorix.oficinavirtual.ui.management.ManagementTest.dashboard;
import static com.talnorix.oficinavirtual.ui.management.ManagementTest.screen;
import static com.talnorix.oficinavirtual.ui.management.ManagementTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static host.ShadowSupportMapFragment.mapOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;
import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.support.AppHarness;

import org.junit.Test;

import host.MapStandIn;
import host.Phone;

/** Programmed outages of a supply, reached from the home notice's link; the map through the renderer's stand-in. */
public class FutureCourtsTest extends AppHarness {

    /** Taps the "aquí." link of the home notice that contains the given words. */
    private static void tapNoticeLink(FragmentActivity dashboard, String words) {
        // Notices are added after the home data loads, so this waits until the container's text
        // includes the words.
        until("the home notices", () -> texts(dashboard.findViewById(R.id.lyAssociate)).contains(words));
        ViewGroup notices = dashboard.findViewById(R.id.lyAssociate);
        for (int i = 0; i < notices.getChildCount(); i++) {
            // Each notice row has its own tvMessage, and rows without the words are skipped.
            TextView message = notices.getChildAt(i).findViewById(R.id.tvMessage);
            if (!message.getText().toString().contains(words)) continue;
            Spanned text = (Spanned) message.getText();
            // A span has no view click to perform, so its onClick is called with the message view.
            // The first span is taken as the link.
            ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
            links[0].onClick(message);
            // Lets the navigation started by the link finish before the caller checks the screen.
            Phone.idle();
            // Stops at the first matching notice; if none matches, the loop ends without tapping
            // anything.
            return;
        }
    }

    @Test
    public void programmedOutagesAreListedWithTheirStates() throws Exception {
        ownerOfFirstSupplyLoggedIn();
        FragmentActivity dashboard = dashboard();

        tapNoticeLink(dashboard, "Habrá un corte programado");
        // Waits for both the fragment type and at least one row, because the list is filled after
        // a request.
        until("the outages", () -> screen(dashboard) instanceof FutureCourtsFragment
                && ((ViewGroup) screen(dashboard).requireView().findViewById(R.id.lyWorksItem)).getChildCount() > 0);
        View view = screen(dashboard).requireView();
        assertEquals("Nº de suministro 1000001", ((TextView) view.findViewById(R.id.tvNroSupply)).getText().toString());
        assertEquals("Tu suministro tiene los siguientes cortes", ((TextView) view.findViewById(R.id.tvHasWork)).getText().toString());
        ViewGroup rows = view.findViewById(R.id.lyWorksItem);
        // Two outages are expected: the first programmed, the second suspended.
        assertEquals(2, rows.getChildCount());
        TextView programmed = rows.getChildAt(0).findViewById(R.id.tvState);
        TextView suspended = rows.getChildAt(1).findViewById(R.id.tvState);
        assertEquals("Programado", programmed.getText().toString());
        // Index 2 of getCompoundDrawables is the right-hand drawable. Its shadow reports the
        // resource it came from: a green check for programmed and a red x for suspended.
        assertEquals(R.drawable.ic_check_circle_green_18, shadowOf(programmed.getCompoundDrawables()[2]).getCreatedFromResId());
        assertEquals("Suspendido: no habrá corte", suspended.getText().toString());
        assertEquals(R.drawable.ic_x_circle_red_18, shadowOf(suspended.getCompoundDrawables()[2]).getCreatedFromResId());
        // The first row's texts must include a time written after a comma.
        assertTrue(texts(rows.getChildAt(0)).contains(", 09:00"));
        assertEquals(View.VISIBLE, view.findViewById(R.id.mapWrapper).getVisibility());
    }

    @Test
    public void mapDrawsTheAreaAndShowsMyLocationOnceAllowed() throws Exception {
        ownerOfFirstSupplyLoggedIn();
        FragmentActivity dashboard = dashboard();
        tapNoticeLink(dashboard, "Habrá un corte programado");
        until("the outages", () -> screen(dashboard) instanceof FutureCourtsFragment
                && ((ViewGroup) screen(dashboard).requireView().findViewById(R.id.lyWorksItem)).getChildCount() > 0);
        FutureCourtsFragment outages = (FutureCourtsFragment) screen(dashboard);

        // The area is drawn after the map is ready, so this polls until the map exists and holds
        // at least one polygon.
        until("the outage area", () -> mapOf(outages.getChildFragmentManager().findFragmentById(R.id.map)) != null
                && mapOf(outages.getChildFragmentManager().findFragmentById(R.id.map)).polygons.size() > 0);
        MapStandIn map = mapOf(outages.getChildFragmentManager().findFragmentById(R.id.map));

        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.mapType);
        // The outage area is a four-point polygon. The camera is at zoom 17 on the given
        // coordinates, compared within 1e-9.
        assertEquals(4, map.polygons.get(0).getPoints().size());
        assertEquals(17.0f, map.camera.zoom, 0f);
        assertEquals(-12.0835, map.camera.target.latitude, 1e-9);
        assertEquals(-77.0345, map.camera.target.longitude, 1e-9);
        // My-location stays off until the permission is granted.
        assertFalse(map.myLocationEnabled);

        // Location is asked for by the fragment itself; once granted, my-location is turned on.
        assertTrue(Phone.answerPermissionPrompt(dashboard, true));
        assertTrue(map.myLocationEnabled);
    }
}
