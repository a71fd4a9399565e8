/*
 * Runs a three-stage technical order request for a supply interruption inside a parent emergency
 * screen. Stage 1 collects and checks the client's contact data, stage 2 shows it for
 * confirmation, and stage 3 shows the registered incident. loadStage switches the step indicators,
 * the progress bar and which of the three included layouts is visible. Confirming asks
 * EmergencyViewModel to register the incident, and its retrieveRegisterIncident LiveData moves the
 * screen to stage 3, while the loading, error and logout LiveData drive the spinner, snackbars and
 * logout. Leaving the flow replaces the parent emergency screen with a new EmergencyFragment
 * through the parent's fragment manager.
 */
package com.talnorix.oficinavirtual.ui.emergency.fragments;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.data.model.supply.SupplyInterrupt;
import com.talnorix.oficinavirtual.data.model.supply.SupplyRegisterIncident;
import com.talnorix.oficinavirtual.data.provider.di.AppDataInjector;
import com.talnorix.oficinavirtual.data.provider.preferences.PreferencesSecurityInterface;
import com.talnorix.oficinavirtual.data.repository.billing.BillingRepository;
import com.talnorix.oficinavirtual.data.repository.publiclightings.PublicLightingsRepository;
import com.talnorix.oficinavirtual.data.repository.supply.SupplyRepository;
import com.talnorix.oficinavirtual.databinding.ActivityTechnicalOrderBinding;
import com.talnorix.oficinavirtual.databinding.LayoutTechnicalOrderClientDataBinding;
import com.talnorix.oficinavirtual.databinding.LayoutTechnicalOrderConfirmationBinding;
import com.talnorix.oficinavirtual.databinding.LayoutTechnicalOrderEnteredBinding;
import com.talnorix.oficinavirtual.ui.emergency.EmergencyFragment;
import com.talnorix.oficinavirtual.ui.emergency.viewmodel.EmergencyViewModel;
import com.talnorix.oficinavirtual.util.dialog.PersonalDataPolicyDialog;
import com.talnorix.oficinavirtual.util.dialog.PersonalDataPolicyListenerDialog;
import com.talnorix.oficinavirtual.util.extensions.ExFactory;
import com.talnorix.oficinavirtual.util.extensions.ExView;

import javax.annotation.Nullable;

public class TechnicalOrderFragment extends Fragment implements PersonalDataPolicyListenerDialog {

    /**
     * Key under which the supply string is passed to the EmergencyFragment opened by the return
     * and monitoring buttons.
     */
    public static final String ARG_SUPPLY = "arg_supply";

    /**
     * Root binding, created in onCreateView; the three layout bindings below are its included
     * sections, one per stage, and are assigned in onViewCreated.
     */
    private ActivityTechnicalOrderBinding binding;
    private LayoutTechnicalOrderClientDataBinding layoutContainerClientData;
    private LayoutTechnicalOrderConfirmationBinding layoutContainerConfirmation;
    private LayoutTechnicalOrderEnteredBinding layoutContainerEntered;

    private EmergencyViewModel viewModel;

    /**
     * Supply identifier copied from the interrupt in setupUI; it stays null when no interrupt
     * argument arrives, and the monitoring button then does nothing.
     */
    private String mSupply;
    /**
     * Interrupt read from the arguments by verifyExtras; it fills the header texts and mSupply.
     */
    private SupplyInterrupt mInterrupt = null;

    /**
     * Looked up from the injector on each call, so setupUI goes through it four times to read the
     * account.
     */
    protected PreferencesSecurityInterface getPreferences() {
        return AppDataInjector.getInstance().providePreferences();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; every other view in this class is reached
        // through this binding.
        binding = ActivityTechnicalOrderBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        layoutContainerClientData = binding.includeClientData;
        layoutContainerConfirmation = binding.includeConfirmation;
        layoutContainerEntered = binding.includeEntered;

        // The view model is scoped to this fragment through ViewModelProvider, with the instance
        // built here, holding its three repositories, passed to the ExFactory factory.
        viewModel = new ViewModelProvider(this, new ExFactory().createFactory(
                new EmergencyViewModel(
                        new SupplyRepository(),
                        new BillingRepository(),
                        new PublicLightingsRepository()
                )
        )).get(EmergencyViewModel.class);

        // Order matters: arguments must be read before setupUI uses mInterrupt, and observers are
        // attached before any click can start a request.
        verifyExtras();
        setupObservers();
        setupUI();
        setupEvents();
    }

