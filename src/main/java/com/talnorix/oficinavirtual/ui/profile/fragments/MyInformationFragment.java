/*
 * Shows the signed-in account's personal data and its list of supplies, and lets the user edit
 * that data and add or remove supplies. onViewCreated builds three view models, then reads
 * arguments, registers observers and click handlers, and finally starts loading. Loading is a
 * chain: the account fetch fills the fields and requests the supplies, and the supply result
 * requests the document types that fill the spinner. Adding a supply first refreshes the account,
 * and it goes ahead only when a stored document and document type exist. Edit mode is switched by
 * the update, save and cancel buttons, and the dialogs report back through the listener methods.
 */
package com.talnorix.oficinavirtual.ui.profile.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.data.model.supply.Supply;
import com.talnorix.oficinavirtual.data.provider.di.AppDataInjector;
import com.talnorix.oficinavirtual.data.provider.preferences.PreferencesSecurityInterface;
import com.talnorix.oficinavirtual.data.repository.account.AccountRepository;
import com.talnorix.oficinavirtual.data.repository.authentication.AuthenticationRepository;
import com.talnorix.oficinavirtual.data.repository.billing.BillingRepository;
import com.talnorix.oficinavirtual.data.repository.notifications.NotificationsRepository;
import com.talnorix.oficinavirtual.data.repository.register.RegisterRepository;
import com.talnorix.oficinavirtual.data.repository.supply.SupplyRepository;
import com.talnorix.oficinavirtual.databinding.ActivityMyInformationBinding;
import com.talnorix.oficinavirtual.ui.authentication.viewmodel.LoginViewModel;
import com.talnorix.oficinavirtual.ui.dashboard.DashboardActivity;
import com.talnorix.oficinavirtual.ui.dashboard.interfaces.OnMenuItemSelectedListener;
import com.talnorix.oficinavirtual.ui.profile.adapter.UserSupplyAdapter;
import com.talnorix.oficinavirtual.ui.profile.viewmodel.ProfileViewModel;
import com.talnorix.oficinavirtual.ui.register.viewmodel.RegisterViewModel;
import com.talnorix.oficinavirtual.util.dialog.ActualizarDatosDialog;
import com.talnorix.oficinavirtual.util.dialog.ActualizarDatosListenerDialog;
import com.talnorix.oficinavirtual.util.dialog.AddSupplyResultDialog;
import com.talnorix.oficinavirtual.util.dialog.AddSupplyResultListenerDialog;
import com.talnorix.oficinavirtual.util.dialog.Message2Dialog;
import com.talnorix.oficinavirtual.util.dialog.MessageDeleteDialog;
import com.talnorix.oficinavirtual.util.dialog.MessageDialog;
import com.talnorix.oficinavirtual.util.dialog.MessageListener;
import com.talnorix.oficinavirtual.util.extensions.ExFactory;
import com.talnorix.oficinavirtual.util.extensions.ExGH;
import com.talnorix.oficinavirtual.util.extensions.ExView;

/**
 * The dialogs opened here are given this fragment as their listener, so their button presses come
 * back through the overridden callback methods further down.
 */
