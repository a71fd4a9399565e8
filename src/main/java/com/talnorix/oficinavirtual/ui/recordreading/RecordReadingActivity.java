package com.talnorix.oficinavirtual.ui.recordreading;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.data.model.supply.Supply;
import com.talnorix.oficinavirtual.data.provider.di.AppDataInjector;
import com.talnorix.oficinavirtual.data.provider.preferences.PreferencesSecurityInterface;
import com.talnorix.oficinavirtual.data.repository.enums.BundleKeyEnum;
import com.talnorix.oficinavirtual.data.repository.supply.SupplyRepository;
import com.talnorix.oficinavirtual.databinding.ActivityRecordReadingBinding;
import com.talnorix.oficinavirtual.databinding.LayoutRecordReadingConfirmationBinding;
import com.talnorix.oficinavirtual.databinding.LayoutRecordReadingInputBinding;
import com.talnorix.oficinavirtual.databinding.LayoutRecordReadingRegisteredBinding;
import com.talnorix.oficinavirtual.ui.recordreading.dialog.MeterReadingDialog;
import com.talnorix.oficinavirtual.ui.recordreading.dialog.RecordReadingDialog;
import com.talnorix.oficinavirtual.ui.recordreading.dialog.RecordReadingListenerDialog;
import com.talnorix.oficinavirtual.ui.recordreading.viewmodel.RecordReadingViewModel;
import com.talnorix.oficinavirtual.util.BaseActivity;
import com.talnorix.oficinavirtual.util.dialog.MediaSelectionDialog;
import com.talnorix.oficinavirtual.util.dialog.MediaSelectionListenerDialog;
import com.talnorix.oficinavirtual.util.extensions.ExFactory;
import com.talnorix.oficinavirtual.util.extensions.ExView;
import com.talnorix.oficinavirtual.util.media.FileInfo;
import com.talnorix.oficinavirtual.util.media.PermissionUtils;

public class RecordReadingActivity extends BaseActivity implements RecordReadingListenerDialog, MediaSelectionListenerDialog {

  private ActivityRecordReadingBinding binding;
  private LayoutRecordReadingInputBinding layoutContainerInput;
  private LayoutRecordReadingConfirmationBinding layoutContainerConfirmation;
  private LayoutRecordReadingRegisteredBinding layoutContainerRegistered;
  private RecordReadingViewModel viewModel;
  private Supply mSupply = null;
  private FileInfo mFileInfo = null;

  protected PreferencesSecurityInterface getPreferences() {
    return AppDataInjector.getInstance().providePreferences();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.binding = ActivityRecordReadingBinding.inflate(getLayoutInflater());
    setContentView(this.binding.getRoot());
    layoutContainerInput = binding.includeReadingInput;
    layoutContainerConfirmation = binding.includeConfirmation;
    layoutContainerRegistered = binding.includeRegistered;
    viewModel = new ViewModelProvider(
            this,
            new ExFactory().createFactory(
                    new RecordReadingViewModel(new SupplyRepository())
            )
    ).get(RecordReadingViewModel.class);
    // verifyExtras must run before setupUI, because setupUI reads mSupply. Observers are
    // registered before setupUI starts the reading process, so its result is observed.
    verifyExtras();
    setupObservers();
    setupUI();
    setupEvents();
  }

  private void verifyExtras() {
    // This is null when the extra is absent, and every later use of mSupply checks for that.
    mSupply = (Supply) getIntent().getSerializableExtra(BundleKeyEnum.SUPPLY.getKey());
  }

