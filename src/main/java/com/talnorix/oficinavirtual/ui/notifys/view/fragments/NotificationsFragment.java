/*
 * Shows notification cards for one selected supply of the user's account and routes taps on them
 * to emergency, receipt, future-cut, scheduled-work and profile screens. On view creation it
 * builds the view models, registers observers and click handlers, then asks for the account's
 * supplies. When they arrive, setSupplySelection picks one, saves it and requests its alerts, and
 * the alert response rebuilds the card list. Adding a supply runs as a chain: the add dialog calls
 * onAddSupply, the account fetch either asks for missing document data or submits the supply, and
 * the add result chooses a dialog or snackbar by code and message. The header text in tvNroSupply
 * serves as the current supply number that getSupply reads for navigation, and navigation replaces
 * this fragment inside its parent container with a back-stack entry.
 */
package com.talnorix.oficinavirtual.ui.notifys.view.fragments;

import static android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.data.model.notifys.ListAlertDTO;
import com.talnorix.oficinavirtual.data.model.supply.Supply;
import com.talnorix.oficinavirtual.data.model.supply.SupplyCourt;
import com.talnorix.oficinavirtual.data.model.supply.SupplyInterrupt;
import com.talnorix.oficinavirtual.data.provider.di.AppDataInjector;
import com.talnorix.oficinavirtual.data.provider.preferences.PreferencesSecurityInterface;
import com.talnorix.oficinavirtual.data.repository.account.AccountRepository;
import com.talnorix.oficinavirtual.data.repository.billing.BillingRepository;
import com.talnorix.oficinavirtual.data.repository.enums.CourtTypeEnum;
import com.talnorix.oficinavirtual.data.repository.notifications.NotificationsRepository;
import com.talnorix.oficinavirtual.data.repository.publiclightings.PublicLightingsRepository;
import com.talnorix.oficinavirtual.data.repository.supply.SupplyRepository;
import com.talnorix.oficinavirtual.databinding.FragmentNotificationsBinding;
import com.talnorix.oficinavirtual.ui.dashboard.DashboardActivity;
import com.talnorix.oficinavirtual.ui.dashboard.interfaces.OnMenuItemSelectedListener;
import com.talnorix.oficinavirtual.ui.emergency.EmergencyFragment;
import com.talnorix.oficinavirtual.ui.emergency.viewmodel.EmergencyViewModel;
import com.talnorix.oficinavirtual.ui.futurecourts.FutureCourtsFragment;
import com.talnorix.oficinavirtual.ui.home.HomeFragment;
import com.talnorix.oficinavirtual.ui.profile.fragments.MyInformationFragment;
import com.talnorix.oficinavirtual.ui.profile.fragments.PermissionsOtherUsersFragment;
import com.talnorix.oficinavirtual.ui.profile.viewmodel.ProfileViewModel;
import com.talnorix.oficinavirtual.ui.receipt.ReceiptFragment;
import com.talnorix.oficinavirtual.ui.work.fragment.ScheduledWorkFragment;
import com.talnorix.oficinavirtual.util.components.NotificationView;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the callback interfaces of the dialogs it opens, so each dialog reports back to this
 * fragment through the overridden methods near the end.
 */
public class NotificationsFragment extends Fragment implements AddSupplyListenerDialog, MessageListener, AddSupplyResultListenerDialog, DialogSuppliesSpinnerInterface, ActualizarDatosListenerDialog {

    /**
     * Bundle key equal to the "arg_supply" literal used when the supply number is handed to the
     * emergency and receipt screens.
     */
    public static final String ARG_SUPPLY = "arg_supply";
    private FragmentNotificationsBinding binding;
    private OnMenuItemSelectedListener mListener;
    /**
     * Last interruption passed to validateTypeFailure; the tvMessage1 click reads its court title
     * to choose between the receipt and emergency screens.
     */
    private SupplyInterrupt mSupplyInterrupt;
    private List<SupplyInterrupt> mListNotification;
    private EmergencyViewModel viewModel;
    private ProfileViewModel viewModelProfile;
    private EmergencyViewModel viewModelEmergency;
    /**
     * Index of the shown supply within viewModel.mListSupply, updated on every selection.
     */
    private int mPosition;
    /**
     * Supply number typed in the add dialog, held until the account fetch answers and the
     * retrieveAccount observer submits it.
     */
    private String mNroSupply = "";

