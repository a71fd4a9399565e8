/*
 * Drives the receipts screen for the selected supply: it loads the account's supplies, restores
 * the last chosen one, previews its latest receipt image, lists past receipts by year, and lets
 * the user download receipt PDFs, pay, or open related screens. Every request goes through
 * ReceiptViewModel, ProfileViewModel or EmergencyViewModel, and each result comes back through a
 * LiveData observer registered in setupObservers, which then updates views or opens dialogs. The
 * displayed supply number in tvNroSupply is the shared source of truth for which supply each
 * action uses. Downloads follow one path: a permission check, then a request, then an observer
 * that saves the file and posts a notification. Adding a supply is a chain: the account is fetched
 * first, and only then is the supply request sent.
 */
package com.talnorix.oficinavirtual.ui.receipt;

import static android.app.Activity.RESULT_OK;
import static android.view.View.VISIBLE;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.data.model.billing.BillingImage;
import com.talnorix.oficinavirtual.data.model.billing.BillingPDF;
import com.talnorix.oficinavirtual.data.model.supply.Supply;
import com.talnorix.oficinavirtual.data.provider.di.AppDataInjector;
import com.talnorix.oficinavirtual.data.provider.preferences.PreferencesSecurityInterface;
import com.talnorix.oficinavirtual.data.repository.account.AccountRepository;
import com.talnorix.oficinavirtual.data.repository.billing.BillingRepository;
import com.talnorix.oficinavirtual.data.repository.enums.BundleKeyEnum;
import com.talnorix.oficinavirtual.data.repository.notifications.NotificationsRepository;
import com.talnorix.oficinavirtual.data.repository.pay.PayRepository;
import com.talnorix.oficinavirtual.data.repository.publiclightings.PublicLightingsRepository;
import com.talnorix.oficinavirtual.data.repository.supply.SupplyRepository;
import com.talnorix.oficinavirtual.databinding.FragmentReceiptBinding;
import com.talnorix.oficinavirtual.ui.billing.fragments.BillingDateFragment;
import com.talnorix.oficinavirtual.ui.dashboard.DashboardActivity;
import com.talnorix.oficinavirtual.ui.dashboard.interfaces.OnMenuItemSelectedListener;
import com.talnorix.oficinavirtual.ui.emergency.viewmodel.EmergencyViewModel;
import com.talnorix.oficinavirtual.ui.management.fragment.DigitalReceiptFragment;
import com.talnorix.oficinavirtual.ui.profile.fragments.MyInformationFragment;
import com.talnorix.oficinavirtual.ui.profile.viewmodel.ProfileViewModel;
import com.talnorix.oficinavirtual.ui.receipt.adapter.ReceiptHistoryAdapter;
import com.talnorix.oficinavirtual.ui.receipt.viewmodel.ReceiptViewModel;
import com.talnorix.oficinavirtual.ui.recordreading.fragments.RecordReadingFragment;
import com.talnorix.oficinavirtual.util.components.SupplyAdapter;
import com.talnorix.oficinavirtual.util.dialog.ActualizarDatosDialog;
import com.talnorix.oficinavirtual.util.dialog.ActualizarDatosListenerDialog;
import com.talnorix.oficinavirtual.util.dialog.AddSupplyDialog;
import com.talnorix.oficinavirtual.util.dialog.AddSupplyListenerDialog;
import com.talnorix.oficinavirtual.util.dialog.AddSupplyResultDialog;
import com.talnorix.oficinavirtual.util.dialog.AddSupplyResultListenerDialog;
import com.talnorix.oficinavirtual.util.dialog.DialogSuppliesSpinner;
import com.talnorix.oficinavirtual.util.dialog.DialogSuppliesSpinnerInterface;
import com.talnorix.oficinavirtual.util.dialog.Message2Dialog;
import com.talnorix.oficinavirtual.util.dialog.MessageDialog;
import com.talnorix.oficinavirtual.util.dialog.MessageListener;
import com.talnorix.oficinavirtual.util.dialog.ViewReceiptDialog;
import com.talnorix.oficinavirtual.util.extensions.ExFactory;
import com.talnorix.oficinavirtual.util.extensions.ExGH;
import com.talnorix.oficinavirtual.util.extensions.ExView;
import com.talnorix.oficinavirtual.util.media.MediaUtils;
import com.talnorix.oficinavirtual.util.media.PermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Also acts as the listener for the message, add-supply, add-supply-result, supply-picker and
 * update-data dialogs it opens, so the dialogs' callbacks land in the methods below.
 */
