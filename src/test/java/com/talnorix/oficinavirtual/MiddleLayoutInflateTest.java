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
 * Inflates each layout of the receipt, billing, management, record-reading, work, future-courts,
 * benefit and chat screens through its binding class, so a missing id, a wrong view type or a bad
 * resource fails here. fragment_future_courts is left out: its map <fragment> tag can only be
 * inflated inside an activity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MiddleLayoutInflateTest {

    private static final Class<?>[] BINDINGS = {
            ActivityBillingDateBinding.class, ActivityChatBinding.class,
            ActivityClaimTypeBinding.class, ActivityDigitalReceiptBinding.class,
            ActivityPayReceiptBinding.class, ActivityReceiptImageBinding.class,
            ActivityRecordReadingBinding.class, DialogCanalDeDenunciasBinding.class,
            DialogMeterReadingBinding.class, DialogPagoRestringidoBinding.class,
            DialogRecordReadingBinding.class, DialogSuppliesBinding.class,
            FragmentBenefitBinding.class, FragmentChatBinding.class,
            FragmentDisaffiliateSupplyBinding.class, FragmentManagementBinding.class,
            FragmentReceiptBinding.class, FragmentScheduledWorkBinding.class,
            LayoutFutureCourtsItemBinding.class, LayoutRecordReadingConfirmationBinding.class,
            LayoutRecordReadingInputBinding.class, LayoutRecordReadingRegisteredBinding.class,
            RowBenefitItemBinding.class, RowBillingDateValueBinding.class,
            RowChatOptionItemBinding.class, RowChatReceiverMessageBinding.class,
            RowChatTransmitterMessageBinding.class, RowClaimTypeItemBinding.class,
            RowManagementItemBinding.class, RowMethodPaymentBinding.class,
            RowMyManagementItemBinding.class, RowMySuppliesAffiliateItemBinding.class,
            RowMySuppliesDialogItemBinding.class, RowMySuppliesDisaffiliateItemBinding.class,
            RowReceiptHistoricBinding.class,
    };

    @Test
    public void everyBindingInflates() throws Exception {
        // androidx.test:core (ApplicationProvider) is not on the class path; Robolectric's own
        // handle on the application is the same context.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.Theme_OficinaVirtual));
        for (Class<?> binding : BINDINGS) {
            ViewBinding b = (ViewBinding) binding.getMethod("inflate", LayoutInflater.class)
                    .invoke(null, inflater);
            assertNotNull(binding.getSimpleName(), b.getRoot());
        }
        assertNotNull(inflater.inflate(R.layout.layout_simple_spinner_item, null, false));
    }
}
