/*
 * Full-screen dialog that shows the receipt of one supply number and can download its PDF.
 * onViewCreated reads the number from the arguments, builds the view model and asks it for the
 * receipt image. It then subscribes observers that draw the image, toggle the two progress bars,
 * show errors and trigger logout. The accept button sets the view model's download flag and
 * requests the PDF, asking for permissions first if a default one is missing; the permission
 * callback either fetches the PDF or offers the settings screen. A PDF result is either saved,
 * with a notification and a confirmation dialog, or decoded and shown, depending on that flag.
 */
package com.talnorix.oficinavirtual.util.dialog;

import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.data.model.billing.BillingImage;
import com.talnorix.oficinavirtual.data.model.billing.BillingPDF;
import com.talnorix.oficinavirtual.data.repository.billing.BillingRepository;
import com.talnorix.oficinavirtual.data.repository.pay.PayRepository;
import com.talnorix.oficinavirtual.data.repository.supply.SupplyRepository;
import com.talnorix.oficinavirtual.databinding.DialogViewReceiptBinding;
import com.talnorix.oficinavirtual.ui.receipt.viewmodel.ReceiptViewModel;
import com.talnorix.oficinavirtual.util.extensions.ExFactory;
import com.talnorix.oficinavirtual.util.extensions.ExView;
import com.talnorix.oficinavirtual.util.media.MediaUtils;
import com.talnorix.oficinavirtual.util.media.PermissionUtils;

import java.io.File;

public class ViewReceiptDialog extends DialogFragment implements MessageListener {
    /**
     * Bundle key under which newInstance stores the supply number that onViewCreated reads back.
     */
    private static final String ARG_SUPPLY = "supply_arg";
    private DialogViewReceiptBinding binding;
    private ReceiptViewModel viewModel;
    /**
     * Supply number for this dialog; it is an empty string when the argument is absent, and then
     * the accept button only sets the download flag.
     */
    private String mSupply;

    /**
     * Use this instead of the constructor: the supply travels in the arguments Bundle, which the
     * fragment framework restores on recreation, and onViewCreated dereferences getArguments()
     * without a null check.
     */
    public static ViewReceiptDialog newInstance(String supply) {
        ViewReceiptDialog fragment = new ViewReceiptDialog();
        Bundle args = new Bundle();
        args.putString(ARG_SUPPLY, supply);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DialogViewReceiptBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run first, since every later step uses viewModel.
        initViewModel();
        mSupply = getArguments().getString(ARG_SUPPLY, "");
        // The image request is issued before the observers are subscribed; its result reaches
        // goToViewImage through retrieveBillingImage.
        viewModel.getBillingImageBase64(mSupply);
        setupObservers();
        setupEvents();
    }

    private void setupEvents() {
        binding.btAccept.setOnClickListener(view -> {
            // Set before any fetch so that goToViewPDF saves the PDF instead of drawing it; the
            // flag is set even when the supply is empty.
            viewModel.mIsDownloader = true;
            if (!mSupply.isEmpty()) {
                if (hasPermission()) {
                    viewModel.getBillingPDF(mSupply);
                } else {
                    // The PDF is then fetched from the permission callback, not here.
                    requestPermissions();
                }
            }
        });
        // dismissAllowingStateLoss does not throw if the host's state has already been saved.
        binding.ivCerrar.setOnClickListener(view -> dismissAllowingStateLoss());
    }