  private void setupObservers() {
    viewModel.retrieveStartReadingProcess.observe(this, retrieveStartReadingProcess -> {
      if (retrieveStartReadingProcess != null) {
        loadDataStartReadingProcess();
      }
    });

    // Only a send response with a registration number moves the flow to stage 3.
    viewModel.retrieveSendRecordReading.observe(this, response -> {
      if (response != null) {
        // A response with any digit is treated as a registration number and a digit-free one as a
        // server message. The registration field below is filled with the response either way.
        if (!contieneNumeros(response)) {
          ExView.showSnackErrorShort(response, binding.rlContainer);
        } else {
          loadStage(3);
          ExView.showSnackErrorShort("Registro exitoso", binding.rlContainer);
        }

        layoutContainerRegistered.tvRegistrationNumber.setText(response);
      }
    });

    viewModel.retrieveRegisterEvaluation.observe(this, response -> {
      if (response != null) {
        // The group and all five buttons are disabled once the evaluation is answered, so the
        // rating cannot be sent again from this screen.
        layoutContainerRegistered.rgEvaluation.setEnabled(false);
        layoutContainerRegistered.rb1.setEnabled(false);
        layoutContainerRegistered.rb2.setEnabled(false);
        layoutContainerRegistered.rb3.setEnabled(false);
        layoutContainerRegistered.rb4.setEnabled(false);
        layoutContainerRegistered.rb5.setEnabled(false);
        ExView.showSnackErrorShort(response, binding.rlContainer);
      }
    });

    viewModel.messageError.observe(this, message -> {
      if (message != null) {
        ExView.showSnackErrorShort(message, binding.rlContainer);
      }
    });

    viewModel.isLoading.observe(this, isLoading -> {
      if (isLoading != null) {
        // A null value leaves the progress bar's visibility unchanged.
        binding.pb.setVisibility(isLoading ? View.VISIBLE : View.GONE);
      }
    });

    viewModel.logout.observe(this, message -> {
      if (message != null) {
        ExView.onLogout(
                this,
                message
        );
      }
    });

    // Each non-null FileInfo becomes the current attachment. validateFields requires one before
    // the form can advance to stage 2.
    updateFileEncoded.observe(this, updateFileEncoded -> {
      if (updateFileEncoded != null) {
        loadDataFile(updateFileEncoded);
      }
    });

  }

  private void setupUI() {
    enableBackButton();
    setTitleToolbar("Registrar lectura");
    // Without the SUPPLY extra, no header is set and startReadingProcessSupply is never called, so
    // loadDataStartReadingProcess never runs.
    if (mSupply != null) {
      binding.tvNroSupply.setText("Registrar lectura de mi medidor suministro Nº " + mSupply.getNroSupply());
      binding.tvAddress.setText(mSupply.getAddress());
      viewModel.startReadingProcessSupply(mSupply.getNroSupply());
    }
  }

  private void setupEvents() {
    layoutContainerInput.btConfirm.setOnClickListener(view -> {
      if (validateFields()) {
        loadStage(2);
      }
    });

    layoutContainerInput.btReturn.setOnClickListener(view -> {
      finish();
    });

    layoutContainerConfirmation.btReturn.setOnClickListener(view -> {
      loadStage(1);
    });

    layoutContainerConfirmation.btConfirm.setOnClickListener(view -> {
      // No action on confirmation
    });

    layoutContainerInput.tvReadingSeeHow.setOnClickListener(view -> {
      showDialogInfo(1);
    });

    layoutContainerInput.tvFileSeeHow.setOnClickListener(view -> {
      showDialogInfo(2);
    });

    layoutContainerRegistered.rgEvaluation.setOnCheckedChangeListener((radioGroup, checkedId) -> {
      onRatingCheckedChangeListener(checkedId);
    });

    // When permission is already held, the dialog opens at once. Otherwise the permission result
    // handler opens it, but only if nothing was denied.
    layoutContainerInput.tvAttach.setOnClickListener(view -> {
      if (this.hasPermission()) {
        showMediaDialog();
      } else {
        requestPhotosAndVideoPermissions();
      }
    });
  }

  /**
   * This relies on viewModel.mSupplyStartReading being filled by the time
   * retrieveStartReadingProcess emits a non-null value.
   */
  private void loadDataStartReadingProcess() {
    showDialogRecord();
    binding.lyCategory.setVisibility(View.VISIBLE);
    binding.lyInclude.setVisibility(View.VISIBLE);
    layoutContainerInput.tvName.setText(viewModel.mSupplyStartReading.getClient());
    layoutContainerConfirmation.tvName.setText(viewModel.mSupplyStartReading.getClient());
    layoutContainerConfirmation.tvDescription.setText(viewModel.mSupplyStartReading.getDescriptionReadingDate() + "\n\n" + viewModel.mSupplyStartReading.getDescriptionDateReadingConfirmation());
  }