public class ReceiptFragment extends Fragment implements MessageListener, AddSupplyListenerDialog,
        AddSupplyResultListenerDialog, DialogSuppliesSpinnerInterface, ActualizarDatosListenerDialog {

    private FragmentReceiptBinding binding;
    /**
     * Set only in onAttach when the host is a DashboardActivity; the notification observers call
     * it to refresh the host's notification badge.
     */
    private OnMenuItemSelectedListener mListener;
    private ReceiptHistoryAdapter mAdapter;
    private ReceiptViewModel viewModel;
    private ProfileViewModel viewModelProfile;
    /**
     * Remembers whether the pending download is a historical month (true) or the latest receipt
     * (false), so the permission callback can repeat the right request once access is granted.
     */
    private boolean xMonth;
    /**
     * Month key of the historical row last tapped, sent with the per-month PDF request.
     */
    private String mMonth;
    /**
     * Display name of that month, used by goToViewPDFxMonth to name the saved PDF file.
     */
    private String mNameMonth;
    /**
     * Supply number typed in the add-supply dialog, held until the account data arrives and
     * addSupply can be sent.
     */
    private String mNroSupply = "";
    private EmergencyViewModel viewModelEmergency;

    private SupplyAdapter supplyAdapter;
    private int mPosition;

    protected PreferencesSecurityInterface getPreferences() {
        return AppDataInjector.getInstance().providePreferences();
    }

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is created; a successful result reveals the pay button.
     */
    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),  result -> {
        if (RESULT_OK == result.getResultCode()) {
            binding.btPay.setVisibility(View.VISIBLE);
        }
    });

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is created here and read by every observer and listener, so views must not
        // be touched before this runs.
        binding = FragmentReceiptBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d("VistaMisRecibos", "Mis recibos");
        sendEventPantalla("mis_recibos_ultimo_recibo");

        // Each view model is scoped to this fragment and built through ExFactory with its
        // repositories passed in.
        viewModel = new ViewModelProvider(this, new ExFactory().createFactory(new ReceiptViewModel(new SupplyRepository(), new BillingRepository(),
                new PayRepository()))).get(ReceiptViewModel.class);

        viewModelProfile = new ViewModelProvider(this, new ExFactory().createFactory(new ProfileViewModel
                (new SupplyRepository(), new NotificationsRepository(), new BillingRepository(), new AccountRepository()))).get(ProfileViewModel.class);

        viewModelEmergency = new ViewModelProvider(this, new ExFactory().createFactory(new EmergencyViewModel(new SupplyRepository(), new BillingRepository(), new PublicLightingsRepository()))).get(EmergencyViewModel.class);
        // Observers are registered before setupUI, because setupUI starts the first supply request
        // whose result is delivered through them; event listeners are attached last.
        setupObservers();
        setupUI();
        setupEvents();
    }

    /**
     * Receives the result of requestPermissions and, when access is granted, repeats the download
     * the user asked for, using xMonth to choose the historical-month or the latest-receipt
     * request.
     */
    private final ActivityResultLauncher<String[]> requestPermissionLaunchers = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
        // an empty result counts as granted; any denied permission shows the settings snackbar
        boolean permissionGranted = true;
        for (Boolean isGranted : result.values()) {
            if (!isGranted) {
                permissionGranted = false;
                break;
            }
        }
        if (!permissionGranted) {
            showSnackBarSettings();
        } else {
            // Same analytics event and request as the granted branch of downloadPDFxMonth, using
            // the month stored there.
            if (xMonth){
                Bundle bundle = new Bundle();
                bundle.putString("TipoEvento", "descarga");
                bundle.putString("TipoElemento", "boton");
                bundle.putString("Zona", "mis_recibos_consulta_historica");
                bundle.putString("Flujo", "estado_de_cuenta");
                ExGH.sendEventAnalytics(requireContext(), "descargar_recibo", bundle);

                viewModel.getBillingPDFxMonth(getSupply(), mMonth);
            }else{
                sendEventButton("mis_recibos_ultimo_recibo", "descargar recibo");

                viewModel.getBillingPDF(getSupply());
            }

        }
    });

    private void setupObservers() {

        // An invitation result shows its user message and is then reset to null, so a LiveData
        // replay after the view is recreated does not show the dialog again.
        viewModelProfile.retrieveInvitation.observe(getViewLifecycleOwner(), invotation -> {
            if (invotation != null) {
                showMessageDialog(invotation.getMensajeUsuario());
                viewModelProfile.retrieveInvitation.postValue(null);
            }
        });
        // After supplies load, the download button is enabled only when the list is non-empty, and
        // the saved supply is restored and selected.
        viewModel.retrieveSupply.observe(getViewLifecycleOwner(), status -> {
            if (status != null) {
                binding.btDownload.setEnabled(!viewModel.mListSupply.isEmpty());
                setSupplySelection();
            }
        });

        viewModel.retrievePeriodBilling.observe(getViewLifecycleOwner(), period -> {
            if (period != null) {
                // The spinner's first item is a non-selectable header: "No hay data" when the
                // period has no years, otherwise "Seleccionar".
                String firstItem = (period.getYears().isEmpty()) ? "No hay data" : "Seleccionar";
                binding.spYear.setAdapter(buildArrayAdapter(firstItem, period.getYears()));
            }
        });

        viewModel.retrieveBillingHistory.observe(getViewLifecycleOwner(), status -> {
            if (status != null) {
                // Column headers are hidden whenever the year or supply changes and shown again
                // only when a history result arrives.
                binding.lyHeaders.setVisibility(View.VISIBLE);
                mAdapter.update(viewModel.mListBillingHistory);
            }
        });

        // Image, PDF and per-month PDF results each go to a handler that either saves the file or
        // shows it as the preview, depending on viewModel.mIsDownloader.
        viewModel.retrieveBillingImage.observe(getViewLifecycleOwner(), image -> {
            if (image != null) {
                goToViewImage(image);
            }
        });

        viewModel.retrieveBillingPDF.observe(getViewLifecycleOwner(), pdf -> {
            if (pdf != null) {
                goToViewPDF(pdf);
            }
        });

        viewModel.retrieveBillingPDFxMonth.observe(getViewLifecycleOwner(), pdf -> {
            if (pdf != null) {
                goToViewPDFxMonth(pdf);
            }
        });

        viewModel.messageError.observe(getViewLifecycleOwner(), message -> {
            if (message != null) {
                ExView.showSnackErrorShort(message, binding.rlContainer);
            }
        });

        // Both this view model and the profile view model drive the same progress bar, so
        // whichever emits last decides its visibility.
        viewModel.isLoading.observe(getViewLifecycleOwner(), isLoading -> {
            if (isLoading != null) {
                binding.pb.setVisibility(isLoading ? VISIBLE : View.GONE);
            }
        });

        // The receipt-image loader has its own progress bar, separate from the screen-wide one.
        viewModel.isLoadingImage.observe(getViewLifecycleOwner(), isLoading -> {
            if (isLoading != null) {
                binding.pbReceive.setVisibility(isLoading ? VISIBLE : View.GONE);
            }
        });

        viewModel.logout.observe(getViewLifecycleOwner(), message -> {
            if (message != null) {
                ExView.onLogout(requireContext(), message);
            }
        });

        //region Profile
        // get add supply result
        viewModelProfile.retrieveAddSupply.observe(getViewLifecycleOwner(), addSupply -> {
            if (addSupply != null) {
                // Add-supply results are routed by code and message text: code "2" shows a warning
                // dialog, and code "1" with "Suministro no existe" shows a plain message.
                if (addSupply.getCode().equals("2")) {
                    Message2Dialog dialog = Message2Dialog.newInstance("", addSupply.getMessage(), R.drawable.ic_warning_circle, false, -1);
                    dialog.setListener(this);
                    dialog.show(getChildFragmentManager(), "Message2Dialog");
                } else {
                    if (addSupply.getCode().equals("1") && addSupply.getMessage().equals("Suministro no existe")) {
                        showMessageDialog(addSupply.getMessage());
                    } else if (addSupply.getMessage().equals("Suministro ya pertenece a la cuenta")) {
                        ExView.showSnackErrorShort(addSupply.getMessage(), binding.rlContainer);
                    } else {
                        // For a free client only the message is shown; other clients get the
                        // result dialog, and on code "0" with no change-name URL the supply list
                        // is reloaded so the new supply appears.
                        if (addSupply.getFreeClient()) {
                            showMessageDialog(addSupply.getMessage());
                        } else {
                            showAddSupplyResult(addSupply.getCode(), addSupply.getChangeNameUrl(), addSupply.getShowSendMessage(), addSupply.getMessage());
                            if (addSupply.getCode().equals("0")) {
                                if (addSupply.getChangeNameUrl() == null || addSupply.getChangeNameUrl().equals("")) {
                                    viewModel.getMySupply();
                                }
                            }
                        }
                    }
                }
            }
        });

        // get account
        viewModelProfile.retrieveAccount.observe(getViewLifecycleOwner(), account -> {
            // Fires after onAddSupply asks for the account data; the supply request is sent only
            // when the saved account has both a document number and a document type.
            if (account == null) {
                return;
            }
            if (getPreferences().getAccount().getDocument() != null && !getPreferences().getAccount().getDocument().isEmpty() &&
                    getPreferences().getAccount().getTypeDoc() != null && !getPreferences().getAccount().getTypeDoc().isEmpty()) {
                viewModelProfile.addSupply(mNroSupply);
            } else {
                // When the document data is missing, the user is asked to update it; accepting
                // leads to onGoUpdate.
                ActualizarDatosDialog dialog = ActualizarDatosDialog.newInstance();
                dialog.setOnListener(this);
                dialog.show(getChildFragmentManager(), "ActualizarDatosDialog");
            }
            // Reset so the add-supply step is not triggered again by a replayed account value.
            viewModelProfile.retrieveAccount.postValue(null);
        });

        viewModelProfile.messageError.observe(getViewLifecycleOwner(), message -> {
            if (message != null) {
                ExView.showSnackErrorShort(message, binding.rlContainer);
            }
        });

        viewModelProfile.isLoading.observe(getViewLifecycleOwner(), isLoading -> {
            if (isLoading != null) {
                binding.pb.setVisibility(isLoading ? VISIBLE : View.GONE);
            }
        });

        viewModelProfile.logout.observe(getViewLifecycleOwner(), message -> {
            if (message != null) {
                ExView.onLogout(requireContext(), message);
            }
        });
        //endregion

        viewModelEmergency.retrieveNotifications.observe(getViewLifecycleOwner(), status -> {
            mListener.onSetNotifications();
        });
        viewModelProfile.retrieveNotifications2.observe(getViewLifecycleOwner(), status -> {
            mListener.onSetNotifications();
        });
        // An associate-supply result refreshes notifications only when it is non-null.
        viewModelProfile.retrieveAssociateSupply.observe(getViewLifecycleOwner(), s -> {
            if (s != null) {
                mListener.onSetNotifications();
            }
        });

    }

    private void setupUI() {
        // The screen always opens on the latest-receipt tab with the historical tab hidden.
        changeColorHistorical(false);
        changeColorLatest(true);

        xMonth = false;

        mAdapter = new ReceiptHistoryAdapter();
        binding.rvHistoric.setAdapter(mAdapter);
        // A tap on a history row calls downloadPDFxMonth with that row's month key and month name.
        mAdapter.getAdapter(this::downloadPDFxMonth);
        // The year spinner starts with only its header until a billing period arrives.
        binding.spYear.setAdapter(buildArrayAdapter("Seleccionar", Collections.emptyList()));

        // Starts the initial load; the result arrives through retrieveSupply and then
        // setSupplySelection.
        viewModel.getMySupply();
    }

    /**
     * Restores the supply saved in preferences and then selects it. For example, with supplies [A,
     * B, C] and B saved, supplyIndex becomes 1 and B is shown. If A is saved or nothing matches,
     * supplyIndex stays 0, so A is shown and saved as the preference.
     */
    private void setSupplySelection(){
        Log.d("entrando aqui1", "asdasd");

        if (viewModel.mListSupply == null || viewModel.mListSupply.isEmpty()) {
            return;
        } else {
            int supplyIndex = 0;

            for (int i = 0; i < viewModel.mListSupply.size(); i++) {

                String supply = viewModel.mListSupply.get(i).getNroSupply();

                // The match is skipped when no supply has been saved, which leaves supplyIndex at
                // 0.
                if (getPreferences().supply() != null && !getPreferences().supply().isEmpty()) {
                    if (supply.equals(getPreferences().supply())) {
                        supplyIndex = i;
                        break;
                    }
                }

            }

            if (supplyIndex > 0) {
                binding.tvNroSupply.setText(viewModel.mListSupply.get(supplyIndex).getNroSupply());
                binding.tvAddress.setText(viewModel.mListSupply.get(supplyIndex).getAddress());

            } else {
                binding.tvNroSupply.setText(viewModel.mListSupply.get(0).getNroSupply());
                binding.tvAddress.setText(viewModel.mListSupply.get(0).getAddress());
                getPreferences().saveSupply(getSupply());

            }


            // Looks up the displayed number again and passes the matching entity to
            // onSelectedSupply, which loads its period and image.
            for (int i = 0; i < viewModel.mListSupply.size(); i++) {
                String supplyStr = viewModel.mListSupply.get(i).getNroSupply();
                if (supplyStr.equals(getSupply())) {
                    onSelectedSupply(viewModel.mListSupply.get(i));
                    break;
                }
            }
        }
    }

    /**
     * Handles a tap on a historical month; the month is stored in fields first so the permission
     * callback can repeat this same request.
     */
    private void downloadPDFxMonth(String month, String nombreMes) {
        xMonth = true;
        this.mMonth = month;
        this.mNameMonth = nombreMes;

        // Marks the coming PDF result as a download to save, not a preview.
        viewModel.mIsDownloader = true;
        // Nothing happens until a supply is displayed, because getSupply reads the text view and
        // is empty before supplies load.
        if (!getSupply().isEmpty()) {
            if (hasPermission()) {
                Bundle bundle = new Bundle();
                bundle.putString("TipoEvento", "descarga");
                bundle.putString("TipoElemento", "boton");
                bundle.putString("Zona", "mis_recibos_consulta_historica");
                bundle.putString("Flujo", "estado_de_cuenta");
                ExGH.sendEventAnalytics(requireContext(), "descargar_recibo", bundle);

                viewModel.getBillingPDFxMonth(getSupply(), mMonth);
            } else {
                requestPermissions();
            }
        }
    }

    private void setupEvents() {

        // The two tab buttons toggle each other's colors and content visibility, and each logs its
        // own screen view.
        binding.lyLatest.setOnClickListener(v -> {
            changeColorHistorical(false);
            changeColorLatest(true);
            sendEventPantalla("mis_recibos_ultimo_recibo");
        });

        binding.lyHistorical.setOnClickListener(v -> {
            changeColorLatest(false);
            changeColorHistorical(true);
            sendEventPantalla("mis_recibos_consulta_historica");
        });

        // Opens the supply picker with the loaded list; the choice returns through
        // onSelectedSupply, or through onOpenAddSupplies.
        binding.viewLayout.setOnClickListener(v -> {
            DialogSuppliesSpinner dialog = DialogSuppliesSpinner.newInstance(viewModel.mListSupply);
            dialog.setListener(this);
            dialog.show(getChildFragmentManager(), "DialogSuppliesSpinner");
        });

        // Any selection first clears the history list and hides its headers. Position 0 is the
        // header item, so only i > 0 requests the history of the chosen year for the displayed
        // supply.
        binding.spYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                binding.lyHeaders.setVisibility(View.GONE);
                mAdapter.update(new ArrayList<>());
                if (i > 0) {
                    String year = binding.spYear.getSelectedItem().toString();
                    viewModel.getBillingHistory(getSupply(), year);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        binding.btDownload.setOnClickListener(v -> {
            // Clears xMonth so that, if permissions must be requested first, the callback
            // downloads the latest receipt and not a month.
            xMonth = false;
            viewModel.mIsDownloader = true;
            if (!getSupply().isEmpty()) {
                if (hasPermission()) {
                    sendEventButton("mis_recibos_ultimo_recibo", "descargar recibo");
                    viewModel.getBillingPDF(getSupply());
                } else {
                    requestPermissions();
                }
            }
        });

        binding.btPay.setOnClickListener(v -> {
            sendEventButton("mis_recibos_ultimo_recibo", "pagar");

            if (!getSupply().isEmpty()) {
                Bundle bundle = new Bundle();
                // The pay screen receives the supply number under "nr_supply_arg"; nothing happens
                // when no supply is displayed.
                bundle.putSerializable("nr_supply_arg", getSupply());

                Fragment fragment = new PayReceiptFragment();
                fragment.setArguments(bundle);
                // Screens opened from here replace the container that holds this fragment's root
                // view, and are added to the back stack so Back returns here.
                getParentFragmentManager().beginTransaction()
                        .replace(((ViewGroup) (binding.getRoot().getParent())).getId(), fragment)
                        .addToBackStack(null).commit();
            }
        });

        binding.btBillingDates.setOnClickListener(view -> {
            // The analytics zone is chosen by which tab's content is visible.
            if (binding.lyLatestContent.getVisibility() == View.VISIBLE) {
                sendEventButton("mis_recibos_ultimo_recibo", "conocer fechas de facturacion");

            } else {
                sendEventButton("mis_recibos_consulta_historica", "conocer fechas de facturacion");

            }

            goToBillingDate();
        });

        binding.btRecordMeter.setOnClickListener(view -> {
            if (binding.lyLatestContent.getVisibility() == View.VISIBLE) {
                sendEventButton("mis_recibos_ultimo_recibo", "registrar lectura de mi medidor");

            } else {
                sendEventButton("mis_recibos_consulta_historica", "registrar lectura de mi medidor");

            }

            goToRecordReading();
        });

        // Opens a full view of the displayed supply's receipt, shown on the parent fragment
        // manager.
        binding.ivZooImageReceipt.setOnClickListener(view -> {
            ViewReceiptDialog dialog = ViewReceiptDialog.newInstance(getSupply());
            dialog.show(getParentFragmentManager(), "ViewReceiptDialog");
        });

        binding.btAffiliate.setOnClickListener(view -> {
            if (binding.lyLatestContent.getVisibility() == View.VISIBLE) {
                sendEventButton("mis_recibos_ultimo_recibo", "afiliarme al recibo digital");

            } else {
                sendEventButton("mis_recibos_consulta_historica", "afiliarme al recibo digital");

            }

            goToAffiliateReceipt();
        });

        // The add-supply dialog reports back through onAddSupply.
        binding.btAdd.setOnClickListener(view -> {
            AddSupplyDialog dialog = AddSupplyDialog.newInstance();
            dialog.show(getChildFragmentManager(), "MessageDialog");
            dialog.setOnListener(this);
        });
    }

    /**
     * Opens digital-receipt enrollment only when the supply saved in preferences appears in the
     * view model's list of affiliable supplies. The same message is shown when that list is null
     * or empty and when no entry matches.
     */
    private void goToAffiliateReceipt() {
        if (viewModel.getListAffiliateReceipt() == null || viewModel.getListAffiliateReceipt().isEmpty()) {
            showMessageDialog("Actualmente no cuentas con suministros para afiliar al recibo digital o no cuentas con el permiso del titular para afiliarte", "", R.drawable.ic_check_circle_green);
        } else {

            // every affiliable supply is compared with the selected one
            for (Supply it : viewModel.getListAffiliateReceipt()) {
                // Compares with the preference value, which onSelectedSupply and
                // setSupplySelection keep equal to the displayed supply.
                if (it.getNroSupply().equals(getPreferences().supply())) {
                    Fragment fragment = new DigitalReceiptFragment();
                    getParentFragmentManager().beginTransaction()
                            .replace(((ViewGroup) (binding.getRoot().getParent())).getId(), fragment)
                            .addToBackStack(null).commit();
                    return;
                }
            }
            showMessageDialog("Actualmente no cuentas con suministros para afiliar al recibo digital o no cuentas con el permiso del titular para afiliarte", "", R.drawable.ic_check_circle_green);
        }
    }

    private void goToBillingDate() {
        // Does nothing when the displayed supply has no matching entity; otherwise passes the
        // whole Supply object under the SUPPLY bundle key.
        if (getSupplyEntity() != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(BundleKeyEnum.SUPPLY.getKey(), getSupplyEntity());

            Fragment fragment = new BillingDateFragment();
            fragment.setArguments(bundle);
            getParentFragmentManager().beginTransaction()
                    .replace(((ViewGroup) (binding.getRoot().getParent())).getId(), fragment)
                    .addToBackStack(null).commit();
        }
    }

    /**
     * The selected supply is read from the view, so it is an empty string until a supply has been
     * shown.
     */
    private String getSupply() {
        return binding.tvNroSupply.getText().toString();
    }

    /**
     * Returns the loaded Supply whose number equals the displayed one, or null when no supply is
     * displayed or none matches.
     */
    private Supply getSupplyEntity() {
        String nroSupply = getSupply();
        if (!nroSupply.isEmpty()) {
            for (Supply it : viewModel.mListSupply) {
                if (it.getNroSupply().equals(nroSupply)) {
                    return it;
                }
            }
        }

        return null;
    }

    private void goToRecordReading() {
        // Same guard and argument passing as goToBillingDate, but it opens the meter-reading
        // screen.
        if (getSupplyEntity() != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(BundleKeyEnum.SUPPLY.getKey(), getSupplyEntity());
            Fragment fragment = new RecordReadingFragment();
            fragment.setArguments(bundle);
            getParentFragmentManager().beginTransaction()
                    .replace(((ViewGroup) (binding.getRoot().getParent())).getId(), fragment)
                    .addToBackStack(null).commit();
        }
    }

    /**
     * Tints the latest-receipt tab light blue when active and light gray when not, and shows its
     * content only when active.
     */
    private void changeColorLatest(boolean status) {
        int color, textColor;
        if (status) {
            color = ContextCompat.getColor(requireContext(), R.color.colorLightBlue);
            textColor = ContextCompat.getColor(requireContext(), R.color.colorDarkGray);
        } else {
            color = ContextCompat.getColor(requireContext(), R.color.colorLightGray);
            textColor = ContextCompat.getColor(requireContext(), R.color.colorBlueAccent);
        }
        binding.lyLatest.getBackground().setTint(color);
        binding.lyLatestContent.setVisibility(status ? VISIBLE : View.GONE);
    }

    /**
     * Same tinting as changeColorLatest, and it also sets the historical tab's label color: dark
     * gray when active, blue accent when not.
     */
    private void changeColorHistorical(boolean status) {
        int color, textColor;
        if (status) {
            color = ContextCompat.getColor(requireContext(), R.color.colorLightBlue);
            textColor = ContextCompat.getColor(requireContext(), R.color.colorDarkGray);
        } else {
            color = ContextCompat.getColor(requireContext(), R.color.colorLightGray);
            textColor = ContextCompat.getColor(requireContext(), R.color.colorBlueAccent);
        }
        binding.lyHistorical.getBackground().setTint(color);
        binding.tvPreviousPeriods.setTextColor(textColor);
        binding.lyHistoricalContent.setVisibility(status ? VISIBLE : View.GONE);
    }

    /**
     * Builds spinner items with the header first. For example, a list of two years gives three
     * items, and the header sits at position 0, which the spinner listener ignores.
     */
    private ArrayAdapter<String> buildArrayAdapter(String header, List<String> list) {
        List<String> arguments = new ArrayList<>();
        arguments.add(header);
        arguments.addAll(list);
        return new ArrayAdapter<>(requireContext(), R.layout.layout_simple_spinner_item, arguments);
    }

    /**
     * When mIsDownloader is set, the image is written out and confirmed with a dialog; otherwise
     * it is decoded into a bitmap and shown as the on-screen preview. Any exception is only
     * logged.
     */
    private void goToViewImage(BillingImage billingImage) {
        try {
            MediaUtils mediaUtils = new MediaUtils();
            if (viewModel.mIsDownloader) {
                Uri uri = mediaUtils.getLocalBitmapUri(requireContext(),billingImage.getBase64(), billingImage.getName());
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
            } else {
                Bitmap image = mediaUtils.getLocalBitmap(billingImage.getBase64());
                if (image != null) {
                    binding.ivZooImageReceipt.setImageBitmap(image);
                } else {
                    ExView.showSnackErrorShort("Error al abrir el recibo", binding.rlContainer);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The download branch saves the PDF named after the supply, posts a notification that opens
     * it, and shows a confirmation. The preview branch decodes the same base64 data as a bitmap
     * for the image view.
     */
    private void goToViewPDF(BillingPDF billingPDF) {
        try {
            MediaUtils mediaUtils = new MediaUtils();
            if (viewModel.mIsDownloader) {
                File file = mediaUtils.downloadPdfFromBase64(billingPDF.getBase64(), billingPDF.getSuministro(),  requireContext());
                if (file != null) {
                    try {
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
                Bitmap image = mediaUtils.getLocalBitmap(billingPDF.getBase64());
                if (image != null) {
                    binding.ivZooImageReceipt.setImageBitmap(image);
                } else {
                    ExView.showSnackErrorShort("Error al abrir el recibo", binding.rlContainer);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void goToViewPDFxMonth(BillingPDF billingPDF) {
        try {
            MediaUtils mediaUtils = new MediaUtils();
            if (viewModel.mIsDownloader) {
                // Same flow as goToViewPDF, but the saved file name also uses mNameMonth, which
                // downloadPDFxMonth stored when the row was tapped.
                File file = mediaUtils.downloadPdfXMonthFromBase64(billingPDF.getBase64(), billingPDF.getSuministro(), mNameMonth, requireContext());
                if (file != null) {
                    try {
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
                Bitmap image = mediaUtils.getLocalBitmap(billingPDF.getBase64());
                if (image != null) {
                    binding.ivZooImageReceipt.setImageBitmap(image);
                } else {
                    ExView.showSnackErrorShort("Error al abrir el recibo", binding.rlContainer);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a MessageDialog with title, message and icon; any acceptance comes back through
     * onAcceptMessage.
     */
    private void showMessageDialog(String title, String message, int icon) {
        MessageDialog dialog = MessageDialog.newInstance(title, message, icon, -1);
        dialog.setListener(this);
        dialog.show(getChildFragmentManager(), "MessageDialog");
    }

    @Override
    public void onAcceptMessage(int result) {
    }

    /**
     * Returns false at the first permission in the default set that is not granted; when every one
     * is granted, or the set is empty, it returns true.
     */
    public boolean hasPermission() {
        for (String perm : PermissionUtils.getPermissionDefault()) {
            if (ActivityCompat.checkSelfPermission(requireContext(), perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Requests the notification and media-read permission set; the answer arrives in
     * requestPermissionLaunchers.
     */
    public void requestPermissions() {
        requestPermissionLaunchers.launch(PermissionUtils.getPermissionNotificationReadMedia());
    }

    /**
     * Shown when a permission is denied; its action opens this app's system details page, so the
     * user can grant the permission manually.
     */
    private void showSnackBarSettings() {
        View parentLayout = binding.rlContainer;

        Snackbar.make(parentLayout, R.string.permission_denied_explanation, Snackbar.LENGTH_LONG)
                .setAction(R.string.settings, view -> {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", "com.talnorix.oficinavirtual", null);
                    intent.setData(uri);
                    // NEW_TASK lets the settings page open as its own task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }).show();
    }

    /**
     * Posts a notification that opens the downloaded PDF. The path is rebuilt from the file name
     * alone, so it expects the file directly in the public Downloads folder.
     */
    public void makeNotifications(String filename) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getActivity().getApplicationContext(), "CHANNEL_ID_NOTIFICATIONS");
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Luz del sur")
                .setContentText("Se descargó con éxito el archivo " + filename)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);

        Intent intent = new Intent(Intent.ACTION_VIEW);

        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), filename);

        // The file is exposed through the FileProvider authority package name + ".fileprovider",
        // which must match a provider declared by the app; the read-permission flag lets the
        // viewer app open it.
        Uri uri = FileProvider.getUriForFile(requireContext(), getActivity().getPackageName() + ".fileprovider", file);

        intent.setDataAndType(uri, "application/pdf");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // FLAG_IMMUTABLE sets the mutability that newer Android versions require for a
        // PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(getActivity().getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O, and the channel is created once, when
        // it is not yet registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager.getNotificationChannel("CHANNEL_ID_NOTIFICATIONS") == null) {
                NotificationChannel notificationChannel = new NotificationChannel("CHANNEL_ID_NOTIFICATIONS", "Some description", NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setLightColor(Color.GREEN);
                notificationChannel.enableVibration(true);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        // A fixed id of 0 means each new download notification replaces the previous one.
        notificationManager.notify(0, builder.build());
    }

    //region Profile

    @Override
    public void onAddSupply(String nroSupply) {
        // The new number is saved as the selected supply before the account is fetched; the
        // retrieveAccount observer then continues the add.
        mNroSupply = nroSupply;
        getPreferences().saveSupply(mNroSupply);
        viewModelProfile.getDataAccount(getPreferences().getAccount().getEmail());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // mListener stays null when the host is any other activity.
        if (context instanceof DashboardActivity) {
            mListener = (DashboardActivity) context;
        }
    }
    private void showMessageDialog(String message) {
        // Shows a one-line message with no icon, used for the add-supply and invitation outcomes.
        MessageDialog dialog = MessageDialog.newInstance(message, "", -1, true, 1);
        dialog.setListener(this);
        dialog.show(getChildFragmentManager(), "MessageDialog");
    }

    private void showAddSupplyResult(String code, String changeName, Boolean showSend, String message) {
        // Passes the profile view model's mSupply along with the result fields, and shows the
        // dialog on the parent fragment manager.
        AddSupplyResultDialog dialog = AddSupplyResultDialog.newInstance(code, changeName, showSend, viewModelProfile.mSupply, message);
        dialog.setListener(this);
        dialog.show(getParentFragmentManager(), "AddSupplyResultDialog");
    }

    @Override
    public void goToWeb() {
        // Opens the name-change page on the configured web base URL, flagged as coming from the
        // app.
        ExView.openWebPage(requireContext(), getPreferences().URLBaseWeb() + "CambioNombre/Ingreso?usuario_app=true");
    }

    @Override
    public void sendInivitation(String email, String nroSupply, int tipoDoc) {
        // An empty string stands in for the sender when the saved account has no email; the reply
        // arrives through retrieveInvitation.
        viewModelProfile.sendInvitation(getPreferences().getAccount().getEmail() != null ? getPreferences().getAccount().getEmail() : ""
        , nroSupply, email, tipoDoc);
    }

    //endregion

    @Override
    public void onOpenAddSupplies() {
        // Called from the supply picker to start the same add-supply flow as the add button.
        AddSupplyDialog dialog = AddSupplyDialog.newInstance();
        dialog.setOnListener(this);
        dialog.show(getChildFragmentManager(), "MessageDialog");
    }

    @Override
    public void onSelectedSupply(Supply item) {
        boolean isFound = false;
        int index = 0;
        for (int i = 0; i < viewModel.mListSupply.size(); i++) {
            if (viewModel.mListSupply.get(i).getNroSupply().equals(item.getNroSupply())) {
                isFound = true;
                index = i;
                break;
            }
        }
        if (isFound) {
            binding.tvNroSupply.setText(item.getNroSupply());
            binding.tvAddress.setText(item.getAddress());
            binding.ivZooImageReceipt.setImageResource(android.R.color.transparent);
            // Cleared so the image result that follows is shown as the preview and not saved as a
            // download.
            viewModel.mIsDownloader = false;
            binding.lyHeaders.setVisibility(View.GONE);
            mAdapter.update(new ArrayList<>());
            binding.spYear.setAdapter(buildArrayAdapter("Seleccionar", Collections.emptyList()));

            viewModel.getBillingPeriod(viewModel.mListSupply.get(index).getNroSupply());
            viewModel.getBillingImageBase64(viewModel.mListSupply.get(index).getNroSupply());
            // Saved after the text view is updated, because getSupply reads the number from that
            // view.
            getPreferences().saveSupply(getSupply());

            mPosition = index;

            // Loads this supply's notifications; the result reaches the host through the profile
            // view model's notification observers.
            viewModelProfile.getNotificacionesCliente(item.getNroSupply(), false);
        }
    }

    @Override
    public void onGoUpdate() {
        try {
            if (requireActivity() instanceof DashboardActivity) {
                ((DashboardActivity) requireActivity()).clearBottomNavigationViewSelection();
            }
            Bundle bundle = new Bundle();
            bundle.putBoolean("from_home_arg", true);

            Fragment fragment = new MyInformationFragment();
            Log.d("VistaInicio", "actualizar datos");

            Bundle analyticsBundle = new Bundle();
            analyticsBundle.putString("pantalla", "inicio");
            analyticsBundle.putString("tipoEvento", "tap");
            analyticsBundle.putString("name", "actualizar datos");
            analyticsBundle.putString("seccion","mis datos");

            ExGH.sendEventAnalytics(requireContext(), "virtualEvent", analyticsBundle);

            fragment.setArguments(bundle);
            getParentFragmentManager().beginTransaction().replace(((ViewGroup) (binding.getRoot().getParent())).getId(), fragment)
                    .addToBackStack(null).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs a screen-view event for the given screen under the account-statement flow.
     */
    private void sendEventPantalla(String screen) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_class", screen);
        bundle.putString("Flujo", "estado_de_cuenta");

        ExGH.sendEventAnalytics(requireContext(), "screen_view", bundle);
    }

    /**
     * Logs a button-tap event with the given zone and call-to-action label under the same flow.
     */
    private void sendEventButton(String zone, String cta) {
        Bundle bundle = new Bundle();
        bundle.putString("TipoEvento", "interaccion");
        bundle.putString("TipoElemento", "boton");
        bundle.putString("Zona", zone);
        bundle.putString("Flujo", "estado_de_cuenta");
        bundle.putString("CTA", cta);

        ExGH.sendEventAnalytics(requireContext(), "seleccion_botones", bundle);
    }
}
