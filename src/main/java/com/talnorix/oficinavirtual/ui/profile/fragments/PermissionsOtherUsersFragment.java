/*
 * Lets the holder of a supply see the other user accounts linked to a chosen supply, authorize,
 * refuse or unsubscribe them, change their permissions, and add a new supply. onViewCreated builds
 * the view models, registers LiveData observers and asks for the user's supplies. The supply-list
 * observer picks the selected supply, which triggers loading of its associates; another observer
 * then builds one SupplyPermissionUserView row per associate. A tapped row is remembered in
 * mSupplyPermissionUserView and the matching ViewModel request is sent, and the result observers
 * later remove or update that same row. The selected supply number lives only in the tvNroSupply
 * text, which getSupply reads back and which is mirrored to preferences. Adding a supply runs from
 * AddSupplyDialog through onAddSupply and an account fetch, and then through the retrieveAccount
 * and retrieveAddSupply observers.
 */
package com.talnorix.oficinavirtual.ui.profile.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.data.model.supply.AssociateSupply;
import com.talnorix.oficinavirtual.data.model.supply.ListadoCuentaPermisoRequest;
import com.talnorix.oficinavirtual.data.model.supply.Supply;
import com.talnorix.oficinavirtual.data.provider.di.AppDataInjector;
import com.talnorix.oficinavirtual.data.provider.preferences.PreferencesSecurityInterface;
import com.talnorix.oficinavirtual.data.repository.account.AccountRepository;
import com.talnorix.oficinavirtual.data.repository.billing.BillingRepository;
import com.talnorix.oficinavirtual.data.repository.notifications.NotificationsRepository;
import com.talnorix.oficinavirtual.data.repository.publiclightings.PublicLightingsRepository;
import com.talnorix.oficinavirtual.data.repository.supply.SupplyRepository;
import com.talnorix.oficinavirtual.databinding.ActivityPermissionsOtherUsersBinding;
import com.talnorix.oficinavirtual.ui.dashboard.DashboardActivity;
import com.talnorix.oficinavirtual.ui.dashboard.interfaces.OnMenuItemSelectedListener;
import com.talnorix.oficinavirtual.ui.emergency.viewmodel.EmergencyViewModel;
import com.talnorix.oficinavirtual.ui.profile.enums.TypeActionPermissionEnum;
import com.talnorix.oficinavirtual.ui.profile.viewmodel.ProfileViewModel;
import com.talnorix.oficinavirtual.util.components.SupplyPermissionUserView;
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
 * Implements the listener interfaces of the dialogs it opens (message, add supply, add-supply
 * result, supply picker, update data), so every dialog reports back to this fragment by passing
 * `this` as its listener.
 */
public class PermissionsOtherUsersFragment extends Fragment implements MessageListener, AddSupplyListenerDialog, AddSupplyResultListenerDialog, DialogSuppliesSpinnerInterface, ActualizarDatosListenerDialog {

    /**
     * Assigned in onCreateView and read by every observer and handler, so those run only after the
     * view exists.
     */
    private ActivityPermissionsOtherUsersBinding binding;
    private ProfileViewModel viewModel;
    /**
     * Set only in onAttach, and only when the host activity is a DashboardActivity; the associates
     * observer calls onSetNotifications on it.
     */
    private OnMenuItemSelectedListener mListener;
    private EmergencyViewModel viewModelEmergency;

    // UI State
    private SupplyPermissionUserView mSupplyPermissionUserView = null;
    /**
     * Supply number typed in AddSupplyDialog, kept from onAddSupply until the retrieveAccount
     * observer passes it to addSupply.
     */
    private String mNroSupply = "";
    /**
     * Index of the selected supply in the owner list, written by onSelectedSupply.
     */
    private int mPosition;
    /**
     * Reset to 0 when the screen starts and on each supply selection.
     */
    private int noti;

