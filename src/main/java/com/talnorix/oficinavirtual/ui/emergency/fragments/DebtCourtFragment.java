/*
 * Shows the screen for a supply whose service has been cut, either for debt or for the "CNR" court
 * type, using the SupplyInterrupt passed in the fragment arguments. When the view is created, it
 * builds an EmergencyViewModel, reads the arguments and registers LiveData observers, and only
 * then fills the UI. That order means the receipt image requested by setupUI reaches an observer
 * that is already in place. Receipts arrive from the view model as base64: images are decoded into
 * the image view, while PDFs are either decoded the same way or, when the view model's
 * mIsDownloader flag is set, written to a file and announced with a notification. Downloads first
 * pass a runtime permission check, and the buttons move to payment or street lighting by replacing
 * the container that holds this fragment, with each screen and tap reported as an analytics event.
 */
package com.talnorix.oficinavirtual.ui.emergency.fragments;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.data.model.billing.BillingImage;
import com.talnorix.oficinavirtual.data.model.billing.BillingPDF;
import com.talnorix.oficinavirtual.data.model.supply.Supply;
import com.talnorix.oficinavirtual.data.model.supply.SupplyInterrupt;
import com.talnorix.oficinavirtual.data.repository.billing.BillingRepository;
import com.talnorix.oficinavirtual.data.repository.enums.BundleKeyEnum;
import com.talnorix.oficinavirtual.data.repository.publiclightings.PublicLightingsRepository;
import com.talnorix.oficinavirtual.data.repository.supply.SupplyRepository;
import com.talnorix.oficinavirtual.databinding.ActivityDebtCourtBinding;
import com.talnorix.oficinavirtual.ui.dashboard.DashboardActivity;
import com.talnorix.oficinavirtual.ui.dashboard.interfaces.OnMenuItemSelectedListener;
import com.talnorix.oficinavirtual.ui.emergency.viewmodel.EmergencyViewModel;
import com.talnorix.oficinavirtual.ui.receipt.PayReceiptFragment;
import com.talnorix.oficinavirtual.ui.streetlightings.fragments.StreetlightsOptionsFragment;
import com.talnorix.oficinavirtual.util.dialog.MessageDialog;
import com.talnorix.oficinavirtual.util.extensions.ExFactory;
import com.talnorix.oficinavirtual.util.extensions.ExGH;
import com.talnorix.oficinavirtual.util.extensions.ExView;
import com.talnorix.oficinavirtual.util.media.MediaUtils;
import com.talnorix.oficinavirtual.util.media.PermissionUtils;

import java.io.File;
import java.util.Map;

import javax.annotation.Nullable;

public class DebtCourtFragment extends Fragment {

    /**
     * Assigned in onCreateView and read by every observer and click handler, so those handlers
     * only work while the view exists; the observers use the view lifecycle owner, so they stop
     * when the view is destroyed.
     */
    private ActivityDebtCourtBinding binding;
    /**
     * Both are filled from the arguments by verifyExtras and stay null when there are no
     * arguments; in that case setupUI, goToPay and goToStreetLighting skip their work.
     */
    private Supply mSupply = null;
    private SupplyInterrupt mInterrupt = null;
    /**
     * Set in onAttach only when the host is a DashboardActivity; goToPay calls it after switching
     * to the payment fragment.
     */
    private OnMenuItemSelectedListener mListener = null;

    private EmergencyViewModel viewModel;