    /**
     * Alert count: the number of alert cards plus any positive push-notification count kept in
     * preferences; reset to zero on setup and on each supply change.
     */
    private int noti;
    /**
     * Supply number received in the fragment arguments; setSupplySelection tries it before the
     * saved preference.
     */
    private String supply;


    /**
     * Looks up the preferences store from the injector on every call rather than caching it in a
     * field.
     */
    protected PreferencesSecurityInterface getPreferences() {
        return AppDataInjector.getInstance().providePreferences();
    }

    @NonNull
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // Inflated without attaching, because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentNotificationsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Screen-view analytics event, sent each time the view is created.
        Bundle bundle = new Bundle();
        bundle.putString("screen_class", "notificaciones");
        bundle.putString("Flujo", "gate");
        ExGH.sendEventAnalytics(requireContext(), "screen_view", bundle);

        // The provider keeps one view model per class for this owner, so the factory's new
        // instance is only used the first time; later calls return the stored instance with its
        // data.
        viewModel = new ViewModelProvider(this, new ExFactory().createFactory(
                new EmergencyViewModel(new SupplyRepository(), new BillingRepository(),
                        new PublicLightingsRepository()))).get(EmergencyViewModel.class);

        viewModelProfile = new ViewModelProvider(this, new ExFactory().createFactory(
                new ProfileViewModel(new SupplyRepository(), new NotificationsRepository(), new BillingRepository(), new AccountRepository()))).get(ProfileViewModel.class);

        viewModelEmergency = new ViewModelProvider(this, new ExFactory().createFactory(
                new EmergencyViewModel(new SupplyRepository(), new BillingRepository(),
                        new PublicLightingsRepository()))).get(EmergencyViewModel.class);

        // Observers are registered after the view models exist and before getMySupply, so the
        // first supply list reaches them.
        setupObservers();
        setupUI();
        setupEvents();

        String supply = null;

        // With arguments present, the host dashboard's bottom navigation selection is cleared and
        // the "Suministro" value is read.
        if (getArguments() != null) {
            supply = getArguments().getString("Suministro");
            if (requireActivity() instanceof DashboardActivity) {
                ((DashboardActivity) requireActivity()).clearBottomNavigationViewSelection();
            }
        }

        // A non-empty argument is shown in the header at once and kept in this.supply, so the
        // later selection keeps it when the loaded list contains it.
        if (supply != null && !supply.isEmpty()) {
            Supply supply1 = new Supply();
            supply1.setNroSupply(supply);
            this.supply = supply;
            binding.tvNroSupply.setText(supply);
            viewModel.getMySupply();
        }

