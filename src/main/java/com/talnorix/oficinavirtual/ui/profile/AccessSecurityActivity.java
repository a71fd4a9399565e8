/*
 * Lets the signed-in user change their password or e-mail through ProfileViewModel. Each button
 * hides the keyboard and runs its field checks, which stop at the first failure and show it in a
 * snackbar; only then is the view model called. Passwords are hashed with ExView.stringToSHA512
 * before sending. Results of the two updates and the logout stream are handed to ExView.onLogout,
 * while errors and loading state drive the snackbar and the progress bar.
 */
package com.talnorix.oficinavirtual.ui.profile;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.ViewModelProvider;

import com.talnorix.oficinavirtual.data.repository.account.AccountRepository;
import com.talnorix.oficinavirtual.data.repository.billing.BillingRepository;
import com.talnorix.oficinavirtual.data.repository.notifications.NotificationsRepository;
import com.talnorix.oficinavirtual.data.repository.supply.SupplyRepository;
import com.talnorix.oficinavirtual.databinding.ActivityAccessSecurityBinding;
import com.talnorix.oficinavirtual.ui.profile.viewmodel.ProfileViewModel;
import com.talnorix.oficinavirtual.util.BaseActivity;
import com.talnorix.oficinavirtual.util.extensions.ExFactory;
import com.talnorix.oficinavirtual.util.extensions.ExView;

public class AccessSecurityActivity extends BaseActivity {

    private ActivityAccessSecurityBinding binding;
    private ProfileViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAccessSecurityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The provider reuses a stored view model for this activity and calls the factory only
        // when none exists, so the ProfileViewModel built here is used on first creation only.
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

        // Each emission of either update result goes straight to ExView.onLogout with this
        // activity.
        viewModel.retrieveEmail.observe(this, logout -> ExView.onLogout(this, logout));
        viewModel.retrievePassword.observe(this, logout -> ExView.onLogout(this, logout));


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

        // Unlike the two update results above, a null value here is skipped.
        viewModel.logout.observe(this, logout -> {
            if (logout != null) {
                ExView.onLogout(this, logout);
            }
        });
    }

    private void setupUI() {
        enableBackButton();
        setTitleToolbar("Acceso y seguridad");
    }

    private void setupEvents() {

        binding.btUpdatePassword.setOnClickListener(v -> {

            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

            if (validateFieldsPassword()) {

                String password = ExView.stringToSHA512(getPassword());
                String newPassword = ExView.stringToSHA512(getNewPassword());

                // Both fields are cleared once the hashes are taken, whether or not the request is
                // then sent.
                binding.etPassword.setText("");
                binding.etNewPassword.setText("");

                // A null hash from either field stops the request with a generic error; otherwise
                // the new password's hash is sent.
                if (password == null || newPassword == null) {
                    showMessage("Error");
                } else {
                    viewModel.updatePassword(newPassword);
                }
            }
        });

        binding.btUpdateEmail.setOnClickListener(v -> {

            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

            if (validateFieldsEmail()) {
                viewModel.updateEmail(getEmail());
            }
        });
    }

    /**
     * Checks run in order and the first failure wins; comparison is on trimmed text, so "abc " and
     * "abc" count as the same password.
     */
    private boolean validateFieldsPassword() {

        if (getPassword().isEmpty()) {
            showMessage("Ingrese su contraseña actual");
            return false;
        } else if (getNewPassword().isEmpty()) {
            showMessage("Ingrese su nueva contraseña");
            return false;
        } else if (getNewPassword().equals(getPassword())) {
            showMessage("Ingrese una contraseña distinta a la actual");
            return false;
        }

        return true;
    }

    private boolean validateFieldsEmail() {

        if (getEmail().isEmpty()) {
            showMessage("Ingrese e-mail");
            return false;
        } else if (!ExView.isValidEmail(getEmail())) {
            showMessage("Formato de e-mail no válido");
            return false;
        }

        // A missing account or stored e-mail is treated as "", which a non-empty entry never
        // equals, so the check then passes; the comparison is case-sensitive.
        String emailOld = viewModel.getPreferences().getAccount() != null &&
                viewModel.getPreferences().getAccount().getEmail() != null ?
                viewModel.getPreferences().getAccount().getEmail() : "";
        if (getEmail().equals(emailOld)) {
            showMessage("Ingrese un email distinto al actual");
            return false;
        }

        return true;
    }

    private String getPassword() {

        // Whitespace-only input such as "   " is not empty here but trims to "", so validation
        // treats it as missing.
        if (!binding.etPassword.getText().toString().isEmpty()) {

            return binding.etPassword.getText().toString().trim();
        }

        return "";
    }

    private String getNewPassword() {

        if (!binding.etNewPassword.getText().toString().isEmpty()) {

            return binding.etNewPassword.getText().toString().trim();
        }

        return "";
    }

    private String getEmail() {

        String email = binding.etEmail.getText().toString().trim();
        if (email.isEmpty()) {
            return "";
        }

        return email;
    }

    public void showMessage(String message) {
        ExView.showSnackErrorShort(message, binding.rlContainer);
    }
}
