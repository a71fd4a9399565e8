/*
 * Lets the user change the account email and password. onViewCreated obtains a ProfileViewModel,
 * then registers observers, fills the UI and wires the click handlers in that order. The password
 * form stays hidden until btUpdate reveals it. Confirming runs validation, hashes the entries with
 * SHA-512 and sends only the new hash. Text watchers recolor the requirement checkmarks and enable
 * or disable the confirm button as the user types. A successful email change shows a dialog whose
 * acceptance logs out, and a password update result logs out directly.
 */
package com.talnorix.oficinavirtual.ui.profile.fragments;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.data.provider.di.AppDataInjector;
import com.talnorix.oficinavirtual.data.provider.preferences.PreferencesSecurityInterface;
import com.talnorix.oficinavirtual.data.repository.account.AccountRepository;
import com.talnorix.oficinavirtual.data.repository.billing.BillingRepository;
import com.talnorix.oficinavirtual.data.repository.notifications.NotificationsRepository;
import com.talnorix.oficinavirtual.data.repository.supply.SupplyRepository;
import com.talnorix.oficinavirtual.databinding.ActivityAccessSecurityBinding;
import com.talnorix.oficinavirtual.ui.profile.viewmodel.ProfileViewModel;
import com.talnorix.oficinavirtual.util.dialog.MessageDialog;
import com.talnorix.oficinavirtual.util.dialog.MessageListener;
import com.talnorix.oficinavirtual.util.extensions.ExFactory;
import com.talnorix.oficinavirtual.util.extensions.ExView;

public class AccessSecurityFragment extends Fragment implements MessageListener {

    /**
     * Data
     */
    private ProfileViewModel viewModel;
    /**
     * Assigned in onCreateView and used by every handler and watcher below.
     */
    private ActivityAccessSecurityBinding binding;


    /**
     * Life Cycle
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ActivityAccessSecurityBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new ProfileViewModel with four fresh repositories is built on each call and handed to
        // ExFactory. The provider is scoped to this fragment.
        viewModel = new ViewModelProvider(this, new ExFactory().createFactory(
                new ProfileViewModel(new SupplyRepository(), new NotificationsRepository(), new BillingRepository(), new AccountRepository())
                )).get(ProfileViewModel.class);
        // viewModel must be assigned before these run, because each of them reads it.
        setupObservers();
        setupUI();
        setupEvents();
    }

    /**
     * Setup
     */

    private void setupObservers() {
        //ON RETRIEVE EMAIL UPDATE
        viewModel.retrieveEmail.observe(getViewLifecycleOwner(), s -> {
            // The dialog uses type 1 with this fragment as its listener. onAcceptMessage logs out
            // only for type 1.
            MessageDialog messageDialog = MessageDialog.newInstance(s, "", R.drawable.ic_check_circle_green, true, 1);
            messageDialog.setListener(this);
            messageDialog.show(getChildFragmentManager(), "MessageDialog");
        });
        //ON RETRIEVE PASSWORD UPDATE
        viewModel.retrievePassword.observe(getViewLifecycleOwner(), s -> ExView.onLogout(requireContext(), s));
        // ON RETREIVE ERROR
        viewModel.messageError.observe(getViewLifecycleOwner(), s -> {
            // Emissions that are null are ignored here and in the loading and logout observers.
            if (s != null) {
                showMessage(s);
            }
        });
        // ON RETREIVE LOADING
        viewModel.isLoading.observe(getViewLifecycleOwner(), b -> {
            if (b != null) {
                binding.pb.setVisibility(b ? View.VISIBLE : View.GONE);
            }
        });
        // ON RETRIEVE LOGOUT
        viewModel.logout.observe(getViewLifecycleOwner(), s -> {
            if (s != null) {
                ExView.onLogout(requireContext(), s);
            }
        });
    }

    private void setupUI() {
        // Set Max length String
        InputFilter[] onlyTwentyFive = new InputFilter[] { new InputFilter.LengthFilter(25) };
        binding.etPassword.setFilters(onlyTwentyFive);
        binding.etNewPassword.setFilters(onlyTwentyFive);
        // Load email
        String email = (viewModel.getPreferences().getAccount() != null && viewModel.getPreferences().getAccount().getEmail() !=null) ? viewModel.getPreferences().getAccount().getEmail() : "";
        binding.etEmail.setText(email);
        // TextWatchers
        binding.etPassword.addTextChangedListener(PasswordTextWatcher);
        binding.etNewPassword.addTextChangedListener(repeatPasswordTextWatcher);
    }