    /**
     * Fetched from the app-wide injector on each call. It holds the selected supply, the logged-in
     * account and the base web URL that this fragment reads and writes.
     */
    protected PreferencesSecurityInterface getPreferences() {
        return AppDataInjector.getInstance().providePreferences();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because a Fragment must return an unattached root; the container
        // adds it itself.
        binding = ActivityPermissionsOtherUsersBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Inicializar ViewModels
        ViewModelProvider.Factory factory = new ExFactory().createFactory(
                new ProfileViewModel(
                        new SupplyRepository(),
                        new NotificationsRepository(),
                        new BillingRepository(),
                        new AccountRepository()
                )
        );
        // ViewModelProvider keyed by this fragment returns the already stored ProfileViewModel if
        // one exists, so the instance passed to the factory is used only on first creation.
        viewModel = new ViewModelProvider(this, factory).get(ProfileViewModel.class);
        viewModelEmergency = new ViewModelProvider(this,
                new ExFactory().createFactory(
                        new EmergencyViewModel(
                                new SupplyRepository(),
                                new BillingRepository(),
                                new PublicLightingsRepository()
                        )
                )
        ).get(EmergencyViewModel.class);

        // Observers
        setupObservers();

        // UI Setup
        setupUI();
        // Observers are attached before setupUI fires the first request, and click handlers come
        // last. The supply picker reads the owner list at tap time, so it shows whatever list the
        // ViewModel holds at that moment.
        setupEvents();
    }