  /**
   * Only 1, 2 and 3 have any effect; any other value changes nothing. Progress goes 0, 50, 100 for
   * the three stages, and earlier steps show a check mark.
   */
  private void loadStage(Integer position) {
    switch (position) {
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

  private void goToStep1() {
    layoutContainerInput.getRoot().setVisibility(View.VISIBLE);
    layoutContainerConfirmation.getRoot().setVisibility(View.GONE);
    layoutContainerRegistered.getRoot().setVisibility(View.GONE);
    // The fields are filled from the stored account each time stage 1 loads, which replaces
    // anything typed before. Null or empty account values leave the field as it is.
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
  }

  private void goToStep2() {
    layoutContainerInput.getRoot().setVisibility(View.GONE);
    layoutContainerConfirmation.getRoot().setVisibility(View.VISIBLE);
    layoutContainerRegistered.getRoot().setVisibility(View.GONE);
    layoutContainerConfirmation.tvCellPhone.setText(getCellPhone());
    layoutContainerConfirmation.tvEmail.setText(getEmail());
    layoutContainerConfirmation.tvReading.setText(getReading());
    // Stage 2 is only reached after validateFields passes, and that requires mFileInfo to be set,
    // so getFileName is called on a non-null object here.
    layoutContainerConfirmation.tvConfirmationAttach.setText(mFileInfo.getFileName());
  }

  private void goToStep3() {
    layoutContainerInput.getRoot().setVisibility(View.GONE);
    layoutContainerConfirmation.getRoot().setVisibility(View.GONE);
    layoutContainerRegistered.getRoot().setVisibility(View.VISIBLE);
    layoutContainerRegistered.tvWhatsapp.setText("WhatsApp: +51" + getCellPhone());
    layoutContainerRegistered.tvEmail.setText("E-mail: " + getEmail());
  }

  private boolean validateFields() {
    ExView.hideKeyboard(layoutContainerInput.etReading);
    // The checks run in order, and only the first failing one shows its message. True is returned
    // only when every check passes.
    if (getCellPhone().isEmpty()) {
      this.showMessage("Ingrese nro celular");
    } else if (getCellPhone().length() != 9) {
      this.showMessage("Número de celular debe tener 9 dígitos");
    } else if (getEmail().isEmpty()) {
      this.showMessage("Ingrese E-Mail");
    } else if (!ExView.isValidEmail(getEmail())) {
      this.showMessage("Formato de E-Mail no válido");
    } else if (getReading().isEmpty()) {
      this.showMessage("Ingrese lectura");
    } else if (mFileInfo == null) {
      this.showMessage("Ingrese foto");
    } else {
      return true;
    }
    return false;
  }

  private String getCellPhone() {
    String cellPhone = layoutContainerInput.etCellPhone.getText().toString().trim();
    // The text is trimmed, so input of only spaces becomes "" and validateFields treats it as
    // missing. The same holds for getEmail and getReading.
    return (cellPhone.isEmpty()) ? "" : cellPhone;
  }

  private String getEmail() {
    String email = layoutContainerInput.etEmail.getText().toString().trim();
    return (email.isEmpty()) ? "" : email;
  }

  private String getReading() {
    String reading = layoutContainerInput.etReading.getText().toString().trim();
    return (reading.isEmpty()) ? "" : reading;
  }

  private void onRatingCheckedChangeListener(int checkedId) {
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
    // Without a supply, no evaluation is sent, although the selection still shows as checked.
    if (mSupply != null) {
      viewModel.registerEvaluationSupply(mSupply.getNroSupply(), rating);
    }
  }

  private void showDialogInfo(int type) {
    MeterReadingDialog meterReadingDialog = MeterReadingDialog.newInstance(type);
    meterReadingDialog.show(getSupportFragmentManager(), MeterReadingDialog.class.getName());
  }

  private void showDialogRecord() {
    if (mSupply != null) {
      // The dialog reports back through onGoOut, which closes this activity.
      RecordReadingDialog recordReadingDialog = RecordReadingDialog.newInstance(mSupply, viewModel.mSupplyStartReading);
      recordReadingDialog.setListener(this);
      recordReadingDialog.show(getSupportFragmentManager(), RecordReadingDialog.class.getName());
    }
  }

  @Override
  public void onGoOut() {
    finish();
  }

  private void changeStateSelected(TextView view) {
    view.setBackgroundResource(R.drawable.ic_circle_border_blue);
    view.setTextColor(getColor(R.color.colorNavyBlue));
  }

  private void changeStateNotSelected(TextView view) {
    view.setBackgroundResource(R.drawable.ic_circle_gray_25);
    view.setTextColor(getColor(R.color.white));
  }

  private void changeStateCheck(TextView view) {
    view.setBackgroundResource(R.drawable.ic_check_blue_circle);
    view.setTextColor(getColor(R.color.colorTransparent));
  }

  private void changeTitleSelected(TextView view) {
    view.setTypeface(null, Typeface.BOLD);
    view.setBackgroundResource(R.drawable.bg_light_gray_eb_corner_top_8);
  }

  private void changeTitleNotSelected(TextView view) {
    view.setTypeface(null, Typeface.NORMAL);
    view.setBackgroundResource(R.drawable.bg_light_gray_f7_corner_top_8);
  }

  private void loadDataFile(FileInfo fileInfo) {
    mFileInfo = fileInfo;
    layoutContainerInput.tvAttach.setText(fileInfo.getFileName());
  }

  private void showMediaDialog() {
    MediaSelectionDialog selectionDialog = MediaSelectionDialog.newInstance();
    selectionDialog.setListener(this);
    selectionDialog.show(getSupportFragmentManager(), MediaSelectionDialog.class.getName());
  }

  @Override
  public void onSelectedCamera() {
    dispatchTakePictureIntent();
  }

  @Override
  public void onSelectedGallery() {
    mGoToGalleryDocument();
  }

  public void requestAllPermissions() {
    requestPermissionLaunchers.launch(PermissionUtils.getPermissionNotificationReadMedia());
  }

  public void requestPhotosAndVideoPermissions() {
    requestPermissionLaunchers.launch(PermissionUtils.getMediaPermissions());
  }

  private void showSnackBarSettings() {
    Snackbar.make(
            binding.rlContainer,
            R.string.permission_denied_explanation,
            Snackbar.LENGTH_LONG
    ).setAction(R.string.settings, onClickView -> {
      Intent intent = new Intent();
      intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
      // The settings screen is opened for this fixed package name. NEW_TASK starts it in its own
      // task.
      intent.setData(Uri.fromParts("package", "com.talnorix.oficinavirtual", null));
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivity(intent);
    }).show();
  }

  // Shows the settings snackbar if any requested permission was denied
  private final ActivityResultLauncher<String[]> requestPermissionLaunchers =
          registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                  result -> {
                    // The loop stops at the first denied permission and shows the settings
                    // snackbar. An empty result map skips the loop and opens the media dialog as
                    // if access had been granted.
                    if (!result.isEmpty()) {
                      for (boolean value : result.values()) {
                        if (!value) {
                          showSnackBarSettings();
                          return;
                        }
                      }
                    }
                    showMediaDialog();
                  });

  private void showMessage(String message) {
    ExView.showSnackErrorShort(message, binding.rlContainer);
  }

  /**
   * Returns true as soon as one character is a digit. An empty string gives false, and a null
   * argument throws.
   */
  public static boolean contieneNumeros(String texto) {
    for (char c : texto.toCharArray()) {
      if (Character.isDigit(c)) {
        return true;
      }
    }
    return false;
  }
}
