package com.talnorix.oficinavirtual.ui.streetlightings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static host.ShadowSupportMapFragment.mapOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.data.model.publiclightings.Lightings;
import com.talnorix.oficinavirtual.support.AppHarness;
import com.talnorix.oficinavirtual.ui.emergency.viewmodel.EmergencyViewModel;
import com.talnorix.oficinavirtual.ui.streetlightings.dialog.CarruselPostesDialog;
import com.talnorix.oficinavirtual.ui.streetlightings.fragments.StreetLightingFragment;
import com.talnorix.oficinavirtual.ui.streetlightings.fragments.StreetlightsOptionsFragment;
import com.talnorix.oficinavirtual.ui.streetlightings.fragments.TrackingLightingsFragment;
import com.talnorix.oficinavirtual.ui.streetlightings.viewmodel.StreetLightingsViewModel;

import org.junit.Test;

import java.time.Duration;

import host.MapStandIn;
import host.Phone;

/** Street lighting from the emergency tab: where the light is, the report, and following it. */
public class StreetLightingTest extends AppHarness {

    private FragmentActivity dashboard;

    @Test
    public void lightReportedAtMySupplyIsFollowedByItsOwnNumber() throws Exception {
        openEmergencyItem(1);
        // Option 1 asks which supply to use through SuppliesDialog, and its first row is clicked
        // next.
        menuItem(current(), 1); // "Mi suministro"
        DialogFragment supplies = dialog(current(), "SuppliesDialog");
        // View.NO_ID finds no child view, so clickRow falls back to clicking the whole row.
        clickRow(supplies.requireView().findViewById(R.id.rvSupplies), 0, View.NO_ID);
        StreetLightingFragment report = screen(StreetLightingFragment.class);
        // The first supply brings four poles, and the map wait needs exactly four markers.
        MapStandIn map = map(report, 4);
        // Tapping the pole's marker starts an address lookup whose answer fills the direction
        // field, hence the wait.
        tap(map, report, "P00001001");
        until("the first pole's address", () -> text(report, R.id.etDirection).equals("Av. Arequipa 1250, Lince"));
        click(report, R.id.rbUbication1);
        click(report, R.id.rbIsClear1);
        // Both radio choices are made before confirming, which leads to the contact input section
        // read below.
        click(report, R.id.btConfirm);

        View input = report.requireView().findViewById(R.id.includeLightingsInput);
        // Name and email arrive prefilled, and confirming stays disabled until the personal-data
        // policy is accepted through its dialog.
        assertEquals("Ana", ((TextView) input.findViewById(R.id.etName)).getText().toString());
        assertEquals("rosa@correo.pe", ((TextView) input.findViewById(R.id.etEmail)).getText().toString());
        assertFalse(input.findViewById(R.id.btConfirm).isEnabled());
        input.findViewById(R.id.tvTermsConditions).performClick();
        Phone.idle();
        dialog(report, "PersonalDataPolicyDialog").requireView().findViewById(R.id.btAccept).performClick();
        Phone.idle();
        input.findViewById(R.id.btConfirm).performClick();

        View confirmation = report.requireView().findViewById(R.id.includeLightingsConfirmation);
        assertEquals("Poste P00001001.", ((TextView) confirmation.findViewById(R.id.tvLightingUbication1)).getText().toString());
        // The final confirmation sends the report. The registered section turns visible only after
        // the answer, hence the wait.
        confirmation.findViewById(R.id.btConfirm).performClick();
        View registered = report.requireView().findViewById(R.id.includeLightingsRegistered);
        until("the registered report", () -> registered.getVisibility() == View.VISIBLE);
        // The registration number is kept so the tracking screen can be checked to show it as the
        // attention code.
        String number = ((TextView) registered.findViewById(R.id.tvRegistrationNumber)).getText().toString();
        assertFalse(number.isEmpty());
        assertFalse(((TextView) registered.findViewById(R.id.tvEstimatedDate)).getText().toString().isEmpty());
        assertEquals("987654321", ((TextView) registered.findViewById(R.id.tvCellPhone)).getText().toString());
        assertEquals("rosa@correo.pe", ((TextView) registered.findViewById(R.id.tvEmail)).getText().toString());

        registered.findViewById(R.id.btConfirm).performClick();
        TrackingLightingsFragment tracking = screen(TrackingLightingsFragment.class);
        until("the report's stage", () -> tracking.requireView().findViewById(R.id.lyTracking).getVisibility() == View.VISIBLE);
        assertEquals("Código atención " + number, text(tracking, R.id.tvAddress));
        assertTrue(text(tracking, R.id.tvLastUpdateDescription).contains("registrado"));
        // The tracking map must hold exactly one marker, at this position.
        assertEquals(new LatLng(-12.0831, -77.0341), map(tracking, 1).markers.get(0).position);
    }