    private void setupObservers() {
        // Posting null after the dialog keeps it from reappearing when LiveData redelivers its
        // last value to a recreated view; the null check then skips that cleared value.
        viewModel.retrieveInvitation.observe(getViewLifecycleOwner(), message -> {
            if (message != null) {
                showMessageDialog(message.getMensajeUsuario());
                viewModel.retrieveInvitation.postValue(null);
            }
        });

        // Shows a green-check dialog for each emitted value. The same LiveData is also watched by
        // the observer added inside the retrieveAuthorizeSupply handler, which reloads the
        // associates.
        viewModel.retrieveUpdatePermissions.observe(getViewLifecycleOwner(), message ->
                MessageDialog.newInstance(
                                message,
                                "",
                                R.drawable.ic_check_circle_green,
                                true,
                                -1
                        )
                        .show(getChildFragmentManager(), "MessageDialog")
        );

        // The emitted value only acts as a signal; the dialog text always comes from the
        // message_authorize resource.
        viewModel.retrieveAuthorizeSupplyMessage.observe(getViewLifecycleOwner(), newSupply -> {
            if (newSupply != null) {
                MessageDialog.newInstance(
                                getString(R.string.message_authorize),
                                "",
                                R.drawable.ic_check_circle_green,
                                true,
                                -1
                        )
                        .show(getChildFragmentManager(), "MessageDialog");
            }
        });



        // The emitted supply is only a trigger; the branch depends on getListPropitaryReceipt. A
        // non-empty list shows the picker and selects a supply. An empty list hides every control
        // and shows the no-supplies text.
        viewModel.retrieveSupply.observe(getViewLifecycleOwner(), supply -> {
            if (supply != null) {
                List<Supply> mListSupply = new ArrayList<>();
                if (viewModel.getListPropitaryReceipt() != null && !viewModel.getListPropitaryReceipt().isEmpty()) {
                    binding.lySupply.setVisibility(View.VISIBLE);
                    binding.tvChoose.setVisibility(View.VISIBLE);
                    binding.ivArrow.setVisibility(View.VISIBLE);
                    // INVISIBLE keeps the button's layout space while hiding it, whereas the empty
                    // branch uses GONE and collapses the space.
                    binding.btAdd.setVisibility(View.INVISIBLE);
                    setSupplySelection();
                } else {
                    binding.btSave.setVisibility(View.GONE);
                    binding.lyPermissionUser.setVisibility(View.GONE);
                    binding.lySupply.setVisibility(View.GONE);
                    binding.tvChoose.setVisibility(View.GONE);
                    binding.ivArrow.setVisibility(View.GONE);
                    binding.btAdd.setVisibility(View.GONE);
                    binding.textView1.setText("Actualmente no cuenta con suministros donde figure como titular.");
                }
            }
        });

        // Removes the remembered row first. An empty server message is replaced by a default
        // success text, so the snackbar never shows blank.
        viewModel.retrieveUnsubscribeSupply.observe(getViewLifecycleOwner(), message -> {
            if (message != null) {
                removePermissionUser();
                String finalMessage = message.isEmpty() ? "Se dió de baja al suministro correctamente" : message;
                ExView.showSnackErrorShort(finalMessage, binding.rlContainer);
            }
        });

        // On authorization the remembered row is updated and its changed permissions are sent. The
        // observer registered here reloads the associates of the currently shown supply once a
        // non-null update result arrives.
        viewModel.retrieveAuthorizeSupply.observe(getViewLifecycleOwner(), message -> {
            if (message != null) {
                authorizeSupplyPermissionUser();

                viewModel.retrieveUpdatePermissions.observe(getViewLifecycleOwner(), mensaje -> {
                    if (mensaje != null) {
                        viewModel.getOtherAssociatesSupply(getSupply());
                    }
                });
            }
        });

        // Same pattern as the unsubscribe result: drop the remembered row, then show the server
        // message.
        viewModel.retrieveNotAuthorizeSupply.observe(getViewLifecycleOwner(), message -> {
            if (message != null) {
                removePermissionUser();
                ExView.showSnackErrorShort(message, binding.rlContainer);
            }
        });

        // The refuse-and-report result is handled the same way as a plain refusal.
        viewModel.retrieveNotAuthorizeReportSupply.observe(getViewLifecycleOwner(), message -> {
            if (message != null) {
                removePermissionUser();
                ExView.showSnackErrorShort(message, binding.rlContainer);
            }
        });

        // Rebuilds all rows from viewModel.mListAssociateSupply, not from the emitted value.
        viewModel.retrieveAssociateSupply.observe(getViewLifecycleOwner(), supply -> {
            if (supply != null) {
                loadDataAssociateSupply();
            }
        });

        viewModel.messageError.observe(getViewLifecycleOwner(), message -> {
            if (message != null) {
                ExView.showSnackErrorShort(message, binding.rlContainer);
            }
        });

        // A null value leaves the progress bar as it is.
        viewModel.isLoading.observe(getViewLifecycleOwner(), isLoading -> {
            if (isLoading != null) {
                binding.pb.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            }
        });

        // Any non-null message ends the session through ExView.onLogout, using the message as
        // given.
        viewModel.logout.observe(getViewLifecycleOwner(), message -> {
            if (message != null) {
                ExView.onLogout(requireContext(), message);
            }
        });

        // Picks a dialog from the add-supply result. Code "2" opens a warning Message2Dialog. Code
        // "1" with "Suministro no existe" opens a message dialog. "Suministro ya pertenece a la
        // cuenta" gives a snackbar. A free client gets a message dialog. Anything else opens
        // AddSupplyResultDialog. Example: code "0" with changeNameUrl "" gives the result dialog
        // and also a supply reload.
        viewModel.retrieveAddSupply.observe(getViewLifecycleOwner(), addSupplyResult -> {
            if (addSupplyResult != null) {
                if (addSupplyResult.getCode().equals("2")) {
                    Message2Dialog dialog = Message2Dialog.newInstance(
                            "",
                            addSupplyResult.getMessage(),
                            R.drawable.ic_warning_circle,
                            false,
                            -1
                    );
                    dialog.setListener(PermissionsOtherUsersFragment.this);
                    dialog.show(getChildFragmentManager(), "Message2Dialog");
                } else {
                    // The messages are compared as exact, case-sensitive literals, so any other
                    // server wording falls through to the later branches.
                    if (addSupplyResult.getCode().equals("1") && addSupplyResult.getMessage().equals("Suministro no existe")) {
                        showMessageDialog(addSupplyResult.getMessage());
                    } else if (addSupplyResult.getMessage().equals("Suministro ya pertenece a la cuenta")) {
                        ExView.showSnackErrorShort(addSupplyResult.getMessage(), binding.rlContainer);
                    } else {
                        if (addSupplyResult.getFreeClient()) {
                            showMessageDialog(addSupplyResult.getMessage());
                        } else {
                            showAddSupplyResult(addSupplyResult.getCode(),
                                    addSupplyResult.getChangeNameUrl(),
                                    addSupplyResult.getShowSendMessage(),
                                    addSupplyResult.getMessage());

                            //No existe url y codigo es 0
                            if (addSupplyResult.getCode().equals("0") && (addSupplyResult.getChangeNameUrl() == null || addSupplyResult.getChangeNameUrl().equals(""))) {
                                // Reloads the owner supplies so the newly added one reaches the
                                // picker through the retrieveSupply observer.
                                viewModel.getMySupply();
                            }
                        }
                    }
                }
            }
        });

        // The check reads document and document type from the saved preferences account, not from
        // the emitted one. Both must be non-null and non-empty for mNroSupply to be added;
        // otherwise ActualizarDatosDialog opens, and its onGoUpdate callback leads to
        // MyInformationFragment.
        viewModel.retrieveAccount.observe(getViewLifecycleOwner(), account -> {
            if (account == null) {
                return;
            }
            if (getPreferences().getAccount().getDocument() != null
                    && !getPreferences().getAccount().getDocument().isEmpty()
                    && getPreferences().getAccount().getTypeDoc() != null
                    && !getPreferences().getAccount().getTypeDoc().isEmpty()) {
                viewModel.addSupply(mNroSupply);
            } else {
                ActualizarDatosDialog dialog = ActualizarDatosDialog.newInstance();
                dialog.setOnListener(PermissionsOtherUsersFragment.this);
                dialog.show(getChildFragmentManager(), "ActualizarDatosDialog");
            }
            // Clears the value so a redelivery does not repeat the add or the dialog; the early
            // return above skips the null.
            viewModel.retrieveAccount.postValue(null);
        });

        // A second observer on the same LiveData, so each value both rebuilds the rows and tells
        // the host activity to refresh notifications.
        viewModel.retrieveAssociateSupply.observe(getViewLifecycleOwner(), supplies -> {
            if (supplies != null) {
                mListener.onSetNotifications();
            }
        });
    }

