package com.talnorix.oficinavirtual.ui.futurecourts;

import static com.talnorix.oficinavirtual.ui.management.ManagementTest.dashboard;
import static com.talnorix.oficinavirtual.ui.management.ManagementTest.screen;
import static com.talnorix.oficinavirtual.ui.management.ManagementTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.PolygonOptions;
import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.support.AppHarness;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.Phone;

/** Programmed outages of a supply, reached from the home notice's link; the map part through the fragment's own methods. */
public class FutureCourtsTest extends AppHarness {

    /** Taps the "aquí." link of the home notice that contains the given words. */
    private static void tapNoticeLink(FragmentActivity dashboard, String words) {
        until("the home notices", () -> texts(dashboard.findViewById(R.id.lyAssociate)).contains(words));
        ViewGroup notices = dashboard.findViewById(R.id.lyAssociate);
        for (int i = 0; i < notices.getChildCount(); i++) {
            TextView message = notices.getChildAt(i).findViewById(R.id.tvMessage);
            if (!message.getText().toString().contains(words)) continue;
            Spanned text = (Spanned) message.getText();
            ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
            links[0].onClick(message);
            Phone.idle();
            return;
        }
    }

    /** Stands in for one of the maps service's interfaces: answers defaults and writes down each call ({name, args}). */
    private static Object recorder(Class<?> type, List<Object[]> calls) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getSimpleName();
            }
            calls.add(new Object[]{method.getName(), args == null ? new Object[0] : args});
            Class<?> r = method.getReturnType();
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == float.class) return 0f;
            if (r == double.class) return 0d;
            if (r == long.class) return 0L;
            return r.isInterface() ? recorder(r, calls) : null;
        });
    }

    private static List<Object[]> called(List<Object[]> calls, String name) {
        List<Object[]> found = new ArrayList<>();
        for (Object[] call : calls) if (call[0].equals(name)) found.add((Object[]) call[1]);
        return found;
    }

    @Test
    public void programmedOutagesAreListedWithTheirStates() throws Exception {
        ownerOfFirstSupplyLoggedIn();
        FragmentActivity dashboard = dashboard();

        tapNoticeLink(dashboard, "Habrá un corte programado");
        until("the outages", () -> screen(dashboard) instanceof FutureCourtsFragment
                && ((ViewGroup) screen(dashboard).requireView().findViewById(R.id.lyWorksItem)).getChildCount() > 0);
        View view = screen(dashboard).requireView();
        assertEquals("Nº de suministro 1000001", ((TextView) view.findViewById(R.id.tvNroSupply)).getText().toString());
        assertEquals("Tu suministro tiene los siguientes cortes", ((TextView) view.findViewById(R.id.tvHasWork)).getText().toString());
        ViewGroup rows = view.findViewById(R.id.lyWorksItem);
        assertEquals(2, rows.getChildCount());
        TextView programmed = rows.getChildAt(0).findViewById(R.id.tvState);
        TextView suspended = rows.getChildAt(1).findViewById(R.id.tvState);
        assertEquals("Programado", programmed.getText().toString());
        assertEquals(R.drawable.ic_check_circle_green_18, shadowOf(programmed.getCompoundDrawables()[2]).getCreatedFromResId());
        assertEquals("Suspendido: no habrá corte", suspended.getText().toString());
        assertEquals(R.drawable.ic_x_circle_red_18, shadowOf(suspended.getCompoundDrawables()[2]).getCreatedFromResId());
        assertTrue(texts(rows.getChildAt(0)).contains(", 09:00"));
        assertEquals(View.VISIBLE, view.findViewById(R.id.mapWrapper).getVisibility());
    }

    @Test
    public void readyMapDrawsTheAreaAndShowsMyLocationOnceAllowed() throws Exception {
        ownerOfFirstSupplyLoggedIn();
        FragmentActivity dashboard = dashboard();
        tapNoticeLink(dashboard, "Habrá un corte programado");
        until("the outages", () -> screen(dashboard) instanceof FutureCourtsFragment
                && ((ViewGroup) screen(dashboard).requireView().findViewById(R.id.lyWorksItem)).getChildCount() > 0);
        FutureCourtsFragment outages = (FutureCourtsFragment) screen(dashboard);

        List<Object[]> calls = new ArrayList<>();
        CameraUpdateFactory.zza((ICameraUpdateFactoryDelegate) recorder(ICameraUpdateFactoryDelegate.class, calls));
        outages.onMapReady(new GoogleMap((IGoogleMapDelegate) recorder(IGoogleMapDelegate.class, calls)));

        assertEquals(Arrays.asList(GoogleMap.MAP_TYPE_NORMAL), Arrays.asList(called(calls, "setMapType").get(0)));
        PolygonOptions area = (PolygonOptions) called(calls, "addPolygon").get(0)[0];
        assertEquals(4, area.getPoints().size());
        assertEquals(17.0f, called(calls, "newLatLngZoom").get(0)[1]);
        assertEquals(1, called(calls, "moveCamera").size());
        assertEquals(0, called(calls, "setMyLocationEnabled").size());

        // Location is asked for by the fragment itself; once granted, my-location is turned on.
        assertTrue(Phone.answerPermissionPrompt(dashboard, true));
        assertEquals(Arrays.asList(true), Arrays.asList(called(calls, "setMyLocationEnabled").get(0)));
    }
}