    private void setupEvents() {
        binding.btUpdate.setOnClickListener(view -> {
            // Switches to edit mode by hiding the password summary and btUpdate, then showing both
            // fields, the requirements, confirm and cancel.
            binding.textView4.setVisibility(View.GONE);
            binding.tvPassword.setVisibility(View.GONE);
            binding.btUpdate.setVisibility(View.GONE);
            binding.textView2.setVisibility(View.VISIBLE);
            binding.etPassword.setVisibility(View.VISIBLE);
            binding.textView3.setVisibility(View.VISIBLE);
            binding.etNewPassword.setVisibility(View.VISIBLE);
            binding.lyCondiciones.setVisibility(View.VISIBLE);
            binding.btUpdatePassword.setVisibility(View.VISIBLE);
            binding.btCancel.setVisibility(View.VISIBLE);
        });
        binding.btUpdatePassword.setOnClickListener(view -> {
            InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(
                    Activity.INPUT_METHOD_SERVICE);
            // The keyboard is hidden before validation, whether or not validation passes.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            if (validateFieldsPassword()) {
                // updatePassword receives only the new hash. SHA512password is used only in the
                // null check below.
                String SHA512password = ExView.stringToSHA512(getPassword());
                String SHA512newPassword = ExView.stringToSHA512(getNewPassword());
                // Clearing the fields fires both text watchers. Empty text fails the length check,
                // so btUpdatePassword is disabled again.
                binding.etPassword.setText("");
                binding.etNewPassword.setText("");
                if (SHA512password != null && SHA512newPassword != null) {
                    viewModel.updatePassword(SHA512newPassword);
                } else {
                    showMessage("Error");
                }
                // Returns to view mode only when validation passed. On failure the form stays open
                // with the entered text.
                binding.textView4.setVisibility(View.VISIBLE);
                binding.tvPassword.setVisibility(View.VISIBLE);
                binding.btUpdate.setVisibility(View.VISIBLE);
                binding.textView2.setVisibility(View.GONE);
                binding.etPassword.setVisibility(View.GONE);
                binding.textView3.setVisibility(View.GONE);
                binding.etNewPassword.setVisibility(View.GONE);
                binding.lyCondiciones.setVisibility(View.GONE);
                binding.btUpdatePassword.setVisibility(View.GONE);
                binding.btCancel.setVisibility(View.GONE);
            }
        });
        // Discards both entries and restores the same view-mode visibility as a successful submit.
        binding.btCancel.setOnClickListener(view -> {
            binding.etPassword.setText("");
            binding.etNewPassword.setText("");
            binding.textView4.setVisibility(View.VISIBLE);
            binding.tvPassword.setVisibility(View.VISIBLE);
            binding.btUpdate.setVisibility(View.VISIBLE);
            binding.textView2.setVisibility(View.GONE);
            binding.etPassword.setVisibility(View.GONE);
            binding.textView3.setVisibility(View.GONE);
            binding.etNewPassword.setVisibility(View.GONE);
            binding.lyCondiciones.setVisibility(View.GONE);
            binding.btUpdatePassword.setVisibility(View.GONE);
            binding.btCancel.setVisibility(View.GONE);
        });
        binding.btUpdateEmail.setOnClickListener(view -> {
            InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(
                    Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            if (validateFieldsEmail()) {
                // Sends the trimmed email text.
                viewModel.updateEmail(getEmail());
            }
        });
    }

    /**
     * Validations
     */
    private boolean validateFieldsPassword() {
        // Checks run in order, and the first failure shows its message and returns false. For
        // example, "abc1" stops at the length check because 4 < 8. Uppercase and lowercase are not
        // checked here, only by the watchers that gate the button.
        if (getPassword().isEmpty()) {
            showMessage("Ingresa tu nueva contraseña");
            return false;
        } else if (getPassword().length() < 8) {
            showMessage("La nueva contraseña debe tener como mínimo 8 caracteres");
            return false;
        } else if (!ExView.containsNumber(getPassword())) {
            showMessage("La nueva contraseña debe contener al menos un número");
            return false;
        } else if (!ExView.containsSpecialCharacter(getPassword())) {
            showMessage("La nueva contraseña debe contener al menos un carácter especial");
            return false;
        }else if (!ExView.containsNoSpaces(getPassword())) {
            showMessage("La nueva contraseña no debe contener espacios");
            return false;
        }
        else if (getNewPassword().isEmpty()) {
            showMessage("Repita su nueva contraseña");
            return false;
        }
        else if (!getPassword().equals(getNewPassword())) {
            showMessage("Contraseñas no coinciden");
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
        }else if (getEmail().equals((viewModel.getPreferences().getAccount() != null && viewModel.getPreferences().getAccount().getEmail() !=null) ? viewModel.getPreferences().getAccount().getEmail() : "")) {
            showMessage("Ingrese un email distinto al actual");
            return false;
        }
        return true;
    }

    /**
     * Reads preferences through AppDataInjector directly. setupUI and the email validation use
     * viewModel.getPreferences instead.
     */
    protected PreferencesSecurityInterface getPreferences() {
        return AppDataInjector.getInstance().providePreferences();
    }

    /**
     * String Methods
     */
    private String getPassword() {
        // Returns trimmed text, so outer spaces never reach containsNoSpaces in validation. The
        // watchers test the raw text, so outer spaces still leave checkmark 6 grey.
        return (!binding.etPassword.getText().toString().isEmpty()) ? binding.etPassword.getText().toString().trim() : "";
    }

