/*
 * Lists the user's supplies so a digital receipt can be affiliated or disaffiliated, choosing the
 * list by the ManagementItem id passed in the arguments. Id 7 fills the disaffiliate adapter with
 * getListAffiliateReceipt, and id 8 fills the affiliate adapter with getListDisaffiliationReceipt.
 * Tapping a row stores the supply in mSupply; the disaffiliate path also shows a confirmation
 * dialog, and onAcceptMessage sends the request for that stored supply. When an affiliate or
 * disaffiliate result arrives, the supply is removed from the view model's list and the current
 * list is pushed again.
 */
package com.talnorix.oficinavirtual.ui.management.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.talnorix.oficinavirtual.data.model.management.ManagementItem;
import com.talnorix.oficinavirtual.data.model.supply.Supply;
import com.talnorix.oficinavirtual.data.repository.supply.SupplyRepository;
import com.talnorix.oficinavirtual.databinding.FragmentDisaffiliateSupplyBinding;
import com.talnorix.oficinavirtual.ui.management.adapter.SupplyAffiliateAdapter;
import com.talnorix.oficinavirtual.ui.management.adapter.SupplyDisaffiliateAdapter;
import com.talnorix.oficinavirtual.ui.management.viewmodel.DigitalReceiptViewModel;
import com.talnorix.oficinavirtual.util.dialog.MessageDialog;
import com.talnorix.oficinavirtual.util.dialog.MessageListener;
import com.talnorix.oficinavirtual.util.extensions.ExFactory;
import com.talnorix.oficinavirtual.util.extensions.ExView;

public class DisaffiliateSupplyFragment extends Fragment implements MessageListener {

    private DigitalReceiptViewModel viewModel;
    private FragmentDisaffiliateSupplyBinding binding;
    private ManagementItem mManagementItem = null;
    private SupplyAffiliateAdapter mAdapterAffiliate;
    private SupplyDisaffiliateAdapter mAdapterDisaffiliate;
    /**
     * Holds the last tapped supply, which the tap handlers, onAcceptMessage and updateAdapter
     * share; it stays null until a row is tapped.
     */
    private Supply mSupply = null;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentDisaffiliateSupplyBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DigitalReceiptViewModel digitalReceiptViewModel = new DigitalReceiptViewModel(new SupplyRepository());
        ViewModelProvider.Factory factory = new ExFactory().createFactory(digitalReceiptViewModel);
        viewModel = new ViewModelProvider(this, factory).get(DigitalReceiptViewModel.class);

        verifyExtras();
        setupObservers();
        setupUI();
    }

    private void verifyExtras() {
        Bundle extras = getArguments();
        if (extras != null) {
            // Without a "management_arg" entry the item stays null and setupUI never loads
            // supplies.
            mManagementItem = (ManagementItem) extras.getSerializable("management_arg");
        }
    }

    private void setupObservers() {
        viewModel.retrieveSupply.observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean != null) {
                loadDataSupply();
            }
        });
        // The emitted value is also passed to the snackbar as its text, in the same way as
        // messageError.
        viewModel.retrieveAffiliateDigitalSupply.observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean != null) {
                updateAdapter();
                ExView.showSnackErrorShort(aBoolean, binding.rlContainer);
            }
        });

        viewModel.retrieveDisaffiliateDigitalSupply.observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean != null) {
                updateAdapter();
                ExView.showSnackErrorShort(aBoolean, binding.rlContainer);
            }
        });
        viewModel.messageError.observe(getViewLifecycleOwner(), errorMessage -> {
            if (errorMessage != null) {
                ExView.showSnackErrorShort(errorMessage, binding.rlContainer);
            }
        });
        viewModel.isLoading.observe(getViewLifecycleOwner(), isLoading -> {
            if (isLoading != null) {
                binding.pb.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            }
        });
        viewModel.logout.observe(getViewLifecycleOwner(), logoutResult -> {
            if (logoutResult != null) {
                ExView.onLogout(requireContext(), logoutResult);
            }
        });
    }

    private void setupUI() {
        mAdapterAffiliate = new SupplyAffiliateAdapter();
        binding.rvSupplyAffiliate.setAdapter(mAdapterAffiliate);
        // Rows in the affiliate adapter call disaffiliateSupply, and rows in the disaffiliate
        // adapter call affiliateSupply.
        mAdapterAffiliate.getAdapter(this::disaffiliateSupply);
        mAdapterDisaffiliate = new SupplyDisaffiliateAdapter();
        binding.rvSupplyDisaffiliate.setAdapter(mAdapterDisaffiliate);
        mAdapterDisaffiliate.getAdapter(this::affiliateSupply);
        // Without a management item nothing is fetched, so both lists stay empty.
        if (mManagementItem != null){
            viewModel.getMySupply();
        }
    }

    private void loadDataSupply() {
        if (mManagementItem != null) {
            // Only ids 7 and 8 fill a list; for any other id both adapters stay empty.
            if (mManagementItem.getId() == 7) {
                mAdapterDisaffiliate.update(viewModel.getListAffiliateReceipt());
            } else if (mManagementItem.getId() == 8) {
                mAdapterAffiliate.update(viewModel.getListDisaffiliationReceipt());
            }
        }
    }

    private void affiliateSupply(Supply supplyItem) {
        mSupply = supplyItem;
        // Hands the session token, the account email and the supply number to the ExView helper;
        // no view model request starts from this method.
        ExView.mAffiliationDigitalReceipt(requireContext(), viewModel.getPreferences().token(),viewModel.getPreferences().getAccount().getEmail(), supplyItem.getNroSupply());
    }

    private void disaffiliateSupply(Supply supplyItem) {
        mSupply = supplyItem;
        ExView.mDisaffiliationDigitalReceipt(requireContext(),viewModel.getPreferences().token(),viewModel.getPreferences().getAccount().getEmail(), supplyItem.getNroSupply());
        String contentMessage = "¿Estás seguro de desafiliar el suministro " + supplyItem.getNroSupply() + "?";
        String contentHtmlMessage = supplyItem.getAddress();
        // The dialog is attached to the child fragment manager. This fragment implements
        // MessageListener, and its onAcceptMessage acts on the mSupply stored just above.
        MessageDialog dialog = MessageDialog.newInstance(contentMessage, contentHtmlMessage, -1, false, 1);
        dialog.show(getChildFragmentManager(), "MessageDialog");
    }

    @Override
    public void onAcceptMessage(int option) {
        if (mSupply != null) {
            viewModel.disaffiliateDigitalSupply(mSupply.getNroSupply());
        }
    }

    private void updateAdapter() {
        if (mSupply != null) {
            // List.remove(Object) matches by equals and removes only the first equal entry; if
            // none matches the list is unchanged, yet it is still pushed to the adapter below.
            viewModel.mListSupply.remove(mSupply);
            if (mManagementItem != null) {
                if (mManagementItem.getId() == 7) {
                    mAdapterDisaffiliate.update(viewModel.getListAffiliateReceipt());
                } else if (mManagementItem.getId() == 8) {
                    mAdapterAffiliate.update(viewModel.getListDisaffiliationReceipt());
                }
            }
        }
    }
}
