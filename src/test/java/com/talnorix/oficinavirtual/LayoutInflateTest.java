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
 * resource fails here. Layouts that hold a NavHostFragment (activity_dashboard,
 * activity_forgot_password) are left out: their start destinations need the running app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayoutInflateTest {

    private static final Class<?>[] BINDINGS = {
            // front
            ActivityAccessSecurityBinding.class, ActivityLoginBinding.class,
            ActivityMyInformationBinding.class, ActivityPermissionsOtherUsersBinding.class,
            ActivityProfileBinding.class, ActivityRegisterBinding.class, ActivityUserOptionBinding.class,
            CustomNotificationLayoutBinding.class, DialogActualizarDatosBinding.class,
            DialogAddSupplyBinding.class, DialogAddSupplyResultBinding.class, DialogAlertApagonBinding.class,
            DialogCarruselBinding.class,
            DialogDocumentBinding.class, DialogMediaSelectionBinding.class,
            DialogMessageBinding.class, DialogMessageDeleteBinding.class,
            DialogPayTermsConditionsBinding.class, DialogPersonalDataPolicyBinding.class,
            DialogRequestNotificationsBinding.class, DialogSearchLightingBinding.class,
            DialogSuppliesSpinnerBinding.class, DialogTermsConditionsBinding.class,
            DialogTransactionStatusBinding.class, DialogUpdateVersionBinding.class,
            DialogViewReceiptBinding.class, FragmentForgotPasswordBinding.class,
            FragmentHomeBinding.class, FragmentNotificationsBinding.class,
            FragmentNotificationsPermissionsBinding.class, FragmentRecoverPasswordBinding.class,
            FragmentSurveysBinding.class, LayoutLoadingProgressBinding.class,
            LayoutLocationMarkerBinding.class, LayoutSupplyPermissionUserBinding.class,
            LayoutWorkItemBinding.class, RowMySuppliesItemBinding.class,
            RowMySuppliesSpinnerItemBinding.class, RowNotificationBinding.class,
            RowNotificationItemBinding.class, RowPermissionUserItemBinding.class,
            RowUserOptionItemBinding.class,
    };

    private static final int[] PLAIN_LAYOUTS = {
            R.layout.activity_new_splash, R.layout.layout_simple_spinner_item,
    };

    @Test
    public void everyBindingInflates() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.Theme_OficinaVirtual));
        for (Class<?> binding : BINDINGS) {
            ViewBinding b = (ViewBinding) binding.getMethod("inflate", LayoutInflater.class)
                    .invoke(null, inflater);
            assertNotNull(binding.getSimpleName(), b.getRoot());
        }
        for (int layout : PLAIN_LAYOUTS) {
            assertNotNull(inflater.inflate(layout, null, false));
        }
    }
}