    private String getNewPassword() {
        return (!binding.etNewPassword.getText().toString().isEmpty()) ? binding.etNewPassword.getText().toString().trim() : "";
    }

    private String getEmail() {
        String email = binding.etEmail.getText().toString().trim();
        return (email.isEmpty()) ? "" : email;
    }


    /**
     * Interfaces
     */
    public void showMessage(String msg) {
        // Every validation and error message appears as a short snackbar on rlContainer.
        ExView.showSnackErrorShort(msg, binding.rlContainer);
    }
    @Override
    public void onAcceptMessage(int type) {
        // Type 1 is the type given to the email-success dialog, so accepting that dialog logs out.
        if(type == 1){
            ExView.onLogout(requireContext(),"Cerrando sesión");
        }
    }

    /**
     * TextWatchers
     */
    private final TextWatcher PasswordTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Passes the raw, untrimmed field text.
            SetColorInReqs(editable.toString());
        }
    };

    private final TextWatcher repeatPasswordTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            textwatcherRepeatPass(editable.toString());
        }
    };

    /**
     * Each of the six requirement rows shows a green or grey check. The button is enabled only
     * when every rule holds and both fields match. For example, "Clave#2024" (10 chars, with
     * digit, upper, lower and '#') turns all rows green, but enables the button only once
     * etNewPassword holds the same text.
     */
    private void SetColorInReqs(String text) {
        boolean hasLowercasePassword = text.matches(".*[a-z].*");
        boolean hasUppercasePassword = text.matches(".*[A-Z].*");
        boolean hasNumberPassword = text.matches(".*\\d.*");
        // Only the listed characters count as special. For example, '_' leaves checkmark 5 grey.
        boolean hasSpecialCharPassword = text.matches(".*[.,;:?!+\\-*/%=@#$&¡¿€£¥].*");
        binding.tvMinReq1.setCompoundDrawablesWithIntrinsicBounds(text.length() >= 8 && text.length() <= 25 ? R.drawable.ic_check_green : R.drawable.ic_check_grey, 0, 0, 0);
        binding.tvMinReq2.setCompoundDrawablesWithIntrinsicBounds(hasNumberPassword ? R.drawable.ic_check_green : R.drawable.ic_check_grey, 0, 0, 0);
        binding.tvMinReq3.setCompoundDrawablesWithIntrinsicBounds(hasUppercasePassword ? R.drawable.ic_check_green : R.drawable.ic_check_grey, 0, 0, 0);
        binding.tvMinReq4.setCompoundDrawablesWithIntrinsicBounds(hasLowercasePassword ? R.drawable.ic_check_green : R.drawable.ic_check_grey, 0, 0, 0);
        binding.tvMinReq5.setCompoundDrawablesWithIntrinsicBounds(hasSpecialCharPassword ? R.drawable.ic_check_green : R.drawable.ic_check_grey, 0, 0, 0);
        // Requires non-empty text, so an empty field shows a grey check for the no-spaces rule.
        binding.tvMinReq6.setCompoundDrawablesWithIntrinsicBounds(text.length() > 0 && ExView.containsNoSpaces(text) ? R.drawable.ic_check_green : R.drawable.ic_check_grey, 0, 0, 0);
        // The length and rule checks use the raw text, while the match test compares the trimmed
        // values of both fields.
        boolean isEnabled = ((text.length() >= 8) && (text.length() <= 25) && hasNumberPassword && hasUppercasePassword && hasLowercasePassword && hasSpecialCharPassword && ExView.containsNoSpaces(text) && getPassword().equals(getNewPassword()));
        binding.btUpdatePassword.setEnabled(isEnabled);
        if (isEnabled) {
            // Enabled shows the dark text color and disabled shows white.
            binding.btUpdatePassword.setTextColor(Color.parseColor("#263184"));
        } else {
            binding.btUpdatePassword.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    /**
     * Applies the same rules to the repeat field's text plus the match test, without touching the
     * checkmarks. When both fields hold the same text, the result agrees with SetColorInReqs.
     */
    private void textwatcherRepeatPass(String text) {
        boolean hasLowercasePassword = text.matches(".*[a-z].*");
        boolean hasUppercasePassword = text.matches(".*[A-Z].*");
        boolean hasNumberPassword = text.matches(".*\\d.*");
        boolean hasSpecialCharPassword = text.matches(".*[.,;:?!+\\-*/%=@#$&¡¿€£¥].*");
        boolean isEnabled = ((text.length() >= 8) && (text.length() <= 25) && hasNumberPassword && hasUppercasePassword && hasLowercasePassword && hasSpecialCharPassword && ExView.containsNoSpaces(text) && getPassword().equals(getNewPassword()));
        binding.btUpdatePassword.setEnabled(isEnabled);
        if (isEnabled) {
            binding.btUpdatePassword.setTextColor(Color.parseColor("#263184"));
        } else {
            binding.btUpdatePassword.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }
}