    // Configuración inicial de la UI
    private void setupUI() {
        noti = 0;
        // Starts the flow: the result reaches the retrieveSupply observer, which selects a supply
        // and loads its associates.
        viewModel.getMySupply();
    }

    private void setupEvents() {
        // Opens the picker over the owner list; the chosen item comes back through
        // onSelectedSupply.
        binding.viewLayout.setOnClickListener(view -> {
            DialogSuppliesSpinner dialog = DialogSuppliesSpinner.newInstance(viewModel.getListPropitaryReceipt());
            dialog.setListener(this);
            dialog.show(getChildFragmentManager(), "DialogSuppliesSpinner");
        });

        // The typed number comes back through onAddSupply.
        binding.btAdd.setOnClickListener(view -> {
            AddSupplyDialog dialog = AddSupplyDialog.newInstance();
            dialog.show(getChildFragmentManager(), "MessageDialog");
            dialog.setOnListener(this);
        });
    }

    /**
     * Prefers the supply saved in preferences if it is in the owner list; otherwise it shows the
     * first entry and saves it. It then looks up the entry whose number matches the text now shown
     * and selects it. Example: list [A, B] with saved B shows B; saved C or empty shows A and
     * saves A.
     */
    private void setSupplySelection() {
        if (viewModel.getListPropitaryReceipt() != null && !viewModel.getListPropitaryReceipt().isEmpty()) {
            boolean hasPrefs = false;
            for (int i = 0; i < viewModel.getListPropitaryReceipt().size(); i++) {
                String nroSupply = viewModel.getListPropitaryReceipt().get(i).getNroSupply();
                if (getPreferences().supply() != null && !getPreferences().supply().isEmpty() && nroSupply.equals(getPreferences().supply())) {
                    hasPrefs = true;
                    binding.tvNroSupply.setText(viewModel.getListPropitaryReceipt().get(i).getNroSupply());
                    binding.tvAddress.setText(viewModel.getListPropitaryReceipt().get(i).getAddress());
                    break;
                }
            }

            if (!hasPrefs) {
                binding.tvNroSupply.setText(viewModel.getListPropitaryReceipt().get(0).getNroSupply());
                binding.tvAddress.setText(viewModel.getListPropitaryReceipt().get(0).getAddress());
                // getSupply reads the text set just above, so this saves the first entry's number.
                getPreferences().saveSupply(getSupply());
            }

            // The shown number was copied from the list, so this loop finds an entry and
            // onSelectedSupply loads its associates.
            for (int i = 0; i < viewModel.getListPropitaryReceipt().size(); i++) {
                if (viewModel.getListPropitaryReceipt().get(i).getNroSupply().equals(getSupply())) {
                    onSelectedSupply(viewModel.getListPropitaryReceipt().get(i));
                    break;
                }
            }
        }
    }

