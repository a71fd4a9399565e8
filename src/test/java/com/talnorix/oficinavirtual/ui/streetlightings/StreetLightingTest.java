package com.talnorix.oficinavirtual.ui.streetlightings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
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

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import host.Phone;

/** Street lighting from the emergency tab: where the light is, the report, and following it. */
public class StreetLightingTest extends AppHarness {

    private FragmentActivity dashboard;

    @Test
    public void lightReportedAtMySupplyIsFollowedByItsOwnNumber() throws Exception {
        openEmergencyItem(1);
        menuItem(current(), 1); // "Mi suministro"
        DialogFragment supplies = dialog(current(), "SuppliesDialog");
        clickRow(supplies.requireView().findViewById(R.id.rvSupplies), 0, View.NO_ID);
        StreetLightingFragment report = screen(StreetLightingFragment.class);
        FakeMap map = mapOnPoles(report, 4);
        tap(map, "P00001001");
        until("the first pole's address", () -> text(report, R.id.etDirection).equals("Av. Arequipa 1250, Lince"));
        click(report, R.id.rbUbication1);
        click(report, R.id.rbIsClear1);
        click(report, R.id.btConfirm);

        View input = report.requireView().findViewById(R.id.includeLightingsInput);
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
        confirmation.findViewById(R.id.btConfirm).performClick();
        View registered = report.requireView().findViewById(R.id.includeLightingsRegistered);
        until("the registered report", () -> registered.getVisibility() == View.VISIBLE);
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
        FakeMap trackingMap = new FakeMap();
        tracking.onMapReady(trackingMap.map);
        assertEquals(1, trackingMap.markers.size());
    }

    @Test
    public void lightIsPlacedByTypedAddressByPoleNumberAndNotByLocation() throws Exception {
        openEmergencyItem(1);
        StreetlightsOptionsFragment options = (StreetlightsOptionsFragment) current();
        menuItem(options, 2); // "Dirección manual"
        StreetLightingFragment byAddress = screen(StreetLightingFragment.class);
        Spinner districts = byAddress.requireView().findViewById(R.id.spDistrito);
        until("the districts", () -> districts.getAdapter() != null && districts.getAdapter().getCount() == 7);
        ((TextView) byAddress.requireView().findViewById(R.id.etCalle)).setText("Av. Arequipa");
        ((TextView) byAddress.requireView().findViewById(R.id.etNumber)).setText("1250");
        districts.setSelection(3); // Lince
        Phone.idle();
        click(byAddress, R.id.includeLightingsUbicationInput, R.id.btConfirm);
        until("the poles there", () -> viewModel(byAddress).mListLightings.size() == 4);
        assertEquals(View.VISIBLE, byAddress.requireView().findViewById(R.id.includeLightingsUbication).getVisibility());

        dashboard.getOnBackPressedDispatcher().onBackPressed();
        Phone.idle();
        menuItem(screen(StreetlightsOptionsFragment.class), 3); // "Número de poste"
        DialogFragment search = dialog(current(), "SearchLightingDialog");
        ((TextView) search.requireView().findViewById(R.id.etPoste)).setText("P00002001");
        assertTrue(search.requireView().findViewById(R.id.btSearch).isEnabled());
        search.requireView().findViewById(R.id.btSearch).performClick();
        StreetLightingFragment byPole = screen(StreetLightingFragment.class);
        until("the poles around P00002001", () -> viewModel(byPole).mListLightings.size() == 2);
        assertEquals("P00002001", viewModel(byPole).mListLightings.get(0).getIduPoste());

        // No Play services here: the fused location client never answers, so no place and no poles come.
        dashboard.getOnBackPressedDispatcher().onBackPressed();
        Phone.idle();
        menuItem(screen(StreetlightsOptionsFragment.class), 0); // "Mi ubicación actual"
        StreetLightingFragment byLocation = screen(StreetLightingFragment.class);
        Phone.wait(Duration.ofSeconds(2));
        assertTrue(viewModel(byLocation).mListLightings.isEmpty());
    }

