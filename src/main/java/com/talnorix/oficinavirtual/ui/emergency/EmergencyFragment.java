/*
 * Shows the emergency screen for one electricity supply: a header with the supply number and
 * address, a list of management options, and a child container that swaps in a detail fragment for
 * a supply interruption. Two fragment-scoped ViewModels feed it: EmergencyViewModel loads
 * supplies, interrupts and the option list, and ProfileViewModel handles adding a supply, account
 * data, invitations and notifications. After onViewCreated registers observers, setupUI requests
 * the supply list, the supply observer picks a supply through setSupplySelection, and
 * onSelectedSupply reloads the option list. Choosing "En mi casa" requests interrupts, and the
 * interrupt observer routes the result to validateTypeFailure, which fills the child container.
 * Back presses, onResume and onPause bring the base view back. Adding a supply runs through a
 * dialog, an account fetch, an optional data-update dialog and then the add request, whose result
 * observer picks the message to show.
 */
package com.talnorix.oficinavirtual.ui.emergency;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.data.model.management.ManagementItem;
import com.talnorix.oficinavirtual.data.model.supply.Supply;
import com.talnorix.oficinavirtual.data.model.supply.SupplyInterrupt;
import com.talnorix.oficinavirtual.data.provider.di.AppDataInjector;
import com.talnorix.oficinavirtual.data.provider.preferences.PreferencesSecurityInterface;
import com.talnorix.oficinavirtual.data.repository.account.AccountRepository;
import com.talnorix.oficinavirtual.data.repository.billing.BillingRepository;
import com.talnorix.oficinavirtual.data.repository.enums.BundleKeyEnum;
import com.talnorix.oficinavirtual.data.repository.enums.CourtTypeEnum;
import com.talnorix.oficinavirtual.data.repository.notifications.NotificationsRepository;
import com.talnorix.oficinavirtual.data.repository.publiclightings.PublicLightingsRepository;
import com.talnorix.oficinavirtual.data.repository.supply.SupplyRepository;
import com.talnorix.oficinavirtual.databinding.FragmentEmergencyBinding;
import com.talnorix.oficinavirtual.ui.dashboard.DashboardActivity;
import com.talnorix.oficinavirtual.ui.dashboard.interfaces.OnMenuItemSelectedListener;
import com.talnorix.oficinavirtual.ui.emergency.adapter.EmergencyAdapter;
import com.talnorix.oficinavirtual.ui.emergency.dialog.GoToHazardsDialog;
import com.talnorix.oficinavirtual.ui.emergency.dialog.interfaces.GoToHazardsInterface;
import com.talnorix.oficinavirtual.ui.emergency.fragments.DebtCourtFragment;
import com.talnorix.oficinavirtual.ui.emergency.fragments.DebtCourtReconnectionFragment;
import com.talnorix.oficinavirtual.ui.emergency.fragments.MaintenanceOutageFragment;
import com.talnorix.oficinavirtual.ui.emergency.fragments.ReportElectricalHazardAttetionFragment;
import com.talnorix.oficinavirtual.ui.emergency.fragments.TechnicalFailureFragment;
import com.talnorix.oficinavirtual.ui.emergency.fragments.UnforeseenInterruptionFragment;
import com.talnorix.oficinavirtual.ui.emergency.viewmodel.EmergencyViewModel;
import com.talnorix.oficinavirtual.ui.profile.fragments.MyInformationFragment;
import com.talnorix.oficinavirtual.ui.profile.viewmodel.ProfileViewModel;
import com.talnorix.oficinavirtual.ui.streetlightings.fragments.StreetlightsOptionsFragment;
import com.talnorix.oficinavirtual.ui.streetlightings.fragments.TrackingLightingsFragment;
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
import com.talnorix.oficinavirtual.util.extensions.ExFactory;
import com.talnorix.oficinavirtual.util.extensions.ExGH;
import com.talnorix.oficinavirtual.util.extensions.ExView;

