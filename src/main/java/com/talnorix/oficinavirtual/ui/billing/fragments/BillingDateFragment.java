/*
 * Fragment form of the billing-date screen, reusing the activity's layout binding: it takes a
 * supply from its arguments, requests that supply's billing dates and fills the current and next
 * receipt lists. Once dates arrive it also asks for the user's supplies, and the resulting list
 * decides whether the affiliate button opens DigitalReceiptFragment or shows a dialog. The
 * record-meter button opens RecordReadingFragment for the same supply. Both navigations replace
 * this fragment inside the container holding its view and add to the back stack.
 */
package com.talnorix.oficinavirtual.ui.billing.fragments;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.data.model.billing.BillingDate;
import com.talnorix.oficinavirtual.data.model.supply.Supply;
import com.talnorix.oficinavirtual.data.provider.di.AppDataInjector;
import com.talnorix.oficinavirtual.data.provider.preferences.PreferencesSecurityInterface;
import com.talnorix.oficinavirtual.data.repository.billing.BillingRepository;
import com.talnorix.oficinavirtual.data.repository.enums.BundleKeyEnum;
import com.talnorix.oficinavirtual.data.repository.supply.SupplyRepository;
import com.talnorix.oficinavirtual.databinding.ActivityBillingDateBinding;
import com.talnorix.oficinavirtual.ui.billing.adapter.BillingDateValueAdapter;
import com.talnorix.oficinavirtual.ui.billing.viewmodel.BillingViewModel;
import com.talnorix.oficinavirtual.ui.management.fragment.DigitalReceiptFragment;
import com.talnorix.oficinavirtual.ui.recordreading.fragments.RecordReadingFragment;
import com.talnorix.oficinavirtual.util.dialog.MessageDialog;
import com.talnorix.oficinavirtual.util.dialog.MessageListener;
import com.talnorix.oficinavirtual.util.extensions.ExFactory;
import com.talnorix.oficinavirtual.util.extensions.ExView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements MessageListener so the dialog from showMessageDialog can report back here.
 */
public class BillingDateFragment extends Fragment implements MessageListener {

    private ActivityBillingDateBinding binding;
    private BillingViewModel viewModel;
    private BillingDateValueAdapter mAdapterReceiptCurrent;
    private BillingDateValueAdapter mAdapterReceiptNext;
    private Supply mSupply = null;
    /**
     * Starts empty and is filled only when retrieveSupply fires, so a tap on the affiliate button
     * before then shows the dialog.
     */
    public List<Supply> mListSupply = new ArrayList<>();

    /**
     * Fetched from the AppDataInjector singleton on each call, including once per loop pass in
     * goToAffiliateReceipt.
     */
    protected PreferencesSecurityInterface getPreferences() {
        return AppDataInjector.getInstance().providePreferences();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        this.binding = ActivityBillingDateBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment does not keep the destroyed view; the LiveData observers are
        // tied to getViewLifecycleOwner and are removed when that view is destroyed.
        this.binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // ViewModelProvider returns the instance already stored for this fragment when there is
        // one, so a rebuilt view keeps the earlier data.
        this.viewModel = new ViewModelProvider(this, new ExFactory().createFactory(new BillingViewModel(new BillingRepository(), new SupplyRepository()))).get(BillingViewModel.class);

        verifyExtras();

        setupObservers();
        setupUI();
        setupEvents();
    }

