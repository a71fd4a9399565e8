/*
 * Runs a three-step wizard that registers a technical order for the interrupted supply. Step 1 is
 * a client-data form gated by a policy checkbox, step 2 repeats the data for confirmation, and
 * step 3 shows the registration result. loadStage is the single switch between steps: it restyles
 * the stepper, sets the bar and shows one included layout. Validation moves step 1 to 2, and
 * confirming calls the view model. The view model's retrieveRegisterIncident LiveData then moves
 * the wizard to step 3, which reads the view model's stored incident. The supply and address in
 * the header come from the intent's interrupt extra.
 */
package com.talnorix.oficinavirtual.ui.emergency;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.data.model.supply.SupplyInterrupt;
import com.talnorix.oficinavirtual.data.model.supply.SupplyRegisterIncident;
import com.talnorix.oficinavirtual.data.repository.billing.BillingRepository;
import com.talnorix.oficinavirtual.data.repository.publiclightings.PublicLightingsRepository;
import com.talnorix.oficinavirtual.data.repository.supply.SupplyRepository;
import com.talnorix.oficinavirtual.databinding.ActivityTechnicalOrderBinding;
import com.talnorix.oficinavirtual.databinding.LayoutTechnicalOrderClientDataBinding;
import com.talnorix.oficinavirtual.databinding.LayoutTechnicalOrderConfirmationBinding;
import com.talnorix.oficinavirtual.databinding.LayoutTechnicalOrderEnteredBinding;
import com.talnorix.oficinavirtual.ui.emergency.viewmodel.EmergencyViewModel;
import com.talnorix.oficinavirtual.util.BaseActivity;
import com.talnorix.oficinavirtual.util.dialog.PersonalDataPolicyDialog;
import com.talnorix.oficinavirtual.util.dialog.PersonalDataPolicyListenerDialog;
import com.talnorix.oficinavirtual.util.extensions.ExFactory;
import com.talnorix.oficinavirtual.util.extensions.ExView;

public class TechnicalOrderActivity extends BaseActivity implements PersonalDataPolicyListenerDialog {
    private ActivityTechnicalOrderBinding binding;
    /**
     * These are the views of the three included layouts, one per wizard step; each goToStep method
     * shows one and hides the other two.
     */
    private LayoutTechnicalOrderClientDataBinding layoutContainerClientData;
    private LayoutTechnicalOrderConfirmationBinding layoutContainerConfirmation;
    private LayoutTechnicalOrderEnteredBinding layoutContainerEntered;
    private EmergencyViewModel viewModel;
    //DATA
    private SupplyInterrupt mInterrupt = null;


    /*_______________________ ACTIVITY METHODS _______________________*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTechnicalOrderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        layoutContainerClientData = binding.includeClientData;
        layoutContainerConfirmation = binding.includeConfirmation;
        layoutContainerEntered = binding.includeEntered;
        // The view model is built before setupObservers, which subscribes to its LiveData fields.
        viewModel = new ViewModelProvider(this,
                new ExFactory().createFactory(new EmergencyViewModel(new SupplyRepository(),
                        new BillingRepository(),
                        new PublicLightingsRepository()))
        ).get(EmergencyViewModel.class);
        // Order matters here. The extra is read before setupUI writes the supply and address, and
        // observers are attached before any button can start the registration call.
        verifyExtras();
        setupObservers();
        setupUI();
        setupEvents();
    }

    /*_______________________ METHODS _______________________*/

    private void verifyExtras() {
        mInterrupt = (SupplyInterrupt) getIntent().getSerializableExtra("emergency_interrupt_arg");
    }

    private void setupObservers() {
        // A non-null registration result is the only path to step 3. goToStep3 then reads
        // viewModel.mRegisterIncident to fill the result view.
        viewModel.retrieveRegisterIncident.observe(this, obb -> {
            if (obb != null) {
                loadStage(3);
            }
        });

        viewModel.messageError.observe(this, errorMessage -> {
            if (errorMessage != null) showMessage(errorMessage);
        });

        // A null value is ignored, so the progress indicator keeps its last visibility.
        viewModel.isLoading.observe(this, loading -> {
            if (loading != null) {
                binding.pb.setVisibility(loading ? View.VISIBLE : View.GONE);
            }
        });

        viewModel.logout.observe(this, serverMessage -> {
            if (serverMessage != null) ExView.onLogout(this, serverMessage);
        });

    }