    @Test
    public void lightIsPlacedByTypedAddressByPoleNumberAndByTheDevicesPlace() throws Exception {
        openEmergencyItem(1);
        StreetlightsOptionsFragment options = (StreetlightsOptionsFragment) current();
        menuItem(options, 2); // "Dirección manual"
        StreetLightingFragment byAddress = screen(StreetLightingFragment.class);
        Spinner districts = byAddress.requireView().findViewById(R.id.spDistrito);
        // The district list arrives after the screen opens, so its seven entries are awaited
        // before position 3 is selected.
        until("the districts", () -> districts.getAdapter() != null && districts.getAdapter().getCount() == 7);
        ((TextView) byAddress.requireView().findViewById(R.id.etCalle)).setText("Av. Arequipa");
        ((TextView) byAddress.requireView().findViewById(R.id.etNumber)).setText("1250");
        districts.setSelection(3); // Lince
        Phone.idle();
        // The confirm button sits inside the location-input include, so the two-id click finds it
        // there.
        click(byAddress, R.id.includeLightingsUbicationInput, R.id.btConfirm);
        // Here the poles are counted in the view model rather than on the map, and the typed
        // address yields four.
        until("the poles there", () -> viewModel(byAddress).mListLightings.size() == 4);
        assertEquals(View.VISIBLE, byAddress.requireView().findViewById(R.id.includeLightingsUbication).getVisibility());

        // Back returns to the options screen, which screen finds again before its next item is
        // tapped.
        dashboard.getOnBackPressedDispatcher().onBackPressed();
        Phone.idle();
        menuItem(screen(StreetlightsOptionsFragment.class), 3); // "Número de poste"
        DialogFragment search = dialog(current(), "SearchLightingDialog");
        ((TextView) search.requireView().findViewById(R.id.etPoste)).setText("P00002001");
        assertTrue(search.requireView().findViewById(R.id.btSearch).isEnabled());
        search.requireView().findViewById(R.id.btSearch).performClick();
        StreetLightingFragment byPole = screen(StreetLightingFragment.class);
        until("the poles around P00002001", () -> viewModel(byPole).mListLightings.size() == 2);
        // The search yields two poles, and the list starts with the searched one.
        assertEquals("P00002001", viewModel(byPole).mListLightings.get(0).getIduPoste());

        // The device stands near supply 1000001: its four poles are drawn; a drag to Jr. Huiracocha adds that street's two.
        placeDevice();
        // The device's place is set before option 0 opens, so the camera starts on it.
        dashboard.getOnBackPressedDispatcher().onBackPressed();
        Phone.idle();
        menuItem(screen(StreetlightsOptionsFragment.class), 0); // "Mi ubicación actual"
        StreetLightingFragment byLocation = screen(StreetLightingFragment.class);
        MapStandIn map = map(byLocation, 4);
        assertEquals(new LatLng(-12.0834, -77.0344), map.camera.target);
        // Boolean.FALSE.equals counts a loading flag that is not yet set as still loading, so the
        // wait ends only after the first load has finished and before the drag.
        until("the poles asked for when the camera came to rest", () -> Boolean.FALSE.equals(viewModel(byLocation).isLoading.getValue()));
        map.dragCameraTo(new LatLng(-12.079, -77.049));
        // The drag must raise the marker count from four to six, and the exact-count wait in map
        // holds until both new poles are drawn.
        map(byLocation, 6);
        assertEquals("P00002001", viewModel(byLocation).mListLightings.get(0).getIduPoste());
    }

    @Test
    public void myLocationWaitsForTheDevicesFirstFix() throws Exception {
        openEmergencyItem(1);
        menuItem(current(), 0); // "Mi ubicación actual", the device knowing no place yet
        StreetLightingFragment byLocation = screen(StreetLightingFragment.class);
        // With no fix yet, a second of waiting must leave the pole list empty.
        Phone.wait(Duration.ofSeconds(1));
        assertTrue(viewModel(byLocation).mListLightings.isEmpty());
        placeDevice();
        // The first fix then brings the four poles near that place onto the map.
        map(byLocation, 4);
    }