public class MyInformationFragment extends Fragment implements MessageListener, AddSupplyResultListenerDialog,
        ActualizarDatosListenerDialog {

    private ProfileViewModel viewModel;
    private RegisterViewModel viewModelRegister;
    private LoginViewModel viewModelLogin;

    private ActivityMyInformationBinding binding;
    private UserSupplyAdapter mAdapter;
    /**
     * Supply whose delete icon was last tapped. goToView sets it, onAcceptMessage deletes it on
     * the server, and updateAdapter removes it from the local list.
     */
    private Supply mSupply = null;
    /**
     * Set in onAttach only when the host is DashboardActivity. The save handler uses it to report
     * the new first name.
     */
    private OnMenuItemSelectedListener mListener;

    public static final String ARG_FROM_HOME = "from_home_arg";
    /**
     * True when the screen was opened with ARG_FROM_HOME. While it is true, each document-type
     * result clicks btUpdate to open edit mode. Save and cancel set it back to false.
     */
    private Boolean fromHome = false;

    /**
     * Fetches the preferences from the injector singleton on each call, so every read sees the
     * current stored account.
     */
    protected PreferencesSecurityInterface getPreferences() {
        return AppDataInjector.getInstance().providePreferences();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = ActivityMyInformationBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle params = new Bundle();
        params.putString("screen_class", "mi_informacion");
        params.putString("Flujo", "actualizar_datos");
        ExGH.sendEventAnalytics(requireContext(), "screen_view", params);
        // Each view model is scoped to this fragment through a factory that wraps a freshly built
        // instance with its repositories.
        viewModel = new ViewModelProvider(this, new ExFactory().createFactory(new ProfileViewModel(
                new SupplyRepository(), new NotificationsRepository(), new BillingRepository(), new AccountRepository()))).get(ProfileViewModel.class);
        viewModelRegister = new ViewModelProvider(this, new ExFactory().createFactory(new RegisterViewModel(new RegisterRepository()))).get(RegisterViewModel.class);
        viewModelLogin = new ViewModelProvider(this, new ExFactory().createFactory(new LoginViewModel(new AuthenticationRepository(),
                                                                        new AccountRepository())))
                .get(LoginViewModel.class);

        // The order matters. fromHome must be read before the document-type observer can act on
        // it, and setupUI runs last because it creates mAdapter, which the supply observer needs,
        // and then starts the first fetch.
        verifyExtras();
        setupObservers();
        setupEvents();
        setupUI();
    }

    private void verifyExtras() {
        Bundle args = getArguments();
        if (args != null){
            fromHome = args.getBoolean(ARG_FROM_HOME, false);
        }
    }

    private void setupObservers() {
        // Fires after updateData. If the account email stored in preferences differs from the
        // email in the field, the user is logged out with the message. Otherwise the message is
        // shown as a toast. In both cases the account is reloaded with the field's email.
        viewModel.retrieveData.observe(getViewLifecycleOwner(), message -> {
            String email = viewModel.getPreferences().getAccount() != null && viewModel.getPreferences().getAccount().getEmail() != null
                    ? viewModel.getPreferences().getAccount().getEmail() : "";
            if (!email.equals(getEmail())) {
                ExView.onLogout(requireContext(), message);
            } else {
                ExView.showToastMessage(requireContext(), message);
            }
            viewModelLogin.getDataAccount(getEmail());
        });

        // The adapter is refreshed from the view model's mListSupply, not from the emitted value.
        // The document-type request then continues the loading chain.
        viewModel.retrieveSupply.observe(getViewLifecycleOwner(), supplies -> {
            if (supplies != null) {
                mAdapter.update(viewModel.mListSupply);
                viewModelRegister.getTypeDocument();
            }
        });

        // Result of adding a supply. The input is cleared and hidden, and then the first matching
        // case wins. Code "2" opens a warning dialog. Code "1" with "Suministro no existe" opens a
        // message dialog. A message of "Suministro ya pertenece a la cuenta" shows a snackbar. Any
        // other result opens a message dialog for free clients and the result dialog for everyone
        // else. For example, code "1" with any other message falls through to the later checks.
        // Every case reloads the supply list.
        viewModel.retrieveAddSupply.observe(getViewLifecycleOwner(), supply -> {
            if (supply != null) {
                binding.etSupply.setText("");
                binding.gpAddSupply.setVisibility(View.GONE);
                if(supply.getCode().equals("2")){
                    Message2Dialog messageDialog = Message2Dialog.newInstance("", supply.getMessage(), R.drawable.ic_warning_circle, false, -1);
                    messageDialog.setListener(this);
                    messageDialog.show(getChildFragmentManager(), "Message2Dialog");
                }else if (supply.getCode().equals("1") && supply.getMessage().equals("Suministro no existe")){
                    showMessageDialog(supply.getMessage());
                }else if(supply.getMessage().equals("Suministro ya pertenece a la cuenta")){
                    ExView.showSnackErrorShort(supply.getMessage(), binding.rlContainer);
                }else{
                    if(supply.getFreeClient()){
                        showMessageDialog(supply.getMessage());
                    }else {
                        showAddSupplyResult(supply.getCode(), supply.getChangeNameUrl(),
                                            supply.getShowSendMessage(), supply.getMessage());
                    }
                }
                viewModel.getMySupply();
            }
        });

        // Result of the account refresh started by btAddSupplies. The supply is added only when
        // the stored document and document type are both non-empty. The number is read from the
        // input field at this moment. Otherwise the update-data dialog opens, and its onGoUpdate
        // reopens this screen in edit mode.
        viewModel.retrieveAccount.observe(getViewLifecycleOwner(), item -> {
            if (getPreferences().getAccount().getDocument() != null && !getPreferences().getAccount().getDocument().isEmpty()
                    && getPreferences().getAccount().getTypeDoc() != null && !getPreferences().getAccount().getTypeDoc().isEmpty())
            {
                viewModel.addSupply(getSupply());
            } else {
                ActualizarDatosDialog dialog = ActualizarDatosDialog.newInstance();
                dialog.setOnListener(this);
                dialog.show(getChildFragmentManager(), "ActualizarDatosDialog");
            }
        });

        // After a server delete, the tapped supply is removed locally, so the list is not fetched
        // again.
        viewModel.retrieveDeleteSupply.observe(getViewLifecycleOwner(), message -> {
            if (message != null) {
                updateAdapter();
                showMessage(message);
            }
        });

        // Posting null after showing the dialog means a redelivery of the same value, for example
        // to a recreated view, hits the null check and shows nothing.
        viewModel.retrieveInvitation.observe(getViewLifecycleOwner(), defaultResponse -> {
            if (defaultResponse != null) {
                showMessageDialog(defaultResponse.getMensajeUsuario());
                viewModel.retrieveInvitation.postValue(null);
            }
        });

        viewModel.messageError.observe(getViewLifecycleOwner(), s -> {
            if (s != null) {
                showMessage(s);
            }
        });

        viewModel.isLoading.observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean != null) {
                binding.pb.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
            }
        });

        viewModel.logout.observe(getViewLifecycleOwner(), message -> {
            if (message != null) {
                ExView.onLogout(requireContext(), message);
            }
        });

        // Rebuilds the spinner and reselects the stored type. When the screen was opened from
        // home, it simulates a tap on btUpdate so the fields open already editable.
        viewModelRegister.retrieveTypeDoc.observe(getViewLifecycleOwner(), typeDocs -> {
            if(typeDocs != null)
            {
                binding.spTypeDoc.setAdapter(buildArrayAdapter());
                setDocSpinner();
                if(fromHome){
                    binding.btUpdate.performClick();
                }
            }
        });

        // The value is unboxed, so it is expected to be non-null. When it is true, the fields and
        // spinner are filled from the freshly stored account and the supplies are reloaded.
        viewModelLogin.retrieveUpdate.observe(getViewLifecycleOwner(), aBoolean -> {
            if(aBoolean){
                setEditxt();
                setDocSpinner();
                viewModel.getMySupply();
            }
        });
    }

    private void setupUI() {
        mAdapter = new UserSupplyAdapter();
        binding.rvSupplies.setAdapter(mAdapter);
        mAdapter.getAdapter(this::goToView);
        // Starts the loading chain: account, then fields and supplies, then document types, then
        // the spinner.
        viewModelLogin.getDataAccount(getPreferences().getAccount().getEmail());
    }

    private void setupEvents() {
        binding.btAdd.setOnClickListener(view -> binding.gpAddSupply.setVisibility(View.VISIBLE));

        // The supply number is saved to preferences before the account refresh. The
        // retrieveAccount observer then decides whether the add can go ahead.
        binding.btAddSupplies.setOnClickListener(view -> {
            if (validateSupply()) {
                sendEventsButton("Agregar suministro");
                getPreferences().saveSupply(getSupply());
                viewModel.getDataAccount(getPreferences().getAccount().getEmail());
            }
        });

        binding.btSave.setOnClickListener(view -> {

            // Hides the soft keyboard before validation, so a snackbar error is not covered by it.
            InputMethodManager inputMethodManager = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(requireView().getWindowToken(), 0);
            if (validateFields()) {
                sendEventsButton("Guardar");
                fromHome = false;
                // The host receives the uppercased first name before the server update is sent.
                mListener.onChangeName(getFirstName());
                viewModel.updateData(getEmail(), getPhone(), getTypeDoc(), getDocument(), getFirstName(), getLastName());
                disenabledEditext(binding.etUser);
                disenabledEditext(binding.etCellPhone);
                disenabledEditext(binding.etFirstName);
                disenabledEditext(binding.etLastName);
                // The document field and spinner are locked or unlocked only when the account
                // allows modification. Otherwise they keep their current state.
                if(getPreferences().getAccount() != null && getPreferences().getAccount().isCanModify()){
                    disenabledEditext(binding.etDocument);
                    disenabledSpinner(binding.spTypeDoc);
                }
                binding.btUpdate.setVisibility(View.VISIBLE);
                binding.btSave.setVisibility(View.INVISIBLE);
                binding.btCancelar.setVisibility(View.INVISIBLE);
            }
        });

        // Enters edit mode. It is also triggered programmatically when fromHome is true.
        binding.btUpdate.setOnClickListener(view -> {
            sendEventsButton("Actualizar");
            enabledEditext(binding.etUser);
            enabledEditext(binding.etCellPhone);
            enabledEditext(binding.etFirstName);
            enabledEditext(binding.etLastName);
            if(getPreferences().getAccount() != null && getPreferences().getAccount().isCanModify()) {
                enabledEditext(binding.etDocument);
                enabledSpinner(binding.spTypeDoc);
            }
            binding.btUpdate.setVisibility(View.INVISIBLE);
            binding.btSave.setVisibility(View.VISIBLE);
            binding.btCancelar.setVisibility(View.VISIBLE);
        });

        binding.btCancelar.setOnClickListener(view -> {
            sendEventsButton("Cancelar");
            InputMethodManager inputMethodManager = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(requireView().getWindowToken(), 0);
            fromHome = false;
            disenabledEditext(binding.etUser);
            disenabledEditext(binding.etCellPhone);
            disenabledEditext(binding.etFirstName);
            disenabledEditext(binding.etLastName);
            if(getPreferences().getAccount() != null && getPreferences().getAccount().isCanModify()) {
                disenabledEditext(binding.etDocument);
                disenabledSpinner(binding.spTypeDoc);
            }
            // Reloading the account makes retrieveUpdate refill the fields with the stored values,
            // which discards the user's edits.
            viewModelLogin.getDataAccount(getPreferences().getAccount().getEmail());
            binding.btUpdate.setVisibility(View.VISIBLE);
            binding.btSave.setVisibility(View.INVISIBLE);
            binding.btCancelar.setVisibility(View.INVISIBLE);
        });
    }

    /**
     * Spinner positions match the indexes of mListTypeDocument. setDocSpinner and getTypeDoc rely
     * on this alignment.
     */
    private ArrayAdapter<String> buildArrayAdapter() {
        return new ArrayAdapter<String>(requireContext(), R.layout.layout_simple_spinner_item,
                viewModelRegister.getListStringTypeDoc());
    }

    private void setDocSpinner()
    {
        Log.e(":)", String.valueOf(viewModelRegister.mListTypeDocument));
        if (viewModelRegister.mListTypeDocument != null && !viewModelRegister.mListTypeDocument.isEmpty()) {
            // Selects the first entry whose code equals the stored type, or "" when there is none,
            // and then locks the spinner.
            for(int i = 0; i < viewModelRegister.mListTypeDocument.size(); i++) {
                if(viewModelRegister.mListTypeDocument.get(i).getTypeDocument()
                        .equals(getPreferences().getAccount() != null && getPreferences().getAccount().getTypeDoc() != null
                                ? getPreferences().getAccount().getTypeDoc() : ""))
                {
                    binding.spTypeDoc.setSelection(i);
                    binding.spTypeDoc.setEnabled(false);
                    break;
                }
            }
            // A stored document or type that is present but empty resets the selection to position
            // 0, which getTypeDoc reads as no type.
            if((getPreferences().getAccount().getDocument() != null && getPreferences().getAccount().getDocument().isEmpty())
                    || (getPreferences().getAccount().getTypeDoc() != null && getPreferences().getAccount().getTypeDoc().isEmpty()))
            {
                binding.spTypeDoc.setSelection(0);
                binding.spTypeDoc.setEnabled(false);
            }

        }
    }

    /**
     * Does nothing when no account is stored, so the fields keep their previous text.
     */
    private void setEditxt(){
        if(getPreferences().getAccount() != null){
            binding.etUser.setText(getPreferences().getAccount().getEmail());
            binding.etCellPhone.setText(getPreferences().getAccount().getPhone());
            binding.etFirstName.setText(getPreferences().getAccount().getName());
            binding.etLastName.setText(getPreferences().getAccount().getLastName());
            binding.etDocument.setText(getPreferences().getAccount().getDocument());
            Log.e(":)", String.valueOf(getPreferences().getAccount().getTypeDoc()));
        }
    }

    /**
     * Editable look: dark text, enabled input and a dark-gray stroked background.
     * disenabledEditext below reverses all three.
     */
    private void enabledEditext(TextView editText) {
        editText.setTextColor(Color.parseColor("#212121"));
        editText.setEnabled(true);
        editText.setBackgroundResource(R.drawable.bg_white_stroke_dark_gray_8);
    }

    private void enabledSpinner(Spinner sp) {
        sp.setEnabled(true);
        sp.setBackgroundResource(R.drawable.bg_spinner_1);
    }

    private void disenabledEditext(TextView editText) {
        editText.setTextColor(Color.parseColor("#B3B3B3"));
        editText.setEnabled(false);
        editText.setBackgroundResource(R.drawable.bg_white_stroke_light_gray_b3_8);
    }

    private void disenabledSpinner(Spinner sp) {
        sp.setEnabled(false);
        sp.setBackgroundResource(R.drawable.bg_spinner_2);
    }

    /**
     * Removes the supply by equality from the view model's list. It does nothing if no supply was
     * tapped.
     */
    private void updateAdapter() {
        if (mSupply != null) {
            viewModel.mListSupply.remove(mSupply);
            mAdapter.update(viewModel.mListSupply);
        }
    }

    /**
     * With more than one supply, a confirmation dialog is shown with code 1. With only one, for
     * example a list of size 1, an informational dialog is shown with code 2. onAcceptMessage
     * ignores that code, so the last supply cannot be deleted.
     */
    private void goToView(Supply supply) {
        mSupply = supply;
        if (viewModel.mListSupply.size() > 1) {
            MessageDeleteDialog messageDialog =
                    MessageDeleteDialog.newInstance("¿Estás seguro de eliminar el suministro " + supply.getNroSupply() + " de tu perfil?",
                                    "", 1, false, 1);
            messageDialog.setListener(this);
            messageDialog.show(getChildFragmentManager(), "MessageDeleteDialog");
        } else {
            MessageDeleteDialog messageDialog =
                    MessageDeleteDialog.newInstance("No se puede realizar esta acción",
                            "Recuerda que debes contar como mínimo con un suministro registrado.", 2, true, 2);
            messageDialog.setListener(this);
            messageDialog.show(getChildFragmentManager(), "MessageDeleteDialog");
        }
    }

    @Override
    public void onAcceptMessage(int which) {
        // Only code 1, with a tapped supply present, triggers the server delete.
        if (which == 1) {
            if (mSupply != null) {
                sendEventsButton("Eliminar suministro");
                viewModel.deleteSupply(mSupply.getNroSupply());
            }
        }
    }

    /**
     * Hides the keyboard, then requires a non-empty trimmed supply number.
     */
    private boolean validateSupply() {
        ExView.hideKeyboard(binding.etSupply);
        if (getSupply().isEmpty()) {
            showMessage("Ingrese nro. de suministro");
            return false;
        }
        return true;
    }

    private String getSupply() {
        String supply = binding.etSupply.getText().toString().trim();
        return supply.isEmpty() ? "" : supply;
    }

    /**
     * Checks fields in order and stops at the first failure with a snackbar. The phone is
     * optional, but when present it must be exactly 9 characters and not one of the listed
     * numbers. For example, "98765432" fails with the 9-digit message. Email is required and must
     * be well formed. The document is required and must not be a listed value. Both names are
     * required.
     */
    private boolean validateFields() {
        if(!getPhone().isEmpty()){
            if(getPhone().length() != 9){
                showMessage("Número de celular debe tener 9 dígitos");
                return false;
            }
            // reject placeholder numbers made of one repeated digit
            if(getPhone().equals("900000000") || getPhone().equals("911111111") || getPhone().equals("922222222") ||
                    getPhone().equals("933333333") || getPhone().equals("944444444") || getPhone().equals("955555555") ||
                    getPhone().equals("966666666") || getPhone().equals("977777777") || getPhone().equals("988888888") ||
                    getPhone().equals("999999999")) {
                showMessage("El número de celular es incorrecto");
                return false;
            }
        }

        if (getEmail().isEmpty()) {
            showMessage("Ingrese e-mail");
            return false;
        }
        if (!ExView.isValidEmail(getEmail())) {
            showMessage("Formato de e-mail no válido");
            return false;
        }

        if (getDocument().isEmpty()) {
            showMessage("Ingrese documento");
            return false;
        }

        // Only these exact eight-character values are rejected. Documents of other lengths pass
        // this check.
        if(getDocument().equals("00000000") || getDocument().equals("00000001") || getDocument().equals("11111111") || getDocument().equals("22222222") ||
                getDocument().equals("33333333") || getDocument().equals("44444444") || getDocument().equals("55555555") ||
                getDocument().equals("66666666") || getDocument().equals("77777777") || getDocument().equals("88888888") ||
                getDocument().equals("99999999")) {
            showMessage("El número de documento es incorrecto");
            return false;
        }

        if (getFirstName().isEmpty()) {
            showMessage("Ingrese primer nombre");
            return false;
        }

        if (getLastName().isEmpty()) {
            showMessage("Ingrese apellido paterno");
            return false;
        }

        return true;
    }

    private String getPhone() {
        String phone = binding.etCellPhone.getText().toString().trim();
        return phone.isEmpty() ? "" : phone;
    }

    private String getEmail() {
        String email = binding.etUser.getText().toString().trim();
        return email.isEmpty() ? "" : email;
    }

    /**
     * Returns the trimmed value in upper case. For example, " ana " becomes "ANA".
     */
    private String getFirstName() {
        String name = binding.etFirstName.getText().toString().trim();
        return name.isEmpty() ? "" : name.toUpperCase();
    }

    private String getLastName() {
        String name = binding.etLastName.getText().toString().trim();
        return name.isEmpty() ? "" : name.toUpperCase();
    }

    private String getDocument() {
        String document = binding.etDocument.getText().toString().trim();
        return document.isEmpty() ? "" : document;
    }

    /**
     * Position 0 counts as no selection and yields "". Any other position reads the code at the
     * same index of mListTypeDocument. For example, position 2 gives
     * mListTypeDocument.get(2).getTypeDocument().
     */
    private String getTypeDoc() {
        String typeDoc = binding.spTypeDoc.getSelectedItemPosition() > 0 ?
                viewModelRegister.mListTypeDocument.get(binding.spTypeDoc.getSelectedItemPosition()).getTypeDocument() : "";
        return typeDoc.isEmpty() ? "" : typeDoc;
    }

    /**
     * Same position rule as getTypeDoc, but returns the entry's description instead of its code.
     */
    private String getTypeDocDescription() {
        String typeDoc = binding.spTypeDoc.getSelectedItemPosition() > 0 ?
                viewModelRegister.mListTypeDocument.get(binding.spTypeDoc.getSelectedItemPosition()).getDescription() : "";
        return typeDoc.isEmpty() ? "" : typeDoc;
    }

    private void showMessage(String message) {
        ExView.showSnackErrorShort(message, binding.rlContainer);
    }

    private void showMessageDialog(String message) {
        MessageDialog messageDialog =
                MessageDialog.newInstance(message,
                        "", -1, true, 1);
        messageDialog.setListener(this);
        messageDialog.show(getChildFragmentManager(), "MessageDialog");
    }

    /**
     * Shown through the parent fragment manager, unlike the other dialogs, and passes the view
     * model's current mSupply.
     */
    private void showAddSupplyResult(String code, String changeNameUrl, Boolean showSendMessage, String message) {
        AddSupplyResultDialog dialog = AddSupplyResultDialog.newInstance(code, changeNameUrl, showSendMessage, viewModel.mSupply, message);
        dialog.setListener(this);
        dialog.show(getParentFragmentManager(), "AddSupplyResultDialog");
    }

    @Override
    public void goToWeb() {
        // Opens the name-change page under the web base URL stored in preferences.
        ExView.openWebPage(requireContext(), getPreferences().URLBaseWeb() + "CambioNombre/Ingreso?usuario_app=true");
    }

    @Override
    public void sendInivitation(String name, String correo, int type) {
        // Sends the invitation from the stored account email, or "" when none is stored.
        viewModel.sendInvitation(getPreferences().getAccount().getEmail() != null ? getPreferences().getAccount().getEmail() : "",
                correo, name, type);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof DashboardActivity)
            mListener = (DashboardActivity) context;
    }

    /**
     * Opens a fresh instance of this screen with ARG_FROM_HOME set, so it enters edit mode once
     * the document types load. The bottom navigation selection is cleared first. Any exception is
     * printed and otherwise ignored.
     */
    @Override
    public void onGoUpdate() {
        try{
            if (requireActivity() instanceof DashboardActivity)
                ((DashboardActivity)requireActivity()).clearBottomNavigationViewSelection();

            Bundle args = new Bundle();
            args.putBoolean(ARG_FROM_HOME, true);
            Fragment fr =  new MyInformationFragment();
            Log.d("VistaInicio", "actualizar datos");
            Bundle params = new Bundle();
            params.putString("pantalla", "inicio");
            params.putString("tipoEvento", "tap");
            params.putString("name", "actualizar datos");
            params.putString("seccion", "mis datos");
            ExGH.sendEventAnalytics(requireContext(), "virtualEvent", params);
            fr.setArguments(args);

            // Replaces whatever fragment fills the container that holds this view. Adding it to
            // the back stack means Back returns here.
            getParentFragmentManager().beginTransaction()
                    .replace(((ViewGroup)binding.getRoot().getParent()).getId(), fr)
                    .addToBackStack(null)
                    .commit();
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Logs a button-tap analytics event, with the button label as the call-to-action value.
     */
    private void sendEventsButton(String name) {
        Bundle params = new Bundle();
        params.putString("TipoEvento", "interaccion");
        params.putString("TipoElemento", "boton");
        params.putString("Zona", "mi_informacion");
        params.putString("CTA", name);
        params.putString("Flujo", "actualizar_datos");
        ExGH.sendEventAnalytics(requireContext(), "seleccion_botones", params);
    }
}