    private void loadDataAssociateSupply() {
        // Clears the old rows first so that repeated loads do not duplicate them.
        binding.lyPermissionUser.removeAllViews();

        Log.d("Debug", "mListAssociateSupply: " + viewModel.mListAssociateSupply);

        if (!viewModel.mListAssociateSupply.isEmpty()) {
            sendEventsScreen("con_suministro");
            binding.textView1.setText("Usuarios autorizados para realizar acciones en la web y app de Luz del Sur en esta propiedad:");
            binding.btSave.setVisibility(View.GONE);
            binding.lyPermissionUser.setVisibility(View.VISIBLE);
            for (int i = 0; i < viewModel.mListAssociateSupply.size(); i++) {
                AssociateSupply associateSupply = viewModel.mListAssociateSupply.get(i);
                SupplyPermissionUserView supplyPermissionUserView = new SupplyPermissionUserView(requireContext());
                // The callback passes the row view itself, so goToActionPermission can remember
                // which row a later result should remove or update.
                supplyPermissionUserView.setupUI(
                        associateSupply,
                        i,
                        (assSup, tape, genericComunView) -> goToActionPermission(supplyPermissionUserView, assSup, tape, genericComunView)
                );
                binding.lyPermissionUser.addView(supplyPermissionUserView);
            }

        } else {
            // An empty associate list hides the rows container and shows the no-affiliates text
            // instead.
            sendEventsScreen("sin_suministro");
            binding.textView1.setText("Actualmente no cuentas con usuarios afiliados a tu suministro.");
            binding.btSave.setVisibility(View.GONE);
            binding.lyPermissionUser.setVisibility(View.GONE);
        }
    }

    // Manejo de acciones de permisos
    private void goToActionPermission(SupplyPermissionUserView supplyPermissionUserView, AssociateSupply ass, TypeActionPermissionEnum tape, ListadoCuentaPermisoRequest genericComunView) {
        // Only the last tapped row is tracked. A tap before the previous result returns replaces
        // it, and the result then acts on the newer row.
        mSupplyPermissionUserView = supplyPermissionUserView;
        // Nothing is sent when ass or tape is null. The account id sent comes from the remembered
        // row's own AssociateSupply, not from the ass parameter.
        if (ass != null && tape != null) {
            if (tape == TypeActionPermissionEnum.UNSUBSCRIBE) {
                sendEventsButton("Dar de baja usuario");
                viewModel.sendUnsubscribeSupply(getSupply(), mSupplyPermissionUserView.getAssociateSupply().getAccountId());
            } else if (tape == TypeActionPermissionEnum.AUTHORIZE) {
                sendEventsButton("Autorizar y asociar su información");
                viewModel.sendAuthorizeSupply(getSupply(), mSupplyPermissionUserView.getAssociateSupply().getAccountId());
            } else if (tape == TypeActionPermissionEnum.NOT_AUTHORIZE) {
                sendEventsButton("No autorizar");
                viewModel.sendNotAuthorizeSupply(getSupply(), mSupplyPermissionUserView.getAssociateSupply().getAccountId());
            } else if (tape == TypeActionPermissionEnum.IS_DIFFERENT) {
                sendEventsButton("Guardar cambios");
                // Sets the show-message flag to true before sending the row's request unchanged;
                // the follow-up update after an authorization sets it to false instead.
                viewModel.setShowUpdatePermissionsMessage(true);
                viewModel.actualizarpermisootracuenta(getSupply(), genericComunView);
            }

        }
    }


    // Acciones posteriores a eliminar o autorizar
    private void removePermissionUser() {
        // Stays null until a row action happens, so a result arriving before any tap removes
        // nothing.
        if (mSupplyPermissionUserView != null) {
            binding.lyPermissionUser.removeView(mSupplyPermissionUserView);
        }
    }

    /**
     * Marks the row authorized and then builds a new request holding only the account id and the
     * permissions the row reports as changed. With a null or empty list, only an error is logged
     * and no update is sent.
     */
    private void authorizeSupplyPermissionUser() {
        if (mSupplyPermissionUserView != null) {
            mSupplyPermissionUserView.authorizeSupplyPermissionUser();

            ListadoCuentaPermisoRequest requestLimpio = new ListadoCuentaPermisoRequest();

            requestLimpio.setIdCuenta(mSupplyPermissionUserView.getAssociateSupply().getAccountId());

            List<ListadoCuentaPermisoRequest.Permiso> actualizados = mSupplyPermissionUserView.getUpdatedPermissions();

            if (actualizados != null && !actualizados.isEmpty()) {

                // El objeto enviado debe tener el ID y SÓLO la lista de permisos modificada.
                requestLimpio.setPermisos(actualizados);

                // A false flag here keeps this follow-up update apart from a user-started save,
                // which sets it to true.
                viewModel.setShowUpdatePermissionsMessage(false);
                // Enviar: id_cuenta y la lista de permisos actualizada.
                viewModel.actualizarpermisootracuenta(getSupply(), requestLimpio);
            } else {
                Log.e("PermissionsOtherUsersFragment", "No se encontraron permisos actualizados para enviar.");
            }

    }
    }

