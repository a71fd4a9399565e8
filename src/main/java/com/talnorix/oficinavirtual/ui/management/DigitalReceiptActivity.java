/*
 * Screen that affiliates or disaffiliates supplies for the digital receipt, chosen by the id of
 * the management item in the intent. After the observers are set up, setupUI titles the toolbar
 * and requests the supplies. When retrieveSupply fires, loadDataSupply fills one adapter from a
 * list the view model returns. Disaffiliation goes in steps that share mSupply: disaffiliateSupply
 * stores the supply and shows a confirmation dialog, and onAcceptMessage sends that supply's
 * number to the view model. The resulting event removes the supply from the view model's list,
 * refreshes the adapter and shows the returned message.
 */
package com.talnorix.oficinavirtual.ui.management;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.talnorix.oficinavirtual.data.model.management.ManagementItem;
import com.talnorix.oficinavirtual.data.model.supply.Supply;
import com.talnorix.oficinavirtual.data.repository.supply.SupplyRepository;
import com.talnorix.oficinavirtual.databinding.ActivityDigitalReceiptBinding;
import com.talnorix.oficinavirtual.ui.management.adapter.SupplyAffiliateAdapter;
import com.talnorix.oficinavirtual.ui.management.adapter.SupplyDisaffiliateAdapter;
import com.talnorix.oficinavirtual.ui.management.viewmodel.DigitalReceiptViewModel;
import com.talnorix.oficinavirtual.util.BaseActivity;
import com.talnorix.oficinavirtual.util.dialog.MessageDialog;
import com.talnorix.oficinavirtual.util.dialog.MessageListener;
import com.talnorix.oficinavirtual.util.extensions.ExFactory;
import com.talnorix.oficinavirtual.util.extensions.ExView;

public class DigitalReceiptActivity extends BaseActivity implements MessageListener {

    //region variables
    private ActivityDigitalReceiptBinding binding;
    private DigitalReceiptViewModel viewModel;
    private ManagementItem mManagementItem = null;
    private SupplyAffiliateAdapter mAdapterAffiliate;
    private SupplyDisaffiliateAdapter mAdapterDisaffiliate;
    /**
     * Set by disaffiliateSupply and read by onAcceptMessage and updateAdapter. It stays set after
     * the request.
     */
    private Supply mSupply = null;
    //endregion


    //region Initialize Methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDigitalReceiptBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this,
                new ExFactory().createFactory(
                        new DigitalReceiptViewModel(new SupplyRepository())))
                .get(DigitalReceiptViewModel.class);

        verifyExtras();
        setupObservers();
        setupUI();
    }

    //endregion


    //region Private Core Methods
    private void verifyExtras() {
        // Uses the same extra key as ClaimTypeActivity. A missing extra leaves the toolbar title
        // empty and loads nothing.
        mManagementItem = (ManagementItem) getIntent().getSerializableExtra("management_arg");
    }

    private void setupObservers() {

        viewModel.retrieveSupply.observe(this, retrieved -> {
            if (retrieved != null) {
                loadDataSupply();
            }
        });

        // Affiliation and disaffiliation results are handled alike: the adapter is refreshed and
        // the message is shown in the error-styled short snackbar.
        viewModel.retrieveAffiliateDigitalSupply.observe(this, message -> {
            if (message != null) {
                updateAdapter();
                ExView.showSnackErrorShort(message, binding.rlContainer);
            }
        });

        viewModel.retrieveDisaffiliateDigitalSupply.observe(this, message -> {
            if (message != null) {
                updateAdapter();
                ExView.showSnackErrorShort(message, binding.rlContainer);
            }
        });

        viewModel.messageError.observe(this, message -> {

            if (message != null) {
                ExView.showSnackErrorShort(message, binding.rlContainer);
            }
        });

        viewModel.isLoading.observe(this, isLoading -> {
            if (isLoading != null) {
                binding.pb.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            }
        });

        viewModel.logout.observe(this, message -> {
            if (message != null) {
                ExView.onLogout(this, message);
            }
        });

    }

    private void setupUI() {
        enableBackButton();
        setTitleToolbar("");
        // The layout holds no list to attach them to, so the adapters only receive the supplies.
        mAdapterAffiliate = new SupplyAffiliateAdapter();
        mAdapterDisaffiliate = new SupplyDisaffiliateAdapter();

        if (mManagementItem != null) {
            setTitleToolbar(mManagementItem.getTitle());
            viewModel.getMySupply();
        }
    }

    private void loadDataSupply() {

        if (mManagementItem != null) {
            // Id 7 fills the disaffiliate adapter with getListAffiliateReceipt, and id 8 fills the
            // affiliate adapter with getListDisaffiliationReceipt. Any other id fills neither.
            if (mManagementItem.getId() == 7) {
                mAdapterDisaffiliate.update(viewModel.getListAffiliateReceipt());
            }else if(mManagementItem.getId() == 8){
                mAdapterAffiliate.update(viewModel.getListDisaffiliationReceipt());
            }
        }
    }

    private void disaffiliateSupply(Supply mSupply) {
        this.mSupply = mSupply;
        // The question names the supply number, and the address is passed as the next argument.
        // The stored mSupply is what a later acceptance acts on.
        MessageDialog dialog = MessageDialog.newInstance(
                "¿Estás seguro de desafiliar el suministro "+mSupply.getNroSupply()+"?",
                mSupply.getAddress(),
                -1,
                false,
                1);
        dialog.show(getSupportFragmentManager(), "MessageDialog");
    }

    //endregion

    //region Public Core Methods
    @Override
    public void onAcceptMessage(int messageType) {
        // messageType is not checked, so any acceptance with a stored supply sends a
        // disaffiliation request.
        if (mSupply != null) {
            viewModel.disaffiliateDigitalSupply(mSupply.getNroSupply());
        }
    }

    //endregion

    private void updateAdapter() {
        if (mSupply != null) {
            // Removal uses Supply's equals on the view model's shared list. The lists are then
            // requested again with the same id rule as loadDataSupply.
            viewModel.mListSupply.remove(mSupply);
            if (mManagementItem != null) {
                if (mManagementItem.getId() == 7) {
                    mAdapterDisaffiliate.update(viewModel.getListAffiliateReceipt());
                }else if(mManagementItem.getId() == 8){
                    mAdapterAffiliate.update(viewModel.getListDisaffiliationReceipt());
                }
            }


        }
    }

}