    private void setupUI() {
        enableBackButton();
        setTitleToolbar("Falla técnica");

        // Without the extra, the header views keep the layout's default text.
        if (mInterrupt != null) {
            binding.tvNroSupply.setText("Identificación Nº de suministro " + mInterrupt.getSupply());
            binding.tvAddress.setText(mInterrupt.getAddress());
        }

        SpannableString spannableTerms = new SpannableString("Aceptar política de datos. " +
                "Leer condiciones y política");

        // Offset 27 is the length of "Aceptar política de datos. ", so both spans cover "Leer
        // condiciones y política" with the color R.color.black and bold.
        int blackColor = ContextCompat.getColor(this, R.color.black);
        ForegroundColorSpan blueColorSpan = new ForegroundColorSpan(blackColor);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);

        spannableTerms.setSpan(blueColorSpan, 27, spannableTerms.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableTerms.setSpan(boldSpan, 27, spannableTerms.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        layoutContainerClientData.tvTermsConditions.setText(spannableTerms);
    }

    private void setupEvents() {
        // The form advances to confirmation only when every field passes. The button is also
        // disabled until the policy checkbox is checked.
        layoutContainerClientData.btUpdateEmail.setOnClickListener(view -> {
            if (validateFields()) {
                loadStage(2);
            }
        });

        layoutContainerClientData.btReturn.setOnClickListener(view -> finish());

        // Going back to the form does not clear it, so the entered data is kept.
        layoutContainerConfirmation.btReturn.setOnClickListener(view -> loadStage(1));

        // The supply and the four fields are read at tap time. The outcome arrives through the
        // retrieveRegisterIncident observer, not as a return value.
        layoutContainerConfirmation.btConfirm.setOnClickListener(view -> viewModel.getRegisterIncidentSupply(
                mInterrupt.getSupply(),
                getName(),
                getLastName(),
                getEmail(),
                getCellPhone()
        ));

        // Tapping the terms text opens the policy dialog. Accepting it calls onAcceptDataPolicy,
        // which ticks the checkbox.
        layoutContainerClientData.tvTermsConditions.setOnClickListener(view -> showTermsConditionDialog());

        // In this class the checkbox is the only gate on the form button, whether the user ticks
        // it or onAcceptDataPolicy does. The text color follows the enabled state.
        layoutContainerClientData.cbTermsConditions.setOnCheckedChangeListener((compoundButton, checked) -> {
            layoutContainerClientData.btUpdateEmail.setEnabled(checked);
            if (checked) {
                layoutContainerClientData.btUpdateEmail.setTextColor(Color.parseColor("#263184"));
            } else {
                layoutContainerClientData.btUpdateEmail.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });

        // Sin acción por el momento
        layoutContainerEntered.btMonitoringOrder.setOnClickListener(view -> {
        });
    }

    private void showTermsConditionDialog() {
        PersonalDataPolicyDialog securityDialog = PersonalDataPolicyDialog.newInstance();
        securityDialog.setListener(this);
        securityDialog.show(getSupportFragmentManager(), "PersonalDataPolicyDialog");
    }

    /**
     * Earlier steps are marked checked, the current step selected and later steps not selected.
     * The bar is set to 0, 50 or 100 and the matching layout is shown. A number other than 1 to 3
     * changes nothing, and a null Integer fails on unboxing in the switch.
     */
    private void loadStage(Integer stageNumber) {
        switch (stageNumber) {
            case 1:
                changeStateSelected(binding.tvStep1);
                changeStateNotSelected(binding.tvStep2);
                changeStateNotSelected(binding.tvStep3);
                changeTitleSelected(binding.tvTitleStep1);
                changeTitleNotSelected(binding.tvTitleStep2);
                changeTitleNotSelected(binding.tvTitleStep3);
                binding.progressBar.setProgress(0);
                goToStep1();
                break;
            case 2:
                changeStateCheck(binding.tvStep1);
                changeStateSelected(binding.tvStep2);
                changeStateNotSelected(binding.tvStep3);
                changeTitleNotSelected(binding.tvTitleStep1);
                changeTitleSelected(binding.tvTitleStep2);
                changeTitleNotSelected(binding.tvTitleStep3);
                binding.progressBar.setProgress(50);
                goToStep2();
                break;
            case 3:
                changeStateCheck(binding.tvStep1);
                changeStateCheck(binding.tvStep2);
                changeStateSelected(binding.tvStep3);
                changeTitleNotSelected(binding.tvTitleStep1);
                changeTitleNotSelected(binding.tvTitleStep2);
                changeTitleSelected(binding.tvTitleStep3);
                binding.progressBar.setProgress(100);
                goToStep3();
                break;
        }
    }

    private void goToStep2() {
        layoutContainerClientData.getRoot().setVisibility(View.GONE);
        layoutContainerConfirmation.getRoot().setVisibility(View.VISIBLE);
        layoutContainerEntered.getRoot().setVisibility(View.GONE);

        // These views are refilled from the current form text on every entry, so edits made after
        // going back to step 1 show up here. Two spaces separate the name and the surname.
        layoutContainerConfirmation.tvName.setText(getName() + "  " + getLastName());
        layoutContainerConfirmation.tvCellPhone.setText(getCellPhone());
        layoutContainerConfirmation.tvEmail.setText(getEmail());
    }

    private void goToStep1() {
        layoutContainerClientData.getRoot().setVisibility(View.VISIBLE);
        layoutContainerConfirmation.getRoot().setVisibility(View.GONE);
        layoutContainerEntered.getRoot().setVisibility(View.GONE);
    }

    private void goToStep3() {
        layoutContainerClientData.getRoot().setVisibility(View.GONE);
        layoutContainerConfirmation.getRoot().setVisibility(View.GONE);
        layoutContainerEntered.getRoot().setVisibility(View.VISIBLE);

        // Step 3 is reached only from the retrieveRegisterIncident observer, after the view
        // model's registration call has produced a result.
        SupplyRegisterIncident registerIncident = viewModel.mRegisterIncident;

        layoutContainerEntered.tvAttentionCode.setText(registerIncident.getAttentionCode());
        layoutContainerEntered.tvApproximateTime.setText(registerIncident.getTimeAttention());
        layoutContainerEntered.tvEmail.setText(registerIncident.getEmail());
        layoutContainerEntered.tvCellPhone.setText(registerIncident.getPhone());
    }

    /**
     * The keyboard is hidden first. The fields are then checked in order, and the check stops at
     * the first failure with its message. For example, a phone of 8 characters passes the empty
     * check and fails the 9-length check. The length counts characters, not only digits.
     */
    private boolean validateFields() {
        ExView.hideKeyboard(layoutContainerClientData.etEmail);

        if (getName().isEmpty()) {
            showMessage("Ingrese nombres");
            return false;
        } else if (getLastName().isEmpty()) {
            showMessage("Ingrese apellido paterno");
            return false;
        } else if (getCellPhone().isEmpty()) {
            showMessage("Ingrese nro celular");
            return false;
        } else if (getCellPhone().length() != 9) {
            showMessage("Número de celular debe tener 9 dígitos");
            return false;
        } else if (getEmail().isEmpty()) {
            showMessage("Ingrese correo");
            return false;
        } else if (!ExView.isValidEmail(getEmail())) {
            showMessage("Formato de correo no válido");
            return false;
        }
        return true;
    }

    private String getName() {
        // The text is trimmed, so input made only of spaces comes back empty, which validateFields
        // treats as missing. The same holds for the other three getters.
        String value = layoutContainerClientData.etName.getText().toString().trim();
        return value.isEmpty() ? "" : value;
    }

    private String getLastName() {
        String value = layoutContainerClientData.etLastName.getText().toString().trim();
        return value.isEmpty() ? "" : value;
    }

    private String getCellPhone() {
        String value = layoutContainerClientData.etCellPhone.getText().toString().trim();
        return value.isEmpty() ? "" : value;
    }

    private String getEmail() {
        String value = layoutContainerClientData.etEmail.getText().toString().trim();
        return value.isEmpty() ? "" : value;
    }

    /**
     * The step circles have three looks: selected (blue border, navy number), not selected (gray
     * circle, white number) and checked (check icon, number made transparent so only the icon
     * shows).
     */
    private void changeStateSelected(TextView textView) {
        textView.setBackgroundResource(R.drawable.ic_circle_border_blue);
        textView.setTextColor(getColor(R.color.colorNavyBlue));
    }

    private void changeStateNotSelected(TextView textView) {
        textView.setBackgroundResource(R.drawable.ic_circle_gray_25);
        textView.setTextColor(getColor(R.color.white));
    }

    private void changeStateCheck(TextView textView) {
        textView.setBackgroundResource(R.drawable.ic_check_blue_circle);
        textView.setTextColor(getColor(R.color.colorTransparent));
    }

    private void changeTitleSelected(TextView textView) {
        textView.setBackgroundResource(R.drawable.bg_light_gray_eb_corner_top_8);
    }

    private void changeTitleNotSelected(TextView textView) {
        textView.setBackgroundResource(R.drawable.bg_light_gray_f7_corner_top_8);
    }

    //UTIL

    private void showMessage(String message) {
        ExView.showSnackErrorShort(message, binding.rlContainer);
    }

    @Override
    public void onAcceptDataPolicy() {
        // Ticking the box here fires the checkbox listener, which enables the form button just as
        // a manual tick would.
        layoutContainerClientData.cbTermsConditions.setChecked(true);
    }
}
