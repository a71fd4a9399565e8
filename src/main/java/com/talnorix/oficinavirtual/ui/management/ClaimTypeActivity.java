/*
 * Screen that lists claim types for the management item passed in its intent. onCreate builds a
 * ManagementViewModel over a new SupplyRepository through ExFactory. It then reads the extra,
 * registers observers, builds the list and its adapter, and only then asks for claim types.
 * LiveData delivers to these observers no earlier than onStart, so mAdapter is already set when
 * the claim-type event arrives.
 */
package com.talnorix.oficinavirtual.ui.management;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.talnorix.oficinavirtual.data.model.management.ClaimTypeItem;
import com.talnorix.oficinavirtual.data.model.management.ManagementItem;
import com.talnorix.oficinavirtual.data.repository.supply.SupplyRepository;
import com.talnorix.oficinavirtual.databinding.ActivityClaimTypeBinding;
import com.talnorix.oficinavirtual.ui.management.adapter.ClaimTypeAdapter;
import com.talnorix.oficinavirtual.ui.management.viewmodel.ManagementViewModel;
import com.talnorix.oficinavirtual.util.BaseActivity;
import com.talnorix.oficinavirtual.util.extensions.ExFactory;

public class ClaimTypeActivity extends BaseActivity {

    //region variables
    private ActivityClaimTypeBinding binding;
    private ManagementViewModel viewModel;
    private ManagementItem mManagementItem = null;
    private ClaimTypeAdapter mAdapter;
    //endregion


    //region Initialize Methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityClaimTypeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The provider keeps the view model scoped to this activity.
        viewModel = new ViewModelProvider(this,
                new ExFactory().createFactory(
                        new ManagementViewModel(new SupplyRepository())))
                .get(ManagementViewModel.class);

        verifyExtras();
        setupObservers();
        setupUI();
        setupEvents();
    }

    //endregion


    //region Private Core Methods
    private void verifyExtras() {
        // A missing extra leaves mManagementItem null, and setupUI then starts no load.
        mManagementItem = (ManagementItem) getIntent().getSerializableExtra("management_arg");
    }

    private void setupObservers() {

        viewModel.retrieveClaimType.observe(this, retrieved -> {
            if (retrieved != null) {
                // Reads mListClaimType from the view model, so that list must be filled before
                // retrieveClaimType fires.
                mAdapter.update(viewModel.mListClaimType);
            }
        });

        viewModel.messageError.observe(this, message -> {
        });

        viewModel.isLoading.observe(this, isLoading -> {
            if (isLoading != null) {
                // GONE frees the bar's space when nothing is loading.
                binding.pb.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            }
        });

        viewModel.logout.observe(this, message -> {
        });

    }

    private void setupUI() {
        enableBackButton();
        setTitleToolbar("Mis gestiones");

        mAdapter = new ClaimTypeAdapter();
        binding.rvClaimType.setAdapter(mAdapter);
        // Hands goToView to the adapter as a callback that takes the chosen ClaimTypeItem.
        mAdapter.getAdapter(this::goToView);

        if (mManagementItem != null) {
            viewModel.getClaimType();
        }
    }

    private void setupEvents() {

    }

    private void goToView(ClaimTypeItem mClaimTypeItem) {

    }
    //endregion

}