    @Test
    public void noMoreThanThreePolesAreChosen() throws Exception {
        openEmergencyItem(1);
        menuItem(current(), 1);
        clickRow(dialog(current(), "SuppliesDialog").requireView().findViewById(R.id.rvSupplies), 0, View.NO_ID);
        StreetLightingFragment report = screen(StreetLightingFragment.class);
        FakeMap map = mapOnPoles(report, 4);
        for (String pole : new String[]{"P00001001", "P00001002", "P00001003"}) tap(map, pole);
        assertNotNull(report.getChildFragmentManager().findFragmentByTag("AlertApagonDialog"));
        ((DialogFragment) report.getChildFragmentManager().findFragmentByTag("AlertApagonDialog")).dismiss();
        Phone.idle();
        tap(map, "P00001004");
        assertNotNull(report.getChildFragmentManager().findFragmentByTag("AlertApagonDialog"));
        RecyclerView chosen = report.requireView().findViewById(R.id.rvLighting);
        assertEquals(3, chosen.getAdapter().getItemCount());
        tap(map, "P00001002");
        assertEquals(2, chosen.getAdapter().getItemCount());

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
        until("the wrong-pole dialog", () -> options.getChildFragmentManager().findFragmentByTag("Message4Dialog") != null);
        dialog(options, "Message4Dialog").requireView().findViewById(R.id.btContinuar).performClick();
        Phone.idle();
        assertNotNull(options.getChildFragmentManager().findFragmentByTag("SearchLightingDialog"));
        assertTrue(current() instanceof StreetlightsOptionsFragment);

        dashboard.getOnBackPressedDispatcher().onBackPressed();
        Phone.idle();
        until("the emergency menu again", () -> menu() != null && menu().getAdapter() != null && menu().getAdapter().getItemCount() == 4);
        clickRow(menu(), 2, R.id.lyCard);
        TrackingLightingsFragment tracking = screen(TrackingLightingsFragment.class);
        ((TextView) tracking.requireView().findViewById(R.id.etName)).setText("123");
        click(tracking, R.id.btAssociate);
        until("the refusal", () -> snackbar() != null);
        assertEquals("No encontramos la atención 123", snackbar());
        assertEquals(View.VISIBLE, tracking.requireView().findViewById(R.id.lyInput).getVisibility());
    }

    // ---------------------------------------------------------------- moving through the app

    /** Logged in, the dashboard's emergency tab, one item of its menu; location granted when asked. */
    private void openEmergencyItem(int position) throws Exception {
        ownerOfFirstSupplyLoggedIn();
        Activity splash = Phone.launch();
        Phone.answerPermissionPrompt(splash, true);
        Phone.wait(Duration.ofSeconds(3));
        dashboard = (FragmentActivity) Phone.follow(splash);
        ((BottomNavigationView) dashboard.findViewById(R.id.bottomNavView)).setSelectedItemId(R.id.emergencyFragment);
        until("the emergency menu", () -> menu() != null && menu().getAdapter() != null && menu().getAdapter().getItemCount() == 4
                && ((TextView) dashboard.findViewById(R.id.tvNroSupply)).getText().length() > 0);
        clickRow(menu(), position, R.id.lyCard);
        Phone.answerPermissionPrompt(dashboard, true);
    }

    private RecyclerView menu() {
        return dashboard.findViewById(R.id.rvManagement);
    }