    @Test
    public void noMoreThanThreePolesAreChosen() throws Exception {
        openEmergencyItem(1);
        menuItem(current(), 1);
        clickRow(dialog(current(), "SuppliesDialog").requireView().findViewById(R.id.rvSupplies), 0, View.NO_ID);
        StreetLightingFragment report = screen(StreetLightingFragment.class);
        MapStandIn map = map(report, 4);
        tap(map, report, "P00001001");
        // The second marker is kept so its icon can be read before and after it is tapped again.
        MapStandIn.Placed second = tap(map, report, "P00001002");
        tap(map, report, "P00001003");
        // The marker's icon is a Robolectric bitmap whose shadow names the drawable it came from,
        // here the selected-pole drawable.
        assertEquals(R.drawable.ic_poste_seleccionado, shadowOf((Bitmap) second.icon).getCreatedFromResId());
        // With three poles chosen, the alert tagged AlertApagonDialog is present.
        assertNotNull(report.getChildFragmentManager().findFragmentByTag("AlertApagonDialog"));
        ((DialogFragment) report.getChildFragmentManager().findFragmentByTag("AlertApagonDialog")).dismiss();
        Phone.idle();
        // A fourth tap brings the alert back and leaves the chosen list at three.
        tap(map, report, "P00001004");
        assertNotNull(report.getChildFragmentManager().findFragmentByTag("AlertApagonDialog"));
        RecyclerView chosen = report.requireView().findViewById(R.id.rvLighting);
        assertEquals(3, chosen.getAdapter().getItemCount());
        // Tapping a chosen pole again deselects it, restoring its unselected icon and dropping the
        // list to two.
        tap(map, report, "P00001002");
        assertEquals(R.drawable.ic_poste_no_seleccionado, shadowOf((Bitmap) second.icon).getCreatedFromResId());
        assertEquals(2, chosen.getAdapter().getItemCount());

        // The poles help opens a two-page carousel, and its next button moves to page index 1.
        report.requireView().findViewById(R.id.ivSeePostes).performClick();
        Phone.idle();
        CarruselPostesDialog help = (CarruselPostesDialog) report.getChildFragmentManager().findFragmentByTag("CarruselPostesDialog");
        ViewPager2 pages = help.requireView().findViewById(R.id.carousel);
        assertEquals(2, pages.getAdapter().getItemCount());
        help.requireView().findViewById(R.id.btnNext).performClick();
        Phone.idle();
        assertEquals(1, pages.getCurrentItem());
    }

    @Test
    public void unknownPoleNumberAndUnknownAttentionCodeAreRefused() throws Exception {
        openEmergencyItem(1);
        StreetlightsOptionsFragment options = (StreetlightsOptionsFragment) current();
        menuItem(options, 3);
        DialogFragment search = dialog(options, "SearchLightingDialog");
        ((TextView) search.requireView().findViewById(R.id.etPoste)).setText("P00009999");
        search.requireView().findViewById(R.id.btSearch).performClick();
        // An unknown pole number answers with Message4Dialog on the options screen instead of
        // opening the map.
        until("the wrong-pole dialog", () -> options.getChildFragmentManager().findFragmentByTag("Message4Dialog") != null);
        dialog(options, "Message4Dialog").requireView().findViewById(R.id.btContinuar).performClick();
        Phone.idle();
        // Continuing closes that dialog but leaves the search dialog open and the options screen
        // current.
        assertNotNull(options.getChildFragmentManager().findFragmentByTag("SearchLightingDialog"));
        assertTrue(current() instanceof StreetlightsOptionsFragment);

        dashboard.getOnBackPressedDispatcher().onBackPressed();
        Phone.idle();
        // Back returns to the emergency menu, whose four rows are awaited before item 2 opens
        // tracking.
        until("the emergency menu again", () -> menu() != null && menu().getAdapter() != null && menu().getAdapter().getItemCount() == 4);
        clickRow(menu(), 2, R.id.lyCard);
        TrackingLightingsFragment tracking = screen(TrackingLightingsFragment.class);
        ((TextView) tracking.requireView().findViewById(R.id.etName)).setText("123");
        click(tracking, R.id.btAssociate);
        // An unknown attention code ends in a snackbar, and the code input stays visible.
        until("the refusal", () -> snackbar() != null);
        assertEquals("No encontramos la atención 123", snackbar());
        assertEquals(View.VISIBLE, tracking.requireView().findViewById(R.id.lyInput).getVisibility());
    }

    // ---------------------------------------------------------------- moving through the app

    /** Logged in, the dashboard's emergency tab, one item of its menu; location granted when asked. */
    private void openEmergencyItem(int position) throws Exception {
        // A stored session makes the splash route to the dashboard. Location is granted at the
        // splash prompt, and three seconds pass before the dashboard is followed.
        ownerOfFirstSupplyLoggedIn();
        Activity splash = Phone.launch();
        Phone.answerPermissionPrompt(splash, true);
        Phone.wait(Duration.ofSeconds(3));
        dashboard = (FragmentActivity) Phone.follow(splash);
        ((BottomNavigationView) dashboard.findViewById(R.id.bottomNavView)).setSelectedItemId(R.id.emergencyFragment);
        // Both the four menu rows and a non-empty supply number must be present before a row is
        // clicked.
        until("the emergency menu", () -> menu() != null && menu().getAdapter() != null && menu().getAdapter().getItemCount() == 4
                && ((TextView) dashboard.findViewById(R.id.tvNroSupply)).getText().length() > 0);
        clickRow(menu(), position, R.id.lyCard);
        // The prompt's return value is ignored, so this call works whether or not the clicked item
        // asked for location.
        Phone.answerPermissionPrompt(dashboard, true);
    }

