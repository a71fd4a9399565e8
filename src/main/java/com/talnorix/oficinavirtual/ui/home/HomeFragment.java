/*
 * Drives the home screen of the customer app: it shows the selected supply, its last bill, the
 * profile-completion percentage, service-interruption banners and alert cards, and routes the user
 * to other screens. Two view models, one for profile data and one for emergencies, post results
 * through LiveData that the observers in setupObservers turn into UI updates and dialogs.
 * Navigation swaps this fragment for another in the parent container, adds the change to the back
 * stack and tells the host activity which bottom-menu item to mark. The selected supply number
 * lives in the tvNroSupply label and in preferences. Most later requests start from the view
 * model's supply list and the last billing. Dialog results come back through the listener
 * interfaces this class implements.
 */
package com.talnorix.oficinavirtual.ui.home;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.data.model.account.AccountItem;
import com.talnorix.oficinavirtual.data.model.account.Porcentaje;
import com.talnorix.oficinavirtual.data.model.billing.Billing;
import com.talnorix.oficinavirtual.data.model.notifys.ListAlertDTO;
import com.talnorix.oficinavirtual.data.model.supply.Supply;
import com.talnorix.oficinavirtual.data.model.supply.SupplyInterrupt;
import com.talnorix.oficinavirtual.data.provider.di.AppDataInjector;
import com.talnorix.oficinavirtual.data.provider.preferences.PreferencesSecurityInterface;
import com.talnorix.oficinavirtual.data.repository.account.AccountRepository;
import com.talnorix.oficinavirtual.data.repository.billing.BillingRepository;
import com.talnorix.oficinavirtual.data.repository.enums.CourtTypeEnum;
import com.talnorix.oficinavirtual.data.repository.notifications.NotificationsRepository;
import com.talnorix.oficinavirtual.data.repository.publiclightings.PublicLightingsRepository;
import com.talnorix.oficinavirtual.data.repository.supply.SupplyRepository;
import com.talnorix.oficinavirtual.databinding.FragmentHomeBinding;
import com.talnorix.oficinavirtual.ui.dashboard.DashboardActivity;
import com.talnorix.oficinavirtual.ui.dashboard.interfaces.OnMenuItemSelectedListener;
import com.talnorix.oficinavirtual.ui.emergency.EmergencyFragment;
import com.talnorix.oficinavirtual.ui.emergency.viewmodel.EmergencyViewModel;
import com.talnorix.oficinavirtual.ui.futurecourts.FutureCourtsFragment;
import com.talnorix.oficinavirtual.ui.home.dialogs.DialogRequestNotifications;
import com.talnorix.oficinavirtual.ui.home.dialogs.DialogUpdateVersion;
import com.talnorix.oficinavirtual.ui.home.dialogs.interfaces.AcceptVersionListenerDialog;
import com.talnorix.oficinavirtual.ui.home.dialogs.interfaces.RequestNotificationListenerDialog;
import com.talnorix.oficinavirtual.ui.management.fragment.DigitalReceiptFragment;
import com.talnorix.oficinavirtual.ui.profile.fragments.MyInformationFragment;
import com.talnorix.oficinavirtual.ui.profile.fragments.PermissionsOtherUsersFragment;
import com.talnorix.oficinavirtual.ui.profile.viewmodel.ProfileViewModel;
import com.talnorix.oficinavirtual.ui.receipt.PayReceiptFragment;
import com.talnorix.oficinavirtual.ui.receipt.ReceiptFragment;
import com.talnorix.oficinavirtual.ui.work.fragment.ScheduledWorkFragment;
import com.talnorix.oficinavirtual.util.components.NotificationView;
import com.talnorix.oficinavirtual.util.dialog.ActualizarDatosDialog;
import com.talnorix.oficinavirtual.util.dialog.ActualizarDatosListenerDialog;
import com.talnorix.oficinavirtual.util.dialog.AddSupplyDialog;
import com.talnorix.oficinavirtual.util.dialog.AddSupplyListenerDialog;
import com.talnorix.oficinavirtual.util.dialog.AddSupplyResultDialog;
import com.talnorix.oficinavirtual.util.dialog.AddSupplyResultListenerDialog;
import com.talnorix.oficinavirtual.util.dialog.CarruselDialog;
import com.talnorix.oficinavirtual.util.dialog.DialogSuppliesSpinner;
import com.talnorix.oficinavirtual.util.dialog.DialogSuppliesSpinnerInterface;
import com.talnorix.oficinavirtual.util.dialog.Message2Dialog;
import com.talnorix.oficinavirtual.util.dialog.MessageDialog;
import com.talnorix.oficinavirtual.util.dialog.MessageListener;
import com.talnorix.oficinavirtual.util.dialog.ViewReceiptDialog;
import com.talnorix.oficinavirtual.util.extensions.ExFactory;
import com.talnorix.oficinavirtual.util.extensions.ExGH;
import com.talnorix.oficinavirtual.util.extensions.ExView;
import com.talnorix.oficinavirtual.util.media.PermissionUtils;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;

import java.util.ArrayList;
import java.util.Map;

/**
 * Acts as the listener for every dialog it opens, so callbacks such as onAddSupply,
 * onSelectedSupply or onAcceptPermissions arrive here and drive the next request or screen change.
 */