        viewModel.getMySupply();


    }

    private void setupUI() {
        noti = 0;
    }

    private void setupObservers() {

        // The invitation result is shown once, then reset to null, because LiveData redelivers its
        // last value when an observer is attached again.
        viewModelProfile.retrieveInvitation.observe(getViewLifecycleOwner(), supplyInvitation -> {
            if (supplyInvitation != null) {
                showMessageDialog(supplyInvitation.getMensajeUsuario());
                viewModelProfile.retrieveInvitation.postValue(null);
            }
        });

        // An empty list shows the empty text; a non-empty one hides every panel and lets
        // setSupplySelection choose a supply, which then requests that supply's alerts.
        viewModel.retrieveSupply.observe(getViewLifecycleOwner(), unused -> {
            if (unused != null) {
                if (viewModel.mListSupply != null && !viewModel.mListSupply.isEmpty()) {
                    binding.tvEmpty.setVisibility(View.GONE);
                    binding.lyDebtMessage.setVisibility(View.GONE);
                    binding.lyMessage.setVisibility(View.GONE);
                    setSupplySelection();
                } else {
                    binding.tvEmpty.setVisibility(View.VISIBLE);
                    binding.lyDebtMessage.setVisibility(View.GONE);
                    binding.lyMessage.setVisibility(View.GONE);
                }
            }
        });

        // Errors from the supply view model appear as a short snackbar on the root container.
        viewModel.messageError.observe(getViewLifecycleOwner(), message -> {
            if (message != null) {
                ExView.showSnackErrorShort(message, binding.rlContainer);
            }
        });

        // Both view models drive the same progress bar, so whichever posts last decides its
        // visibility.
        viewModel.isLoading.observe(getViewLifecycleOwner(), isLoading -> {
            if (isLoading != null) {
                binding.pb.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            }
        });

        // A logout signal from either view model is handled by ExView.onLogout with the posted
        // message.
        viewModel.logout.observe(getViewLifecycleOwner(), message -> {
            if (message != null) {
                ExView.onLogout(requireContext(), message);
            }
        });

        // Two observers share this LiveData and run in registration order: this one rebuilds the
        // alert cards, and the next toggles the empty text by the count in cantidad.
        viewModelProfile.retrieveAssociateSupply.observe(getViewLifecycleOwner(), supplyAssociationClientResponse -> {
            if (supplyAssociationClientResponse != null) {
                loadDataAssociateSupply();
            }
        });

        viewModelProfile.retrieveAssociateSupply.observe(getViewLifecycleOwner(), supplyAssociationClientResponse -> {
            if (supplyAssociationClientResponse != null) {
                if (viewModelProfile.cantidad > 0) {
                    binding.tvEmpty.setVisibility(View.GONE);
                } else {
                    binding.tvEmpty.setVisibility(View.VISIBLE);
                }
            }
        });

        // Branches are tested in order, so code "2" wins over any message. Code "1" with
        // "Suministro no existe" shows a dialog, the already-owned message only a snackbar, a free
        // client a dialog, and anything else the result dialog. getCode and getMessage are called
        // without a null check, so both must be set.
        viewModelProfile.retrieveAddSupply.observe(getViewLifecycleOwner(), brokenSupply -> {
            if (brokenSupply != null) {
                if (brokenSupply.getCode().equals("2")) {
                    Message2Dialog dialogMessage = Message2Dialog.newInstance("", brokenSupply.getMessage(), R.drawable.ic_warning_circle, false, -1);
                    dialogMessage.setListener(this);
                    dialogMessage.show(getChildFragmentManager(), "Message2Dialog");
                } else if (brokenSupply.getCode().equals("1") && brokenSupply.getMessage().equals("Suministro no existe")) {
                    showMessageDialog(brokenSupply.getMessage());
                } else if (brokenSupply.getMessage().equals("Suministro ya pertenece a la cuenta")) {
                    ExView.showSnackErrorShort(brokenSupply.getMessage(), binding.rlContainer);
                } else if (brokenSupply.getFreeClient()) {
                    showMessageDialog(brokenSupply.getMessage());
                } else {
                    showAddSupplyResult(brokenSupply.getCode(), brokenSupply.getChangeNameUrl(), brokenSupply.getShowSendMessage(), brokenSupply.getMessage());
                    // Only a plain success, code "0" with no change-name URL, reloads the supply
                    // list so the new supply appears in the selector.
                    if (brokenSupply.getCode().equals("0") && (brokenSupply.getChangeNameUrl() == null || brokenSupply.getChangeNameUrl().equals(""))) {
                        viewModel.getMySupply();
                    }
                }
            }
        });

        // Second step of adding a supply: once the account is loaded, a missing document number or
        // document type opens the update-data dialog instead of submitting mNroSupply.
        viewModelProfile.retrieveAccount.observe(getViewLifecycleOwner(), account -> {
            if (account == null) {
                return;
            }
            if (getPreferences().getAccount().getDocument() == null || getPreferences().getAccount().getDocument().isEmpty() || getPreferences().getAccount().getTypeDoc() == null || getPreferences().getAccount().getTypeDoc().isEmpty()) {
                ActualizarDatosDialog dialog = ActualizarDatosDialog.newInstance();
                dialog.setOnListener(this);
                dialog.show(getChildFragmentManager(), "ActualizarDatosDialog");
            } else {
                viewModelProfile.addSupply(mNroSupply);
            }
            // Reset so the same account value does not submit the supply again when the observer
            // is reattached.
            viewModelProfile.retrieveAccount.postValue(null);
        });

        viewModelProfile.messageError.observe(getViewLifecycleOwner(), message -> {
            if (message != null) {
                ExView.showSnackErrorShort(message, binding.rlContainer);
            }
        });

        viewModelProfile.isLoading.observe(getViewLifecycleOwner(), isLoading -> {
            if (isLoading != null) {
                binding.pb.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            }
        });

        viewModelProfile.logout.observe(getViewLifecycleOwner(), message -> {
            if (message != null) {
                ExView.onLogout(requireContext(), message);
            }
        });
    }

    private void setupEvents() {

        // The selector lists viewModel.mListSupply, and the choice comes back through
        // onSelectedSupply.
        binding.viewLayout.setOnClickListener(v -> {
            DialogSuppliesSpinner dialogSupply = DialogSuppliesSpinner.newInstance(viewModel.mListSupply);
            dialogSupply.setListener(this);
            dialogSupply.show(getChildFragmentManager(), "DialogSuppliesSpinner");
        });

        // Opens the emergency screen for the header supply and asks the host to highlight the
        // emergency menu item.
        binding.tvMessage.setOnClickListener(v -> {
            if (getSupply() != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("arg_supply", getSupply());
                Fragment fragment = new EmergencyFragment();
                fragment.setArguments(bundle);
                // The replacement targets the parent view's id, so this fragment must sit in a
                // container view that has an id; addToBackStack lets back return here.
                getParentFragmentManager().beginTransaction().replace(((ViewGroup) binding.getRoot().getParent()).getId(), fragment).addToBackStack(null).commit();
                if (mListener != null) {
                    mListener.onEmergencyMenuItemSelected();
                }
            }
        });

        // A non-empty court title on the last interruption leads to receipts, otherwise to
        // emergency. With no interruption recorded, the emergency screen still opens but no menu
        // item is highlighted.
        binding.tvMessage1.setOnClickListener(v -> {
            if (getSupply() != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("arg_supply", getSupply());
                Fragment fragment = new EmergencyFragment();
                if (mSupplyInterrupt != null && !mSupplyInterrupt.getCourt().getTitle().equals("")) {
                    fragment = new ReceiptFragment();
                }
                fragment.setArguments(bundle);
                getParentFragmentManager().beginTransaction().replace(((ViewGroup) binding.getRoot().getParent()).getId(), fragment).addToBackStack(null).commit();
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

        binding.btAdd.setOnClickListener(v -> {
            AddSupplyDialog dialog = AddSupplyDialog.newInstance();
            // show only schedules the transaction, so the listener set on the next line is in
            // place before the dialog is created.
            dialog.show(getChildFragmentManager(), "MessageDialog");
            dialog.setOnListener(this);
        });
    }

    /**
     * Returns false and shows a snackbar when the header holds no supply number.
     */
    private boolean validateSupply() {
        if (getSupply().isEmpty()) {
            showMessage("Ingrese nro. de suministro");
            return false;
        }

        return true;
    }

    /**
     * The header TextView holds the current supply number for every navigation; it stays empty
     * until a supply is passed in or chosen.
     */
    private String getSupply() {
        return binding.tvNroSupply.getText().toString();
    }

    private void showMessage(String msj) {
        ExView.showSnackErrorShort(msj, binding.rlContainer);
    }

    /**
     * Fills lyMessage by court type, matched case-insensitively against CourtTypeEnum. The span
     * offsets are character indexes into each exact literal: in the debt text, 28 to 43 bolds
     * "corte por deuda", and 76 to the end of its 81 characters bolds and underlines "aquí.". Any
     * edit to a literal means recounting its offsets.
     */
    private void validateTypeFailure(SupplyInterrupt supplyInterrupt) {
        mListNotification = new ArrayList<>();
        mSupplyInterrupt = supplyInterrupt;

        if (supplyInterrupt.getCourtType().equalsIgnoreCase(CourtTypeEnum.COURT_COMER.getType())) {
            // A null getTypeCourt falls to the debt text; only an exact "CNR" gets the article
            // text.
            if (supplyInterrupt.getCourt().getTypeCourt() != null && supplyInterrupt.getCourt().getTypeCourt().equals("CNR")) {

                binding.lyMessage.setVisibility(View.VISIBLE);

                SpannableString ss = new SpannableString("Tu suministro cuenta con un corte por Artículo 90° inciso b). \nPara más información, ingresa aquí.");// String spanned to underlined
                ss.setSpan(new StyleSpan(Typeface.BOLD), 93, ss.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new UnderlineSpan(), 93, 98, SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new StyleSpan(Typeface.BOLD), 28, 61, SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvMessage.setText(ss);

                binding.ivAvatar.setImageResource(R.drawable.img_newwoman);

            } else {

                binding.lyMessage.setVisibility(View.VISIBLE);

                SpannableString ss = new SpannableString("Tu suministro cuenta con un corte por deuda. \nPara más información, ingresa aquí.");// String spanned to underlined
                ss.setSpan(new StyleSpan(Typeface.BOLD), 76, ss.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new UnderlineSpan(), 76, 81, SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new StyleSpan(Typeface.BOLD), 28, 43, SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvMessage.setText(ss);

                binding.ivAvatar.setImageResource(R.drawable.img_newwoman);

            }
        } else if (supplyInterrupt.getCourtType().equalsIgnoreCase(CourtTypeEnum.PROGRAMMED.getType())) {

            binding.lyMessage.setVisibility(View.VISIBLE);

            binding.ivAvatar.setImageResource(R.drawable.img_newhector);

            // The scheduled state is matched in two spellings; any other state gets the
            // in-progress text.
            if (supplyInterrupt.getScheduled().getState().equals("FINALIZADO") || supplyInterrupt.getScheduled().getState().equals("Finalizado")) {
                SpannableString ss = new SpannableString("El corte programado por mantenimiento ha finalizado con éxito y tu servicio debe estar funcionando correctamente. \nPara más información, ingresa aquí.");// String spanned to underlined
                ss.setSpan(new StyleSpan(Typeface.BOLD), 145, ss.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new UnderlineSpan(), 145, 150, SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new StyleSpan(Typeface.BOLD), 0, 62, SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvMessage.setText(ss);
            } else {
                SpannableString ss = new SpannableString("Tu suministro cuenta con un corte programado por mantenimiento en curso. \nPara más información, ingresa aquí.");// String spanned to underlined
                ss.setSpan(new StyleSpan(Typeface.BOLD), 104, ss.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new UnderlineSpan(), 104, 109, SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new StyleSpan(Typeface.BOLD), 28, 71, SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvMessage.setText(ss);
            }


        } else if (supplyInterrupt.getCourtType().equalsIgnoreCase(CourtTypeEnum.UNEXPECTED.getType())) {

            binding.lyMessage.setVisibility(View.VISIBLE);
            binding.ivAvatar.setImageResource(R.drawable.img_newhector);
            // Stage "3" gets the finished text; any other stage gets the in-progress text.
            if (supplyInterrupt.getUnforeseen().getStageProcedure().equals("3")) {
                SpannableString ss = new SpannableString("La interrupción imprevista en la zona ha finalizado con éxito y tu servicio debe estar funcionando correctamente. \nPara más información, ingresa aquí.");// String spanned to underlined

                ss.setSpan(new StyleSpan(Typeface.BOLD), 145, ss.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new UnderlineSpan(), 145, 150, SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new StyleSpan(Typeface.BOLD), 0, 61, SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvMessage.setText(ss);
            } else {
                SpannableString ss = new SpannableString("Tu suministro cuenta con una interrupción imprevista en la zona en curso. \nPara más información, ingresa aquí.");// String spanned to underlined
                ss.setSpan(new StyleSpan(Typeface.BOLD), 105, ss.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new UnderlineSpan(), 105, 110, SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new StyleSpan(Typeface.BOLD), 29, 73, SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvMessage.setText(ss);
            }

        } else if (supplyInterrupt.getCourtType().equalsIgnoreCase(CourtTypeEnum.REPO_COMER.getType())) {

            binding.lyMessage.setVisibility(View.VISIBLE);
            binding.ivAvatar.setImageResource(R.drawable.img_newwoman);
            // As with unexpected interruptions, stage "3" means the reconnection is done and any
            // other stage means it is still pending.
            if (supplyInterrupt.getReconnection().getStageProcedure().equals("3")) {
                SpannableString ss = new SpannableString("Tu suministro ha sido reconectado con éxito y tu servicio debe estar funcionando correctamente. \nPara más información, ingresa aquí.");// String spanned to underlined

                ss.setSpan(new StyleSpan(Typeface.BOLD), 127, ss.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new UnderlineSpan(), 127, 132, SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new StyleSpan(Typeface.BOLD), 0, 43, SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvMessage.setText(ss);
            } else {
                SpannableString ss = new SpannableString("Tu suministro se encuentra en reconexión en trámite. \nPara más información, ingresa aquí.");// String spanned to underlined
                ss.setSpan(new StyleSpan(Typeface.BOLD), 84, ss.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new UnderlineSpan(), 84, 89, SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new StyleSpan(Typeface.BOLD), 29, 52, SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvMessage.setText(ss);
            }


        } else {
            // An unmatched court type hides all three panels and shows the empty text.
            binding.lyMessage.setVisibility(View.GONE);
            binding.lyDebtMessage.setVisibility(View.GONE);
            binding.lyAssociate.setVisibility(View.GONE);
            binding.tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same debt text and offsets as in validateTypeFailure, but written to the second panel,
     * tvMessage1, whose click handler can lead to receipts.
     */
    public void setDebtMessage() {
        binding.lyDebtMessage.setVisibility(View.VISIBLE);

        SpannableString ss = new SpannableString("Tu suministro cuenta con un corte por deuda. \nPara más información, ingresa aquí.");// String spanned to underlined
        ss.setSpan(new StyleSpan(Typeface.BOLD), 76, ss.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new UnderlineSpan(), 76, 81, SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD), 28, 43, SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvMessage1.setText(ss);
    }

    /**
     * Rebuilds the alert cards from viewModelProfile.mlistAlert. The old cards are removed first,
     * so a repeated response does not duplicate them.
     */
    private void loadDataAssociateSupply() {
        if (!viewModelProfile.mlistAlert.isEmpty()) {
            binding.lyAssociate.setVisibility(View.VISIBLE);
            binding.lyAssociate.removeAllViews();

            // Example: 3 alerts and a stored push count of 2 give noti = 5; a stored count of 0 or
            // below adds nothing.
            noti = viewModelProfile.mlistAlert.size();
            if (getPreferences().getFirebaseNotificationsCount() > 0) {
                noti += getPreferences().getFirebaseNotificationsCount();
            }

            // Each card's callback receives the alert type and the tapped link text, and the text
            // must equal a case label such as "aquí." for anything to open.
            for (ListAlertDTO listAlertDTO : viewModelProfile.mlistAlert) {
                NotificationView notificationView = new NotificationView(requireContext());
                notificationView.setupUI(listAlertDTO.getTexto(), listAlertDTO.getPersonaje(), listAlertDTO.getTipo(), (type, title) -> {
                    try {
                        Fragment fragment = null;
                        if (requireActivity() instanceof DashboardActivity) {
                            ((DashboardActivity) requireActivity()).clearBottomNavigationViewSelection();
                        }

                        // Emergency and receipt routes navigate at once; the other routes only
                        // pick a fragment, which opens after the analytics event. An unmatched
                        // type or title leaves fragment null, and nothing opens.
                        switch (type) {
                            case "CORTE":
                            case "IMPREVISTA":
                            case "RECONEXION":
                            case "PROGRAMADO":
                                switch (title) {
                                    case "aquí.":
                                        goToEmergency(type);
                                        break;
                                }
                                break;
                            case "VENCIMIENTO":
                            case "AUTORIZADORECIBO":
                            case "CORTEDEUDA":
                                switch (title) {
                                    case "aquí.":
                                    case "Mis recibos":
                                        goToReceipt();
                                        break;
                                }
                                break;
                            case "PROGRAMADOFUTUROHORARIOS":
                            case "PROGRAMADOFUTURO":
                            case "PROGRAMADOMANANA":
                            case "PROGRAMADOSUSPENDIDO":
                                switch (title) {
                                    case "aquí.":
                                        fragment = new FutureCourtsFragment();
                                        break;
                                }
                                break;
                            case "TRABAJO":
                                switch (title) {
                                    case "aquí.":
                                        fragment = new ScheduledWorkFragment();
                                        break;
                                }
                                break;
                            case "APRUEBA":
                                switch (title) {
                                    case "aquí.":
                                        fragment = new PermissionsOtherUsersFragment();
                                        break;
                                }
                                break;
                            case "AUTORIZADODIGITAL":
                                switch (title) {
                                    case "Inicio":
                                        fragment = new HomeFragment();
                                        break;
                                    case "Mis recibos":
                                        goToReceipt();
                                        break;
                                    case "Mi información":
                                        fragment = new MyInformationFragment();
                                        break;
                                }
                                break;
                        }

                        // The analytics event is sent on every tap, even when no route matched.
                        Bundle bundle = new Bundle();
                        bundle.putString("TipoEvento", "interaccion");
                        bundle.putString("TipoElemento", "boton");
                        bundle.putString("Zona", "notificaciones");
                        bundle.putString("Flujo", "notificaciones");
                        bundle.putString("CTA", "Aqui");
                        ExGH.sendEventAnalytics(requireContext(), "seleccion_botones", bundle);

                        if (fragment != null) {
                            getParentFragmentManager().beginTransaction().replace(((ViewGroup) binding.getRoot().getParent()).getId(), fragment).addToBackStack(null).commit();
                        }

                    } catch (Exception ex) {
                        // Any failure during navigation is printed and swallowed, so a failing tap
                        // leaves the screen as it was.
                        ex.printStackTrace();
                    }
                });
                binding.lyAssociate.addView(notificationView);
            }
        }
        // Called whether or not there were alerts, so the host is told after every response, even
        // an empty one.
        mListener.onSetNotifications();
    }

    /**
     * Opens receipts when the court has a title and emergency otherwise; a null supply number does
     * nothing. The emergency menu item is highlighted in both cases.
     */
    public void goToView(String nroSupply, SupplyCourt supplyCourt) {
        if (nroSupply != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("arg_supply", nroSupply);
            Fragment fragment = new EmergencyFragment();
            if (!supplyCourt.getTitle().equals("")) {
                fragment = new ReceiptFragment();
            }
            fragment.setArguments(bundle);
            getParentFragmentManager().beginTransaction().replace(((ViewGroup) binding.getRoot().getParent()).getId(), fragment).addToBackStack(null).commit();

            if (mListener != null) {
                mListener.onEmergencyMenuItemSelected();
            }
        }
    }

    /**
     * Passes the supply under "nr_supply_arg" together with the alert type and an emergency flag,
     * unlike the header clicks, which use "arg_supply". Nothing happens while the header is empty.
     */
    private void goToEmergency(String type) {
        try {
            if (!getSupply().isEmpty()) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("nr_supply_arg", getSupply());
                bundle.putBoolean("fragment_Emergency", true);
                bundle.putString("emergency_type", type);
                EmergencyFragment fragment = new EmergencyFragment();
                fragment.setArguments(bundle);
                getParentFragmentManager().beginTransaction().replace(((ViewGroup) binding.getRoot().getParent()).getId(), fragment).addToBackStack(null).commit();

                mListener.onEmergencyMenuItemSelected();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Opens receipts for the header supply and highlights the receipt menu item; mListener is
     * called without a null check here, so a failure lands in the catch.
     */
    private void goToReceipt() {
        try {
            if (!getSupply().isEmpty()) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("arg_supply", getSupply());
                ReceiptFragment fragment = new ReceiptFragment();
                fragment.setArguments(bundle);
                getParentFragmentManager().beginTransaction().replace(((ViewGroup) binding.getRoot().getParent()).getId(), fragment).addToBackStack(null).commit();

                mListener.onReceiptMenuItemSelected();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Replaces whatever listener onAttach set.
     */
    public void setOnMenuItemSelectedListener(OnMenuItemSelectedListener listener) {
        mListener = listener;
    }

    /**
     * Message dialog acknowledgements need no action here.
     */
    @Override
    public void onAcceptMessage(int result) {
    }

    /**
     * Picks the shown supply in three tiers: the argument number, then the number saved in
     * preferences, then the first list entry. Example: with list [A, B, C], no argument and B
     * saved, B is shown and mPosition is 1; if neither matches, A is shown with position 0.
     */
    private void setSupplySelection() {
        if (viewModel.mListSupply != null && !viewModel.mListSupply.isEmpty()) {

            boolean isFind = false;

            if (this.supply != null && !this.supply.isEmpty()) {
                for (int i = 0; i < viewModel.mListSupply.size(); i++) {
                    Supply supply = viewModel.mListSupply.get(i);
                    if (supply.getNroSupply().equals(this.supply)) {
                        binding.tvNroSupply.setText(supply.getNroSupply());
                        binding.tvAddress.setText(supply.getAddress());
                        mPosition = i;
                        isFind = true;
                        break;
                    }
                }
            }

            if (!isFind) {
                if (getPreferences().supply() != null && !getPreferences().supply().isEmpty()) {
                    for (int i = 0; i < viewModel.mListSupply.size(); i++) {
                        Supply supply = viewModel.mListSupply.get(i);
                        if (supply.getNroSupply().equals(getPreferences().supply())) {
                            binding.tvNroSupply.setText(supply.getNroSupply());
                            binding.tvAddress.setText(supply.getAddress());
                            mPosition = i;
                            isFind = true;
                            break;
                        }
                    }
                }
            }

            if (!isFind) {
                binding.tvNroSupply.setText(viewModel.mListSupply.get(0).getNroSupply());
                binding.tvAddress.setText(viewModel.mListSupply.get(0).getAddress());
                mPosition = 0;
            }

            // The final choice is saved, so a later opening can fall back to it, and its alerts
            // are requested; their arrival triggers loadDataAssociateSupply.
            getPreferences().saveSupply(getSupply());
            viewModelProfile.getNotificacionesCliente(getSupply(), true);

        }
    }

    /**
     * First step of adding a supply: the number is saved as current and the account is fetched;
     * the retrieveAccount observer continues the flow.
     */
    @Override
    public void onAddSupply(String nroSupply) {
        mNroSupply = nroSupply;
        getPreferences().saveSupply(mNroSupply);
        viewModelProfile.getDataAccount(getPreferences().getAccount().getEmail());
    }

    private void showMessageDialog(String message) {
        MessageDialog dialogMessage = MessageDialog.newInstance(message, "", -1, true, 1);
        dialogMessage.setListener(this);
        dialogMessage.show(getChildFragmentManager(), "MessageDialog");
    }

    /**
     * A DashboardActivity host becomes the menu listener; with any other host, mListener stays
     * null unless the setter is called.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof DashboardActivity) {
            mListener = (DashboardActivity) context;
        }
    }

    /**
     * Unlike the other dialogs, this one is shown on the parent fragment manager and also receives
     * viewModelProfile.mSupply.
     */
    private void showAddSupplyResult(String code, String changeNameUrl, Boolean showSendMessage, String message) {
        AddSupplyResultDialog dialogMessage = AddSupplyResultDialog.newInstance(code, changeNameUrl, showSendMessage, viewModelProfile.mSupply, message);
        dialogMessage.setListener(this);
        dialogMessage.show(getParentFragmentManager(), "AddSupplyResultDialog");
    }

    @Override
    public void goToWeb() {
        // Opens the change-of-name page under the base web URL kept in preferences.
        ExView.openWebPage(requireContext(), getPreferences().URLBaseWeb() + "CambioNombre/Ingreso?usuario_app=true");
    }

    @Override
    public void sendInivitation(String nroSupply, String userTo, int type) {
        // A missing account email is sent as an empty string.
        viewModelProfile.sendInvitation(getPreferences().getAccount().getEmail() != null ? getPreferences().getAccount().getEmail() : "", userTo, nroSupply, type);
    }

    /**
     * Opens a new add-supply dialog; here the listener is set before show.
     */
    @Override
    public void onOpenAddSupplies() {
        AddSupplyDialog dialog = AddSupplyDialog.newInstance();
        dialog.setOnListener(this);
        dialog.show(getChildFragmentManager(), "MessageDialog");
    }

    /**
     * Only a supply present in the loaded list is accepted, and an unknown one leaves everything
     * unchanged. When it is accepted, every panel is hidden and noti is reset until the new alerts
     * arrive.
     */
    @Override
    public void onSelectedSupply(@NonNull Supply supply) {
        boolean isFind = false;
        int position = 0;
        for (int i = 0; i < viewModel.mListSupply.size(); i++) {
            if (viewModel.mListSupply.get(i).getNroSupply().equals(supply.getNroSupply())) {
                isFind = true;
                position = i;
                break;
            }
        }

        if (isFind) {
            // The header text comes from the passed supply, while the position comes from the
            // matching list entry.
            binding.tvNroSupply.setText(supply.getNroSupply());
            binding.tvAddress.setText(supply.getAddress());
            noti = 0;
            binding.tvEmpty.setVisibility(View.GONE);
            binding.lyDebtMessage.setVisibility(View.GONE);
            binding.lyMessage.setVisibility(View.GONE);
            binding.lyAssociate.setVisibility(View.GONE);

            getPreferences().saveSupply(getSupply());
            mPosition = position;
            // Alerts are requested for the value just saved, which equals the header text.
            viewModelProfile.getNotificacionesCliente(getPreferences().supply(), true);
        }
    }

    /**
     * Called from the update-data dialog: clears the bottom bar selection, logs the tap and opens
     * MyInformationFragment with from_home_arg set to true.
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
            Bundle bundle1 = new Bundle();
            bundle1.putString("pantalla", "inicio");
            bundle1.putString("tipoEvento", "tap");
            bundle1.putString("name", "actualizar datos");
            bundle1.putString("seccion", "mis datos");
            ExGH.sendEventAnalytics(requireContext(), "virtualEvent", bundle1);
            fragment.setArguments(bundle);
            getParentFragmentManager().beginTransaction().replace(((ViewGroup) binding.getRoot().getParent()).getId(), fragment).addToBackStack(null).commit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