    // Obtener el número de suministro seleccionado
    private String getSupply () {
        // The selected supply is whatever tvNroSupply shows, so it stays empty until
        // setSupplySelection or onSelectedSupply has set it.
        return binding.tvNroSupply.getText().toString();
    }

    // Mostrar diálogos
    private void showMessageDialog (String message, String string,int request){
        // The request code comes back to onAcceptMessage when the user accepts. This variant uses
        // the parent fragment manager, while the one-argument variant uses the child one.
        MessageDialog dialog = MessageDialog.newInstance(message, string, -1, false, request);
        dialog.setListener(this);
        dialog.show(getParentFragmentManager(), "MessageDialog");
    }

    // Interfaz para recibir acciones de los diálogos
    @Override
    public void onAcceptMessage(int request){
        // Maps the request code to the matching ViewModel call by comparing it with each enum's
        // getValue. A code matching none of the four does nothing, and nothing runs unless a row
        // was remembered.
        if (mSupplyPermissionUserView != null) {
            if (request == TypeActionPermissionEnum.UNSUBSCRIBE.getValue()) {
                viewModel.sendUnsubscribeSupply(getSupply(), mSupplyPermissionUserView.getAssociateSupply().getAccountId());
            } else if (request == TypeActionPermissionEnum.AUTHORIZE.getValue()) {
                viewModel.sendAuthorizeSupply(getSupply(), mSupplyPermissionUserView.getAssociateSupply().getAccountId());
            } else if (request == TypeActionPermissionEnum.NOT_AUTHORIZE.getValue()) {
                viewModel.sendNotAuthorizeSupply(getSupply(), mSupplyPermissionUserView.getAssociateSupply().getAccountId());
            } else if (request == TypeActionPermissionEnum.NOT_AUTHORIZE_REPORT.getValue()) {
                viewModel.sendNotAuthorizeReportSupply(getSupply(), mSupplyPermissionUserView.getAssociateSupply().getAccountId());
            }
        }
    }