    private void verifyExtras() {

        // getArguments is null when the fragment was created without a Bundle; mSupply then stays
        // null and setupUI requests nothing.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            mSupply = (Supply) bundle.getSerializable(BundleKeyEnum.SUPPLY.getKey());
        }
    }

    //region OBSERVABLES
    private void setupObservers() {

        // Second step of the chain: fires after the getMySupply call made by the billing-date
        // observer and stores the view model's affiliate-receipt list, which goToAffiliateReceipt
        // searches.
        viewModel.retrieveSupply.observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean != null) {
                mListSupply = viewModel.getListAffiliateReceipt();
            }
        });

        viewModel.retrieveBillingDate.observe(getViewLifecycleOwner(), billingDate -> {
            if (billingDate != null) {
                // Supplies are requested only after the dates arrive, so mListSupply stays empty
                // when the billing-date request delivers no value.
                viewModel.getMySupply();
                loadDataDetail(billingDate);
            }
        });

        viewModel.messageError.observe(getViewLifecycleOwner(), s -> {
            if (s != null) {
                showMessage(s);
            }
        });

        viewModel.isLoading.observe(getViewLifecycleOwner(), showLoading -> {
            if (showLoading != null) {
                binding.pb.setVisibility(showLoading ? View.VISIBLE : View.GONE);
            }
        });

        viewModel.logout.observe(getViewLifecycleOwner(), logout -> {
            if (logout != null) {
                ExView.onLogout(requireContext(), logout);
            }
        });
    }
    //endregion

    //region UI
    private void setupUI() {
        this.mAdapterReceiptCurrent = new BillingDateValueAdapter();
        binding.rvReceiptCurrent.setAdapter(mAdapterReceiptCurrent);

        this.mAdapterReceiptNext = new BillingDateValueAdapter();
        binding.rvReceiptNext.setAdapter(mAdapterReceiptNext);

        if (mSupply != null) {
            binding.tvNroSupply2.setText("Nº de suministro " + mSupply.getNroSupply());
            binding.tvAddress.setText(mSupply.getAddress());
            viewModel.getBillingDate(mSupply.getNroSupply());
        }
    }
    //endregion

    //region EVENTS
    private void setupEvents() {

        binding.btRecordMeter.setOnClickListener(view ->
                goToRecordReading());

        binding.btAffiliate.setOnClickListener(view ->
                goToAffiliateReceipt());
    }
    //endregion

    //region NAV
    private void goToRecordReading() {
        if (mSupply != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(BundleKeyEnum.SUPPLY.getKey(), mSupply);
            Fragment fragment = new RecordReadingFragment();
            fragment.setArguments(bundle);
            // The target container is the parent view of this fragment's root, so the new fragment
            // takes this one's place; addToBackStack(null) lets Back return here.
            getParentFragmentManager().beginTransaction()
                    .replace(((ViewGroup) (binding.getRoot().getParent())).getId(), fragment)
                    .addToBackStack(null)
                    .commit();
        }
    }

    private void goToAffiliateReceipt() {
        // A null or empty list and a list without a match both end in the same dialog text.
        if (mListSupply == null || mListSupply.isEmpty()) {
            showMessageDialog("Actualmente no cuentas con suministros para afiliar al recibo digital o no cuentas con el permiso del titular para afiliarte");
        } else {
            // Opens the digital receipt only when the current supply is among the affiliable ones
            for (Supply supply: mListSupply) {
                // The stored supply number is read again on each pass; the first equal entry opens
                // DigitalReceiptFragment and returns, so the dialog after the loop shows only when
                // none matches, e.g. entries A and B with B stored open the receipt on the second
                // pass.
                if (supply.getNroSupply().equals(getPreferences().supply())) {
                    Fragment fragment = new DigitalReceiptFragment();
                    getParentFragmentManager().beginTransaction()
                            .replace(((ViewGroup) (binding.getRoot().getParent())).getId(), fragment)
                            .addToBackStack(null)
                            .commit();
                    return;
                }
            }
            showMessageDialog("Actualmente no cuentas con suministros para afiliar al recibo digital o no cuentas con el permiso del titular para afiliarte");
        }
    }
    //endregion

    //region HELPER
    private void showMessageDialog(String message) {
        MessageDialog dialog = MessageDialog.
                newInstance(message, "", R.drawable.ic_check_circle_green, true, 1);
        dialog.setListener(this);
        // Shown through the child fragment manager, so the dialog belongs to this fragment;
        // setListener routes its result to onAcceptMessage.
        dialog.show(this.getChildFragmentManager(), "MessageDialog");
    }

    /**
     * Builds the same two lists as the activity, but labels the reading row differently and
     * appends a colon to each date, so a date text X is shown as title "X:"; a null date becomes
     * "null:" because string concatenation turns null into that text.
     */
    private void loadDataDetail(BillingDate billingDate) {

        ArrayList<Pair<String, String>> mList = new ArrayList<>();

        mList.add(new Pair<>(billingDate.getCurrentIssueReadDate() + ":", "Lectura del medidor"));
        mList.add(new Pair<>(billingDate.getCurrentDeliveryDate() + ":", "Reparto del recibo"));
        mList.add(new Pair<>(billingDate.getCurrentExpirationDate() + ":", "Vencimiento del recibo"));
        mAdapterReceiptCurrent.update(mList);

        ArrayList<Pair<String, String>> mList2 = new ArrayList<>();

        mList2.add(new Pair<>(billingDate.getNextIssueReadDate() + ":", "Lectura del medidor"));
        mList2.add(new Pair<>(billingDate.getNextDistributionDate() + ":", "Reparto del recibo"));
        mList2.add(new Pair<>(billingDate.getNextExpirationDate() + ":", "Vencimiento del recibo"));
        mAdapterReceiptNext.update(mList2);

        binding.gpDetail.setVisibility(View.VISIBLE);
    }

    private void showMessage(String message) {
        ExView.showSnackErrorShort(message, binding.rlContainer);
    }
    //endregion

    @Override
    public void onAcceptMessage(int value) {
    }
}