    private RecyclerView menu() {
        return dashboard.findViewById(R.id.rvManagement);
    }

    private Fragment current() {
        // The nav host's child manager holds the screens, and the last fragment in its list is the
        // one most recently added. The list must not be empty here.
        FragmentManager fm = dashboard.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager();
        return fm.getFragments().get(fm.getFragments().size() - 1);
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T screen(Class<T> type) {
        // Waiting for both the type and a created view lets callers use requireView at once. The
        // unchecked cast rests on the isInstance check.
        until(type.getSimpleName(), () -> type.isInstance(current()) && current().getView() != null);
        return (T) current();
    }

    /** Taps an option once the options and the supplies that follow them have come. */
    private static void menuItem(Fragment options, int position) {
        // ViewModelProvider on the options fragment returns the view model kept in that fragment's
        // store. The row is clicked only once the four options and the supply have both arrived.
        EmergencyViewModel supplies = new ViewModelProvider(options).get(EmergencyViewModel.class);
        until("the options and supplies", () -> ((RecyclerView) options.requireView().findViewById(R.id.rvManagement)).getAdapter().getItemCount() == 4
                && supplies.retrieveSupply.getValue() != null);
        clickRow(options.requireView().findViewById(R.id.rvManagement), position, R.id.lyCard);
    }

    private static DialogFragment dialog(Fragment owner, String tag) {
        // Only the owner's child fragment manager is searched for the tag.
        until(tag, () -> owner.getChildFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) owner.getChildFragmentManager().findFragmentByTag(tag);
    }

    private static void clickRow(RecyclerView list, int position, int target) {
        until("row " + position, () -> {
            // Each poll measures the list at 1080 px wide and up to 4000 px tall, then lays it
            // out, so rows that fit get view holders. The wait ends once the wanted position has
            // one.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        View view = holder.itemView.findViewById(target);
        (view != null ? view : holder.itemView).performClick();
        Phone.idle();
    }

    private static void click(Fragment f, int id) {
        f.requireView().findViewById(id).performClick();
        Phone.idle();
    }

    private static void click(Fragment f, int include, int id) {
        f.requireView().findViewById(include).findViewById(id).performClick();
        Phone.idle();
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.requireView().findViewById(id)).getText().toString();
    }

    private String snackbar() {
        TextView t = dashboard.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        // Searches the dashboard window's decor view for Material's snackbar text view, and
        // answers null when no snackbar is shown.
        return t == null ? null : t.getText().toString();
    }

    private static StreetLightingsViewModel viewModel(Fragment f) {
        // For the same fragment this returns the same instance each time, so tests read the state
        // the screen itself holds.
        return new ViewModelProvider(f).get(StreetLightingsViewModel.class);
    }

    // ---------------------------------------------------------------- the map, through the renderer's stand-in

    /** Gives the device a place near supply 1000001, as its GPS would. */
    private void placeDevice() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-12.0834);
        here.setLongitude(-77.0344);
        // The fix goes through Robolectric's location manager shadow. Placed before a screen
        // opens, it is where the camera starts; placed after, it is the first fix the screen has
        // been waiting for.
        shadowOf((LocationManager) dashboard.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    /** The map that the screen's own getMapAsync was handed, once it shows the given number of markers. */
    private static MapStandIn map(Fragment screen, int markers) {
        // Exact counts make callers wait through intermediate states, such as four markers before
        // a drag adds two. mapOf stays null until the fragment's map has been handed out.
        until(markers + " markers", () -> {
            Fragment mapFragment = screen.getChildFragmentManager().findFragmentById(R.id.map);
            return mapFragment != null && mapOf(mapFragment) != null && mapOf(mapFragment).markers.size() == markers;
        });
        return mapOf(screen.getChildFragmentManager().findFragmentById(R.id.map));
    }

    /** Taps the marker of a pole, as a finger would; answers the marker. */
    private static MapStandIn.Placed tap(MapStandIn map, StreetLightingFragment report, String pole) {
        // The pole is looked up in the view model's list, and its marker is matched by an equal
        // LatLng built from the pole's latitude and longitude.
        for (Lightings l : viewModel(report).mListLightings) {
            if (!l.getIduPoste().equals(pole)) continue;
            for (MapStandIn.Placed marker : map.markers) {
                if (marker.position.equals(new LatLng(l.getLatitud(), l.getLongitud()))) {
                    // map.tap must report the tap as handled.
                    assertTrue(map.tap(marker));
                    Phone.idle();
                    return marker;
                }
            }
        }
        // Reached when the pole is not in the list, or when no marker sits exactly at its
        // coordinates.
        throw new AssertionError("no marker for " + pole);
    }
}