    @Override
    public void onAddSupply(@NonNull String nroSupply) {
        // Saves the new number as the selected supply before the account fetch, and keeps it for
        // the retrieveAccount observer.
        this.mNroSupply = nroSupply;
        getPreferences().saveSupply(mNroSupply);
        // The account is fetched by the saved email; the result decides, in the retrieveAccount
        // observer, whether the supply is added.
        viewModel.getDataAccount(getPreferences().getAccount().getEmail());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof DashboardActivity) {
            mListener = (DashboardActivity) context;
        }
    }

    private void showMessageDialog (String message){
        // Passes request code 1 through to onAcceptMessage.
        MessageDialog dialog = MessageDialog.newInstance(message, "", -1, true, 1);
        dialog.setListener(this);
        dialog.show(getChildFragmentManager(), "MessageDialog");
    }

    private void showAddSupplyResult (String code, String changeNameUrl, Boolean showSendMessage, String mMessage){
        // Also passes the ViewModel's current mSupply along with the result fields.
        AddSupplyResultDialog dialog = AddSupplyResultDialog.newInstance(code, changeNameUrl, showSendMessage, viewModel.mSupply, mMessage);
        dialog.setListener(this);
        dialog.show(getParentFragmentManager(), "AddSupplyResultDialog");
    }

    @Override
    public void goToWeb () {
        // Builds the URL by appending a fixed name-change path to the base web URL saved in
        // preferences.
        ExView.openWebPage(requireContext(), getPreferences().URLBaseWeb() + "CambioNombre/Ingreso?usuario_app=true");

    }

    @Override
    public void sendInivitation (String nroSuministro, String nroCuenta,int cencelar){
        // A null email is sent as an empty string. Note the argument order: account number before
        // supply number, the reverse of this callback's own parameters.
        viewModel.sendInvitation(getPreferences().getAccount().getEmail() != null ? getPreferences().getAccount().getEmail() : "", nroCuenta, nroSuministro, cencelar);
    }

    @Override
    public void onOpenAddSupplies () {
        // Reopens the add-supply dialog at the result dialog's request, with this fragment again
        // as listener.
        AddSupplyDialog dialog = AddSupplyDialog.newInstance();
        dialog.setOnListener(this);
        dialog.show(getChildFragmentManager(), "MessageDialog");
    }

    /**
     * Searches the owner list linearly by number, and acts only if the item is found. It then
     * shows the item, loads its associates, saves it to preferences, records its index and
     * requests its notifications. Example: picking B in [A, B] sets mPosition to 1.
     */
    @Override
    public void onSelectedSupply (Supply supplyItem){
        boolean hasSupply = false;

        // Verificar si el suministro existe en la lista
        int removeIndex = 0;
        for (int i = 0; i < viewModel.getListPropitaryReceipt().size(); i++) {
            if (viewModel.getListPropitaryReceipt().get(i).getNroSupply().equals(supplyItem.getNroSupply())) {
                hasSupply = true;
                removeIndex = i;
                break;
            }
        }

        // Si el suministro existe y la lista no está vacía, actualizar datos
        if (hasSupply && !viewModel.getListPropitaryReceipt().isEmpty()) {
            binding.tvNroSupply.setText(supplyItem.getNroSupply());
            binding.tvAddress.setText(supplyItem.getAddress());

            // Obtener los asociados del suministro seleccionado
            noti = 0;
            // Loads associates using the list entry at the found index, whose number equals
            // supplyItem's.
            viewModel.getOtherAssociatesSupply(viewModel.getListPropitaryReceipt().get(removeIndex).getNroSupply());

            // Guardar el nuevo suministro en las preferencias
            getPreferences().saveSupply(getSupply());
            mPosition = removeIndex;
            viewModel.getNotificacionesCliente(supplyItem.getNroSupply(),false);
        }


    }

    /**
     * Clears the bottom navigation selection, logs an analytics tap and replaces the container
     * holding this fragment with MyInformationFragment, flagged with from_home_arg. The back stack
     * entry returns here, and any exception is printed and swallowed, leaving the screen
     * unchanged.
     */
    @Override
    public void onGoUpdate () {
        try {
            if (requireActivity() instanceof DashboardActivity) {
                ((DashboardActivity) requireActivity()).clearBottomNavigationViewSelection();
            }

            Bundle bundle = new Bundle();
            bundle.putBoolean("from_home_arg", true);
            Fragment fragment = new MyInformationFragment();
            Log.d("VistaInicio", "actualizar datos");
            Bundle bundleWebEvent = new Bundle();
            bundleWebEvent.putString("pantalla", "inicio");
            bundleWebEvent.putString("tipoEvento", "tap");
            bundleWebEvent.putString("name", "actualizar datos");
            bundleWebEvent.putString("seccion", "mis datos");
            ExGH.sendEventAnalytics(requireContext(), "virtualEvent", bundleWebEvent);
            fragment.setArguments(bundle);
            // The container id is taken from the root view's parent, so the view must still be
            // attached when this runs.
            getParentFragmentManager().beginTransaction()
                    .replace(((ViewGroup) binding.getRoot().getParent()).getId(), fragment)
                    .addToBackStack(null)
                    .commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs a screen_view event whose screen_class tells apart the with-associates and
     * without-associates variants.
     */
    private void sendEventsScreen(String variantFlujo){
        Bundle params = new Bundle();
        params.putString("screen_class", variantFlujo);
        params.putString("Flujo", "permisos_otros_usuarios");
        ExGH.sendEventAnalytics(requireContext(), "screen_view", params);
    }

    /**
     * Every button event is logged with the zone fixed to con_suministro, whatever state the
     * screen is in.
     */
    private void sendEventsButton(String cta){
        Bundle params = new Bundle();
        params.putString("TipoEvento", "interaccion");
        params.putString("TipoElemento", "boton");
        params.putString("Zona", "con_suministro");
        params.putString("CTA", cta);
        params.putString("Flujo", "permisos_otros_usuarios");
        ExGH.sendEventAnalytics(requireContext(), "seleccion_botones", params);
    }
}
