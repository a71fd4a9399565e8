/*
 * Shows the debt-cut screen for a SupplyInterrupt passed in the intent, fetching that supply's
 * receipt image through EmergencyViewModel and displaying it. onCreate builds the view model and
 * binding, then reads the extra, registers the LiveData observers, fills the UI and wires the
 * buttons; the first fetch is started from setupUI, after the observers exist. The Download button
 * and the permission callback both read viewModel.mBillingImage to save the receipt with
 * MediaUtils and confirm it in a dialog. Pay opens PayReceiptActivity through a result launcher,
 * and a RESULT_OK from it makes the Pay button visible.
 */
package com.talnorix.oficinavirtual.ui.emergency;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.data.model.billing.BillingImage;
import com.talnorix.oficinavirtual.data.model.supply.SupplyInterrupt;
import com.talnorix.oficinavirtual.data.repository.billing.BillingRepository;
import com.talnorix.oficinavirtual.data.repository.publiclightings.PublicLightingsRepository;
import com.talnorix.oficinavirtual.data.repository.supply.SupplyRepository;
import com.talnorix.oficinavirtual.databinding.ActivityDebtCourtBinding;
import com.talnorix.oficinavirtual.ui.emergency.viewmodel.EmergencyViewModel;
import com.talnorix.oficinavirtual.ui.receipt.PayReceiptActivity;
import com.talnorix.oficinavirtual.util.BaseActivity;
import com.talnorix.oficinavirtual.util.dialog.MessageDialog;
import com.talnorix.oficinavirtual.util.extensions.ExFactory;
import com.talnorix.oficinavirtual.util.extensions.ExView;
import com.talnorix.oficinavirtual.util.media.MediaUtils;
import com.talnorix.oficinavirtual.util.media.PermissionUtils;

public class DebtCourtActivity extends BaseActivity {

    private ActivityDebtCourtBinding binding;
    private EmergencyViewModel viewModel;
    private SupplyInterrupt mInterrupt = null;

