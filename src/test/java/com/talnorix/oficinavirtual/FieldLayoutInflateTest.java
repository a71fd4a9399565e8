package com.talnorix.oficinavirtual;

import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.talnorix.oficinavirtual.databinding.ActivityDebtCourtBinding;
import com.talnorix.oficinavirtual.databinding.ActivityDebtCourtReconnectionBinding;
import com.talnorix.oficinavirtual.databinding.ActivityTechnicalFailureBinding;
import com.talnorix.oficinavirtual.databinding.ActivityTechnicalOrderBinding;
import com.talnorix.oficinavirtual.databinding.DialogCarruselPostesBinding;
import com.talnorix.oficinavirtual.databinding.DialogGoToHazardsBinding;
import com.talnorix.oficinavirtual.databinding.DialogRequestLocationBinding;
import com.talnorix.oficinavirtual.databinding.FragmentEmergencyBinding;
import com.talnorix.oficinavirtual.databinding.FragmentStreetlightsOptionsBinding;
import com.talnorix.oficinavirtual.databinding.LayoutElectricalHazardConfirmationBinding;
import com.talnorix.oficinavirtual.databinding.LayoutElectricalHazardInputBinding;
import com.talnorix.oficinavirtual.databinding.LayoutElectricalHazardRegisteredBinding;
import com.talnorix.oficinavirtual.databinding.LayoutLightingsConfirmationBinding;
import com.talnorix.oficinavirtual.databinding.LayoutLightingsInputBinding;
import com.talnorix.oficinavirtual.databinding.LayoutLightingsRegisteredBinding;
import com.talnorix.oficinavirtual.databinding.LayoutLightingsUbicationInputBinding;
import com.talnorix.oficinavirtual.databinding.LayoutTechnicalOrderClientDataBinding;
import com.talnorix.oficinavirtual.databinding.LayoutTechnicalOrderConfirmationBinding;
import com.talnorix.oficinavirtual.databinding.LayoutTechnicalOrderEnteredBinding;
import com.talnorix.oficinavirtual.databinding.RowEmergencyItemBinding;
import com.talnorix.oficinavirtual.databinding.RowLightingIdBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Inflates every layout of the emergency and street-lighting screens through its binding, so a
 * missing id, a wrong view type or an unresolved resource fails here. Layouts that hold a map
 * (a static SupportMapFragment: activity_maintenance_outage, activity_unforeseen_interruption,
 * fragment_report_electrical_hazard_attention, layout_electrical_hazard_ubication,
 * fragment_street_lighting, layout_lightings_ubication, fragment_tracking_lightings) need a
 * hosting activity to inflate and are left out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FieldLayoutInflateTest {

    private static final Class<?>[] BINDINGS = {
            ActivityDebtCourtBinding.class,
            ActivityDebtCourtReconnectionBinding.class,
            ActivityTechnicalFailureBinding.class,
            ActivityTechnicalOrderBinding.class,
            DialogCarruselPostesBinding.class,
            DialogGoToHazardsBinding.class,
            DialogRequestLocationBinding.class,
            FragmentEmergencyBinding.class,
            FragmentStreetlightsOptionsBinding.class,
            LayoutElectricalHazardConfirmationBinding.class,
            LayoutElectricalHazardInputBinding.class,
            LayoutElectricalHazardRegisteredBinding.class,
            LayoutLightingsConfirmationBinding.class,
            LayoutLightingsInputBinding.class,
            LayoutLightingsRegisteredBinding.class,
            LayoutLightingsUbicationInputBinding.class,
            LayoutTechnicalOrderClientDataBinding.class,
            LayoutTechnicalOrderConfirmationBinding.class,
            LayoutTechnicalOrderEnteredBinding.class,
            RowEmergencyItemBinding.class,
            RowLightingIdBinding.class,
    };

    @Test
    public void inflatesEveryFieldLayout() throws Exception {
        // androidx.test:core (ApplicationProvider) is not on the test class path; under Robolectric
        // it returns this same application.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.Theme_OficinaVirtual));
        for (Class<?> type : BINDINGS) {
            try {
                ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class)
                        .invoke(null, inflater);
                assertNotNull(type.getSimpleName(), binding.getRoot());
            } catch (java.lang.reflect.InvocationTargetException e) {
                throw new AssertionError(type.getSimpleName() + ": " + e.getCause(), e.getCause());
            }
        }
        // The carousel page is inflated directly by ImagesAdapter, without a binding.
        View page = inflater.inflate(R.layout.layout_item_carousel, null, false);
        assertNotNull(page.findViewById(R.id.ivCarrusel));
    }
}