    private Fragment current() {
        FragmentManager fm = dashboard.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager();
        return fm.getFragments().get(fm.getFragments().size() - 1);
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T screen(Class<T> type) {
        until(type.getSimpleName(), () -> type.isInstance(current()) && current().getView() != null);
        return (T) current();
    }

    /** Taps an option once the options and the supplies that follow them have come. */
    private static void menuItem(Fragment options, int position) {
        EmergencyViewModel supplies = new ViewModelProvider(options).get(EmergencyViewModel.class);
        until("the options and supplies", () -> ((RecyclerView) options.requireView().findViewById(R.id.rvManagement)).getAdapter().getItemCount() == 4
                && supplies.retrieveSupply.getValue() != null);
        clickRow(options.requireView().findViewById(R.id.rvManagement), position, R.id.lyCard);
    }

    private static DialogFragment dialog(Fragment owner, String tag) {
        until(tag, () -> owner.getChildFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) owner.getChildFragmentManager().findFragmentByTag(tag);
    }

    private static void clickRow(RecyclerView list, int position, int target) {
        until("row " + position, () -> {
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
        return t == null ? null : t.getText().toString();
    }

    private static StreetLightingsViewModel viewModel(Fragment f) {
        return new ViewModelProvider(f).get(StreetLightingsViewModel.class);
    }

    // ---------------------------------------------------------------- the map, which never becomes ready here

    /** Waits for the poles around the place, then gives the fragment a map as onMapReady would. */
    private static FakeMap mapOnPoles(StreetLightingFragment report, int poles) {
        until("the poles around the place", () -> viewModel(report).mListLightings.size() == poles);
        FakeMap map = new FakeMap();
        map.poles = viewModel(report).mListLightings;
        report.onMapReady(map.map);
        assertEquals(poles, map.markers.size());
        return map;
    }

    /** Taps the marker of a pole, as the map's marker-click callback would. */
    private static void tap(FakeMap map, String pole) throws Exception {
        LatLng at = null;
        for (Lightings l : map.poles) {
            if (l.getIduPoste().equals(pole)) at = new LatLng(l.getLatitud(), l.getLongitud());
        }
        Object marker = null;
        for (Map.Entry<Object, LatLng> e : map.markers.entrySet()) if (e.getValue().equals(at)) marker = e.getKey();
        Object listener = map.listeners.get("setOnMarkerClickListener");
        Method click = findParam("setOnMarkerClickListener").getDeclaredMethods()[0];
        click.invoke(listener, marker);
        Phone.idle();
    }

    private static Class<?> findParam(String setter) {
        for (Method m : IGoogleMapDelegate.class.getMethods()) if (m.getName().equals(setter)) return m.getParameterTypes()[0];
        throw new IllegalStateException(setter);
    }

    /**
     * A GoogleMap on a stand-in delegate: it keeps the camera, the markers and the listeners the fragment sets.
     * The factories of camera updates and marker icons are given stand-ins too (Play services would set them).
     */
    static final class FakeMap {
        final Map<String, Object> listeners = new HashMap<>();
        final Map<Object, LatLng> markers = new IdentityHashMap<>();
        List<Lightings> poles;
        CameraPosition camera = new CameraPosition(new LatLng(0, 0), 18, 0, 0);
        final GoogleMap map;

        FakeMap() {
            try {
                for (Class<?> factory : new Class<?>[]{CameraUpdateFactory.class, BitmapDescriptorFactory.class}) {
                    for (Method m : factory.getDeclaredMethods()) {
                        if (Modifier.isStatic(m.getModifiers()) && m.getParameterCount() == 1
                                && m.getParameterTypes()[0].isInterface() && m.getReturnType() == void.class) {
                            m.invoke(null, proxy(m.getParameterTypes()[0], null));
                        }
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            map = new GoogleMap((IGoogleMapDelegate) proxy(IGoogleMapDelegate.class, null));
        }

        private Object proxy(Class<?> type, LatLng position) {
            return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, args) -> {
                String name = m.getName();
                Class<?> r = m.getReturnType();
                if (name.equals("hashCode") || (r == int.class && m.getParameterCount() == 0 && position != null)) return System.identityHashCode(p);
                if (name.equals("equals") || (r == boolean.class && m.getParameterCount() == 1 && m.getParameterTypes()[0] == type)) return p == args[0];
                if (name.equals("toString")) return type.getSimpleName();
                if (name.equals("addMarker")) {
                    Object marker = proxy(r, ((MarkerOptions) args[0]).getPosition());
                    markers.put(marker, ((MarkerOptions) args[0]).getPosition());
                    return marker;
                }
                if (name.equals("moveCamera") || name.equals("animateCamera")) {
                    Object to = ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                    if (to instanceof LatLng) camera = new CameraPosition((LatLng) to, 18, 0, 0);
                    return null;
                }
                if (name.equals("clear")) {
                    markers.clear();
                    return null;
                }
                if (name.startsWith("setOn")) {
                    listeners.put(name, args[0]);
                    return null;
                }
                if (r == IObjectWrapper.class) return ObjectWrapper.wrap(args == null || args.length == 0 ? new Object() : args[0]);
                if (r == LatLng.class) return position;
                if (r == CameraPosition.class) return camera;
                if (r == boolean.class) return false;
                if (r == int.class) return 0;
                if (r == float.class) return 0f;
                if (r.isInterface() && !name.equals("asBinder")) return proxy(r, null);
                return null;
            });
        }
    }
}
