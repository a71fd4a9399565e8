/*
 * Shows the current and next billing dates for one supply passed in the launching Intent. onCreate
 * reads that supply, registers observers, sets up two adapters and, when a supply is present, asks
 * BillingViewModel for its dates. The view model answers through retrieveBillingDate, which fills
 * both lists and reveals the detail group. Errors appear as a snackbar, isLoading drives the
 * progress bar and a logout value is handed to ExView.onLogout.
 */
package com.talnorix.oficinavirtual.ui.billing;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.talnorix.oficinavirtual.data.model.billing.BillingDate;
import com.talnorix.oficinavirtual.data.model.supply.Supply;
import com.talnorix.oficinavirtual.data.repository.billing.BillingRepository;
import com.talnorix.oficinavirtual.data.repository.enums.BundleKeyEnum;
import com.talnorix.oficinavirtual.data.repository.supply.SupplyRepository;
import com.talnorix.oficinavirtual.databinding.ActivityBillingDateBinding;
import com.talnorix.oficinavirtual.ui.billing.adapter.BillingDateValueAdapter;
import com.talnorix.oficinavirtual.ui.billing.viewmodel.BillingViewModel;
import com.talnorix.oficinavirtual.util.BaseActivity;
import com.talnorix.oficinavirtual.util.extensions.ExFactory;
import com.talnorix.oficinavirtual.util.extensions.ExView;

import java.util.ArrayList;

public class BillingDateActivity extends BaseActivity {

    private ActivityBillingDateBinding binding;
    private BillingViewModel viewModel;
    private BillingDateValueAdapter mAdapterReceiptCurrent;
    private BillingDateValueAdapter mAdapterReceiptNext;
    private Supply mSupply = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.binding = ActivityBillingDateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The view model gets new billing and supply repositories; ViewModelProvider returns the
        // stored instance instead when the activity already has one.
        this.viewModel = new ViewModelProvider(this, new ExFactory().createFactory(new BillingViewModel(new BillingRepository(), new SupplyRepository()))).get(BillingViewModel.class);

        // verifyExtras has to run before setupUI, which reads mSupply to decide whether to request
        // dates.
        verifyExtras();
        setupObservers();
        setupUI();
        setupEvents();
    }

    private void verifyExtras() {
        // Null when the Intent carries no supply under this key; setupUI then fills no header and
        // makes no request, so no dates are ever loaded.
        mSupply = (Supply) getIntent().getSerializableExtra(BundleKeyEnum.SUPPLY.getKey());
    }

    //region OBSERVABLES
    private void setupObservers() {

        viewModel.retrieveBillingDate.observe(this, billingDate -> {
            if (billingDate != null) {
                loadDataDetail(billingDate);
            }
        });

        viewModel.messageError.observe(this, s -> {
            if (s != null) {
                showMessage(s);
            }
        });

        viewModel.isLoading.observe(this, showLoading -> {
            if (showLoading != null) {
                binding.pb.setVisibility(showLoading ? View.VISIBLE : View.GONE);
            }
        });

        viewModel.logout.observe(this, logout -> {
            if (logout != null) {
                ExView.onLogout(this, logout);
            }
        });
    }
    //endregion

    //region UI
    private void setupUI() {
        enableBackButton();
        setTitleToolbar("Fechas de facturación");

        this.mAdapterReceiptCurrent = new BillingDateValueAdapter();
        binding.rvReceiptCurrent.setAdapter(mAdapterReceiptCurrent);

        this.mAdapterReceiptNext = new BillingDateValueAdapter();
        binding.rvReceiptNext.setAdapter(mAdapterReceiptNext);

        if (mSupply != null) {
            binding.tvNroSupply.setText("Conocer fechas de facturación Nº de suministro " + mSupply.getNroSupply());
            binding.tvAddress.setText(mSupply.getAddress());
            viewModel.getBillingDate(mSupply.getNroSupply());
        }
    }

    /**
     * Builds two three-row lists, one for the current receipt and one for the next, each pair
     * holding a date getter result and its label; BillingDateValueAdapter shows the first element
     * as the title and the second as the description.
     */
    private void loadDataDetail(BillingDate billingDate) {

        ArrayList<Pair<String, String>> mList = new ArrayList<>();
        mList.add(new Pair<>(billingDate.getCurrentIssueReadDate(), "Lectura y emisión del recibo"));
        mList.add(new Pair<>(billingDate.getCurrentDeliveryDate(), " Reparto del recibo"));
        mList.add(new Pair<>(billingDate.getCurrentExpirationDate(), "Vencimiento del recibo"));
        mAdapterReceiptCurrent.update(mList);

        ArrayList<Pair<String, String>> mList2 = new ArrayList<>();
        // The next-receipt rows read the distribution date where the current rows read the
        // delivery date.
        mList2.add(new Pair<>(billingDate.getNextIssueReadDate(), "Lectura y emisión del recibo"));
        mList2.add(new Pair<>(billingDate.getNextDistributionDate(), "Reparto del recibo"));
        mList2.add(new Pair<>(billingDate.getNextExpirationDate(), "Vencimiento del recibo"));
        mAdapterReceiptNext.update(mList2);

        // The detail group becomes visible only here, after both adapters have received their
        // rows.
        binding.gpDetail.setVisibility(View.VISIBLE);
    }

    private void showMessage(String message) {
        ExView.showSnackErrorShort(message, binding.rlContainer);
    }
    //endregion

    //region EVENTS
    private void setupEvents() {
    }
    //endregion
}