public class HomeFragment extends Fragment implements MessageListener, AddSupplyListenerDialog, AddSupplyResultListenerDialog,
        DialogSuppliesSpinnerInterface, ActualizarDatosListenerDialog, RequestNotificationListenerDialog,
        AcceptVersionListenerDialog {



    /**
     * Bundle key under which the current supply number is passed to EmergencyFragment or
     * ReceiptFragment when a banner is tapped.
     */
    public static final String ARG_SUPPLY = "arg_supply";
    public static final String ARG_MANAGEMENT = "management_arg";
    /**
     * Info popup for the balance; built in setupUI and shown above ivInfo when that icon is
     * tapped.
     */
    private Balloon balloon;
    private FragmentHomeBinding binding;
    /**
     * Host callbacks that mark the matching bottom-menu item; only set when the host is a
     * DashboardActivity.
     */
    private OnMenuItemSelectedListener mListener;
    private ProfileViewModel viewModel;
    private EmergencyViewModel viewModelEmergency;
    /**
     * Supply number typed in the add-supply dialog, held until the account data arrives and
     * addSupply can be sent with it.
     */
    private String mNroSupply = "";
    /**
     * Last interruption passed to validateTypeFailure; the tvMessage1 click reads it to choose
     * between the receipt and emergency screens.
     */
    private SupplyInterrupt mSupplyInterrupt;

    /**
     * Every preference read and write in this class goes through this injector call, so supply,
     * account, image list and request-time values share one store.
     */
    protected PreferencesSecurityInterface getPreferences() {
        return AppDataInjector.getInstance().providePreferences();
    }

    /**
     * Inflates the binding and obtains both view models from a ViewModelProvider scoped to this
     * fragment, each built through ExFactory with its own set of repositories.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);

        // The profile view model serves supplies, notifications, billing and account data; most
        // observers below listen to it.
        viewModel = new ViewModelProvider(
                this,
                new ExFactory().createFactory(new ProfileViewModel(
                        new SupplyRepository(),
                        new NotificationsRepository(),
                        new BillingRepository(),
                        new AccountRepository()
                ))
        ).get(ProfileViewModel.class);

        // The emergency view model is only observed here for errors, loading and logout; its
        // loading flag drives the same progress bar as the profile view model.
        viewModelEmergency = new ViewModelProvider(
                this,
                new ExFactory().createFactory(new EmergencyViewModel(
                        new SupplyRepository(),
                        new BillingRepository(),
                        new PublicLightingsRepository()))
        ).get(EmergencyViewModel.class);
        return binding.getRoot();
    }

    /**
     * Runs the screen setup in a fixed order: mark the home menu item, log the screen view,
     * register observers, then build the UI and click handlers, and last check notification
     * permission.
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // mListener is assigned in onAttach, which runs before this method, so the host is already
        // known here.
        mListener.onHomeMenuItemSelected();

        Bundle bundle = new Bundle();
        bundle.putString("screen_class", "inicio");
        bundle.putString("Flujo", "gate");
        ExGH.sendEventAnalytics(requireContext(), "screen_view", bundle);

        // Observers are registered before setupUI, because setupUI fires the version check whose
        // answer starts the whole load chain.
        setupObservers();
        setupUI();
        setupEvents();
        // Verificar y solicitar permisos de notificación
        Log.d("NotificationCheck", "Calling checkAndRequestNotificationPermission...");
        // Runs last so the permission dialog, if any, stacks on top of the carousel opened in
        // setupUI.
        checkAndRequestNotificationPermission();
    }


    /**
     * Wires each LiveData to its UI reaction; every observer skips null values, which lets several
     * of them clear their LiveData with postValue(null) once handled.
     */
    private void setupObservers() {
        // Result of an invitation request; the message is shown once, then the value is reset so
        // the dialog does not reappear when the observer is attached again.
        viewModel.retrieveInvitation.observe(getViewLifecycleOwner(), general -> {
            if (general != null) {
                showMessageDialog(general.getMensajeUsuario());
                viewModel.retrieveInvitation.postValue(null);
            }
        });

        // Outcome of adding a supply. The branches are checked in order: code "2" gives a warning
        // dialog, code "1" with the not-found text gives a plain message, the already-linked text
        // gives a snackbar, a free client gives a plain message, and anything else opens the
        // result dialog.
        viewModel.retrieveAddSupply.observe(getViewLifecycleOwner(), response -> {
            if (response != null) {
                Log.e("ServicioRespusta", response.getMessage());
                Log.e("ServicioRespusta", String.valueOf(response.getChangeNameUrl()));
                Log.e("ServicioRespusta", response.getCode());
                Log.e("ServicioRespusta", response.getDescription());

                // For example code "2" with any message stops here, before the free-client check
                // is ever reached.
                if (response.getCode().equals("2")) {
                    Message2Dialog dialog = Message2Dialog.newInstance("", response.getMessage(), R.drawable.ic_warning_circle, false, -1);
                    dialog.setListener(this);
                    dialog.show(getChildFragmentManager(), "Message2Dialog");
                } else if (response.getCode().equals("1") && response.getMessage().equals("Suministro no existe")) {// Inexistente
                    showMessageDialog(response.getMessage());
                } else if (response.getMessage().equals("Suministro ya pertenece a la cuenta")) {//El suministro ya se sumó a tu cuenta.
                    ExView.showSnackErrorShort(response.getMessage(), binding.rlContainer);
                } else if (response.getFreeClient()) {
                    showMessageDialog(response.getMessage());
                } else {
                    // The result dialog receives the code, the change-name URL and the
                    // send-message flag so it can offer the matching follow-up actions.
                    showAddSupplyResult(response.getCode(), response.getChangeNameUrl(), response.getShowSendMessage(), response.getMessage());
                    // A code "0" with no change-name URL means the supply was linked directly, so
                    // the supply list is fetched again to include it.
                    if (response.getCode().equals("0") &&
                            (response.getChangeNameUrl() == null || response.getChangeNameUrl().equals(""))) {
                        viewModel.getMySupply();
                    }
                }
            }
        });
        // Account data arrives after onAddSupply asked for it. The supply is only sent once the
        // stored account has both a document number and a document type; otherwise the update-data
        // dialog opens first.
        viewModel.retrieveAccount.observe(getViewLifecycleOwner(), response -> {
            if (response == null) {
                return;
            }
            // Null and empty are treated the same for both fields, so an account with document ""
            // still opens the update-data dialog.
            if (getPreferences().getAccount().getDocument() == null || getPreferences().getAccount().getDocument().isEmpty() || getPreferences().getAccount().getTypeDoc() == null || getPreferences().getAccount().getTypeDoc().isEmpty()) {
                ActualizarDatosDialog activarClienteDialog = ActualizarDatosDialog.newInstance();
                activarClienteDialog.setOnListener(this);
                activarClienteDialog.show(getChildFragmentManager(), "ActualizarDatosDialog");
            } else {
                viewModel.addSupply(mNroSupply);
            }
            // Cleared after handling so a later re-subscription does not send the same supply
            // again.
            viewModel.retrieveAccount.postValue(null);
        });
        // Answer of the version check started in setupUI. True leads to the update dialog. False
        // compares the version saved on the device with "3.8.3". Null skips the check and loads
        // the data directly.
        viewModel.retrieveIsVersionActual.observe(getViewLifecycleOwner(), response -> {
            if (response != null) {
                Log.e("Response", response.toString());
                // Obtener SharedPreferences
                SharedPreferences sharedPref = requireActivity().getSharedPreferences("versionApp", Context.MODE_PRIVATE);
                // The stored version lives in its own preference file named "versionApp", apart
                // from the injector's preferences.
                if (sharedPref == null) {
                    Log.e("HomeFragment", "SharedPreferences es null");
                    return; // No podemos continuar si es null
                }

                // A false answer takes this path: the saved version decides whether to log out or
                // to load supplies and the profile percentage.
                if (!response) {
                    // Leer la versión guardada en SharedPreferences
                    String savedVersion = sharedPref.getString("versionApp", null);
                    Log.d("MiApp", "La versión guardada es: " + savedVersion); // Log para verificar el valor de savedVersion

                    // Log para verificar la versión actual
                    Log.d("MiApp", "La versión del app: " + "3.8.3");

                    // No saved version, for example on a first run, counts the same as an
                    // up-to-date one and loads the data without logging out.
                    if (savedVersion != null) {
                        // Comparar versiones
                        if (savedVersion.compareTo("3.8.3") < 0) {
                            // Si la versión guardada es más antigua, actualizarla
                            SharedPreferences.Editor editor = sharedPref.edit();
                            // The comparison above is a plain string compare, so a saved "3.8.2"
                            // sorts before "3.8.3" and lands here. The new version is saved before
                            // logout so the next start takes the load path instead of logging out
                            // again.
                            editor.putString("versionApp", "3.8.3");
                            editor.apply();
                            ExView.onLogout(requireContext()); // Ejecutar logout
                        } else {
                            Log.d("MiApp", "No se hace nada");
                            // Loading the supply list and the percentage is what fills the screen;
                            // every branch except logout and the update dialog ends with these two
                            // calls.
                            viewModel.getMySupply();
                            viewModel.getPorcentaje();
                        }
                    } else {
                        Log.e("MiApp", "No se pudo obtener la versión anterior o la versión actual");
                        viewModel.getMySupply();
                        viewModel.getPorcentaje();
                    }
                } else {
                    // La respuesta es true
                    String messageUpdate = viewModel.mVersion.getMensajeActualizar();
                    // The update text is read from the view model's version data and stripped of
                    // HTML, using the flagged Html.fromHtml overload from API 24 (N) on and the
                    // older one below it.
                    String messageUpdateClean = null;

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        messageUpdateClean = Html.fromHtml(messageUpdate, Html.FROM_HTML_MODE_LEGACY).toString();
                    } else {
                        messageUpdateClean = Html.fromHtml(messageUpdate).toString();
                    }

                    // Actualizar la versión en SharedPreferences
                    SharedPreferences.Editor editor = sharedPref.edit();
                    // The current version is saved here too, so once the update dialog has shown,
                    // a later false answer finds "3.8.3" and loads normally.
                    editor.putString("versionApp", "3.8.3");
                    editor.apply();

                    // Crear y mostrar el diálogo porque la versión no está actualizada
                    DialogUpdateVersion dialogUpdateVersion = DialogUpdateVersion.newInstance();
                    // The dialog reports back through onUpdate, which opens the store listing.
                    dialogUpdateVersion.setListener(this);
                    dialogUpdateVersion.show(getChildFragmentManager(), DialogUpdateVersion.class.getName());
                }
            } else {
                // A null answer, for example after a failed check, still loads supplies and the
                // percentage so the screen is not left empty.
                Log.e("HomeFragment", "La respuesta es null");
                viewModel.getMySupply();
                viewModel.getPorcentaje();
            }
        });
        // A new supply list triggers setSupplySelection, which picks the supply to show and
        // requests its billing.
        viewModel.retrieveSupply.observe(getViewLifecycleOwner(), response -> {
            if (response != null) {
                setSupplySelection();
            }
        });
        // After the bill is drawn, the supply whose number matches the label is looked up, and the
        // affiliate-receipt button is shown only if that supply allows it.
        viewModel.retrieveLastBilling.observe(getViewLifecycleOwner(), response -> {
            if (response != null) {
                loadDataLastBilling(response);
                // onSelectedSupply hides btUse before asking for billing, so the button stays
                // hidden for any supply without the flag.
                if (!viewModel.mListSupply.isEmpty()) {
                    for (Supply supply: viewModel.mListSupply) {
                        if (supply.getNroSupply().equals(getSupply())) {
                            if (supply.isShowAffiliateReceipt()) {
                                binding.btUse.setVisibility(View.VISIBLE);
                            }
                            break;
                        }
                    }
                }
            }
        });
        // Profile-completion percentage, drawn by loadPorcentaje.
        viewModel.retrievePorcentaje.observe(getViewLifecycleOwner(), response -> {
            if (response != null) {
                loadPorcentaje(response);
            }
        });
        // Errors from the profile view model appear as short snackbars on the root container.
        viewModel.messageError.observe(getViewLifecycleOwner(), message -> {
            if (message != null) {
                ExView.showSnackErrorShort(message, binding.rlContainer);
            }
        });
        // Both view models drive the same progress bar, so the last flag posted by either one
        // decides whether it is visible.
        viewModel.isLoading.observe(getViewLifecycleOwner(), loading -> {
            if (loading != null) {
                binding.pb.setVisibility(loading ? View.VISIBLE : View.GONE);
            }
        });
        // A logout signal from the view model ends the session through ExView with the posted
        // value.
        viewModel.logout.observe(getViewLifecycleOwner(), logout -> {
            if (logout != null) {
                ExView.onLogout(requireContext(), logout);
            }
        });
        // A non-null signal means the alert list in the view model is ready; the cards are rebuilt
        // from mlistAlert, not from the posted value.
        viewModel.retrieveAssociateSupply.observe(getViewLifecycleOwner(), response -> {
            if (response != null) {
                loadDataAssociateSupply();
            }
        });
        // The emergency view model's error, loading and logout signals are handled the same way as
        // the profile view model's.
        viewModelEmergency.messageError.observe(getViewLifecycleOwner(), message -> {
            if (message != null) {
                ExView.showSnackErrorShort(message, binding.rlContainer);
            }
        });
        viewModelEmergency.isLoading.observe(getViewLifecycleOwner(), loading -> {
            if (loading != null) {
                binding.pb.setVisibility(loading ? View.VISIBLE : View.GONE);
            }
        });
        viewModelEmergency.logout.observe(getViewLifecycleOwner(), logout -> {
            if (logout != null) {
                ExView.onLogout(requireContext(), logout);
            }
        });
    }

    /**
     * Opens the carousel if there are stored images, starts the version check, greets the user and
     * builds the balance info popup.
     */
    private void setupUI() {
        openCarruselDialog();

        // Starts the chain: the version answer leads to the supply list, which leads to billing
        // and notifications for the chosen supply.
        viewModel.isVersionActual("3.8.3");
        // tv name
        AccountItem item = viewModel.getPreferences().getAccount();
        // The greeting is only set when an account is stored; otherwise the layout's default text
        // stays.
        if (item != null) {
            binding.tvName.setText("Hola " + item.getName());
        }

        // Bold span 21 to 33 covers the 12 characters "saldo actual": "Ten en cuenta que tu " is
        // 21 characters long, and "saldo actual" is 5 + 1 + 6.
        SpannableString spannableStringText = new SpannableString(
                "Ten en cuenta que tu saldo actual puede incluir cargos o abonos " +
                        "que se verán reflejados en tu siguiente recibo. Además, recuerda que, " +
                        "si has realizado un pago después de la emisión del recibo, este se " +
                        "actualizará según la entidad en la que hayas realizado el pago.");
        // Offsets are hard-coded, so any change to the sentence above must move this span with it.
        spannableStringText.setSpan(new StyleSpan(Typeface.BOLD), 21, 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Configura el globo informativo del saldo
        balloon = new Balloon.Builder(requireContext())
                .setArrowSize(30)
                .setWidthRatio(0.8f)
                .setHeight(Integer.MIN_VALUE)
                .setWidth(1200)
                .setPadding(12)
                .setArrowPosition(0.32f)
                .setCornerRadius(5f)
                .setArrowAlignAnchorPadding(10)
                .setAlpha(0.9f)
                .setText(spannableStringText)
                .setTextSize(16f)
                .setIconSpace(-5)
                .setTextColor(Color.BLACK)
                .setBackgroundColor(Color.parseColor("#FAE870"))
                .setBalloonAnimation(BalloonAnimation.FADE)
                .setLifecycleOwner(getViewLifecycleOwner())
                .setArrowOrientation(ArrowOrientation.BOTTOM)
                .setTextGravity(Gravity.CENTER_VERTICAL)
                .build();
    }

    /**
     * Wires the click handlers. Every navigation replaces the view whose id belongs to this
     * fragment's root's parent and adds the change to the back stack, so Back returns to the home
     * screen.
     */
    private void setupEvents() {
        // Tapping the supply area opens a picker over the loaded supply list; the choice comes
        // back through onSelectedSupply.
        binding.viewLayout.setOnClickListener(v -> {
            DialogSuppliesSpinner dialog = DialogSuppliesSpinner.newInstance(viewModel.mListSupply);
            dialog.setListener(this);
            dialog.show(getChildFragmentManager(), "DialogSuppliesSpinner");
        });

        binding.btPay.setOnClickListener(v -> goToPay());

        // The receipt detail dialog gets the supply number from the label and is shown with the
        // parent fragment manager.
        binding.btSeeDetail.setOnClickListener(v -> {
            sendEventsButton("Ver detalle del recibo");
            ViewReceiptDialog viewReceiptDialog = ViewReceiptDialog.newInstance(getSupply());
            viewReceiptDialog.show(getParentFragmentManager(), "ViewReceiptDialog");
        });

        // Clears the bottom-menu selection, because the profile screen has no item there, then
        // opens MyInformationFragment flagged as opened from home. Errors are printed and the tap
        // is otherwise ignored.
        binding.btUpdate.setOnClickListener(v -> {
            try {
                if (requireActivity() instanceof DashboardActivity) { // Verifica que esté en el contexto correcto
                    ((DashboardActivity) requireActivity()).clearBottomNavigationViewSelection(); // Deselecciona en el bottom navbar
                }
                Bundle bundle = new Bundle();
                bundle.putBoolean("from_home_arg", true);
                Fragment fragment = new MyInformationFragment();

                sendEventsButton("Actualizar mis datos");

                fragment.setArguments(bundle);
                getParentFragmentManager().beginTransaction()
                        .replace(((ViewGroup) binding.getRoot().getParent()).getId(), fragment)
                        .addToBackStack(null)
                        .commit();
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        });

        // Opens the digital-receipt screen and marks the management menu item; btUse is only
        // visible after a bill for a supply with the affiliate flag.
        binding.btUse.setOnClickListener(v -> {
            try {
                // getSupply reads the label text and is never null, so this check always passes;
                // an empty label still navigates.
                if (getSupply() != null) {
                    DigitalReceiptFragment digitalReceiptFragment = new DigitalReceiptFragment();

                    getParentFragmentManager().beginTransaction()
                            .replace(((ViewGroup) binding.getRoot().getParent()).getId(), digitalReceiptFragment)
                            .addToBackStack(null)
                            .commit();
                    if (mListener != null) {
                        mListener.onManagementMenuItemSelected();
                    }
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        });

        // The interruption banner always leads to EmergencyFragment with the current supply
        // number.
        binding.tvMessage.setOnClickListener(v -> {
            if (getSupply() != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable(ARG_SUPPLY, getSupply());
                Fragment fragment = new EmergencyFragment();
                fragment.setArguments(bundle);
                getParentFragmentManager().beginTransaction()
                        .replace(((ViewGroup) binding.getRoot().getParent()).getId(), fragment)
                        .addToBackStack(null)
                        .commit();
                if (mListener != null) {
                    mListener.onEmergencyMenuItemSelected();
                }
            }
        });

        // The debt banner opens ReceiptFragment when the stored interruption has a non-empty court
        // title, and EmergencyFragment otherwise. The menu item is only marked when an
        // interruption has been stored.
        binding.tvMessage1.setOnClickListener(v -> {
            if (getSupply() != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable(ARG_SUPPLY, getSupply());
                Fragment fragment = new EmergencyFragment();
                // With no stored interruption the emergency screen is opened, but neither menu
                // callback is called below.
                if (mSupplyInterrupt != null &&
                        !mSupplyInterrupt.getCourt().getTitle().equals("")) {
                    fragment = new ReceiptFragment();
                }
                fragment.setArguments(bundle);
                getParentFragmentManager().beginTransaction()
                        .replace(((ViewGroup) binding.getRoot().getParent()).getId(), fragment)
                        .addToBackStack(null)
                        .commit();
                if (mListener != null) {
                    if (mSupplyInterrupt != null) {
                        if (!mSupplyInterrupt.getCourt().getTitle().equals("")) {
                            mListener.onReceiptMenuItemSelected();
                        } else {
                            mListener.onEmergencyMenuItemSelected();
                        }
                    }
                }
            }
        });

        // The popup appears above ivInfo; balloon is set in setupUI, which runs before this
        // handler is wired.
        binding.ivInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (balloon != null) {
                    balloon.showAlignTop(binding.ivInfo, 150);
                }
            }
        });
        // The add-supply dialog returns the typed number through onAddSupply.
        binding.btAdd.setOnClickListener(v -> {
            AddSupplyDialog addSupplyDialog = AddSupplyDialog.newInstance();
            addSupplyDialog.setOnListener(this);
            addSupplyDialog.show(getChildFragmentManager(), "AddSupplyDialog");
        });
    }

    /**
     * Picks which supply the header shows: the one saved in preferences if it is in the list, else
     * the first one, which is then saved. It then selects that supply to load its data.
     */
    private void setSupplySelection() {
        if (viewModel.mListSupply != null && !viewModel.mListSupply.isEmpty()) {
            int i = 0;
            boolean flag = false;
            for (i = 0; i < viewModel.mListSupply.size(); i++) {
                String supply = viewModel.mListSupply.get(i).getNroSupply();
                // An empty or missing saved supply never matches, so the loop falls through to the
                // first entry.
                if (getPreferences().supply() != null && !getPreferences().supply().isEmpty()) {
                    if (supply.equals(getPreferences().supply())) {
                        binding.tvNroSupply.setText(viewModel.mListSupply.get(i).getNroSupply());
                        binding.tvAddress.setText(viewModel.mListSupply.get(i).getAddress());
                        flag = true;
                        break;
                    }
                }
            }

            // Example: saved "123" with list [456, 789] shows 456, address of 456, and saves "456"
            // as the new default.
            if (!flag) {
                binding.tvNroSupply.setText(viewModel.mListSupply.get(0).getNroSupply());
                binding.tvAddress.setText(viewModel.mListSupply.get(0).getAddress());
                // Saves the label text just set above, so preferences and label stay equal.
                getPreferences().saveSupply(getSupply());
            }
        }

        // Runs even if the list is empty; with zero entries the loop does nothing and no billing
        // is requested.
        int index = 0;
        for (index = 0; index < viewModel.mListSupply.size(); index++) {
            // Finds the label's supply in the list and hands it to onSelectedSupply, which resets
            // the banners and asks for billing and notifications.
            if (viewModel.mListSupply.get(index).getNroSupply().equals(getSupply())) {
                onSelectedSupply(viewModel.mListSupply.get(index));
                break;
            }
        }
    }

    /**
     * Fills the bill card. The ordinary layout shows subtotal and IGV; the other layout shows
     * power consumption, IGV and the non-IGV part, with "Subtotal del mes" as the title.
     */
    private void loadDataLastBilling(Billing billing) {
        // A missing last-billing value only shows a snackbar; the card is still filled with the
        // remaining fields.
        if (billing.getUltimaFacturacion() == null) {
            ExView.showSnackErrorShort("No registra última factura", binding.rlContainer);
        }
        binding.tvLastBillingMonth.setText(
                "ÚLTIMA FACTURA: " + billing.getUltimaFacturacion()
        );

        // The two branches differ only in which rows are visible and their titles; IGV and overdue
        // debt get a "+ " prefix in both.
        if (billing.isOrdinario()) {
            binding.tvTitleConsumeEnergia.setText("Consumo de energía");
            binding.lyConsumePotencias.setVisibility(View.GONE);
            binding.lySubtotal.setVisibility(View.VISIBLE);
            binding.tvSubtotal.setText(ExView.formatToTwoDecimals(billing.getSubTotal()));
            binding.tvIgv.setText("+ " +ExView.formatToTwoDecimals(billing.getIGV()));
            binding.lyNoAfecto.setVisibility(View.GONE);
            binding.tvTitleTotaldelMes.setText("Total del mes");
            binding.tvDeudaVencida.setText("+ " + ExView.formatToTwoDecimals(billing.getDeudaVencida()));
        } else {
            binding.tvTitleConsumeEnergia.setText("Consumo de energías");
            binding.lyConsumePotencias.setVisibility(View.VISIBLE);
            binding.tvConsumePotencias.setText(ExView.formatToTwoDecimals(billing.getConsumoPotencia()));
            binding.lySubtotal.setVisibility(View.GONE);
            binding.tvIgv.setText("+ " +ExView.formatToTwoDecimals(billing.getIGV()));
            binding.lyNoAfecto.setVisibility(View.VISIBLE);
            binding.tvNoAfecto.setText(ExView.formatToTwoDecimals(billing.getNoAfectoIGV()));
            binding.tvTitleTotaldelMes.setText("Subtotal del mes");
            binding.tvDeudaVencida.setText("+ " + ExView.formatToTwoDecimals(billing.getDeudaVencida()));
        }

        binding.tvConsumeEnergia.setText(ExView.formatToTwoDecimals(billing.getConsumoEnergia()));
        // The amount is formatted first and then parsed back, so the sign check uses the rounded
        // value: "3.50" is shown as "+ 3.50", while "-3.50" keeps its own minus sign.
        String concepts = ExView.formatToTwoDecimals(billing.getOtrosConceptos());
        if (Double.parseDouble(concepts) >= 0) {
            binding.tvOtrosConceptos.setText("+ " + concepts);
        } else {
            binding.tvOtrosConceptos.setText(concepts);
        }
        binding.tvTotaldelMes.setText(ExView.formatToTwoDecimals(billing.getTotalMes()));
        binding.tvTotal.setText(ExView.formatToTwoDecimals(billing.getTotalPagar()));
        binding.tvTotalSaldo.setText(ExView.formatToTwoDecimals(billing.getSaldoPendiente()));
        binding.tvUltimoPago.setText(ExView.formatToTwoDecimals(billing.getUltimoPago()));
        binding.tvFechaUltimoPago.setText(billing.getFechaUltimoPago());

        // Whether the bill can be paid decides the pay button, the status text and the balance
        // background: red "(por pagar)" on yellow when payable, blue "(pagado)" on grey when not.
        binding.btPay.setVisibility(billing.isPuedePagar() ? View.VISIBLE : View.GONE);
        if (billing.isPuedePagar()) {
            binding.tvPay.setText("(por pagar)");
            binding.tvPay.setTextColor(Color.parseColor("#EB5757"));
            binding.tvTotalSaldo.getBackground().setTint(Color.parseColor("#FDF7D2"));
        } else {
            binding.tvPay.setText("(pagado)");
            binding.tvPay.setTextColor(Color.parseColor("#263184"));
            binding.tvTotalSaldo.getBackground().setTint(Color.parseColor("#EBEBEB"));
        }
    }

    /**
     * Draws the profile completion: percentage text, bar value and colours that turn green only
     * above 60, so 60 is red and 61 green.
     */
    private void loadPorcentaje(Porcentaje porcentaje) {
        binding.tvLastUpdate.setText("Última actualización: " + porcentaje.getFechaUltActualizacion());
        binding.tvPorcentaje.setText(porcentaje.getPorcentajeActualizacion() + "%");
        binding.tvPorcentaje.setTextColor(Color.parseColor(porcentaje.getPorcentajeActualizacion() > 60 ? "#27AE60" : "#EB5757"));
        binding.progressBar.setProgress(porcentaje.getPorcentajeActualizacion());
        // The progress drawable is replaced as a whole to change the colour, using the same 60
        // threshold as the text.
        Drawable drawable = ContextCompat.getDrawable(requireContext(),
                porcentaje.getPorcentajeActualizacion() > 60 ? R.drawable.bg_progress_emerald_green : R.drawable.bg_progress_red);
        binding.progressBar.setProgressDrawable(drawable);
    }

    /**
     * Chooses the interruption banner text and avatar from the court type, stores the interruption
     * for the debt-banner click, and logs a notification screen view for every matched type.
     */
    private void validateTypeFailure(SupplyInterrupt supplyInterrupt) {
        mSupplyInterrupt = supplyInterrupt;
        // Commercial cut: a court typed "CNR" gets the article-90 message, any other commercial
        // cut gets the debt message.
        if (supplyInterrupt.getCourtType().equalsIgnoreCase(CourtTypeEnum.COURT_COMER.getType())) {
            if (supplyInterrupt.getCourt().getTypeCourt() != null
                    && supplyInterrupt.getCourt().getTypeCourt().equals("CNR")) {
                binding.lyMessage.setVisibility(View.VISIBLE);
                sendEventNotification();
                // Bold 28 to 61 covers "corte por Artículo 90° inciso b)", and bold plus underline
                // from 93 cover the final "aquí.".
                SpannableString spannableString1 = new SpannableString("Tu suministro cuenta con un corte por Artículo 90° inciso b). \nPara más información, ingresa aquí.");
                spannableString1.setSpan(new StyleSpan(Typeface.BOLD), 93, spannableString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString1.setSpan(new UnderlineSpan(), 93, 98, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString1.setSpan(new StyleSpan(Typeface.BOLD), 28, 61, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvMessage.setText(spannableString1);
                binding.ivAvatar.setImageResource(R.drawable.img_newwoman);
            } else {
                binding.lyMessage.setVisibility(View.VISIBLE);
                sendEventNotification();
                // "Tu suministro cuenta con un " is 28 characters, so 28 to 43 bolds "corte por
                // deuda". The whole text is 81 characters, so 76 to 81 is "aquí.", which gets bold
                // and underline.
                SpannableString spannableString = new SpannableString("Tu suministro cuenta con un corte por deuda. \nPara más información, ingresa aquí.");
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 76, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new UnderlineSpan(), 76, 81, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 28, 43, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvMessage.setText(spannableString);
                binding.ivAvatar.setImageResource(R.drawable.img_newwoman);
            }
        } else if (supplyInterrupt.getCourtType().equalsIgnoreCase(CourtTypeEnum.PROGRAMMED.getType())) {
            binding.lyMessage.setVisibility(View.VISIBLE);
            sendEventNotification();
            binding.ivAvatar.setImageResource(R.drawable.img_newhector);
            if (supplyInterrupt.getScheduled().getState().equals("FINALIZADO") || supplyInterrupt.getScheduled().getState().equals("Finalizado")) {
                SpannableString spannableString = new SpannableString("El corte programado por mantenimiento ha finalizado con éxito y tu servicio debe estar funcionando correctamente. \nPara más información, ingresa aquí.");
                // In the finished text, bold 0 to 62 covers the opening clause up to "con éxito",
                // and 145 to 150 marks "aquí.".
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 145, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new UnderlineSpan(), 145, 150, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 62, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvMessage.setText(spannableString);
            } else {
                SpannableString spannableString = new SpannableString("Tu suministro cuenta con un corte programado por mantenimiento en curso. \nPara más información, ingresa aquí.");
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 104, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new UnderlineSpan(), 104, 109, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 28, 71, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvMessage.setText(spannableString);
            }
        } else if (supplyInterrupt.getCourtType().equalsIgnoreCase(CourtTypeEnum.UNEXPECTED.getType())) {
            binding.lyMessage.setVisibility(View.VISIBLE);
            sendEventNotification();
            binding.ivAvatar.setImageResource(R.drawable.img_newhector);
            if (supplyInterrupt.getUnforeseen().getStageProcedure().equals("3")) {
                SpannableString spannableString = new SpannableString("La interrupción imprevista en la zona ha finalizado con éxito y tu servicio debe estar funcionando correctamente. \nPara más información, ingresa aquí.");
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 145, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new UnderlineSpan(), 145, 150, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 61, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvMessage.setText(spannableString);
            } else {
                // The in-progress text says "una" instead of "un", so its offsets are one higher
                // than the scheduled message: bold from 29 and "aquí." at 105.
                SpannableString spannableString = new SpannableString("Tu suministro cuenta con una interrupción imprevista en la zona en curso. \nPara más información, ingresa aquí.");
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 105, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new UnderlineSpan(), 105, 110, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 29, 73, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvMessage.setText(spannableString);
            }
        } else if (supplyInterrupt.getCourtType().equalsIgnoreCase(CourtTypeEnum.REPO_COMER.getType())) {
            binding.lyMessage.setVisibility(View.VISIBLE);
            sendEventNotification();
            binding.ivAvatar.setImageResource(R.drawable.img_newwoman);
            if (supplyInterrupt.getReconnection().getStageProcedure().equals("3")) {
                SpannableString spannableString = new SpannableString("Tu suministro ha sido reconectado con éxito y tu servicio debe estar funcionando correctamente. \nPara más información, ingresa aquí.");
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 127, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new UnderlineSpan(), 127, 132, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 43, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvMessage.setText(spannableString);
            } else {
                SpannableString spannableString = new SpannableString("Tu suministro se encuentra en reconexión en trámite. \nPara más información, ingresa aquí.");
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 84, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new UnderlineSpan(), 84, 89, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 29, 52, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvMessage.setText(spannableString);
            }
        } else {
            binding.lyMessage.setVisibility(View.GONE);
            binding.lyDebtMessage.setVisibility(View.GONE);
        }

        if ((
                supplyInterrupt.getCourtType().equalsIgnoreCase(CourtTypeEnum.COURT_COMER.getType()) ||
                        supplyInterrupt.getCourtType().equalsIgnoreCase(CourtTypeEnum.PROGRAMMED.getType()) ||
                        supplyInterrupt.getCourtType().equalsIgnoreCase(CourtTypeEnum.REPO_COMER.getType()) ||
                        supplyInterrupt.getCourtType().equalsIgnoreCase(CourtTypeEnum.UNEXPECTED.getType())
        )
                && (
                supplyInterrupt.getCourtType().equalsIgnoreCase(CourtTypeEnum.PROGRAMMED.getType()) ||
                        supplyInterrupt.getCourtType().equalsIgnoreCase(CourtTypeEnum.UNEXPECTED.getType())
        )
                && supplyInterrupt.getCourt() != null
                && !supplyInterrupt.getCourt().getTitle().equals("")) {
        }
    }

    /**
     * Shows the second banner with the debt text; its tap handler, tvMessage1, picks receipts or
     * emergency from mSupplyInterrupt. The spans are the same as the debt message in
     * validateTypeFailure: 28 to 43 bold, 76 to 81 underlined.
     */
    public void setDebtMessage() {
        binding.lyDebtMessage.setVisibility(View.VISIBLE);
        SpannableString spannableString = new SpannableString("Tu suministro cuenta con un corte por deuda. \nPara más información, ingresa aquí.");
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 76, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), 76, 81, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 28, 43, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvMessage1.setText(spannableString);
    }

    /**
     * Rebuilds the alert cards from mlistAlert. Clearing the container first keeps repeated
     * emissions from stacking duplicate cards.
     */
    private void loadDataAssociateSupply() {
        if (!viewModel.mlistAlert.isEmpty()) {
            binding.lyAssociate.setVisibility(View.VISIBLE);
            binding.lyAssociate.removeAllViews();
            for (ListAlertDTO item : viewModel.mlistAlert) {
                NotificationView notificationView = new NotificationView(requireContext());
                // Each card gets its text, character and type; the callback receives the card's
                // type and the tapped link text and routes on both.
                notificationView.setupUI(item.getTexto(), item.getPersonaje(),
                        item.getTipo(),
                        (type, text) -> {
                            try {
                                // Every alert destination lies outside the bottom menu, so the
                                // selection is cleared first.
                                if (requireActivity() instanceof DashboardActivity) {
                                    ((DashboardActivity) requireActivity()).clearBottomNavigationViewSelection();
                                }
                                Fragment fragment = null;
                                // Cut, scheduled, outage and reconnection alerts go to emergency
                                // with their type; due-date, debt-cut and receipt-authorisation
                                // alerts go to receipts; the rest build a fragment that the
                                // transaction below shows.
                                switch (type) {
                                    case "PROGRAMADO":
                                    case "CORTE":
                                    case "IMPREVISTA":
                                    case "RECONEXION":
                                        // Only the "aquí." link is routed; other text in these
                                        // cards does nothing here.
                                        switch (text) {
                                            case "aquí.":
                                                goToEmergency(type);
                                                break;
                                        }
                                        break;
                                    case "VENCIMIENTO":
                                    case "CORTEDEUDA":
                                    case "AUTORIZADORECIBO":
                                        switch (text) {
                                            case "Mis recibos":
                                            case "aquí.":
                                                goToReceipt();
                                                break;
                                        }
                                        break;
                                    case "AUTORIZADODIGITAL":
                                        switch (text) {
                                            case "Inicio":
                                                // "Inicio" opens a new home screen on top of the
                                                // current one.
                                                fragment = new HomeFragment();
                                                break;
                                            case "Mis recibos":
                                                goToReceipt();
                                                break;
                                            case "Mi información":
                                                fragment = new MyInformationFragment();
                                                break;
                                            default:
                                                break;
                                        }
                                        break;
                                    case "PROGRAMADOFUTURO":
                                    case "PROGRAMADOFUTUROHORARIOS":
                                    case "PROGRAMADOMANANA":
                                    case"PROGRAMADOSUSPENDIDO":
                                        switch (text) {
                                            case "aquí.":

                                                fragment = new FutureCourtsFragment();
                                                break;
                                        }
                                        break;
                                    case "TRABAJO":
                                        switch (text) {
                                            case "aquí.":
                                                fragment = new ScheduledWorkFragment();
                                                break;
                                        }

                                        break;
                                    case "APRUEBA":
                                        switch (text) {
                                            case "aquí.":
                                                fragment = new PermissionsOtherUsersFragment();
                                                break;
                                        }

                                        break;
                                    default:
                                        break;
                                }
                                // The chosen fragment replaces this fragment's container and is
                                // added to the back stack; errors are printed, not rethrown.
                                getParentFragmentManager().beginTransaction()
                                        .replace(((ViewGroup) binding.getRoot().getParent()).getId(), fragment)
                                        .addToBackStack(null)
                                        .commit();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                binding.lyAssociate.addView(notificationView);
            }
        }
        // The host is notified whether or not the list had entries.
        mListener.onSetNotifications();

    }

    /**
     * The supply label is the source of truth for the current supply, so this returns "" until a
     * supply has been shown.
     */
    private String getSupply() {
        return binding.tvNroSupply.getText().toString();
    }

    /**
     * Opens the pay screen for the current supply under "nr_supply_arg" and marks the receipts
     * menu item; nothing happens while the label is empty.
     */
    private void goToPay() {
        try {
            if (!getSupply().isEmpty()) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("nr_supply_arg", getSupply());
                PayReceiptFragment payReceiptFragment = new PayReceiptFragment();
                payReceiptFragment.setArguments(bundle);

                getParentFragmentManager().beginTransaction()
                        .replace(((ViewGroup) binding.getRoot().getParent()).getId(), payReceiptFragment)
                        .addToBackStack(null)
                        .commit();
                mListener.onReceiptMenuItemSelected();
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Same pattern as goToPay, but opens the receipts list.
     */
    private void goToReceipt() {
        try {
            if (!getSupply().isEmpty()) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("nr_supply_arg", getSupply());
                ReceiptFragment receiptFragment = new ReceiptFragment();
                receiptFragment.setArguments(bundle);

                getParentFragmentManager().beginTransaction()
                        .replace(((ViewGroup) binding.getRoot().getParent()).getId(), receiptFragment)
                        .addToBackStack(null)
                        .commit();
                mListener.onReceiptMenuItemSelected();
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Opens the emergency screen flagged as coming from an alert, passing the alert type under
     * "emergency_type".
     */
    private void goToEmergency(String tipo) {
        try {
            if (!getSupply().isEmpty()) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("nr_supply_arg", getSupply());
                bundle.putBoolean("fragment_Emergency", true);
                bundle.putString("emergency_type", tipo);
                EmergencyFragment emergencyFragment = new EmergencyFragment();
                emergencyFragment.setArguments(bundle);

                getParentFragmentManager().beginTransaction()
                        .replace(((ViewGroup) binding.getRoot().getParent()).getId(), emergencyFragment)
                        .addToBackStack(null)
                        .commit();
                mListener.onEmergencyMenuItemSelected();
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * The carousel only opens while stored images exist; accepting it with type 1 empties that
     * list, so it stops appearing.
     */
    private void openCarruselDialog()
    {
        if (getPreferences().imagenes() != null && !getPreferences().imagenes().isEmpty()) {
            CarruselDialog carruselDialog = CarruselDialog.newInstance();
            carruselDialog.setListener(this);
            carruselDialog.show(getChildFragmentManager(), "CarruselDialog");
        }
    }

    /**
     * mListener stays null for any host other than DashboardActivity.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof DashboardActivity) {
            mListener = (DashboardActivity) context;
        }
    }

    /**
     * Type 1 clears the carousel images; type 2 opens the store page and closes the app.
     */
    @Override
    public void onAcceptMessage(int typeAction) {
        if (typeAction == 1) {
            getPreferences().saveImagenes(new ArrayList<>());
        } else if (typeAction == 2) {

            final String appPackageName = getContext().getPackageName();
            try {
                // The market: URI needs a store app; without one, ActivityNotFoundException falls
                // back to the web listing.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
            if (getActivity() != null) {
                // finishAffinity closes every activity of this task, and System.exit then ends the
                // process.
                getActivity().finishAffinity();
                System.exit(0);
            }
        }
    }

    /**
     * Saves the typed number as the selected supply and asks for the account data first; the
     * retrieveAccount observer later sends addSupply with mNroSupply.
     */
    @Override
    public void onAddSupply(String response) {
        Log.d("supply", response);
        mNroSupply = response;
        getPreferences().saveSupply(mNroSupply);
        viewModel.getDataAccount(getPreferences().getAccount().getEmail());

    }


    /**
     * Shared helper for one-button messages, with this fragment as the listener.
     */
    private void showMessageDialog(String message) {
        MessageDialog messageDialog = MessageDialog.newInstance(message, "", -1, true, 1);
        messageDialog.setListener(this);
        messageDialog.show(getChildFragmentManager(), "MessageDialog");
    }

    /**
     * Passes the view model's current supply along with the add result; shown with the parent
     * fragment manager.
     */
    private void showAddSupplyResult(String type, String url, Boolean showSendMessage, String textMessage) {
        AddSupplyResultDialog dialog = AddSupplyResultDialog.newInstance(type, url, showSendMessage, viewModel.mSupply, textMessage);
        dialog.setListener(this);
        dialog.show(getParentFragmentManager(), "AddSupplyResultDialog");
    }

    /**
     * Opens the web change-name page, built from the stored base URL.
     */
    @Override
    public void goToWeb() {
        ExView.openWebPage(requireContext(), getPreferences().URLBaseWeb() + "CambioNombre/Ingreso?usuario_app=true");
    }

    /**
     * The sender is the stored account email, or "" when none is stored.
     */
    @Override
    public void sendInivitation(String email, String invitation, int type) {
        viewModel.sendInvitation(getPreferences().getAccount().getEmail() != null ? getPreferences().getAccount().getEmail() : "",
                invitation, email, type);
    }

    /**
     * Lets the result dialog restart the add-supply flow with a fresh dialog.
     */
    @Override
    public void onOpenAddSupplies() {
        AddSupplyDialog addSupplyDialog = AddSupplyDialog.newInstance();
        addSupplyDialog.setOnListener(this);
        addSupplyDialog.show(getChildFragmentManager(), "MessageDialog");
    }

    /**
     * Applies a picked supply only if its number is in the loaded list. It saves it, hides the
     * banners, alert cards and btUse, then asks for its last bill and notifications; the responses
     * show again only what applies.
     */
    @Override
    public void onSelectedSupply(Supply supply) {
        for (Supply item : viewModel.mListSupply) {
            if (item.getNroSupply().equals(supply.getNroSupply())) {
                binding.tvNroSupply.setText(supply.getNroSupply());
                binding.tvAddress.setText((supply.getAddress()));
                getPreferences().saveSupply(getSupply());
                binding.lyMessage.setVisibility(View.GONE);
                binding.lyDebtMessage.setVisibility(View.GONE);
                binding.lyAssociate.setVisibility(View.GONE);
                binding.btUse.setVisibility(View.GONE);
                viewModel.getLastBilling(supply.getNroSupply());
                // Notifications use the supply just saved to preferences, which equals the label
                // set two lines above.
                viewModel.getNotificacionesCliente(getPreferences().supply(), false);
                break;
            }
        }
    }

    /**
     * Callback from the update-data dialog: logs a tap event and opens MyInformationFragment
     * flagged as coming from home, as the btUpdate handler does.
     */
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
            analyticsBundle.putString("seccion", "mis datos");
            ExGH.sendEventAnalytics(requireContext(), "virtualEvent", analyticsBundle);
            fragment.setArguments(bundle);
            getParentFragmentManager().beginTransaction()
                    .replace(((ViewGroup) binding.getRoot().getParent()).getId(), fragment)
                    .addToBackStack(null)
                    .commit();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * True only if every notification permission is granted; the loop stops at the first denied
     * one. An empty permission array returns true.
     */
    public boolean hasPermission() {
        boolean permissionGranted = true;
        for (String permission : PermissionUtils.getPermissionNotification()) {
            boolean isGranted = ActivityCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED;
            Log.d("NotificationCheck", "Permission: " + permission + " Granted: " + isGranted);
            if (!isGranted) {
                permissionGranted = false;
                break;
            }
        }
        if (permissionGranted) {
            Log.d("NotificationCheck", "All Permissions Granted.");
        }
        return permissionGranted;
    }

    /**
     * Shows the notification rationale dialog at most once every 45 days while permission is
     * missing; a stored time of 0 means it was never shown.
     */
    public void checkAndRequestNotificationPermission() {
        if (!hasPermission()) {
            long lastRequestTime = getPreferences().getLastNotificationRequest();
            long currentTime = System.currentTimeMillis();
            Log.d("NotificationCheck", "Last Request Time: " + lastRequestTime);
            Log.d("NotificationCheck", "Current Time: " + currentTime);

            // 45 días en milisegundos
            long fortyFiveDaysInMillis = 45L * 24 * 60 * 60 * 1000;

            // Example: shown 44 days ago, so the gap is below the limit and nothing is shown; at
            // 45 days or more it shows again.
            if (lastRequestTime == 0 || (currentTime - lastRequestTime) >= fortyFiveDaysInMillis) {
                DialogRequestNotifications dialogRequestNotifications = DialogRequestNotifications.newInstance();
                dialogRequestNotifications.setListener(this);
                // The time is saved as soon as the dialog is shown, whether or not the user
                // accepts it.
                dialogRequestNotifications.show(getChildFragmentManager(), DialogRequestNotifications.class.getName());

                // Guarda la hora actual como la última vez que se mostró el diálogo
                getPreferences().saveLastNotificationRequest(currentTime);
            } else {
                Log.d("NotificationCheck", "Dialog Not Shown - Time Interval Not Reached.");
            }
        } else {
            Log.d("NotificationCheck", "All Permissions Granted - No Dialog Needed.");
        }
    }

    /**
     * Registered as a field initializer, because the Activity Result API needs launchers
     * registered before the fragment is started. One denied permission in the result map is enough
     * to show the settings snackbar.
     */
    private final ActivityResultLauncher<String[]> requestPermissionLaunchers =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), permissions -> {
                boolean verification = true;
                for (Map.Entry<String, Boolean> map : permissions.entrySet()) {
                    if (!map.getValue()) {
                        verification = false;
                    }
                }
                if (!verification) {
                    showSnackBarSettings();
                } else {
                    Log.d("NotificationCheck", "All Permissions Granted.");
                }
            });

    // Displays Settings App Info
    private void showSnackBarSettings() {
        // The snackbar action opens this app's system details page, where the user can grant the
        // permission by hand.
        Snackbar.make(binding.rlContainer,
                        R.string.permission_denied_explanation,
                        Snackbar.LENGTH_LONG)
                .setAction(R.string.settings, v -> {
                    // Build intent that displays the App settings screen.
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package",
                            "com.talnorix.oficinavirtual", null);
                    intent.setData(uri);
                    // NEW_TASK makes the settings screen open as its own task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                })
                .show();
    }

    /**
     * Called when the user accepts the rationale dialog; this is when the system permission prompt
     * appears.
     */
    @Override
    public void onAcceptPermissions() {
        requestPermissionLaunchers.launch(PermissionUtils.getPermissionNotification());
    }

    /**
     * Update-dialog callback: opens the store listing with the web fallback, but unlike
     * onAcceptMessage type 2 it does not close the app.
     */
    @Override
    public void onUpdate() {
        final String appPackageName = getContext().getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Logs a button tap under "seleccion_botones", with the home zone, the given label as CTA and
     * the update-data flow.
     */
    private void sendEventsButton(String Eventoboton) {
        Bundle bundle = new Bundle();
        bundle.putString("TipoEvento", "interaccion");
        bundle.putString("TipoElemento", "boton");
        bundle.putString("Zona", "inicio");
        bundle.putString("CTA", Eventoboton);
        bundle.putString("Flujo", "actualizar_datos");

        ExGH.sendEventAnalytics(requireContext(), "seleccion_botones", bundle);
    }

    /**
     * Logs a notifications screen view each time validateTypeFailure shows a banner.
     */
    private void sendEventNotification() {
        Bundle bundle = new Bundle();
        bundle.putString("screen_class", "notificaciones");
        bundle.putString("Flujo", "gate");
        ExGH.sendEventAnalytics(requireContext(), "screen_view", bundle);
    }

    /**
     * Field-registered launcher; a RESULT_OK from the started activity makes the pay button
     * visible again.
     */
    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (Activity.RESULT_OK == result.getResultCode()) {
                    binding.btPay.setVisibility(View.VISIBLE);
                }
            });
}
