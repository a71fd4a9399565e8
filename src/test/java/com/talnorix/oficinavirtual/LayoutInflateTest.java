/*
 * Checks that every listed layout inflates under the app theme. Each binding class's static
 * one-argument inflate is called by reflection and must return a binding with a non-null root.
 * Layouts that have no binding class are then inflated directly. The @Config setting runs
 * Robolectric with the plain framework Application class.
 */
package com.talnorix.oficinavirtual;

import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.talnorix.oficinavirtual.databinding.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Inflates each layout through its binding class, so a missing id, a wrong view type or a bad
 * resource fails here. Layouts that hold a NavHostFragment or a map fragment are left out: they
 * inflate only inside their activity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayoutInflateTest {

    /**
     * Each class here must have a public static inflate(LayoutInflater). If one does not,
     * getMethod throws NoSuchMethodException and the test fails.
     */
    private static final Class<?>[] BINDINGS = {
            ActivityAccessSecurityBinding.class, ActivityLoginBinding.class, ActivityMyInformationBinding.class,
            ActivityPermissionsOtherUsersBinding.class, ActivityProfileBinding.class, ActivityRegisterBinding.class,
            ActivityUserOptionBinding.class, CustomNotificationLayoutBinding.class, DialogActualizarDatosBinding.class,
            DialogAddSupplyBinding.class, DialogAddSupplyResultBinding.class, DialogAlertApagonBinding.class,
            DialogCarruselBinding.class, DialogDocumentBinding.class, DialogMediaSelectionBinding.class,
            DialogMessageBinding.class, DialogMessageDeleteBinding.class, DialogPayTermsConditionsBinding.class,
            DialogPersonalDataPolicyBinding.class, DialogRequestNotificationsBinding.class, DialogSearchLightingBinding.class,
            DialogSuppliesSpinnerBinding.class, DialogTermsConditionsBinding.class, DialogTransactionStatusBinding.class,
            DialogUpdateVersionBinding.class, DialogViewReceiptBinding.class, FragmentForgotPasswordBinding.class,
            FragmentHomeBinding.class, FragmentNotificationsBinding.class, FragmentNotificationsPermissionsBinding.class,
            FragmentRecoverPasswordBinding.class, FragmentSurveysBinding.class, LayoutLoadingProgressBinding.class,
            LayoutLocationMarkerBinding.class, LayoutSupplyPermissionUserBinding.class, LayoutWorkItemBinding.class,
            RowMySuppliesItemBinding.class, RowMySuppliesSpinnerItemBinding.class, RowNotificationBinding.class,
            RowNotificationItemBinding.class, RowPermissionUserItemBinding.class, RowUserOptionItemBinding.class,
            ActivityBillingDateBinding.class, ActivityChatBinding.class, ActivityClaimTypeBinding.class,
            ActivityDigitalReceiptBinding.class, ActivityPayReceiptBinding.class, ActivityReceiptImageBinding.class,
            ActivityRecordReadingBinding.class, DialogCanalDeDenunciasBinding.class, DialogMeterReadingBinding.class,
            DialogPagoRestringidoBinding.class, DialogRecordReadingBinding.class, DialogSuppliesBinding.class,
            FragmentBenefitBinding.class, FragmentChatBinding.class, FragmentDisaffiliateSupplyBinding.class,
            FragmentManagementBinding.class, FragmentReceiptBinding.class, FragmentScheduledWorkBinding.class,
            LayoutFutureCourtsItemBinding.class, LayoutRecordReadingConfirmationBinding.class, LayoutRecordReadingInputBinding.class,
            LayoutRecordReadingRegisteredBinding.class, RowBenefitItemBinding.class, RowBillingDateValueBinding.class,
            RowChatOptionItemBinding.class, RowChatReceiverMessageBinding.class, RowChatTransmitterMessageBinding.class,
            RowClaimTypeItemBinding.class, RowManagementItemBinding.class, RowMethodPaymentBinding.class,
            RowMyManagementItemBinding.class, RowMySuppliesAffiliateItemBinding.class, RowMySuppliesDialogItemBinding.class,
            RowMySuppliesDisaffiliateItemBinding.class, RowReceiptHistoricBinding.class, ActivityDebtCourtBinding.class,
            ActivityDebtCourtReconnectionBinding.class, ActivityTechnicalFailureBinding.class, ActivityTechnicalOrderBinding.class,
            DialogCarruselPostesBinding.class, DialogGoToHazardsBinding.class, DialogRequestLocationBinding.class,
            FragmentEmergencyBinding.class, FragmentStreetlightsOptionsBinding.class, LayoutElectricalHazardConfirmationBinding.class,
            LayoutElectricalHazardInputBinding.class, LayoutElectricalHazardRegisteredBinding.class, LayoutLightingsConfirmationBinding.class,
            LayoutLightingsInputBinding.class, LayoutLightingsRegisteredBinding.class, LayoutLightingsUbicationInputBinding.class,
            LayoutTechnicalOrderClientDataBinding.class, LayoutTechnicalOrderConfirmationBinding.class, LayoutTechnicalOrderEnteredBinding.class,
            RowEmergencyItemBinding.class, RowLightingIdBinding.class,
    };

    /**
     * These layouts are inflated without a binding class, so only their inflation is checked, not
     * their ids.
     */
    private static final int[] PLAIN_LAYOUTS = {
            R.layout.activity_new_splash, R.layout.layout_simple_spinner_item, R.layout.layout_item_carousel,
    };

    @Test
    public void everyBindingInflates() throws Exception {
        // The theme wrapper lets theme attributes referenced by the layouts resolve during
        // inflation. Without it, styled views could fail to inflate under the bare application
        // context.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.Theme_OficinaVirtual));
        // The loop stops at the first failing binding, so the bindings after it go unchecked until
        // that one is fixed.
        for (Class<?> binding : BINDINGS) {
            try {
                // The receiver is null because inflate is static. Exceptions thrown inside
                // inflate, such as bind's NullPointerException for a missing id, arrive wrapped in
                // InvocationTargetException.
                ViewBinding b = (ViewBinding) binding.getMethod("inflate", LayoutInflater.class)
                        .invoke(null, inflater);
                // The binding's simple name is the failure message, so a null root identifies
                // which layout caused it.
                assertNotNull(binding.getSimpleName(), b.getRoot());
            } catch (java.lang.reflect.InvocationTargetException e) {
                // Unwrapping the cause puts the binding's name and the real error, such as the
                // missing view id or the inflation error, into the failure instead of the
                // reflection wrapper.
                throw new AssertionError(binding.getSimpleName() + ": " + e.getCause(), e.getCause());
            }
        }
        for (int layout : PLAIN_LAYOUTS) {
            // Passing null as the parent and false as the attach flag returns the layout's own
            // root, so only its inflation is checked.
            assertNotNull(inflater.inflate(layout, null, false));
        }
    }
}