public class EmergencyFragment extends Fragment implements AddSupplyListenerDialog, MessageListener,
        AddSupplyResultListenerDialog, DialogSuppliesSpinnerInterface, GoToHazardsInterface,
        ActualizarDatosListenerDialog  {

    /**
     * Argument key under which validateTypeFailure stores the SupplyInterrupt in the child
     * fragment's bundle. It is public, so other classes can read the bundle with the same key.
     */
    public static final String ARG_EMERGENCY_INTERRUPT = "emergency_interrupt_arg";
    /**
     * Read from the "emergency_type" argument. When it equals "CORTE", programmed and unexpected
     * interrupts open DebtCourtFragment instead of their usual fragment.
     */
    private String emergencyType;

    /**
     * Set in onCreateView and used by almost every method, so those methods may only run while the
     * fragment's view exists.
     */
    private FragmentEmergencyBinding binding;

    private ProfileViewModel viewModelProfile;

    private EmergencyViewModel viewModel;
    private int mPosition;

    private EmergencyAdapter mAdapter;

    /**
     * Set only when the host activity is a DashboardActivity and stays null under any other host.
     * The associate-supply observer calls it.
     */
    private OnMenuItemSelectedListener mListener;

    private int noti;

    private String mSupply = "";
    /**
     * Holds the number typed into AddSupplyDialog while the account data loads. The
     * retrieveAccount observer then passes it to addSupply.
     */
    private String mNroSupply = "";

    /**
     * Each call asks AppDataInjector for the preferences again. The fragment keeps no reference of
     * its own.
     */
    protected PreferencesSecurityInterface getPreferences() {
        return AppDataInjector.getInstance().providePreferences();
    }

    public EmergencyFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflated without attaching to the container, because the fragment framework adds the
        // returned root itself.
        binding = FragmentEmergencyBinding.inflate(inflater, container, false);
        return binding.getRoot();


    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Screen-view analytics event for this screen, sent each time the view is created.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "emergencias");
        bundle.putString("Flujo","gate");

        ExGH.sendEventAnalytics(requireContext(), FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

        // Reads the arguments before anything else, so emergencyType is set before any interrupt
        // result can reach createTargetFragment.
        verifyExtras();
        // ViewModelProvider asks the factory only when no ProfileViewModel is stored for this
        // fragment yet. After a view recreation the existing instance and its LiveData are reused,
        // and the freshly built one is not used.
        viewModelProfile = new ViewModelProvider(
                EmergencyFragment.this,
                new ExFactory().createFactory(
                new ProfileViewModel(
                        new SupplyRepository(),
                        new NotificationsRepository(),
                        new BillingRepository(),
                        new AccountRepository()
                )
        )).get(ProfileViewModel.class);
        // Same scoping as the profile ViewModel. This instance owns mListSupply, mListManagement
        // and the interrupt LiveData read throughout the fragment.
        viewModel = new ViewModelProvider(
                EmergencyFragment.this,
                new ExFactory().createFactory(
                new EmergencyViewModel(
                        new SupplyRepository(),
                        new BillingRepository(),

                        new PublicLightingsRepository()
                )
        )).get(EmergencyViewModel.class);

        // Observers must exist before setupUI calls getMySupply, or the supply result could arrive
        // with nothing listening. setupEvents runs last, once the adapter and the ViewModels
        // exist.
        setupObservers();
        setupUI();
        setupEvents();

        // Kept hidden until showBaseView makes it visible. That happens from onResume when the
        // child back stack is empty, or from a back press.
        binding.idGeneralView.setVisibility(View.GONE);

        // Tied to the view lifecycle and always enabled, so back presses reach this callback
        // instead of the activity's default handling while the view lives, unless a later-added
        // callback takes them. Each back press returns to the base view rather than leaving the
        // screen.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                showBaseView();
                binding.idGeneralView.setVisibility(View.VISIBLE);
            }
        });
    }

    private void setupObservers() {
        // After a message is shown, the value is reset to null, so an observer attached later, for
        // example after a view recreation, does not show it again. The null check skips that reset
        // value.
        viewModelProfile.retrieveInvitation.observe(getViewLifecycleOwner(), resultInvitation -> {
            if (resultInvitation != null) {
                showMessageDialog(resultInvitation.getMensajeUsuario());
                viewModelProfile.retrieveInvitation.postValue(null);
            }
        });
        // Null is posted by showBaseView when it clears the last result. Only real results open an
        // interrupt fragment.
        viewModel.retrieveInterrupt.observe(getViewLifecycleOwner(), interruptResult -> {
            if (interruptResult != null) {
                validateTypeFailure(interruptResult);
            }
        });
        // The emitted value only signals that loading finished. setSupplySelection reads
        // viewModel.mListSupply directly.
        viewModel.retrieveSupply.observe(getViewLifecycleOwner(), retrieveResult -> {
            if (retrieveResult != null) {
                setSupplySelection();
            }
        });
        viewModel.messageError.observe(getViewLifecycleOwner(), message -> {
            if (message != null) {
                showMessage(message);
            }
        });
        // Both ViewModels drive the same progress bar, so whichever posts last decides whether it
        // is visible.
        viewModel.isLoading.observe(getViewLifecycleOwner(), isLoading -> {
            if (isLoading != null) {
                binding.pb.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            }
        });
        viewModel.logout.observe(getViewLifecycleOwner(), message -> {
            if (message != null) {
                ExView.onLogout(requireContext(),message);
            }
        });
        // The adapter is refilled from viewModel.mListManagement, not from the emitted value.
        viewModel.retrieveManagement.observe(getViewLifecycleOwner(), resultManagements -> {
            if (resultManagements != null) {
                mAdapter.update(viewModel.mListManagement);
            }
        });
        // Branch order decides the feedback. Code "2" shows a warning Message2Dialog. Code "1"
        // with "Suministro no existe" shows a plain message. "Suministro ya pertenece a la cuenta"
        // shows a snackbar. A free client gets a plain message. Anything else opens the result
        // dialog.
        viewModelProfile.retrieveAddSupply.observe(getViewLifecycleOwner(), resultRetrieveAddSupply -> {
            if (resultRetrieveAddSupply != null) {
                if(resultRetrieveAddSupply.getCode().equals("2")){
                    Message2Dialog dialog = Message2Dialog.newInstance(
                            "",
                            resultRetrieveAddSupply.getMessage(),
                            R.drawable.ic_warning_circle,
                            false,
                            -1
                    );
                    dialog.setListener(this);
                    dialog.show(getChildFragmentManager(),"Message2Dialog");
                }else if(resultRetrieveAddSupply.getCode().equals("1")
                        && resultRetrieveAddSupply.getMessage().equals("Suministro no existe")){
                    showMessageDialog(resultRetrieveAddSupply.getMessage());
                }else{if(resultRetrieveAddSupply.getMessage().equals("Suministro ya pertenece a la cuenta")){
                    ExView.showSnackErrorShort(resultRetrieveAddSupply.getMessage(),binding.rlContainer);

                }else{
                    if(resultRetrieveAddSupply.getFreeClient()){
                        showMessageDialog(resultRetrieveAddSupply.getMessage());
                    }else{
                        Log.e(":)","Abro");
                        showAddSupplyResult(resultRetrieveAddSupply.getCode(), resultRetrieveAddSupply.getChangeNameUrl(), resultRetrieveAddSupply.getShowSendMessage(), resultRetrieveAddSupply.getMessage());
                        // For example, code "0" with a null or empty change-name URL also reloads
                        // the supply list. The new supply then passes through retrieveSupply and
                        // setSupplySelection. Code "0" with a URL only shows the dialog.
                        if(resultRetrieveAddSupply.getCode().equals("0") && (resultRetrieveAddSupply.getChangeNameUrl() == null ||resultRetrieveAddSupply.getChangeNameUrl().equals(""))) {
                            viewModel.getMySupply();
                        }
                    }
                }}
                // Reset so the same result is not handled again when the observer is attached
                // anew.
                viewModelProfile.retrieveAddSupply.postValue(null);
            }
        });
        // The emitted value is only a trigger. The check reads the account stored in preferences,
        // and both document and document type must be non-null and non-empty before the add
        // request is sent. Otherwise ActualizarDatosDialog asks for updated data, and its
        // onGoUpdate callback opens MyInformationFragment.
        viewModelProfile.retrieveAccount.observe(getViewLifecycleOwner(), result -> {
            if (result == null) {
                return;
            }
            if(getPreferences().getAccount().getDocument()!=null && !getPreferences().getAccount().getDocument().isEmpty() && getPreferences().getAccount().getTypeDoc()!=null && !getPreferences().getAccount().getTypeDoc().isEmpty()){
                viewModelProfile.addSupply(mNroSupply);
            }else{
                ActualizarDatosDialog actualizarDatosDialog = ActualizarDatosDialog.newInstance();
                actualizarDatosDialog.setOnListener(this);
                actualizarDatosDialog.show(getChildFragmentManager(),"ActualizarDatosDialog");
            }
            viewModelProfile.retrieveAccount.postValue(null);
        });
        viewModelProfile.messageError.observe(getViewLifecycleOwner(), message -> {
            if (message != null) {
                ExView.showSnackErrorShort(message,binding.rlContainer);
            }
        });
        viewModelProfile.isLoading.observe(getViewLifecycleOwner(), isLoading -> {
            if (isLoading != null) {
                binding.pb.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            }
        });
        viewModelProfile.logout.observe(getViewLifecycleOwner(), message -> {
            if (message != null) {
                ExView.onLogout(requireContext(),message);
            }
        });
        // Any non-null result tells the dashboard to refresh its notifications through mListener.
        viewModelProfile.retrieveAssociateSupply.observe(getViewLifecycleOwner(), result -> {
            if (result != null) {
                mListener.onSetNotifications();
            }
        });
    }

    /**
     * nr_supply_arg is read through getSerializable and cast to String. A missing bundle leaves
     * both fields at their defaults.
     */
    private void verifyExtras() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mSupply = (String) bundle.getSerializable("nr_supply_arg");
            emergencyType = bundle.getString("emergency_type");
            Log.d("EmergencyFragment", "Emergency Type: " + emergencyType);
        }
    }

    /**
     * Requests the supply list, which continues in the retrieveSupply observer. It also routes
     * adapter clicks to goToView.
     */
    private void setupUI() {
        noti = 0;
        viewModel.getMySupply();
        mAdapter = new EmergencyAdapter();
        mAdapter.getAdapter(this::goToView);
        binding.rvManagement.setAdapter(mAdapter);
        SpannableString spannableString = new SpannableString("Soy Luzio, responsable de soluciones t\u00e9cnicas y estoy aqu\u00ed para ayudarte.");
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        // Indices 4 to 9, end exclusive, make "Luzio" bold, the characters after "Soy ".
        spannableString.setSpan(boldSpan, 4, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvNameResponsible.setText(spannableString);
    }

    private void setupEvents() {
        binding.btChat.setOnClickListener(view -> {

        });

        // The picker gets the list as currently loaded, and the chosen supply comes back through
        // onSelectedSupply.
        binding.viewLayout.setOnClickListener(view -> {
            DialogSuppliesSpinner dialog = DialogSuppliesSpinner.newInstance(viewModel.mListSupply);
            dialog.setListener(this);
            dialog.show(getChildFragmentManager(), "DialogSuppliesSpinner");
        });

        // The typed number returns through onAddSupply, which starts the account check before the
        // add request.
        binding.btAdd.setOnClickListener(view -> {
            AddSupplyDialog dialog = AddSupplyDialog.newInstance();
            dialog.setOnListener(this);
            dialog.show(getChildFragmentManager(), "MessageDialog");
        });
    }

    private boolean validateSupply() {
        if (getSupply().isEmpty()) {
            showMessage("Ingrese nro. de suministro");
            return false;
        }
        return true;
    }

    /**
     * The supply stored in preferences is preferred, and the first list entry is the fallback. The
     * second loop then selects by getSupply(), so an nr_supply_arg argument wins. Example: list
     * [A, B], preferences hold C, no argument: the header shows A, A is saved, and
     * onSelectedSupply(A) runs. With argument B, the header first shows A, but B is selected. A
     * null or empty list changes nothing.
     */
    private void setSupplySelection() {
        if (viewModel.mListSupply != null && !viewModel.mListSupply.isEmpty()) {
            boolean encontrado = false;
            for (int i = 0; i < viewModel.mListSupply.size(); i++) {
                String nroSupply = viewModel.mListSupply.get(i).getNroSupply();

                // Evita el NullPointerException validando que `getPreferences().supply()` no sea null ni vacío
                if (getPreferences().supply() != null && !getPreferences().supply().isEmpty()
                        && nroSupply.equals(getPreferences().supply())) {

                    binding.tvNroSupply.setText(viewModel.mListSupply.get(i).getNroSupply());
                    binding.tvAddress.setText(viewModel.mListSupply.get(i).getAddress());
                    encontrado = true;
                    break;
                }
            }

            // Si no se encontró en preferencias, usar el primer suministro de la lista
            if (!encontrado) {
                binding.tvNroSupply.setText(viewModel.mListSupply.get(0).getNroSupply());
                binding.tvAddress.setText(viewModel.mListSupply.get(0).getAddress());
                // The header was just set, so without an nr_supply_arg argument this saves the
                // first supply's number. With the argument present, the argument is saved instead.
                getPreferences().saveSupply(getSupply());
            }

            // Seleccionar el suministro mostrado
            for (int i = 0; i < viewModel.mListSupply.size(); i++) {
                // When no entry matches getSupply(), nothing is selected and the option list is
                // not reloaded.
                if (viewModel.mListSupply.get(i).getNroSupply().equals(getSupply())) {
                    onSelectedSupply(viewModel.mListSupply.get(i));
                    break;
                }
            }
        }
    }


    /**
     * Item ids 1 to 4 each send an analytics event first, and any other id is ignored. Id 1 only
     * requests interrupts, and the screen changes later when retrieveInterrupt emits.
     */
    private void goToView(ManagementItem data) {
        switch (data.getId()) {
            case 1:
                sendEventsButton("En mi casa","obtener_interrupcion");
                viewModel.getInterrupts(getSupply());
                break;

            case 2:
                sendEventsButton("En el alumbrado publico","consultar_alumbrado_publico");
                gotoView(new StreetlightsOptionsFragment());
                break;

            case 3:
                sendEventsButton("ver el estado de mi orden de alumbrado publico","orden_alumbrado_publico");
                gotoView(new TrackingLightingsFragment());
                break;

            case 4:
                sendEventsButton("Reportar situaciones de riesgo el\u00e9ctrico","reporte_riesgo_electrico");
                GoToHazardsDialog goToHazardsDialog = GoToHazardsDialog.newInstance();
                goToHazardsDialog.setListener(this);
                // Shown on the parent manager. Its goToHazard callback opens the hazard report
                // through gotoView.
                goToHazardsDialog.show(getParentFragmentManager(), "MessageDialog");
                break;
        }
    }

    /**
     * Does nothing unless getSupplyEntity finds the current number in mListSupply. It replaces the
     * whole view group holding this fragment's root and records a back-stack entry, so back
     * returns here.
     */
    private void gotoView(Fragment fragment) {
        Supply supply = getSupplyEntity();
        if (supply != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(BundleKeyEnum.SUPPLY.getKey(), supply);

            if (fragment != null) {
                fragment.setArguments(bundle);
                getParentFragmentManager().beginTransaction()
                        .replace(((ViewGroup) binding.getRoot().getParent()).getId(), fragment)
                        .addToBackStack(null)
                        .commit();


            }
        }
    }


    private void goToStreetLighting() {
        Supply supply = getSupplyEntity();
        if (supply != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(BundleKeyEnum.SUPPLY.getKey(), supply);

            StreetlightsOptionsFragment fragmentStreetLightings = new StreetlightsOptionsFragment();
            fragmentStreetLightings.setArguments(bundle);

            getParentFragmentManager().beginTransaction()
                    .replace(((ViewGroup) binding.getRoot().getParent()).getId(), fragmentStreetLightings)
                    .addToBackStack(null)
                    .commit();
        }
    }


    private void goToTrackingLighting() {
        TrackingLightingsFragment fragmentTrackingLightings = new TrackingLightingsFragment();
        getParentFragmentManager().beginTransaction()
                .replace(((ViewGroup) binding.getRoot().getParent()).getId(), fragmentTrackingLightings)
                .addToBackStack(null)
                .commit();
    }

    /**
     * The nr_supply_arg argument wins over the displayed number. With that argument present, every
     * lookup, save and selection uses the argument, which onSelectedSupply keeps equal to the
     * supply picked last. With no argument and no supplies loaded yet, this returns the header's
     * current text, which may be empty.
     */
    private String getSupply() {
        return (getArguments() != null && getArguments().containsKey("nr_supply_arg"))
                ? getArguments().getString("nr_supply_arg")
                : binding.tvNroSupply.getText().toString();
    }

    /**
     * Linear search by supply number. It returns null for an empty number or one not in
     * mListSupply, including before the list has loaded.
     */
    private Supply getSupplyEntity() {
        String nroSupply = getSupply();
        if (!nroSupply.isEmpty()) {
            for (Supply supply : viewModel.mListSupply) {
                if (supply.getNroSupply().equals(nroSupply)) {
                    return supply;
                }
            }
        }
        return null;
    }




    /**
     * Hides the header, title and option list, and shows the child container.
     */
    private void validateTypeFailure(SupplyInterrupt interrupt) {
        binding.textView.setVisibility(View.GONE);
        binding.rvManagement.setVisibility(View.GONE);
        binding.idSumConsult.setVisibility(View.GONE);

        binding.containerFragments.setVisibility(View.VISIBLE);
        // Clearing the whole child back stack first keeps at most one interrupt fragment in the
        // container. If createTargetFragment returns null, the base view is shown again.
        getChildFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        Fragment targetFragment = createTargetFragment(interrupt);

        if (targetFragment != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(ARG_EMERGENCY_INTERRUPT, interrupt);
            // getSupplyEntity may return null here, in which case the child gets a null supply
            // under that key.
            bundle.putSerializable(BundleKeyEnum.SUPPLY.getKey(), getSupplyEntity());
            targetFragment.setArguments(bundle);

            getChildFragmentManager().beginTransaction()
                    .replace(binding.containerFragments.getId(), targetFragment)
                    .addToBackStack(null)
                    .commit();
        } else {
            showBaseView();
        }
    }

    /**
     * Court type is compared ignoring case, and emergencyType must match "CORTE" exactly. Example:
     * court type PROGRAMMED with emergencyType "CORTE" gives DebtCourtFragment, and with any other
     * or null type gives MaintenanceOutageFragment. An unmatched court type returns null.
     */
    private Fragment createTargetFragment(SupplyInterrupt interrupt) {
        if (interrupt.getCourtType().equalsIgnoreCase(CourtTypeEnum.COURT_COMER.getType())) {
            return new DebtCourtFragment();
        } else if (interrupt.getCourtType().equalsIgnoreCase(CourtTypeEnum.REPO_COMER.getType())) {
            return new DebtCourtReconnectionFragment();
        } else if (interrupt.getCourtType().equalsIgnoreCase(CourtTypeEnum.PROGRAMMED.getType())) {
            return emergencyType != null && emergencyType.equals("CORTE") ? new DebtCourtFragment() : new MaintenanceOutageFragment();
        } else if (interrupt.getCourtType().equalsIgnoreCase(CourtTypeEnum.UNEXPECTED.getType())) {
            return emergencyType != null && emergencyType.equals("CORTE") ? new DebtCourtFragment() : new UnforeseenInterruptionFragment();
        } else if (interrupt.getCourtType().equalsIgnoreCase(CourtTypeEnum.FAILURE.getType())) {
            return new TechnicalFailureFragment();
        }

        return null;
    }

    private void showMessage(String message) {
        ExView.showSnackErrorShort(message,binding.rlContainer);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof DashboardActivity) {
            mListener = (DashboardActivity) context;
        }
    }

    /**
     * The number is saved to preferences before the add request is sent, so it becomes the
     * preferred supply even before the request finishes. Next comes the account fetch by stored
     * email, handled in the retrieveAccount observer.
     */
    @Override
    public void onAddSupply(String nroSupply) {
        mNroSupply = nroSupply;
        getPreferences().saveSupply(mNroSupply);
        viewModelProfile.getDataAccount(getPreferences().getAccount().getEmail());
    }

    /**
     * Plain message dialog with id 1. Its accept callback comes back to onAcceptMessage.
     */
    private void showMessageDialog(String message) {
        MessageDialog dialog = MessageDialog.newInstance(
                message,
                "",
                -1,
                true,
                1
        );
        dialog.setListener(this);
        dialog.show(getChildFragmentManager(), "MessageDialog");
    }

    @Override
    public void onAcceptMessage(int id) {

    }

    /**
     * Shown on the parent manager with viewModelProfile.mSupply. Its callbacks return through
     * goToWeb, sendInivitation and onOpenAddSupplies.
     */
    private void showAddSupplyResult(String code, String changeNameUrl, Boolean showSendMessage, String message) {
        AddSupplyResultDialog addSupplyResultDialog = AddSupplyResultDialog.newInstance(
                code,
                changeNameUrl,
                showSendMessage,
                viewModelProfile.mSupply,
                message
        );

        addSupplyResultDialog.setListener(this);
        addSupplyResultDialog.show(getParentFragmentManager(),"AddSupplyResultDialog");

    }

    @Override
    public void goToWeb() {
        // Joins the stored web base URL with the name-change path and opens it outside the
        // fragment.
        ExView.openWebPage(requireContext(), getPreferences().URLBaseWeb()+"CambioNombre/Ingreso?usuario_app=true");
    }

    @Override
    public void sendInivitation(String description, String categoryDescription, int nroTiket) {
        // A null email is sent as an empty string. The ViewModel receives categoryDescription
        // before description, the reverse of this method's parameters. The result arrives through
        // retrieveInvitation.
        viewModelProfile.sendInvitation(getPreferences().getAccount().getEmail()!=null?getPreferences().getAccount().getEmail():"",categoryDescription,description, nroTiket);
    }

    @Override
    public void onOpenAddSupplies() {
        // Opens the same add dialog as btAdd, so the flow continues in onAddSupply.
        AddSupplyDialog dialog = AddSupplyDialog.newInstance();
        dialog.setOnListener(this);
        dialog.show(getChildFragmentManager(),"MessageDialog");
    }

    @Override
    public void onSelectedSupply(Supply data) {
        // Acts only when the number is in mListSupply, and the picked object itself supplies the
        // displayed values.
        boolean encontrado = false;
        int position = 0;
        for (int i = 0; i < viewModel.mListSupply.size(); i++) {
            if (viewModel.mListSupply.get(i).getNroSupply().equals(data.getNroSupply())) {
                encontrado = true; // El suministro fue encontrado en la lista.
                position = i;
                break;
            }
        }

        if (encontrado) {
            noti = 0;
            // The header text is set before saveSupply so that getSupply() reads the new number. A
            // supply picked here also replaces an nr_supply_arg argument.
            binding.tvNroSupply.setText(data.getNroSupply());
            if (getArguments() != null && getArguments().containsKey("nr_supply_arg")) {
                getArguments().putString("nr_supply_arg", data.getNroSupply());
            }
            binding.tvAddress.setText(data.getAddress());
            binding.textView.setVisibility(View.VISIBLE);
            binding.rvManagement.setVisibility(View.VISIBLE);

            // Reloads the option list, which arrives through retrieveManagement.
            viewModel.getData();
            mPosition = position;

            getPreferences().saveSupply(getSupply());
            // Fetches notifications for the new supply, with false as the second argument.
            viewModelProfile.getNotificacionesCliente(data.getNroSupply(), false);
        }
    }


    @Override
    public void goToHazard() {
        // Goes through gotoView, so nothing opens unless the current supply is in the list.
        gotoView(new ReportElectricalHazardAttetionFragment());
    }

    /**
     * Clears the dashboard's bottom-navigation selection, sends an analytics tap event and opens
     * MyInformationFragment with from_home_arg set. Any exception is printed and swallowed, so the
     * screen simply stays put on failure.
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
            Bundle bundleGT = new Bundle();
            bundleGT.putString("pantalla", "inicio");
            bundleGT.putString("tipoEvento", "tap");
            bundleGT.putString("name", "actualizar datos");
            bundleGT.putString("seccion", "mis datos");
            ExGH.sendEventAnalytics(requireContext(), "virtualEvent", bundleGT);

            fragment.setArguments(bundle);
            getParentFragmentManager().beginTransaction()
                    .replace(((ViewGroup) binding.getRoot().getParent()).getId(), fragment)
                    .addToBackStack(null)
                    .commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Verificar si el FragmentManager tiene fragmentos en la pila
        if (getChildFragmentManager().getBackStackEntryCount() == 0) {
            showBaseView();
        }

        // Reload happens only when the "fragment_Emergency" argument is true and a supply number
        // is known.
        if (shouldReloadInterrupt()) {
            // Ocultar idGeneralView antes de cargar nuevos datos
            binding.idGeneralView.setVisibility(View.GONE);

            // Obtener datos de interrupción.
            viewModel.getInterrupts(getSupply());
        }
    }

    /**
     * Método que muestra la vista base y oculta el contenedor de fragmentos.
     */
    private void showBaseView() {
        // Si hay fragmentos en el contenedor, eliminarlos
        getChildFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // LiveData delivers its last value to any new observer. Clearing it stops the old
        // interrupt from reopening its fragment when the view is rebuilt, and setValue requires
        // the main thread.
        viewModel.retrieveInterrupt.setValue(null);
        if (binding.containerFragments != null) {
            binding.containerFragments.removeAllViews();
            binding.containerFragments.setVisibility(View.GONE);
        }

        // Mostrar los elementos principales
        binding.idSumConsult.setVisibility(View.VISIBLE);
        binding.textView.setVisibility(View.VISIBLE);
        binding.rvManagement.setVisibility(View.VISIBLE);

        binding.idGeneralView.setVisibility(View.VISIBLE);

        // Cargar los datos
        viewModel.getData();
    }

    /**
     * Same as the second half of showBaseView, except that the child back stack and container are
     * left alone, so an open interrupt fragment stays in place.
     */
    private void showBaseViewPause() {
        binding.idSumConsult.setVisibility(View.VISIBLE);
        binding.textView.setVisibility(View.VISIBLE);
        binding.rvManagement.setVisibility(View.VISIBLE);

        binding.idGeneralView.setVisibility(View.VISIBLE);

        // Cargar los datos
        viewModel.getData();
    }

    private void resetViewState() {
        binding.containerFragments.setVisibility(View.GONE);
        binding.textView.setVisibility(View.VISIBLE);
        binding.rvManagement.setVisibility(View.VISIBLE);

        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * Checks the "fragment_Emergency" argument, which defaults to false, and a non-empty supply
     * number from getSupply().
     */
    private boolean shouldReloadInterrupt() {
        return getArguments() != null
                && getArguments().getBoolean("fragment_Emergency", false)
                && !getSupply().isEmpty();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Restores the base views and reloads data, then hides idGeneralView again. It stays
        // hidden until onResume or a back press shows it.
        showBaseViewPause();
        binding.idGeneralView.setVisibility(View.GONE);
    }

    /**
     * The text goes to "CTA" and the flow id to "Flujo", under the "seleccion_botones" event.
     */
    private void sendEventsButton(String text, String ctaa){
        Bundle bundleGoogle = new Bundle();
        bundleGoogle.putString("TipoEvento","interaccion");
        bundleGoogle.putString("TipoElemento","boton");
        bundleGoogle.putString("Zona","emergencias");
        bundleGoogle.putString("CTA",text);
        bundleGoogle.putString("Flujo",ctaa);
        ExGH.sendEventAnalytics(requireContext(), "seleccion_botones", bundleGoogle);
    }

}
