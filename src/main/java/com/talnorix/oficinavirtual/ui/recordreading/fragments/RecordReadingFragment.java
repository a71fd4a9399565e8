/*
 * Runs a three-stage form for registering a customer's own meter reading for the supply passed in
 * the arguments: stage 1 collects contact data, the reading and an attached photo or PDF, stage 2
 * shows them for confirmation, and stage 3 shows the registration number and a 1–5 rating. The
 * view model starts the reading process, sends the reading and stores the rating. Its LiveData
 * observers move the screen between stages and show errors. Attachments come from the camera or
 * the system document picker. They are encoded on a background executor, posted through
 * _updateFile, and stored in mFileInfo, which the send step needs. Buttons outside the form
 * replace this fragment with the billing-date, digital-receipt or receipt screens.
 */
package com.talnorix.oficinavirtual.ui.recordreading.fragments;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.data.model.supply.Supply;
import com.talnorix.oficinavirtual.data.provider.di.AppDataInjector;
import com.talnorix.oficinavirtual.data.provider.preferences.PreferencesSecurityInterface;
import com.talnorix.oficinavirtual.data.repository.enums.BundleKeyEnum;
import com.talnorix.oficinavirtual.data.repository.supply.SupplyRepository;
import com.talnorix.oficinavirtual.data.viewmodel.SingleLiveEvent;
import com.talnorix.oficinavirtual.databinding.ActivityRecordReadingBinding;
import com.talnorix.oficinavirtual.databinding.LayoutRecordReadingConfirmationBinding;
import com.talnorix.oficinavirtual.databinding.LayoutRecordReadingInputBinding;
import com.talnorix.oficinavirtual.databinding.LayoutRecordReadingRegisteredBinding;
import com.talnorix.oficinavirtual.ui.billing.fragments.BillingDateFragment;
import com.talnorix.oficinavirtual.ui.dashboard.DashboardActivity;
import com.talnorix.oficinavirtual.ui.dashboard.interfaces.MenuOptionListener;
import com.talnorix.oficinavirtual.ui.management.fragment.DigitalReceiptFragment;
import com.talnorix.oficinavirtual.ui.receipt.ReceiptFragment;
import com.talnorix.oficinavirtual.ui.recordreading.dialog.MeterReadingDialog;
import com.talnorix.oficinavirtual.ui.recordreading.dialog.RecordReadingDialog;
import com.talnorix.oficinavirtual.ui.recordreading.dialog.RecordReadingListenerDialog;
import com.talnorix.oficinavirtual.ui.recordreading.viewmodel.RecordReadingViewModel;
import com.talnorix.oficinavirtual.util.dialog.MediaSelectionDialog;
import com.talnorix.oficinavirtual.util.dialog.MediaSelectionListenerDialog;
import com.talnorix.oficinavirtual.util.dialog.MessageDialog;
import com.talnorix.oficinavirtual.util.dialog.MessageListener;
import com.talnorix.oficinavirtual.util.dialog.PersonalDataPolicyDialog;
import com.talnorix.oficinavirtual.util.dialog.PersonalDataPolicyListenerDialog;
import com.talnorix.oficinavirtual.util.extensions.ExFactory;
import com.talnorix.oficinavirtual.util.extensions.ExView;
import com.talnorix.oficinavirtual.util.media.EncoderResult;
import com.talnorix.oficinavirtual.util.media.FileEncoder;
import com.talnorix.oficinavirtual.util.media.FileInfo;
import com.talnorix.oficinavirtual.util.media.PermissionUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RecordReadingFragment extends Fragment implements RecordReadingListenerDialog, MediaSelectionListenerDialog, PersonalDataPolicyListenerDialog, MessageListener {
    /**
     * Runs the file-encoding jobs from processImage, processDocument and processImageFromCamera,
     * so reading and compressing the file stays off the UI thread.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private ActivityRecordReadingBinding binding;
    private RecordReadingViewModel viewModel;
    private LayoutRecordReadingInputBinding layoutContainerInput;
    private LayoutRecordReadingConfirmationBinding layoutContainerConfirmation;
    private LayoutRecordReadingRegisteredBinding layoutContainerRegistered;
    private Supply mSupply = null;
    private FileInfo mFileInfo = null;
    /**
     * Receives each encoded attachment from mapFileInfo; updateFileEncoded is the same object, and
     * its observer in setupObservers stores the file through loadDataFile.
     */
    private final SingleLiveEvent<FileInfo> _updateFile = new SingleLiveEvent<>();
    public SingleLiveEvent<FileInfo> updateFileEncoded = _updateFile;
    /**
     * Absolute path of the temp file the camera writes into, set by createImageFile before the
     * capture intent starts; it becomes null when no external pictures directory exists, and
     * processImageFromCamera then does nothing.
     */
    private String mCurrentPhotoPath = "";
    /**
     * Replaced when retrieveSupply fires; goToAffiliateReceipt searches it for the supply stored
     * in preferences.
     */
    public List<Supply> mListSupply = new ArrayList<>();
    /**
     * Set in onAttach only when the host is DashboardActivity and cleared in onDetach, so every
     * use checks it for null first.
     */
    private MenuOptionListener onMenu = null;

    protected PreferencesSecurityInterface getPreferences() {
        return AppDataInjector.getInstance().providePreferences();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ActivityRecordReadingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The three included layouts are the stage containers that goToStep1, goToStep2 and
        // goToStep3 show and hide.
        layoutContainerInput = binding.includeReadingInput;
        layoutContainerConfirmation = binding.includeConfirmation;
        layoutContainerRegistered = binding.includeRegistered;
        // The factory is handed a ready-built view model backed by a new SupplyRepository, and it
        // is scoped to this fragment.
        viewModel = new ViewModelProvider(this, new ExFactory().createFactory(new RecordReadingViewModel(new SupplyRepository()))).get(RecordReadingViewModel.class);
        // The order matters: mSupply must be read before setupUI uses it, and the observers must
        // be registered before setupUI calls startReadingProcessSupply, so its result is not
        // missed.
        verifyExtras();
        setupObservers();
        setupUI();
        setupEvents();
    }

    private void verifyExtras() {
        if (getArguments() != null) {
            // Stays null when there are no arguments or no supply under the key; then the process
            // is never started and the send and rating actions do nothing.
            mSupply = (Supply) getArguments().getSerializable(BundleKeyEnum.SUPPLY.getKey());
        }
    }

    private void setupObservers() {
        viewModel.retrieveSupply.observe(getViewLifecycleOwner(), isLoaded -> {
            if (isLoaded != null) {
                // The list replaces the initial empty one and is used only by the affiliate
                // button.
                mListSupply = viewModel.getListAffiliateReceipt();
            }
        });

        viewModel.retrieveStartReadingProcess.observe(getViewLifecycleOwner(), isLoaded -> {
            if (isLoaded != null) {
                // Once the reading process starts, it asks for the user's supplies for the
                // affiliate check. It then shows the start dialog and fills the stage
                // descriptions.
                viewModel.getMySupply();
                loadDataStartReadingProcess();
            }
        });

        viewModel.retrieveSendRecordReading.observe(getViewLifecycleOwner(), message -> {
            if (message != null) {
                // A reply that contains any digit is taken as the registration number and shown on
                // the registered screen. A reply with no digits is shown as an error. Step 3 is
                // loaded only in the first case.
                if (!contieneNumeros(message)) {
                    ExView.showSnackErrorShort(message, binding.rlContainer);
                } else {
                    loadStage(3);
                    ExView.showSnackErrorShort("Registro exitoso", binding.rlContainer);
                    layoutContainerRegistered.tvRegistrationNumber.setText(message);
                }
            }
        });
        viewModel.retrieveRegisterEvaluation.observe(getViewLifecycleOwner(), message -> {
            if (message != null) {
                // After a rating is stored, the group and all five buttons are disabled, so no
                // other rating can be chosen and sent.
                layoutContainerRegistered.rgEvaluation.setEnabled(false);
                layoutContainerRegistered.rb1.setEnabled(false);
                layoutContainerRegistered.rb2.setEnabled(false);
                layoutContainerRegistered.rb3.setEnabled(false);
                layoutContainerRegistered.rb4.setEnabled(false);
                layoutContainerRegistered.rb5.setEnabled(false);
                ExView.showSnackErrorShort(message, binding.rlContainer);
            }
        });
        viewModel.messageError.observe(getViewLifecycleOwner(), message -> {
            if (message != null) {
                ExView.showSnackErrorShort(message, binding.rlContainer);
            }
        });

        viewModel.isLoading.observe(getViewLifecycleOwner(), isLoading -> {
            if (isLoading != null) {
                // The progress bar follows the view model's loading flag; a null value leaves it
                // as it is.
                binding.pb.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            }
        });

        viewModel.logout.observe(getViewLifecycleOwner(), message -> {
            if (message != null) {
                // The view model's logout message is handed to ExView.onLogout along with the
                // context.
                ExView.onLogout(requireContext(), message);
            }
        });

        updateFileEncoded.observe(getViewLifecycleOwner(), fileInfo -> {
            if (fileInfo != null) {
                // Encoded attachments arrive here on the observer, whichever thread posted them.
                loadDataFile(fileInfo);
            }
        });
    }

    private void setupUI() {
        if (mSupply != null) {
            // The header shows the supply number and address, and the start request uses the same
            // supply number.
            binding.tvNroSupply.setText("Registrar lectura de mi medidor suministro Nº " + mSupply.getNroSupply());
            binding.tvAddress.setText(mSupply.getAddress());
            viewModel.startReadingProcessSupply(mSupply.getNroSupply());
        }

        InputFilter alphabeticFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, android.text.Spanned dest, int dstart, int dend) {
                // Everything except letters (accented ones and ñ included) and whitespace is
                // stripped: digits and punctuation. The result replaces the whole inserted chunk.
                return source.subSequence(start, end).toString().replaceAll("[^\\p{L}\\s]", "");
            }
        };

        // Both name fields share one filter. Typing or pasting "Ana2 María!" keeps only "Ana
        // María".
        layoutContainerInput.etName.setFilters(new InputFilter[]{alphabeticFilter});
        layoutContainerInput.etLastName.setFilters(new InputFilter[]{alphabeticFilter});

        // Each field is prefilled from the stored account only when the stored value is non-null
        // and non-empty; otherwise the field keeps its layout text.
        if (getPreferences().getAccount().getName() != null && !getPreferences().getAccount().getName().isEmpty()) {
            layoutContainerInput.etName.setText(getPreferences().getAccount().getName());
        }

        if (getPreferences().getAccount().getLastName() != null && !getPreferences().getAccount().getLastName().isEmpty()) {
            layoutContainerInput.etLastName.setText(getPreferences().getAccount().getLastName());
        }

        if (getPreferences().getAccount().getPhone() != null && !getPreferences().getAccount().getPhone().isEmpty()) {
            layoutContainerInput.etCellPhone.setText(getPreferences().getAccount().getPhone());
        }

        if (getPreferences().getAccount().getEmail() != null && !getPreferences().getAccount().getEmail().isEmpty()) {
            layoutContainerInput.etEmail.setText(getPreferences().getAccount().getEmail());
        }

        // The first 27 characters, "Aceptar política de datos. ", stay plain. Index 27 starts
        // "Leer condiciones y política", and the color and bold spans run from there to the end.
        String text = "Aceptar política de datos. Leer condiciones y política";
        SpannableString spannable = new SpannableString(text);
        int color = Color.parseColor("#263184");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);

        spannable.setSpan(colorSpan, 27, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(boldSpan, 27, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        layoutContainerInput.tvTermsConditions.setText(spannable);

        // Every start shows the input stage, whatever stage was shown before.
        loadStage(1);
    }

    private void setupEvents() {
        layoutContainerInput.btConfirm.setOnClickListener(v -> {
            // validateFields checks that an attachment exists, so goToStep2 can read mFileInfo's
            // name without a null check.
            if (validateFields()) {
                loadStage(2);
            }
        });

        // Pops the back stack, replaces the parent container with ReceiptFragment and selects menu
        // item 1 in the dashboard, the same steps as onGoOut.
        layoutContainerInput.btReturn.setOnClickListener(v ->
        {
            getParentFragmentManager().popBackStack();
            FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
            ViewGroup rootLayout = (ViewGroup) requireView().getParent();
            transaction.replace(rootLayout.getId(), new ReceiptFragment());
            transaction.commit();
            if(onMenu!=null){
                onMenu.onSelectedMenu(1);
            }
        });

        // Going back to stage 1 keeps all typed values and the attachment.
        layoutContainerConfirmation.btReturn.setOnClickListener(v -> loadStage(1));
        layoutContainerConfirmation.btConfirm.setOnClickListener(v -> {
            if (mSupply != null && mFileInfo != null) {
                // The send goes through only with a supply and an attachment. The reply comes back
                // through retrieveSendRecordReading, which decides whether stage 3 is shown.
                viewModel.sendRecordReadingSupply(mSupply.getNroSupply(), getCellPhone(), getReading(), getEmail(), mFileInfo, getName(), getLastName());
            }
        });

        // Argument 1 opens the reading help and 2 opens the attachment help in MeterReadingDialog.
        layoutContainerInput.tvReadingSeeHow.setOnClickListener(v -> showDialogInfo(1));

        layoutContainerInput.tvFileSeeHow.setOnClickListener(v -> showDialogInfo(2));

        layoutContainerRegistered.rgEvaluation.setOnCheckedChangeListener((group, checkedId) -> onRatingCheckedChangeListener(checkedId));

        layoutContainerInput.tvAttach.setOnClickListener(v -> {
            // With all default permissions already granted, the source dialog opens at once;
            // otherwise the media permissions are requested, and the launcher callback opens the
            // dialog or shows the settings snackbar.
            if (hasPermission()) {
                showMediaDialog();
            } else {
                requestPhotoMediaPermissions();
            }
        });

        // Tapping the policy text opens the policy dialog; accepting it checks the box through
        // onAcceptDataPolicy.
        layoutContainerInput.tvTermsConditions.setOnClickListener(v -> showTermsConditionDialog());

        layoutContainerInput.cbTermsConditions.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The confirm button is enabled only while the policy box is checked, and its text
            // color changes with it.
            layoutContainerInput.btConfirm.setEnabled(isChecked);
            if (isChecked) {
                layoutContainerInput.btConfirm.setTextColor(Color.parseColor("#263184"));

            } else {
                layoutContainerInput.btConfirm.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });

        binding.btBillingDates.setOnClickListener(v -> goToBillingDate());

        // This button uses onGoOut, the same exit the start dialog uses.
        binding.btRecordMeter.setOnClickListener(v -> onGoOut());

        binding.btAffiliate.setOnClickListener(v -> goToAffiliateReceipt());
    }

    private void showMessageDialog(String message) {
        // A message dialog built with a green check icon, with this fragment as listener;
        // onAcceptMessage takes no action afterwards.
        MessageDialog messageDialog = MessageDialog.newInstance(message, "", R.drawable.ic_check_circle_green, true, 1);

        messageDialog.setListener(this);

        messageDialog.show(getChildFragmentManager(), "MessageDialog");
    }

    private void goToAffiliateReceipt() {
        // The digital-receipt screen opens only when the supply number saved in preferences
        // matches one in the fetched list. Example: with saved "123" and a list holding "456" and
        // "123", the loop stops at the second entry and navigates. An empty list and a list with
        // no match show the same message.
        if (mListSupply != null && !mListSupply.isEmpty()) {
            // Every supply of the list is checked until the current one is found
            for (Supply supply : mListSupply) {
                String nroSupply = supply.getNroSupply();

                if (nroSupply.equals(getPreferences().supply())) {
                    Fragment droppingOptionsFragment = new DigitalReceiptFragment();
                    // Added to the back stack, so back returns to this form.
                    getParentFragmentManager().beginTransaction().replace(((ViewGroup) binding.getRoot().getParent()).getId(), droppingOptionsFragment).addToBackStack(null).commit();
                    return;
                }
            }
            showMessageDialog( "Actualmente no cuentas con suministros para afiliar al recibo digital o no cuentas con el permiso del titular para afiliarte");
        } else {
            showMessageDialog( "Actualmente no cuentas con suministros para afiliar al recibo digital o no cuentas con el permiso del titular para afiliarte");
        }
    }

    private void goToBillingDate() {
        if (mSupply != null) {
            // The same supply object is passed on under the same bundle key this fragment reads in
            // verifyExtras.
            Bundle bundle = new Bundle();
            bundle.putSerializable(BundleKeyEnum.SUPPLY.getKey(), mSupply);
            Fragment billingDateFragment = new BillingDateFragment();
            billingDateFragment.setArguments(bundle);
            getParentFragmentManager().beginTransaction().replace(((ViewGroup) binding.getRoot().getParent()).getId(), billingDateFragment).addToBackStack(null).commit();
        }
    }

    private void showTermsConditionDialog() {
        PersonalDataPolicyDialog dialog = PersonalDataPolicyDialog.newInstance();
        dialog.setListener(this);
        dialog.show(getChildFragmentManager(), "PersonalDataPolicyDialog");
    }

    private void loadDataStartReadingProcess() {
        // Needs viewModel.mSupplyStartReading to be set, which the retrieveStartReadingProcess
        // event signals; the category and form sections become visible only after this.
        showDialogRecord();
        binding.lyCategory.setVisibility(View.VISIBLE);
        binding.lyInclude.setVisibility(View.VISIBLE);
        layoutContainerInput.tvName.setText(viewModel.mSupplyStartReading.getClient());
        // All three stages show the same text: the reading-date description, a blank line, then
        // the confirmation-date description.
        layoutContainerConfirmation.tvDescription.setText(viewModel.mSupplyStartReading.getDescriptionReadingDate() + "\n\n" + viewModel.mSupplyStartReading.getDescriptionDateReadingConfirmation());
        layoutContainerInput.tvDescription.setText(viewModel.mSupplyStartReading.getDescriptionReadingDate() + "\n\n" + viewModel.mSupplyStartReading.getDescriptionDateReadingConfirmation());
        layoutContainerRegistered.tvDescription.setText(viewModel.mSupplyStartReading.getDescriptionReadingDate() + "\n\n" + viewModel.mSupplyStartReading.getDescriptionDateReadingConfirmation());
    }

    /**
     * Each stage marks earlier steps with a check, the current step as selected and later steps as
     * not selected, and sets the progress bar to 0, 50 or 100. Any other value changes nothing.
     */
    private void loadStage(Integer stage) {
        switch (stage) {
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
                changeTitlePastSelected(binding.tvTitleStep1);
                changeTitleSelected(binding.tvTitleStep2);
                changeTitleNotSelected(binding.tvTitleStep3);
                binding.progressBar.setProgress(50);
                goToStep2();
                break;
            case 3:
                changeStateCheck(binding.tvStep1);
                changeStateCheck(binding.tvStep2);
                changeStateSelected(binding.tvStep3);
                changeTitlePastSelected(binding.tvTitleStep1);
                changeTitlePastSelected(binding.tvTitleStep2);
                changeTitleSelected(binding.tvTitleStep3);
                binding.progressBar.setProgress(100);
                goToStep3();
                break;
        }
    }

    private void goToStep1() {
        layoutContainerInput.getRoot().setVisibility(View.VISIBLE);
        layoutContainerConfirmation.getRoot().setVisibility(View.GONE);
        layoutContainerRegistered.getRoot().setVisibility(View.GONE);
    }

    private void goToStep2() {
        layoutContainerInput.getRoot().setVisibility(View.GONE);
        layoutContainerConfirmation.getRoot().setVisibility(View.VISIBLE);
        layoutContainerRegistered.getRoot().setVisibility(View.GONE);
        // The confirmation screen is filled from the current input fields each time stage 2 opens,
        // so edits made after going back show up again.
        layoutContainerConfirmation.tvName.setText(getName() + " " + getLastName());
        layoutContainerConfirmation.tvCellPhone.setText(getCellPhone());
        layoutContainerConfirmation.tvEmail.setText(getEmail());
        layoutContainerConfirmation.tvReading.setText(getReading());
        layoutContainerConfirmation.tvConfirmationAttach.setText(mFileInfo.getFileName());
    }

    private void goToStep3() {
        layoutContainerInput.getRoot().setVisibility(View.GONE);
        layoutContainerConfirmation.getRoot().setVisibility(View.GONE);
        layoutContainerRegistered.getRoot().setVisibility(View.VISIBLE);
        // The country code +51 is put in front of the nine-digit number checked by validateFields.
        layoutContainerRegistered.tvWhatsapp.setText("WhatsApp: +51" + getCellPhone());
        layoutContainerRegistered.tvEmail.setText("E-mail: " + getEmail());
    }


    private boolean validateFields() {
        // The keyboard is hidden before any check, then checks run in order and only the first
        // failure is shown.
        ExView.hideKeyboard(layoutContainerInput.etReading);

        if (getCellPhone().isEmpty()) {
            showMessage("Ingrese nro celular");
            return false;
        } else if (getCellPhone().length() != 9) {
            showMessage("Cantidad de dígitos máximo: 9");
            return false;
        } else if (getCellPhone().equals("900000000") || getCellPhone().equals("911111111") || getCellPhone().equals("922222222") || getCellPhone().equals("933333333") || getCellPhone().equals("944444444") || getCellPhone().equals("955555555") || getCellPhone().equals("966666666") || getCellPhone().equals("977777777") || getCellPhone().equals("988888888") || getCellPhone().equals("999999999")) {
            showMessage("El número de celular es incorrecto");
            return false;
        } else if (getEmail().isEmpty()) {
            showMessage("Ingrese E-Mail");
            return false;
        } else if (getName().isEmpty()) {
            showMessage("Ingrese nombre");
            return false;
        } else if (getLastName().isEmpty()) {
            showMessage("Ingrese apellido");
            return false;
        } else if (!ExView.isValidEmail(getEmail())) {
            showMessage("Formato de E-Mail no válido");
            return false;
        } else if (getReading().isEmpty()) {
            showMessage("Ingrese lectura");
            return false;
        } else if (mFileInfo == null) {
            showMessage("Ingrese foto");
            return false;
        }

        return true;
    }

    private String getName() {
        // Each of these five getters returns the trimmed text of its field, or "" when it is
        // blank.
        String data = layoutContainerInput.etName.getText().toString().trim();
        return data.isEmpty() ? "" : data;
    }

    private String getLastName() {
        String data = layoutContainerInput.etLastName.getText().toString().trim();
        return data.isEmpty() ? "" : data;
    }

    private String getCellPhone() {
        String data = layoutContainerInput.etCellPhone.getText().toString().trim();
        return data.isEmpty() ? "" : data;
    }

    private String getEmail() {
        String data = layoutContainerInput.etEmail.getText().toString().trim();
        return data.isEmpty() ? "" : data;
    }

    private String getReading() {
        String data = layoutContainerInput.etReading.getText().toString().trim();
        return data.isEmpty() ? "" : data;
    }

    private void onRatingCheckedChangeListener(int checkedId) {
        // Maps the checked button to a rating: rb5 to 5 down to rb2 to 2. Any other id, rb1 or a
        // cleared group included, gives 1.
        int rating;
        if (checkedId == layoutContainerRegistered.rb5.getId()) {
            rating = 5;
        } else if (checkedId == layoutContainerRegistered.rb4.getId()) {
            rating = 4;
        } else if (checkedId == layoutContainerRegistered.rb3.getId()) {
            rating = 3;
        } else if (checkedId == layoutContainerRegistered.rb2.getId()) {
            rating = 2;
        } else {
            rating = 1;
        }

        // The rating is sent only when a supply is known. The reply arrives on
        // retrieveRegisterEvaluation, which locks the buttons.
        if (mSupply != null) {
            viewModel.registerEvaluationSupply(mSupply.getNroSupply(), rating);
        }
    }

    private void showDialogInfo(int typeAction) {
        MeterReadingDialog dialog = MeterReadingDialog.newInstance(typeAction);
        dialog.show(getChildFragmentManager(), MeterReadingDialog.class.getName());
    }

    private void showDialogRecord() {
        if (mSupply != null) {
            // The dialog gets the supply and the start-process data; this fragment is its
            // listener, so its exit goes through onGoOut.
            RecordReadingDialog dialog = RecordReadingDialog.newInstance(mSupply, viewModel.mSupplyStartReading);
            dialog.setListener(this);
            dialog.show(getChildFragmentManager(), RecordReadingDialog.class.getName());
        }
    }

    @Override
    public void onGoOut() {
        getParentFragmentManager().popBackStack();
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        ViewGroup rootLayout = (ViewGroup) requireView().getParent();
        transaction.replace(rootLayout.getId(), new ReceiptFragment());
        transaction.commit();
        if(onMenu!=null){
            onMenu.onSelectedMenu(1);
        }
    }

    /**
     * Current step: blue circle outline with navy number.
     */
    private void changeStateSelected(@NonNull TextView textView) {
        textView.setBackgroundResource(R.drawable.ic_circle_border_blue);
        textView.setTextColor(getResources().getColor(R.color.colorNavyBlue));
    }

    /**
     * Future step: gray circle with gray number.
     */
    private void changeStateNotSelected(@NonNull TextView textView) {
        textView.setBackgroundResource(R.drawable.ic_circle_gray_25);
        textView.setTextColor(getResources().getColor(R.color.colorGray));
    }

    private void changeStateCheck(@NonNull TextView textView) {
        textView.setBackgroundResource(R.drawable.ic_check_blue_circle);
        // The step number is hidden so only the check icon shows on completed steps.
        textView.setTextColor(Color.TRANSPARENT);
    }

    /**
     * Current step title: bold black text on the light-gray top-rounded background.
     */
    private void changeTitleSelected(@NonNull TextView textView) {
        textView.setBackgroundResource(R.drawable.bg_light_gray_eb_corner_top_8);
        textView.setTypeface(null, Typeface.BOLD);
        textView.setTextColor(Color.parseColor("#000000"));
    }

    /**
     * Future step title: white background with light-gray text; the typeface is left as it was.
     */
    private void changeTitleNotSelected(@NonNull TextView textView) {
        textView.setBackgroundResource(R.drawable.bg_white_corner_top_8);
        textView.setTextColor(Color.parseColor("#B3B3B3"));
    }

    /**
     * Completed step title: normal weight, so the bold from changeTitleSelected is cleared.
     */
    private void changeTitlePastSelected(@NonNull TextView textView) {
        textView.setBackgroundResource(R.drawable.bg_light_gray_f7_corner_top_8);
        textView.setTypeface(null, Typeface.NORMAL);
        textView.setTextColor(Color.parseColor("#000000"));
    }

    private void loadDataFile(FileInfo fileInfo) {
        // A new attachment replaces any earlier one, and the attach label shows its file name.
        mFileInfo = fileInfo;
        layoutContainerInput.tvAttach.setText(fileInfo.getFileName());
    }

    private void showMediaDialog() {
        MediaSelectionDialog dialog = MediaSelectionDialog.newInstance();
        dialog.setListener(this);
        dialog.show(getChildFragmentManager(), MediaSelectionDialog.class.getName());
    }

    @Override
    public void onSelectedCamera() {
        // Camera choice from MediaSelectionDialog; the captured photo returns through
        // photoPickerForActivityResult.
        dispatchTakePictureIntent();
    }

    @Override
    public void onSelectedGallery() {
        // Gallery choice opens the system document picker limited to images and PDFs.
        mGoToGalleryDocument();
    }

    public void requestAllPermissions() {
        requestPermissionLaunchers.launch(PermissionUtils.getPermissionDefault());
    }

    public void requestPhotoMediaPermissions() {
        requestPermissionLaunchers.launch(PermissionUtils.getMediaPermissions());
    }

    /**
     * Registered as a field initializer, so the launcher exists before the fragment is created, as
     * registerForActivityResult requires. Any denied permission shows the settings snackbar and
     * skips the dialog. All granted, or an empty result, opens the source dialog.
     */
    private final ActivityResultLauncher<String[]> requestPermissionLaunchers =
            registerForActivityResult(
                    new ActivityResultContracts.RequestMultiplePermissions(), permissions -> {
                        if (!permissions.isEmpty()) {
                            for (Boolean isGranted : permissions.values()) {
                                if (!isGranted) {
                                    showSnackBarSettings();
                                    return;
                                }
                            }
                            showMediaDialog();
                        } else {
                            showMediaDialog();
                        }
                    });

    private void showSnackBarSettings() {
        // The snackbar stays until dismissed. Its action opens this app's details page in system
        // settings so the user can grant the permissions there.
        Snackbar.make(binding.rlContainer, R.string.permission_denied_explanation, Snackbar.LENGTH_INDEFINITE).setAction(R.string.settings, v -> {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", "com.talnorix.oficinavirtual", null);
            intent.setData(uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }).show();
    }

    private final ActivityResultLauncher<Intent> photoPickerForActivityResult =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    processImageFromCamera();
                }
            });

    private final ActivityResultLauncher<String[]> openDocument =
            registerForActivityResult(new ActivityResultContracts.OpenDocument(), uri -> {
                if (uri != null) {
                    ContentResolver cr = requireContext().getContentResolver();
                    String mimeType = cr.getType(uri);
                    if (mimeType != null) {
                        if (mimeType.equals("application/pdf")) {
                            processDocument(uri);
                        } else {
                            processImage(uri);
                        }
                    }
                }
            });

    private void showMessage(String s) {
        ExView.showSnackErrorShort(s, binding.rlContainer);
    }

    public static boolean contieneNumeros(String texto) {
        // Used to tell a registration number from an error text in the send reply; an empty string
        // has no digits and counts as an error.
        for (char c : texto.toCharArray()) {
            if (Character.isDigit(c)) {
                return true; // Se encontró al menos un número
            }
        }
        return false; // No se encontraron números
    }

    protected void mGoToGalleryDocument() {
        String[] types = {"image/*", "application/pdf"};
        openDocument.launch(types);
    }

    private void processImageFromCamera() {
        // Runs only when createImageFile recorded a path; the file name is taken from that path
        // before encoding.
        if (mCurrentPhotoPath != null && !mCurrentPhotoPath.isEmpty()) {
            File file = new File(mCurrentPhotoPath);
            String name = file.getName();
            Uri uri = Uri.fromFile(file);
            // Encoding runs on the fragment's executor to keep it off the UI thread. The
            // result is handed back to the UI thread before mapFileInfo is called.
            requireActivity().runOnUiThread(() -> executor.execute(() -> {
                FileEncoder encoder = new FileEncoder();
                // The photo is re-encoded as PNG even though the temp file has a .jpg extension;
                // only the success case reaches mapFileInfo, and errors are just logged.
                EncoderResult result = encoder.processImage(uri, requireContext().getContentResolver(), Bitmap.CompressFormat.PNG);
                requireActivity().runOnUiThread(() -> {
                    if (result instanceof EncoderResult.FileEncoder) {
                        String base64Image = ((EncoderResult.FileEncoder) result).getValue();
                        mapFileInfo(name, base64Image);
                        Log.e("processImage", "success!");
                    } else if (result instanceof EncoderResult.Error) {
                        String error = ((EncoderResult.Error) result).getError();
                        Log.e("processImage", "Error: " + error);
                    }
                });
            }));
        }
    }

    protected void dispatchTakePictureIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Nothing happens when no app can handle the capture intent or the temp file cannot be
        // created.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            File imageFile = createImageFile();
            if (imageFile != null) {
                // The authority must match a FileProvider declared for this package covering the
                // external pictures directory, or getUriForFile throws.
                String authority = getActivity().getPackageName() + ".fileprovider";
                Uri imageUri = FileProvider.getUriForFile(requireContext(), authority, imageFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                photoPickerForActivityResult.launch(intent);
            }
        }
    }

    private File createImageFile() {
        try {
            // The temp file name starts with "JPEG_" and a timestamp in yyyyMMdd_HHmmss form,
            // createTempFile adds a unique suffix, and the file ends in .jpg.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            File storageDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (storageDir == null) {
                mCurrentPhotoPath = null;
                return null;
            }
            File image = File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", storageDir);
            // The path is stored in the fragment so processImageFromCamera can find the file after
            // the camera returns.
            mCurrentPhotoPath = image.getAbsolutePath();
            return image;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void processDocument(Uri uri) {
        DocumentFile documentFile = DocumentFile.fromSingleUri(requireContext(), uri);
        // The display name is read on the calling thread; when no DocumentFile can be built it
        // falls back to "".
        String name = documentFile != null ? documentFile.getName() : "";
        // Encoding runs on the executor, and mapFileInfo is called from that worker thread;
        // failures are only logged, so no attachment is stored.
        executor.execute(() -> {
            FileEncoder encoder = new FileEncoder();
            EncoderResult result = encoder.processDocument(uri, requireContext().getContentResolver());
            if (result instanceof EncoderResult.FileEncoder) {
                String base64From = ((EncoderResult.FileEncoder) result).getValue();
                mapFileInfo(name, base64From);
            } else if (result instanceof EncoderResult.Error) {
                String error = ((EncoderResult.Error) result).getError();
                Log.e("processDocument", "Error: " + error);
            }
        });
    }

    private void processImage(@Nullable Uri uri) {
        if (uri != null) {
            // A null DocumentFile keeps the empty name but also stops encoding inside the task,
            // where only a log line is written.
            DocumentFile documentFile = DocumentFile.fromSingleUri(requireContext(), uri);
            String name = documentFile != null ? documentFile.getName() : "";
            executor.execute(() -> {
                try {
                    if (documentFile != null) {
                        FileEncoder encoder = new FileEncoder();
                        // Gallery images are compressed to PNG like camera photos, and the encoded
                        // string goes to mapFileInfo with the picked file's name.
                        EncoderResult result = encoder.processImage(uri, requireContext().getContentResolver(), Bitmap.CompressFormat.PNG);

                        if (result instanceof EncoderResult.FileEncoder) {
                            String base64From = ((EncoderResult.FileEncoder) result).getValue();
                            mapFileInfo(name, base64From);
                        } else if (result instanceof EncoderResult.Error) {
                            String error = ((EncoderResult.Error) result).getError();
                            Log.e("processImage", "Error: " + error);
                        }
                    } else {
                        Log.e("processImage", "Document is null");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } else {
            Log.e("processImage", "URI is null");
        }
    }

    private void mapFileInfo(String name, String base64From) {
        // Wraps the name and encoded content in a new FileInfo and posts it to _updateFile. It is
        // reached from the UI thread on the camera path and from executor threads on the picker
        // paths.
        FileInfo fileInfo = new FileInfo();
        fileInfo.setFileName(name);
        fileInfo.setFileEncoded(base64From);
        _updateFile.postValue(fileInfo);
    }

    protected boolean hasPermission() {
        // Returns true only when every default permission is granted; the first missing one
        // returns false.
        for (String permission : PermissionUtils.getPermissionDefault()) {
            if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only a DashboardActivity host is cast to the menu listener; other hosts leave onMenu
        // null, and the exit actions skip menu selection.
        if (context instanceof DashboardActivity) {
            onMenu = (MenuOptionListener) context;
        }
    }

    @Override
    public void onAcceptDataPolicy() {
        // Checking the box fires its change listener, which enables the confirm button just as a
        // manual tap would.
        layoutContainerInput.cbTermsConditions.setChecked(true);
    }

    @Override
    public void onAcceptMessage(int typeDialog) {

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference stops a detached fragment from calling back into the activity.
        onMenu = null;
    }
}
