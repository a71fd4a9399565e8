/*
 * Shows the account's details from stored preferences and manages the supplies linked to it
 * through ProfileViewModel. The list is loaded with getMySupply and drawn from the view model's
 * mListSupply whenever retrieveSupply emits. Adding validates the number and sends it; on success
 * the add form is cleared and hidden and the list reloaded. Deleting asks for confirmation in a
 * MessageDialog, remembers the chosen supply in mSupply, and on success removes it from
 * mListSupply locally. The update button hides the keyboard and runs the field checks.
 */
package com.talnorix.oficinavirtual.ui.profile;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.ViewModelProvider;

import com.talnorix.oficinavirtual.data.model.account.AccountItem;
import com.talnorix.oficinavirtual.data.model.supply.Supply;
import com.talnorix.oficinavirtual.data.repository.account.AccountRepository;
import com.talnorix.oficinavirtual.data.repository.billing.BillingRepository;
import com.talnorix.oficinavirtual.data.repository.notifications.NotificationsRepository;
import com.talnorix.oficinavirtual.data.repository.supply.SupplyRepository;
import com.talnorix.oficinavirtual.databinding.ActivityMyInformationBinding;
import com.talnorix.oficinavirtual.ui.profile.adapter.UserSupplyAdapter;
import com.talnorix.oficinavirtual.ui.profile.viewmodel.ProfileViewModel;
import com.talnorix.oficinavirtual.util.BaseActivity;
import com.talnorix.oficinavirtual.util.dialog.MessageDialog;
import com.talnorix.oficinavirtual.util.dialog.MessageListener;
import com.talnorix.oficinavirtual.util.extensions.ExFactory;
import com.talnorix.oficinavirtual.util.extensions.ExView;

public class MyInformationActivity extends BaseActivity implements MessageListener {

    private ActivityMyInformationBinding binding;
    private ProfileViewModel viewModel;
    private UserSupplyAdapter mAdapter;
    /**
     * Supply picked for deletion; set when the dialog opens and read both when it is accepted and
     * when the delete result arrives.
     */
    private Supply mSupply = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyInformationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this, new ExFactory()
                .createFactory(new ProfileViewModel(
                        new SupplyRepository(),
                        new NotificationsRepository(),
                        new BillingRepository(),
                        new AccountRepository()))).get(ProfileViewModel.class);

        setupObservers();
        setupUI();
        setupEvents();
    }

    private void setupObservers() {

        // Each emission goes straight to ExView.onLogout with this activity.
        viewModel.retrieveData.observe(this, logout -> ExView.onLogout(this, logout));

        // Observers registered in onCreate run only once the activity is started, after setupUI
        // has created mAdapter, so mAdapter is already set when this runs.
        viewModel.retrieveSupply.observe(this, respuesta -> {
            if (respuesta != null) {
                mAdapter.update(viewModel.mListSupply);
            }
        });

        viewModel.retrieveAddSupply.observe(this, respuesta -> {
            if (respuesta != null) {
                binding.etSupply.setText("");
                binding.gpAddSupply.setVisibility(View.GONE);
                showMessage(respuesta.getMessage());
                // Reloads from the server rather than appending locally, so the new entry shows as
                // the server returns it.
                viewModel.getMySupply();
            }
        });

        viewModel.retrieveDeleteSupply.observe(this, respuesta -> {
            if (respuesta != null) {
                // Unlike adding, a delete is reflected without a reload: mSupply is removed from
                // the view model's list by equality and the adapter redrawn.
                updateAdapter();
                showMessage(respuesta);
            }
        });

        viewModel.messageError.observe(this, message -> {

            if (message != null) {
                showMessage(message);
            }
        });

        viewModel.isLoading.observe(this, aBoolean -> {
            if (aBoolean != null) {
                binding.pb.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
            }
        });

        viewModel.logout.observe(this, logout -> {
            if (logout != null) {
                ExView.onLogout(this, logout);
            }
        });
    }

    private void setupUI() {

        enableBackButton();
        setTitleToolbar("Mi información");

        mAdapter = new UserSupplyAdapter();
        binding.rvSupplies.setAdapter(mAdapter);
        // Row taps come back to goToView with the tapped Supply.
        mAdapter.getAdapter(this::goToView);

        // With no stored account the fields keep the values the layout gives them.
        AccountItem accountItem = viewModel.getPreferences().getAccount();
        if (accountItem != null) {
            binding.etUser.setText(accountItem.getEmail());
            binding.etCellPhone.setText(accountItem.getPhone());
            binding.etFirstName.setText(accountItem.getName());
            binding.etLastName.setText(accountItem.getLastName());
            binding.etDocument.setText(accountItem.getDocument());
        }

        // The result arrives through the retrieveSupply observer.
        viewModel.getMySupply();
    }

    private void setupEvents() {

        binding.btAdd.setOnClickListener(v -> binding.gpAddSupply.setVisibility(View.VISIBLE));

        binding.btAddSupplies.setOnClickListener(v -> {

            if (validateSupply()) {
                viewModel.addSupply(getSupply());
            }
        });

        binding.btUpdate.setOnClickListener(v -> {

            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

            validateFields();
        });
    }

    private void updateAdapter() {
        if (mSupply != null) {
            viewModel.mListSupply.remove(mSupply);
            mAdapter.update(viewModel.mListSupply);
        }
    }

    private void goToView(Supply supply) {
        mSupply = supply;
        // The last argument, 1, is the same id onAcceptMessage checks.
        MessageDialog.newInstance("¿Estás seguro de eliminar el suministro " +
                        supply.getNroSupply() + "?",
                supply.getAddress(), -1, false, 1)
                .show(getSupportFragmentManager(), "MessageDialog");
    }

    @Override
    public void onAcceptMessage(int id) {

        // Any other id is ignored; mSupply is also checked because it starts null.
        if (id == 1) {

            if (mSupply != null) {
                viewModel.deleteSupply(mSupply.getNroSupply());
            }
        }
    }

    private boolean validateSupply() {

        // The keyboard is hidden whether or not the check passes.
        ExView.hideKeyboard(binding.etSupply);

        if (getSupply().isEmpty()) {
            showMessage("Ingrese nro. de suministro");
            return false;
        }

        return true;
    }

    private String getSupply() {

        String supply = binding.etSupply.getText().toString().trim();
        if (supply.isEmpty()) {
            return "";
        }

        return supply;
    }

    /**
     * Checks run in order and stop at the first failure. The phone check is on trimmed length
     * only, e.g. "987654321" passes and "98765432" gets the 9-digit message.
     */
    private boolean validateFields() {

        if (getPhone().isEmpty()) {
            showMessage("Ingrese  número de celular");
            return false;
        } else if (getPhone().length() != 9) {
            showMessage("Número de celular debe tener 9 dígitos");
            return false;
        } else if (getEmail().isEmpty()) {
            showMessage("Ingrese e-mail");
            return false;
        } else if (!ExView.isValidEmail(getEmail())) {
            showMessage("Formato de e-mail no válido");
            return false;
        }

        return true;
    }

    private String getPhone() {

        String phone = binding.etCellPhone.getText().toString().trim();
        if (phone.isEmpty()) {
            return "";
        }

        return phone;
    }

    private String getEmail() {

        String email = binding.etUser.getText().toString().trim();
        if (email.isEmpty()) {
            return "";
        }

        return email;
    }

    private void showMessage(String message) {
        ExView.showSnackErrorShort(message, binding.rlContainer);
    }
}
