/*
 * Shows a greeting built from the saved account and a spinner of the user's supplies, and asks the
 * view model for the last billing of whichever supply is selected. onCreate inflates the binding,
 * builds a ProfileViewModel through the factory with four new repositories, then registers
 * observers before setupUI requests the supply list. Supply data comes back through retrieveSupply
 * and fills the spinner adapter. The spinner's selection then drives getLastBilling, whose
 * non-null result reaches loadDataLastBilling. Loading, error and logout values drive the progress
 * bar, an error snackbar and the logout helper.
 */
package com.talnorix.oficinavirtual.ui.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.ViewModelProvider;

import com.talnorix.oficinavirtual.data.model.account.AccountItem;
import com.talnorix.oficinavirtual.data.model.billing.Billing;
import com.talnorix.oficinavirtual.data.repository.account.AccountRepository;
import com.talnorix.oficinavirtual.data.repository.billing.BillingRepository;
import com.talnorix.oficinavirtual.data.repository.notifications.NotificationsRepository;
import com.talnorix.oficinavirtual.data.repository.supply.SupplyRepository;
import com.talnorix.oficinavirtual.databinding.ActivityProfileBinding;
import com.talnorix.oficinavirtual.ui.profile.viewmodel.ProfileViewModel;
import com.talnorix.oficinavirtual.util.BaseActivity;
import com.talnorix.oficinavirtual.util.components.SupplyAdapter;
import com.talnorix.oficinavirtual.util.extensions.ExFactory;
import com.talnorix.oficinavirtual.util.extensions.ExView;

import java.util.ArrayList;

public class ProfileActivity extends BaseActivity {

    private ActivityProfileBinding binding;
    private ProfileViewModel viewModel;
    private SupplyAdapter supplyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this, new ExFactory().createFactory(new ProfileViewModel(new SupplyRepository(), new NotificationsRepository(), new BillingRepository(), new AccountRepository()))).get(ProfileViewModel.class);
        setupObservers();
        setupUI();
        setupEvents();
    }

    private void setupObservers() {
        viewModel.retrieveSupply.observe(this, response->{
            if(response != null){
                // The adapter is refilled from the view model's mListSupply field, not from the
                // emitted value, which only needs to be non-null to trigger the refresh.
                supplyAdapter.update(viewModel.mListSupply);
            }
        });

        viewModel.retrieveLastBilling.observe(this, response->{
            if(response != null){
                loadDataLastBilling(response);
            }
        });

        viewModel.messageError.observe(this, messageError->{
            if(messageError != null){
                ExView.showSnackErrorShort(messageError, binding.rlContainer);
            }
        });

        viewModel.isLoading.observe(this, isLoading->{
            if(isLoading != null){
                // A null value is ignored, so the bar keeps whatever visibility it last had.
                binding.pb.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            }
        });

        viewModel.logout.observe(this, logout->{
            if(logout != null){
                // The emitted logout value is passed on to the shared logout helper.
                ExView.onLogout(this, logout);
            }
        });
    }

    private void setupUI() {
        enableBackButton();
        setTitleToolbar("");
        // When no account is stored the name view keeps its layout text.
        AccountItem account = viewModel.getPreferences().getAccount();
        if(account!= null){
            binding.tvName.setText("Hola "+ account.getName());
        }
        // The adapter starts with an empty list and is only filled once retrieveSupply emits.
        supplyAdapter = new SupplyAdapter(this, new ArrayList<>());
        binding.spSupply.setAdapter(supplyAdapter);
        viewModel.getMySupply();
    }

    private void setupEvents() {
        binding.spSupply.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes mListSupply directly, so the spinner order must match that
                // list; the emptiness check avoids a get on an empty list. For example, choosing
                // position 2 after supplies load requests billing for
                // mListSupply.get(2).getNroSupply().
                if(!viewModel.mListSupply.isEmpty()){
                    viewModel.getLastBilling(viewModel.mListSupply.get(i).getNroSupply());
                }
            }

            // Clearing the selection requests nothing, so the last loaded billing stays in place.
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void loadDataLastBilling(Billing billing){
    }
}