    /**
     * Registered as a field initializer so registration happens while the fragment is being
     * constructed, which the Activity Result API requires. The callback map pairs each permission
     * with whether it was granted: any denial shows the settings snackbar and stops. If everything
     * was granted, or the map is empty because the request returned no results, the PDF is
     * requested. Because the download button set mIsDownloader before launching, that PDF is then
     * saved as a file rather than displayed.
     */
    private final ActivityResultLauncher<String[]> requestPermissionLaunchers = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), permissions -> {
        if (!permissions.isEmpty()) {
            for (Map.Entry<String, Boolean> entry : permissions.entrySet()) {
                if (!entry.getValue()) {
                    showSnackBarSettings();
                    return;
                }
            }

            viewModel.getBillingPDF(mInterrupt.getSupply());
        } else {
            viewModel.getBillingPDF(mInterrupt.getSupply());
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ActivityDebtCourtBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view model is obtained through the factory and scoped to this fragment; it has to
        // exist before the setup calls below, since every one of them uses viewModel.
        viewModel = new ViewModelProvider(this, new ExFactory().createFactory(new EmergencyViewModel(new SupplyRepository(), new BillingRepository(), new PublicLightingsRepository()))).get(EmergencyViewModel.class);

        verifyExtras();
        // Observers are registered before setupUI because setupUI can trigger getBillingImage,
        // whose result must find the observer already attached.
        setupObservers();
        setupUI();
        setupEvents();
    }

    private void verifyExtras() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Each cast throws ClassCastException if the argument stored under that key has
            // another type; a missing key leaves the field null.
            mInterrupt = (SupplyInterrupt) bundle.getSerializable("emergency_interrupt_arg");
            mSupply = (Supply) bundle.getSerializable(BundleKeyEnum.SUPPLY.getKey());
        }
    }

    private void setupObservers() {
        // A non-null image fills the receipt area through loadReceipt; null values are ignored.
        viewModel.retrieveBillingImage.observe(getViewLifecycleOwner(), billingImage -> {
            if (billingImage != null) {
                loadReceipt(billingImage);
            }
        });

        // On error the image and download button are hidden, but pay stays visible so the user can
        // still pay without a receipt, and the reload icon shows again for a retry.
        viewModel.messageError.observe(getViewLifecycleOwner(), message -> {
            if (message != null) {
                binding.ivZooImageReceipt.setVisibility(View.GONE);
                binding.btDownload.setVisibility(View.GONE);
                binding.btPay.setVisibility(View.VISIBLE);
                binding.ivReloadReceive.setVisibility(View.VISIBLE);

                ExView.showSnackErrorShort(message, binding.rlContainer);
            }
        });

        // The progress bar simply follows the view model's loading flag, shown when true and gone
        // when false.
        viewModel.isLoading.observe(getViewLifecycleOwner(), isLoading -> {
            if (isLoading != null) {
                binding.pb.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            }
        });

        // A logout message hands the current context and text to ExView.onLogout.
        viewModel.logout.observe(getViewLifecycleOwner(), message -> {
            if (message != null) {
                ExView.onLogout(requireContext(), message);
            }
        });

        // What goToViewPDF does with the PDF depends on viewModel.mIsDownloader: either save it to
        // a file or show it in the image view.
        viewModel.retrieveBillingPDF.observe(getViewLifecycleOwner(), billingPDF -> {
            if (billingPDF != null) {
                goToViewPDF(billingPDF);
            }
        });
    }

    private void setupUI() {
        if (mInterrupt != null) {
            binding.tvTitle.setText(mInterrupt.getCourt().getTitle());
            binding.tvMessage.setText(mInterrupt.getCourt().getMessage());
            // The receipt block's visibility is decided once, here, from isShowReceipt; later
            // checks of clReceive's visibility, here and in the problem button handler, use it to
            // tell the debt case from the CNR case.
            binding.clReceive.setVisibility(mInterrupt.getCourt().isShowReceipt() ? View.VISIBLE : View.GONE);

            if (binding.clReceive.getVisibility() == View.VISIBLE) {
                viewModel.getBillingImage(mInterrupt.getSupply());
                sendEventsScreen("emergencias_corte_por_deuda");
            }

            // The null check runs first so equals is never called on null; this branch is
            // independent of the receipt branch above, so both can run for the same interrupt.
            if (mInterrupt.getCourt().getTypeCourt() != null && mInterrupt.getCourt().getTypeCourt().equals("CNR")) {
                sendEventsScreen("emergencias_corte_por_cnr");
                binding.constraintLayout1.setVisibility(View.VISIBLE);
                SpannableString spannableString1 = new SpannableString("El suministro presenta un corte del servicio en cumplimiento del Artículo 90° inciso b) de la Ley de Concesiones Eléctricas que establece: El corte del servicio por realizar consumos no autorizados o por vulneración de las condiciones del suministro.");
                StyleSpan boldSpan1 = new StyleSpan(Typeface.BOLD);
                // The bold range is a pair of fixed character offsets into the literal text (start
                // 65 inclusive, end 123 exclusive), so any edit to the sentence means recounting
                // them; setSpan throws IndexOutOfBoundsException if the end goes past the text
                // length.
                spannableString1.setSpan(boldSpan1, 65, 123, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                binding.tvCNR.setText(spannableString1);
                String contenido = "Para más información, por favor acércate desde la fecha y hora indicada en el acta entregada en tu domicilio a cualquiera de las siguientes direcciones:";
                SpannableString spannableString2 = new SpannableString(contenido);
                StyleSpan boldSpan2 = new StyleSpan(Typeface.BOLD);
                // Same rule as above: offsets 41 to 108 are counted in the contenido string and
                // must be recounted whenever it changes.
                spannableString2.setSpan(boldSpan2, 41, 108, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                binding.tvMessage1.setText(spannableString2);
                binding.tvMessageTitle.setText("Recuerda que: ");
                binding.tvMessageDescription.setText("Realizar cualquier tipo de manipulación en el medidor, conexión o redes eléctricas pone en riesgo tu vida.");

                // Each lookup reads its own entry of getAddressCNR(). A missing, null or empty
                // entry hides its address row instead of showing blank text.
                if (mInterrupt.getCourt().getAddressCNR().size() > 0 && mInterrupt.getCourt().getAddressCNR().get(0) != null && !mInterrupt.getCourt().getAddressCNR().get(0).isEmpty()) {
                    binding.tvAddress1.setText(mInterrupt.getCourt().getAddressCNR().get(0));
                }else{
                    binding.tvAddress1.setVisibility(View.GONE);
                }
                if (mInterrupt.getCourt().getAddressCNR().size() > 1 && mInterrupt.getCourt().getAddressCNR().get(1) != null && !mInterrupt.getCourt().getAddressCNR().get(1).isEmpty()) {
                    binding.tvAddress2.setText(mInterrupt.getCourt().getAddressCNR().get(1));
                }else{
                    binding.tvAddress2.setVisibility(View.GONE);
                }
            }
        }
    }

    private void setupEvents() {
        binding.btProblem.setOnClickListener(v -> {
            // Both branches send the same button label; only the analytics zone changes, chosen by
            // whether the receipt block was shown (debt) or not (CNR).
            if (binding.clReceive.getVisibility() == View.VISIBLE) {
                sendEventsButton("emergencias_corte_por_deuda", "conocer que ocurre con el alumbrado público");
            } else {
                sendEventsButton("emergencias_corte_por_cnr", "conocer que ocurre con el alumbrado público");
            }
            goToStreetLighting();
        });

        // The reload icon hides itself so it cannot be tapped again while a request is running;
        // the error observer makes it visible again if the request fails.
        binding.ivReloadReceive.setOnClickListener(v -> {
            if (mInterrupt != null) {
                binding.ivReloadReceive.setVisibility(View.GONE);
                viewModel.getBillingImage(mInterrupt.getSupply());
            }
        });

        binding.btDownload.setOnClickListener(v -> {
            // The flag is set before any request so that the next PDF result is written to a file
            // instead of being drawn in the image view.
            viewModel.mIsDownloader = true;

            // An empty supply string makes the tap do nothing at all.
            if (!mInterrupt.getSupply().isEmpty()) {
                // With the permissions already granted, the PDF is fetched right away; otherwise
                // the permission request is launched and its callback performs the fetch.
                if (hasPermission()) {
                    sendEventsButton("emergencias_corte_por_deuda", "descargar recibo");
                    viewModel.getBillingPDF(mInterrupt.getSupply());
                } else {
                    requestPermissions();
                }
            }
        });

        binding.btPay.setOnClickListener(v -> {
            sendEventsButton("emergencias_corte_por_deuda", "pagar");
            goToPay();
        });
    }

    /**
     * Showing the download and pay buttons here, on success, mirrors the error observer, which
     * hides the download button; a base64 string that does not decode into a bitmap leaves the
     * image empty and shows a short error.
     */
    private void loadReceipt(final BillingImage billingImage) {
        binding.btDownload.setVisibility(View.VISIBLE);
        binding.btPay.setVisibility(View.VISIBLE);

        MediaUtils mediaUtils = new MediaUtils();
        Bitmap bitmap = mediaUtils.getLocalBitmap(billingImage.getBase64());

        if (bitmap != null) {
            binding.ivZooImageReceipt.setImageBitmap(bitmap);
        } else {
            ExView.showSnackErrorShort("Error al abrir el recibo", binding.rlContainer);
        }
    }

    private void goToViewImage(final BillingImage billingImage) {
        try {
            Uri uri = new MediaUtils().getLocalBitmapUri(requireContext(), billingImage.getBase64(), billingImage.getName());
            if (uri != null) {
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
     * The dialog is shown through the child fragment manager under the tag "MessageDialog", so it
     * belongs to this fragment.
     */
    private void showMessageDialog(String title, String message, int icon) {
        MessageDialog messageDialog = MessageDialog.newInstance(title, message, icon, -1);
        messageDialog.show(getChildFragmentManager(), "MessageDialog");
    }

    public void requestAllPermissions() {
        requestPermissionLaunchers.launch(PermissionUtils.getPermissionDefault());
    }

    /**
     * The snackbar action opens the system app-details screen for the package named in the URI,
     * where the user can grant permissions that were denied; FLAG_ACTIVITY_NEW_TASK starts it as a
     * separate task.
     */
    private void showSnackBarSettings() {
        Snackbar.make(binding.rlContainer, R.string.permission_denied_explanation, Snackbar.LENGTH_LONG)
                .setAction(R.string.settings, view -> {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", "com.talnorix.oficinavirtual", null);
                    intent.setData(uri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }).show();
    }

    /**
     * Sends the supply under "nr_supply_arg" to PayReceiptFragment, replaces the container that
     * directly holds this fragment's root view and adds the change to the back stack so Back
     * returns here; any exception is only printed.
     */
    private void goToPay() {
        try {
            if (mInterrupt != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("nr_supply_arg", mInterrupt.getSupply());
                Fragment fragment = new PayReceiptFragment();
                fragment.setArguments(bundle);
                getParentFragmentManager().beginTransaction()
                        .replace(((ViewGroup) binding.getRoot().getParent()).getId(), fragment)
                        .addToBackStack(null)
                        .commit();
                mListener.onReceiptMenuItemSelected();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void replaceFragment(Fragment fragment) {
        int containerId = getFragmentContainer();
        if (containerId != 0) {
            ViewGroup parent = (ViewGroup) binding.getRoot().getParent().getParent();
            if (parent != null) {
                parent.removeAllViewsInLayout();
                getParentFragmentManager()
                        .beginTransaction()
                        .replace(containerId, fragment)
                        .addToBackStack(null)
                        .commit();
            }
        }
    }


    private int getFragmentContainer() {
        View view = binding.getRoot();
        view = (View) view.getParent();
        view = (View) view.getParent();
        return (view instanceof ViewGroup) ?
                view.getId() == R.id.emergencyFragment ?
                        view.getId() :
                        binding.getRoot().getId() :
                binding.getRoot().getId();
    }

    /**
     * Returns false at the first permission from the default list that is not granted, and true
     * when every one is granted or the list is empty.
     */
    public boolean hasPermission() {
        for (String permission : PermissionUtils.getPermissionDefault()) {
            if (ActivityCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void requestPermissions() {
        requestPermissionLaunchers.launch(PermissionUtils.getPermissionNotificationReadMedia());
    }


    /**
     * With mIsDownloader set, the base64 PDF is written to a file through MediaUtils; a null file
     * shows a download error. Otherwise the same base64 is decoded as a bitmap and shown like a
     * receipt image. Exceptions outside the inner try are only printed.
     */
    private void goToViewPDF(final BillingPDF billingPDF) {
        try {
            if (viewModel.mIsDownloader) {
                File file = new MediaUtils().downloadPdfFromBase64(billingPDF.getBase64(), billingPDF.getSuministro(), requireContext());
                if (file != null) {
                    try {
                        // The notification is posted before the success dialog; an exception from
                        // either shows the open-error snack instead.
                        makeNotifications(file.getName());
                        showMessageDialog("Descarga Completa", "", R.drawable.ic_check_circle_green);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ExView.showSnackErrorShort("Error al abrir recibo", binding.rlContainer);
                    }
                } else {
                    ExView.showSnackErrorShort("Error al descargar recibo", binding.rlContainer);
                }
            } else {
                MediaUtils mediaUtils = new MediaUtils();
                Bitmap bitmap = mediaUtils.getLocalBitmap(billingPDF.getBase64());

                if (bitmap != null) {
                    binding.ivZooImageReceipt.setImageBitmap(bitmap);
                } else {
                    ExView.showSnackErrorShort("Error al abrir el recibo", binding.rlContainer);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The listener is cast only when the host is DashboardActivity, so mListener stays null under
     * any other host.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (context instanceof DashboardActivity)
            mListener = (OnMenuItemSelectedListener) context;
    }

    public void makeNotifications(String name) {
        // A fixed id of 0 means each new download notification replaces the previous one instead
        // of stacking.
        int notifyID = 0;
        String CHANNEL_ID = "CHANNEL_ID_NOTIFICATIONS";

        NotificationCompat.Builder notificationCompat =
                new NotificationCompat.Builder(getActivity().getApplicationContext(), CHANNEL_ID);

        notificationCompat.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Luz del sur") //titulo
                .setContentText("Se descargó con éxito el archivo " + name)//mensaje
                .setAutoCancel(true) //se cierra cuando se da click
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);//prioridad

        //Ponemos el intent para abrir el PDF
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The file is looked up by name in the public Downloads directory; getUriForFile throws
        // IllegalArgumentException if that path is not covered by the paths configured for the
        // "<package>.fileprovider" authority.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
        intent.setDataAndType(FileProvider.getUriForFile(requireContext(), getActivity().getPackageName() + ".fileprovider", file), "application/pdf");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The read grant lets the app that handles the PDF open this content URI without holding
        // storage permissions of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Android 12 and later require a PendingIntent to declare its mutability; FLAG_IMMUTABLE
        // stops the receiving app from changing the intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(getActivity().getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
        notificationCompat.setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);

        //Si el canal aun no existe, lo creamos
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(CHANNEL_ID);
            if (notificationChannel == null) {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                notificationChannel = new NotificationChannel(CHANNEL_ID, "Luz del Sur", importance);
                notificationChannel.setLightColor(Color.GREEN);
                notificationChannel.enableVibration(true);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        //Mostramos la notificacion, que abre el PDF
        notificationManager.notify(notifyID, notificationCompat.build());

    }


    /**
     * Navigation needs the whole Supply from the arguments, not the interrupt's supply string, so
     * nothing happens when mSupply is null.
     */
    private void goToStreetLighting() {
        if (mSupply != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(BundleKeyEnum.SUPPLY.getKey(), mSupply);

            Fragment fragment = new StreetlightsOptionsFragment();
            fragment.setArguments(bundle);
            getParentFragmentManager().beginTransaction()
                    .replace(((ViewGroup) binding.getRoot().getParent()).getId(), fragment)
                    .addToBackStack(null)
                    .commit();
        }
    }

    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (Activity.RESULT_OK == result.getResultCode()) {
                    binding.btPay.setVisibility(View.VISIBLE);
                }
            }
    );

    /**
     * Logs a "screen_view" event whose screen_class is the given name, tagged with the
     * "corte_de_luz" flow.
     */
    private void sendEventsScreen(String nameScreen) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_class", nameScreen);
        bundle.putString("Flujo", "corte_de_luz");
        ExGH.sendEventAnalytics(requireContext(), "screen_view", bundle);
    }

    /**
     * Logs a "seleccion_botones" interaction event for a button, with the zone and call-to-action
     * label taken from the arguments and the same flow tag as the screen events.
     */
    private void sendEventsButton(String screenName,String message){
        Bundle bundle = new Bundle();
        bundle.putString("TipoEvento","interaccion");
        bundle.putString("TipoElemento","boton");
        bundle.putString("Zona", screenName);
        bundle.putString("Flujo", "corte_de_luz");
        bundle.putString("CTA", message);
        ExGH.sendEventAnalytics(requireContext(),"seleccion_botones", bundle);
    }
}