    /**
     * Any denied entry in the result map shows the settings snackbar and stops; e.g. {A: true, B:
     * false} makes allIsGranted false. An empty map skips the check, so it counts as granted.
     */
    private final ActivityResultLauncher<String[]> requestPermissionLaunchers =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                    isGranted -> {
                        boolean allIsGranted = true;
                        if (!isGranted.isEmpty()) {
                            for (boolean r : isGranted.values()) allIsGranted = allIsGranted && r;
                            if (!allIsGranted) {
                                showSnackBarSettings();
                                return;
                            }
                        }
                        // The save only continues when a receipt has already loaded; otherwise a
                        // grant does nothing visible.
                        if (viewModel.mBillingImage != null) {
                            goToViewImage(viewModel.mBillingImage);
                        }
                    });

    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only RESULT_OK changes the view; cancel or any other code leaves the button
                // visibility as it is.
                if (RESULT_OK == result.getResultCode()){
                    binding.btPay.setVisibility(View.VISIBLE);
                }
            });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model is scoped to this activity and built through ExFactory from supply,
        // billing and public-lighting repositories.
        viewModel = new ViewModelProvider(this, new ExFactory().createFactory(new EmergencyViewModel(
                new SupplyRepository(),
                new BillingRepository(),
                new PublicLightingsRepository()
        ))).get(EmergencyViewModel.class);

        binding = ActivityDebtCourtBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // mInterrupt must be read before setupUI and setupEvents, which both skip their work while
        // it is null.
        verifyExtras();
        setupObservers();
        setupUI();
        setupEvents();
    }

    private void verifyExtras() {
        // Null when the "emergency_interrupt_arg" extra is missing, which leaves the screen with
        // its layout defaults and no fetch.
        mInterrupt = (SupplyInterrupt) getIntent().getSerializableExtra("emergency_interrupt_arg");
    }


    private void setupObservers() {
        // Null emissions are ignored, so only a real image updates the receipt area.
        viewModel.retrieveBillingImage.observe(this, billingImage -> {
            if (billingImage != null) {
                loadReceipt(billingImage);
            }
        });

        // On error the receipt image and Download are hidden, but Pay stays visible so the user
        // can still pay, and the reload icon shows again for a retry.
        viewModel.messageError.observe(this, message -> {
            if (message != null) {
                binding.ivZooImageReceipt.setVisibility(View.GONE);
                binding.btDownload.setVisibility(View.GONE);
                binding.btPay.setVisibility(View.VISIBLE);
                binding.ivReloadReceive.setVisibility(View.VISIBLE);
                ExView.showSnackErrorShort(message, binding.rlContainer);
            }
        });

        viewModel.isLoading.observe(this, isLoading -> {
            if (isLoading != null) {
                binding.pb.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            }
        });

        viewModel.logout.observe(this, msg -> {
            if (msg != null) {
                ExView.onLogout(this, msg);
            }
        });
    }

    private void setupUI() {
        enableBackButton();
        setTitleToolbar("Corte por deuda");

        // The fetch runs even when isShowReceipt hides the receipt container.
        if (mInterrupt != null) {
            binding.tvTitle.setText(mInterrupt.getCourt().getTitle());
            binding.tvMessage.setText(mInterrupt.getCourt().getMessage());
            binding.clReceive.setVisibility(mInterrupt.getCourt().isShowReceipt() ? View.VISIBLE : View.GONE);
            viewModel.getBillingImage(mInterrupt.getSupply());
        }
    }

    private void setupEvents() {
        // The reload icon hides itself before refetching; the messageError observer shows it again
        // if this attempt fails too.
        binding.ivReloadReceive.setOnClickListener(v -> {
            if (mInterrupt != null) {
                binding.ivReloadReceive.setVisibility(View.GONE);
                viewModel.getBillingImage(mInterrupt.getSupply());
            }
        });

        binding.btDownload.setOnClickListener(v -> {
            // Download does nothing until a receipt has loaded. With permission it saves at once;
            // otherwise the request's callback finishes the save.
            if (viewModel.mBillingImage != null) {
                if (hasPermission()){
                    goToViewImage(viewModel.mBillingImage);
                }else {
                    requestAllPermissions();
                }
            }
        });

        binding.btPay.setOnClickListener(v -> goToPay());
    }


    /**
     * Both buttons are shown before decoding. If decoding the base64 gives null, they stay visible
     * and only an error snackbar appears.
     */
    private void loadReceipt(BillingImage billingImage) {
        binding.btDownload.setVisibility(View.VISIBLE);
        binding.btPay.setVisibility(View.VISIBLE);

        Bitmap image = new MediaUtils().getLocalBitmap(billingImage.getBase64());
        if (image != null) {
            binding.ivZooImageReceipt.setImageBitmap(image);
        } else {
            ExView.showSnackErrorShort("Error al abrir el recibo", binding.rlContainer);
        }
    }


    /**
     * Writes the receipt from its base64 data under its name through MediaUtils. A non-null Uri
     * shows the success dialog, and a null one shows the download error. Exceptions from the save
     * are caught and only logged.
     */
    private void goToViewImage(BillingImage billingImage) {
        try {
            String fileName = billingImage.getName();
            String description = billingImage.getBase64();
            Uri imageUri = new MediaUtils().getLocalBitmapUri(DebtCourtActivity.this, description, fileName);
            if (imageUri != null) {
                try {
                    showMessageDialog("Descarga Completa", "", R.drawable.ic_check_circle_green);
                } catch (Exception e) {
                    e.printStackTrace();
                    ExView.showSnackErrorShort("Error al abrir recibo", binding.rlContainer);
                }
            } else {
                ExView.showSnackErrorShort("Error al descargar recibo", binding.rlContainer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The fourth argument is passed as -1, and the dialog is shown under the "MessageDialog" tag.
     */
    private void showMessageDialog(String message, String alert, int image) {
        MessageDialog dialog = MessageDialog.newInstance(message, alert, image, -1);
        dialog.show(getSupportFragmentManager(), "MessageDialog");
    }


    public void requestAllPermissions() {
        // The result arrives in requestPermissionLaunchers, which either saves the receipt or
        // offers the settings shortcut.
        requestPermissionLaunchers.launch(PermissionUtils.getPermissionDefault());
    }


    /**
     * The Settings action opens the system app-details page for the package name written here, in
     * a new task.
     */
    private void showSnackBarSettings() {
        Snackbar.make(binding.rlContainer, R.string.permission_denied_explanation, Snackbar.LENGTH_LONG)
                .setAction(R.string.settings, view -> {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", "com.talnorix.oficinavirtual", null));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                })
                .show();
    }


    /**
     * Nothing happens without an interrupt. The intent carries an empty bundle, and the result
     * goes to activityResultLauncher.
     */
    private void goToPay() {
        try {
            if (mInterrupt != null){
                Bundle bundle = new Bundle();
                Intent intent = new Intent(this, PayReceiptActivity.class);
                intent.putExtras(bundle);
                activityResultLauncher.launch(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