    private void verifyExtras() {
        final Bundle arguments = getArguments();
        if (arguments != null) {
            // Without this key mInterrupt stays null, and setupUI then leaves the header texts and
            // mSupply unset.
            mInterrupt = (SupplyInterrupt) arguments.getSerializable("emergency_interrupt_arg");
        }
    }

    private void setupObservers() {
        // Observers use the view lifecycle owner so they stop with the view. Any non-null
        // registration response moves to stage 3, which reads the incident from the view model
        // itself.
        viewModel.retrieveRegisterIncident.observe(getViewLifecycleOwner(), response -> {
            if (response != null) {
                loadStage(3);
            }
        });

        viewModel.messageError.observe(getViewLifecycleOwner(), e -> {
            if (e != null) {
                showMessage(e);
            }
        });

        viewModel.isLoading.observe(getViewLifecycleOwner(), loading -> {
            if (loading != null) {
                binding.pb.setVisibility(loading ? View.VISIBLE : View.GONE);
            }
        });

        viewModel.logout.observe(getViewLifecycleOwner(), e -> {
            if (e != null) {
                ExView.onLogout(requireContext(), e);
            }
        });
    }

    private void setupUI() {
        if (mInterrupt != null) {
            binding.tvNroSupply.setText("Identificación Nº de suministro " + mInterrupt.getSupply());
            binding.tvAddress.setText(mInterrupt.getAddress());
            mSupply = mInterrupt.getSupply();
        }

        String latinPart = "Aceptar política de datos. Leer condiciones y política";
        SpannableString spannableStringLatin = new SpannableString(latinPart);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#263184"));
        StyleSpan fontColorBold = new StyleSpan(Typeface.BOLD);

        // Index 27 is where "Leer condiciones y política" starts, because "Aceptar política de
        // datos. " has 27 characters, so the color and bold spans cover just that trailing text up
        // to the string's end.
        int startIndexLatin = 27;
        int endIndexLatin = latinPart.length();
        spannableStringLatin.setSpan(foregroundColorSpan, startIndexLatin, endIndexLatin, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringLatin.setSpan(fontColorBold, startIndexLatin, endIndexLatin, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The contact fields start from the stored account, so stage 1 opens prefilled and the
        // user can edit the values before validation.
        layoutContainerClientData.etName.setText(getPreferences().getAccount().getName());
        layoutContainerClientData.etLastName.setText(getPreferences().getAccount().getLastName());
        layoutContainerClientData.etCellPhone.setText(getPreferences().getAccount().getPhone());
        layoutContainerClientData.etEmail.setText(getPreferences().getAccount().getEmail());

        layoutContainerClientData.tvTermsConditions.setText(spannableStringLatin);

        // Stage 1 is shown on every view creation, which also sets the first included layout as
        // the visible one.
        loadStage(1);

        // Negrita
        String cadena = "Soy Luzio, responsable de soluciones técnicas y estoy aquí para ayudarte.";
        SpannableString spannableString = new SpannableString(cadena);
        StyleSpan boldStyleSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(boldStyleSpan, 4, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void setupEvents() {
        layoutContainerClientData.btUpdateEmail.setOnClickListener(v -> {
            // The next button moves to confirmation only when every field check passes; each
            // failing check shows its own snackbar.
            if (validateFields()) {
                loadStage(2);
            }
        });

        layoutContainerClientData.btReturn.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // Goes back to the emergency screen, passing the current supply, which may be null,
            // under ARG_SUPPLY.
            bundle.putSerializable(ARG_SUPPLY, mSupply);
            Fragment fragment = new EmergencyFragment();
            fragment.setArguments(bundle);
            replaceFragment(fragment);
        });

        layoutContainerConfirmation.btReturn.setOnClickListener(v -> {
            // Going back from confirmation keeps the typed values, since stage 1 only changes
            // which layout is visible.
            loadStage(1);
        });

        layoutContainerConfirmation.btConfirm.setOnClickListener(v -> {
            // The fields are read again at confirm time; the inputs are hidden during stage 2, so
            // they match what was shown. The result arrives through retrieveRegisterIncident and
            // failures through messageError.
            viewModel.getRegisterIncidentSupply(
                    mSupply,
                    getName(),
                    getLastName(),
                    getEmail(),
                    getCellPhone()
            );
        });

        layoutContainerClientData.tvTermsConditions.setOnClickListener(v -> {
            showTermsConditionDialog();
        });

        layoutContainerClientData.cbTermsConditions.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checking the box, by hand or through onAcceptDataPolicy, enables the next button and
            // switches its text color; unchecking disables it again.
            layoutContainerClientData.btUpdateEmail.setEnabled(isChecked);

            if (isChecked) {
                layoutContainerClientData.btUpdateEmail.setTextColor(Color.parseColor("#263184"));
            } else {
                layoutContainerClientData.btUpdateEmail.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });

        layoutContainerEntered.btMonitoringOrder.setOnClickListener(v -> {
            // Does nothing while mSupply is null.
            if (mSupply != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable(ARG_SUPPLY, mSupply);
                Fragment fragment = new EmergencyFragment();
                fragment.setArguments(bundle);
                replaceFragment(fragment);
            }
        });
    }

    private void replaceFragment(Fragment fragment) {
        // A zero id means the parent fragment's view has no ViewGroup parent, and then no
        // replacement is made.
        int idContainer = getFragmentContainer();
        if (idContainer != 0) {
            ViewGroup viewGroup = (ViewGroup) binding.getRoot().getParent();
            if (viewGroup != null) {
                // Clears the views of the container hosting this fragment without requesting a
                // layout pass, just before the transaction replaces the parent emergency screen.
                viewGroup.removeAllViewsInLayout();
                // The parent's own manager is used so the replacement happens in the container
                // that holds the parent emergency screen; addToBackStack lets back navigation
                // return to it.
                requireParentFragment().getParentFragmentManager().beginTransaction()
                        .addToBackStack(null)
                        .replace(idContainer, fragment)
                        .commit();
            }
        }
    }

    /**
     * The container that holds the emergency screen hosting this fragment, so the new screen
     * replaces that one instead of opening inside it.
     */
    private int getFragmentContainer() {
        // requireParentFragment and requireView throw IllegalStateException when there is no
        // parent fragment or it has no view; a null parent fails the instanceof check and yields
        // 0.
        View containerView = (View) requireParentFragment().requireView().getParent();
        return containerView instanceof ViewGroup ? containerView.getId() : 0;
    }

    private void showTermsConditionDialog() {
        // This fragment is the dialog's listener, so accepting the policy calls
        // onAcceptDataPolicy.
        PersonalDataPolicyDialog dialog = PersonalDataPolicyDialog.newInstance();
        dialog.setListener(this);
        dialog.show(getChildFragmentManager(), "PersonalDataPolicyDialog");
    }

    /**
     * Styles the three step circles and titles and sets progress 0, 50 or 100 for stages 1, 2 and
     * 3, then swaps the visible layout. Any other value changes nothing, and a null step would
     * throw when unboxed for the switch.
     */
    private void loadStage(Integer step) {
        switch (step) {
            case 1:

                // Step 1
                changeStateSelected(binding.tvStep1);
                // changeStateCheck clears the circle's text, so the "1" has to be written back
                // when returning from stage 2.
                binding.tvStep1.setText("1");
                //Step 2
                changeStateNotSelected(binding.tvStep2);
                //Step 3
                changeStateNotSelected(binding.tvStep3);

                // Title
                changeTitleSelected(binding.tvTitleStep1);
                changeTitleNotSelected(binding.tvTitleStep2);
                changeTitleNotSelected(binding.tvTitleStep3);

                // progress
                binding.progressBar.setProgress(0);

                // go to step 1
                goToStep1();

                break;

            case 2:

                // Step 1
                changeStateCheck(binding.tvStep1);
                // Step 2
                changeStateSelected(binding.tvStep2);
                // Step 3
                changeStateNotSelected(binding.tvStep3);

                // Title
                changeTitlePastSelected(binding.tvTitleStep1);
                changeTitleSelected(binding.tvTitleStep2);
                changeTitleNotSelected(binding.tvTitleStep3);

                // Progress
                binding.progressBar.setProgress(50);

                // go to step 2
                goToStep2();

                break;

            case 3:

                // Step 1
                changeStateCheck(binding.tvStep1);
                // Step 2
                changeStateCheck(binding.tvStep2);
                // Step 3
                changeStateSelected(binding.tvStep3);

                // Title
                changeTitlePastSelected(binding.tvTitleStep1);
                changeTitlePastSelected(binding.tvTitleStep2);
                changeTitleSelected(binding.tvTitleStep3);

                // progress
                binding.progressBar.setProgress(100);

                // go to step 3
                goToStep3();

                break;
        }
    }

    private void goToStep2() {
        // show step 2
        layoutContainerClientData.getRoot().setVisibility(View.GONE);
        layoutContainerConfirmation.getRoot().setVisibility(View.VISIBLE);
        layoutContainerEntered.getRoot().setVisibility(View.GONE);

        // First and last name are joined with two spaces; every value is read from the stage 1
        // fields.
        layoutContainerConfirmation.tvName.setText(getName() + "  " + getLastName());
        layoutContainerConfirmation.tvCellPhone.setText(getCellPhone());
        layoutContainerConfirmation.tvEmail.setText(getEmail());
    }

    private void goToStep1() {
        // show step 1
        layoutContainerClientData.getRoot().setVisibility(View.VISIBLE);
        layoutContainerConfirmation.getRoot().setVisibility(View.GONE);
        layoutContainerEntered.getRoot().setVisibility(View.GONE);
    }

    private void goToStep3() {
        layoutContainerClientData.getRoot().setVisibility(View.GONE);
        layoutContainerConfirmation.getRoot().setVisibility(View.GONE);
        layoutContainerEntered.getRoot().setVisibility(View.VISIBLE);

        // Reads the view model's mRegisterIncident field rather than the observed value, so stage
        // 3 relies on that field being filled; a null there would throw on the first getter.
        SupplyRegisterIncident mRegisterIncident = viewModel.mRegisterIncident;

        layoutContainerEntered.tvAttentionCode.setText(mRegisterIncident.getAttentionCode());
        layoutContainerEntered.tvApproximateTime.setText(mRegisterIncident.getTimeAttention());
        layoutContainerEntered.tvEmail.setText(mRegisterIncident.getEmail());
        layoutContainerEntered.tvCellPhone.setText(mRegisterIncident.getPhone());
    }

    private boolean validateFields() {
        // The keyboard is hidden first; the checks then run in field order and stop at the first
        // failure.
        ExView.hideKeyboard(layoutContainerClientData.etEmail);

        if (getName().isEmpty()) {
            showMessage("Ingrese nombres");
            return false;
        }

        if (getLastName().isEmpty()) {
            showMessage("Ingrese apellido paterno");
            return false;
        }

        if (getCellPhone().isEmpty()) {
            showMessage("Ingrese nro celular");
            return false;
        }

        // Example: "98765432" has 8 characters, passes the empty check and fails here.
        if (getCellPhone().length() != 9) {
            showMessage("Número de celular debe tener 9 dígitos");
            return false;
        }

        // Rejects the ten nine-character numbers made of 9 followed by eight copies of one digit,
        // from "900000000" to "999999999".
        if (getCellPhone().equals("900000000") ||
                getCellPhone().equals("911111111") ||
                getCellPhone().equals("922222222") ||
                getCellPhone().equals("933333333") ||
                getCellPhone().equals("944444444") ||
                getCellPhone().equals("955555555") ||
                getCellPhone().equals("966666666") ||
                getCellPhone().equals("977777777") ||
                getCellPhone().equals("988888888") ||
                getCellPhone().equals("999999999")) {
            showMessage("El número de celular es incorrecto");
            return false;
        }

        if (getEmail().isEmpty()) {
            showMessage("Ingrese correo");
            return false;
        }

        // Format checking is left to ExView.isValidEmail, which only receives non-empty input.
        if (!ExView.isValidEmail(getEmail())) {
            showMessage("Formato de correo no válido");
            return false;
        }

        return true;
    }

    private String getName() {
        // Returns the trimmed field text, so input made only of spaces counts as empty in
        // validateFields; the three getters below work the same way.
        String name = layoutContainerClientData.etName.getText().toString().trim();
        return name.isEmpty() ? "" : name;
    }

    private String getLastName() {
        String lastName = layoutContainerClientData.etLastName.getText().toString().trim();
        return lastName.isEmpty() ? "" : lastName;
    }


    private String getCellPhone() {
        String cellPhone = layoutContainerClientData.etCellPhone.getText().toString().trim();
        return cellPhone.isEmpty() ? "" : cellPhone;
    }

    private String getEmail() {
        String cellPhone = layoutContainerClientData.etEmail.getText().toString().trim();
        return cellPhone.isEmpty() ? "" : cellPhone;
    }

    /**
     * Current step look; changeStateNotSelected gives the pending look and changeStateCheck the
     * finished one, which drops the number.
     */
    private void changeStateSelected(TextView textView) {
        textView.setBackgroundResource(R.drawable.ic_circle_border_blue);
        textView.setTextColor(getResources().getColor(R.color.colorNavyBlue));
    }

    private void changeStateNotSelected(TextView textView) {
        textView.setBackgroundResource(R.drawable.ic_circle_gray_25);
        textView.setTextColor(getResources().getColor(R.color.colorGray));
    }

    private void changeStateCheck(TextView textView) {
        textView.setBackgroundResource(R.drawable.ic_check_blue_circle);
        textView.setText("");
    }

    /**
     * Title looks: bold for the current step, normal for pending and past ones, with background
     * and text color telling pending titles from past ones.
     */
    private void changeTitleSelected(TextView textView) {
        textView.setBackgroundResource(R.drawable.bg_light_gray_eb_corner_top_8);
        textView.setTypeface(null, Typeface.BOLD);
        textView.setTextColor(Color.parseColor("#000000"));
    }

    private void changeTitleNotSelected(TextView textView) {
        textView.setBackgroundResource(R.drawable.bg_white_corner_top_8);
        textView.setTypeface(null, Typeface.NORMAL);
        textView.setTextColor(Color.parseColor("#B3B3B3"));
    }

    private void changeTitlePastSelected(TextView textView) {
        textView.setBackgroundResource(R.drawable.bg_light_gray_f7_corner_top_8);
        textView.setTypeface(null, Typeface.NORMAL);
        textView.setTextColor(Color.parseColor("#000000"));
    }

    private void showMessage(String e) {
        // Validation and view model errors alike appear as short error snackbars anchored to
        // rlContainer.
        ExView.showSnackErrorShort(e, binding.rlContainer);
    }

    @Override
    public void onAcceptDataPolicy() {
        // Checking the box here runs the checkbox listener, which enables the next button.
        layoutContainerClientData.cbTermsConditions.setChecked(true);
    }
}
