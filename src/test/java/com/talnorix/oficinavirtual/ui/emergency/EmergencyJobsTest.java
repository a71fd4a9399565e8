package com.talnorix.oficinavirtual.ui.emergency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.support.AppHarness;
import com.talnorix.oficinavirtual.util.extensions.ExView;

import org.junit.Test;

import java.time.Duration;

import host.Phone;

/**
 * The emergency tab's jobs, reached as the app does (session stored, dashboard, emergency tab), against the
 * backend stand-in: the supplies and menu, "En mi casa" and the screen each interruption type opens, the
 * no-power order, the electrical-hazard claim.
 */
public class EmergencyJobsTest extends AppHarness {

    protected FragmentActivity dashboard;

    /** Signs up the owner of a seed supply (by the owner's document) with that supply, and logs in. */
    protected void ownerOf(String supply, String tipoDocumento, String documento) throws Exception {
        JsonObject r = new JsonObject();
        r.addProperty("Correo", "titular" + supply + "@correo.pe");
        r.addProperty("Password", ExView.stringToSHA512("Clave123"));
        r.addProperty("Nombre", "Ana");
        r.addProperty("ApellidoPaterno", "Rojas");
        r.addProperty("TipoDocumento", tipoDocumento);
        r.addProperty("Documento", documento);
        r.addProperty("Telefono", "987654321");
        r.addProperty("Suministro", supply);
        assertEquals("0", post("cuenta/cuenta/agregarusuario", r).get("Codigo").getAsString());
        logIn("titular" + supply + "@correo.pe", "Clave123");
    }

    /** Starts the app (session stored), reaches the dashboard and taps the emergency tab; waits for the supply header. */
    protected EmergencyFragment emergencyTab() {
        Activity splash = Phone.launch();
        Phone.answerPermissionPrompt(splash, true);
        Phone.wait(Duration.ofSeconds(3));
        dashboard = (FragmentActivity) Phone.follow(splash);
        ((BottomNavigationView) dashboard.findViewById(R.id.bottomNavView)).setSelectedItemId(R.id.emergencyFragment);
        Phone.idle();
        EmergencyFragment emergency = (EmergencyFragment) shown();
        until("the supplies", () -> !text(emergency.requireView(), R.id.tvNroSupply).isEmpty());
        return emergency;
    }

    /** The fragment the dashboard's nav host shows. */
    protected Fragment shown() {
        Fragment host = dashboard.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    /** Taps a row of a menu list (the emergency, hazard-type or options menu). */
    protected static void tapRow(View screen, int list, int position) {
        RecyclerView rv = screen.findViewById(list);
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
        until("the interruption", () -> interruptionScreen(emergency) != null
                || emergency.requireView().findViewById(R.id.rvManagement).getVisibility() == View.VISIBLE
                && emergency.requireView().findViewById(R.id.container_fragments).getVisibility() == View.GONE
                && emergency.requireView().findViewById(R.id.pb).getVisibility() == View.GONE);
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
        assertTrue(v.performClick());
        Phone.idle();
    }

    protected static DialogFragment dialog(Fragment owner, String tag) {
        Fragment f = owner.getChildFragmentManager().findFragmentByTag(tag);
        if (f == null) f = owner.getParentFragmentManager().findFragmentByTag(tag);
        return (DialogFragment) f;
    }

    protected void grant(String... permissions) {
        shadowOf(dashboard.getApplication()).grantPermissions(permissions);
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void homeShowsSuppliesMenuPicksAndAddsASupply() throws Exception {
        ownerOf("1000006", "DNI", "41234567");
        EmergencyFragment emergency = emergencyTab();
        View view = emergency.requireView();
        assertEquals("1000006", text(view, R.id.tvNroSupply));
        assertEquals(4, ((RecyclerView) view.findViewById(R.id.rvManagement)).getAdapter().getItemCount());

        click(view, R.id.btAdd);
        DialogFragment add = dialog(emergency, "MessageDialog");
        ((TextView) add.requireView().findViewById(R.id.etSupply)).setText("1000001");
        click(add.requireView(), R.id.btAddSupplies);
        until("the result dialog", () -> dialog(emergency, "AddSupplyResultDialog") != null);

        Phone.wait(Duration.ofSeconds(1));
        until("the reload", () -> view.findViewById(R.id.pb).getVisibility() == View.GONE);
        click(view, R.id.viewLayout);
        DialogFragment picker = dialog(emergency, "DialogSuppliesSpinner");
        tapRow(picker.requireView(), R.id.rvSupplies, 1);
        assertEquals("1000001", text(view, R.id.tvNroSupply));
        assertEquals("Av. Arequipa 1250, Lince", text(view, R.id.tvAddress));
        assertEquals("1000001", preferences().supply());
    }
}