    private void setupObservers() {
        // pbReceive tracks the image load, while pb further down tracks the other requests.
        viewModel.isLoadingImage.observe(getViewLifecycleOwner(), isLoading -> {
            if (isLoading != null)
                binding.pbReceive.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        });

        viewModel.retrieveBillingImage.observe(getViewLifecycleOwner(), billingImage -> {
            if (billingImage != null) goToViewImage(billingImage);
        });
        viewModel.retrieveBillingPDF.observe(getViewLifecycleOwner(), billingPDF -> {
            if (billingPDF != null) goToViewPDF(billingPDF);
        });
        viewModel.messageError.observe(getViewLifecycleOwner(), s -> {
            if (s != null) ExView.showSnackErrorShort(s, binding.getRoot());
        });
        viewModel.logout.observe(getViewLifecycleOwner(), s -> {
            // Shows the message as a toast, clears stored preferences and restarts at the login
            // screen.
            if (s != null) ExView.onLogout(requireContext(), s);
        });
        viewModel.isLoading.observe(getViewLifecycleOwner(), isLoading -> {
            if (isLoading != null)
                binding.pb.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * The factory hands back this prebuilt instance. ViewModelProvider only calls it when no
     * ReceiptViewModel is stored for this fragment yet, so after a configuration change the
     * retained one is used and the new one, with its three repositories, is dropped.
     */
    private void initViewModel() {
        ViewModelProvider.Factory factory = new ExFactory().createFactory(new ReceiptViewModel(
                new SupplyRepository(), new BillingRepository(), new PayRepository()));
        viewModel = new ViewModelProvider(this, factory).get(ReceiptViewModel.class);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog mDialog = super.onCreateDialog(savedInstanceState);
        // requestWindowFeature has to be called before the dialog's content is set, which is why
        // it sits here and not in onStart.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCanceledOnTouchOutside(true);
        // Matches the outside-touch setting at the fragment level, so back press also dismisses.
        setCancelable(true);
        return mDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the window to the full screen in both directions and replaces the default
            // frame background with a transparent one, so only the layout's own drawing shows.
            int width = WindowManager.LayoutParams.MATCH_PARENT;
            int height = WindowManager.LayoutParams.MATCH_PARENT;

            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private void goToViewImage(BillingImage billingImage) {
        try {
            // A null bitmap means the Base64 could not be turned into an image and shows the error
            // on clContainer; any thrown exception is only printed.
            Bitmap bitmap = new MediaUtils().getLocalBitmap(billingImage.getBase64());
            if (bitmap != null) binding.ivZooImageReceipt.setImageBitmap(bitmap);
            else ExView.showSnackErrorShort("Error al abrir el recibo", binding.clContainer);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns false at the first permission from getPermissionDefault that is not granted; an
     * empty list counts as granted.
     */
    public boolean hasPermission() {
        String[] values = PermissionUtils.getPermissionDefault();
        for (String value : values) {
            if (ActivityCompat.checkSelfPermission(requireContext(), value)
                    != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    public void requestPermissions() {
        // Requests the list from getPermissionNotificationReadMedia, which is a separate list from
        // the one hasPermission checks.
        requestPermissionLaunchers.launch(PermissionUtils.getPermissionNotificationReadMedia());
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created. An empty result map, as from an empty permission array or an
     * interrupted request, still fetches the PDF; one denial in a non-empty map shows the settings
     * snackbar instead.
     */
    private final ActivityResultLauncher<String[]> requestPermissionLaunchers = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), permissions -> {
                if (!permissions.isEmpty()) {
                    boolean hasRequiredPermission = true;
                    for (Boolean status_permission : permissions.values()) {
                        if (!status_permission) {
                            hasRequiredPermission = false;
                            break;
                        }
                    }
                    if (hasRequiredPermission) viewModel.getBillingPDF(mSupply);
                    else showSnackBarSettings();
                } else viewModel.getBillingPDF(mSupply);
            });

    private void showSnackBarSettings() {
        // A duration of 0 equals Snackbar.LENGTH_LONG; the action opens this app's system details
        // screen, where the denied permissions can be granted.
        Snackbar.make(binding.getRoot(), R.string.permission_denied_explanation, 0).setAction(
                R.string.settings, view -> {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The package name is written out here rather than read from the context.
                    Uri uri = Uri.fromParts("package", "com.talnorix.oficinavirtual", null);
                    intent.setData(uri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }).show();
    }

    /**
     * Posts a notification whose tap opens the named file from the public Downloads directory in a
     * PDF viewer.
     */
    public void makeNotifications(String namePDF) {
        String NOTIFICATIONS_ID = "CHANNEL_ID_NOTIFICATIONS";

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
                getActivity().getApplicationContext(), NOTIFICATIONS_ID);
        mBuilder.setSmallIcon(R.mipmap.ic_launcher).setContentTitle("Luz del sur").setContentText(
                        "Se descargó con éxito el archivo " + namePDF).setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);

        Intent mIntent = new Intent(Intent.ACTION_VIEW);
        // getUriForFile throws when this path is not covered by the provider's configured paths;
        // goToViewPDF catches that and shows the open error instead of the confirmation.
        File mFile = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS), namePDF);
        Uri mUriFile = FileProvider.getUriForFile(requireContext(),
                getActivity().getPackageName() + ".fileprovider", mFile);
        mIntent.setDataAndType(mUriFile, "application/pdf");
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The read grant lets the viewer app open the content URI without its own storage
        // permission.
        mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        PendingIntent mPendingIntent = PendingIntent.getActivity(
                getActivity().getApplicationContext(), 0, mIntent,
                PendingIntent.FLAG_IMMUTABLE);
        mBuilder.setContentIntent(mPendingIntent);

        NotificationManager mNotificationManager = (NotificationManager) getActivity().getSystemService(
                Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8. A missing channel is created with high importance,
        // and an existing one keeps whatever settings it already has.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = mNotificationManager.getNotificationChannel(
                    NOTIFICATIONS_ID);
            if (notificationChannel == null) {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                notificationChannel = new NotificationChannel(NOTIFICATIONS_ID, "Some description",
                        importance);
                notificationChannel.setLightColor(Color.GREEN);
                notificationChannel.enableVibration(true);
                mNotificationManager.createNotificationChannel(notificationChannel);
            }
        }
        // The id is fixed at 0, so each new download replaces the previous download notification.
        mNotificationManager.notify(0, mBuilder.build());
    }

    private void goToViewPDF(BillingPDF billingPDF) {
        try {
            // The download flag picks the path: when set, the Base64 is saved to a file; otherwise
            // it is decoded and shown in the same view as the image.
            if (viewModel.mIsDownloader) {
                File fileDownloader = new MediaUtils().downloadPdfFromBase64(
                        billingPDF.getBase64(), billingPDF.getSuministro(), requireContext());
                // Null means the save failed, and only the download error is shown.
                if (fileDownloader != null) {
                    try {
                        // The notification comes before the confirmation dialog, so if it throws,
                        // the dialog is skipped and the open error appears.
                        makeNotifications(fileDownloader.getName());
                        showMessageDialog("Descarga Completa", "",
                                R.drawable.ic_check_circle_green);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ExView.showSnackErrorShort("Error al abrir recibo", binding.getRoot());
                    }
                } else ExView.showSnackErrorShort("Error al descargar recibo", binding.getRoot());
            } else {
                Bitmap bitmap = new MediaUtils().getLocalBitmap(billingPDF.getBase64());
                if (bitmap != null) binding.ivZooImageReceipt.setImageBitmap(bitmap);
                else ExView.showSnackErrorShort("Error al abrir el recibo", binding.getRoot());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void showMessageDialog(String title, String message, int icon) {
        // -1 is the code handed back to onAcceptMessage, which ignores it.
        MessageDialog dialog = MessageDialog.newInstance(title, message, icon, -1);
        MessageListener listener = this;
        dialog.setListener(listener);
        dialog.show(getChildFragmentManager(), "MessageDialog");
    }

    /**
     * Accepting the confirmation needs no action here.
     */
    @Override
    public void onAcceptMessage(int code) {

    }
}
