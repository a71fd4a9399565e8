/*
 * Drives the account sign-up screen. onCreate inflates the layout, builds a RegisterViewModel and
 * a LoginViewModel, attaches observers, loads document types and wires the input listeners.
 * Tapping register runs validateFields, hashes the password with SHA-512 and calls createAccount.
 * The registration observer then picks a dialog from the response code and owner flags, and those
 * dialogs call back into this activity through the four listener interfaces. The login path
 * fetches a Firebase token before calling login2, whose observer either shows a warning or
 * requests account data. The supply field, the document field and the type spinner also trigger
 * getDigitalAffiliation whenever all three hold values.
 */
package com.talnorix.oficinavirtual.ui.register;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.messaging.FirebaseMessaging;
import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.data.provider.di.AppDataInjector;
import com.talnorix.oficinavirtual.data.provider.preferences.PreferencesSecurityInterface;
import com.talnorix.oficinavirtual.data.repository.account.AccountRepository;
import com.talnorix.oficinavirtual.data.repository.authentication.AuthenticationRepository;
import com.talnorix.oficinavirtual.data.repository.register.RegisterRepository;
import com.talnorix.oficinavirtual.databinding.ActivityRegisterBinding;
import com.talnorix.oficinavirtual.ui.authentication.viewmodel.LoginViewModel;
import com.talnorix.oficinavirtual.ui.dashboard.DashboardActivity;
import com.talnorix.oficinavirtual.ui.register.viewmodel.RegisterViewModel;
import com.talnorix.oficinavirtual.util.ActivityUtils;
import com.talnorix.oficinavirtual.util.BaseActivity;
import com.talnorix.oficinavirtual.util.dialog.Message2Dialog;
import com.talnorix.oficinavirtual.util.dialog.MessageDialog;
import com.talnorix.oficinavirtual.util.dialog.MessageListener;
import com.talnorix.oficinavirtual.util.dialog.PayTermsConditionsDialog;
import com.talnorix.oficinavirtual.util.dialog.PayTermsConditionsListenerDialog;
import com.talnorix.oficinavirtual.util.dialog.PersonalDataPolicyDialog;
import com.talnorix.oficinavirtual.util.dialog.PersonalDataPolicyListenerDialog;
import com.talnorix.oficinavirtual.util.dialog.RegisterDialog;
import com.talnorix.oficinavirtual.util.dialog.RegisterListener;
import com.talnorix.oficinavirtual.util.enums.DocumentLengthEnum;
import com.talnorix.oficinavirtual.util.enums.TypeDocumentEnum;
import com.talnorix.oficinavirtual.util.extensions.ExEditText;
import com.talnorix.oficinavirtual.util.extensions.ExFactory;
import com.talnorix.oficinavirtual.util.extensions.ExView;

import java.util.Objects;

public class RegisterActivity extends BaseActivity implements MessageListener, PayTermsConditionsListenerDialog, PersonalDataPolicyListenerDialog, RegisterListener {
    private ActivityRegisterBinding binding;
    private RegisterViewModel viewModel;
    /**
     * Set by the retrieveLogin2 observer from a response with code "2", and read later by
     * onAcceptMessage when it receives 2. It can be null or empty, which is why onAcceptMessage
     * checks it again before opening a page.
     */
    private String URLEliminar;

    /**
     * Fetched from the injector singleton on every call rather than kept in a field; only
     * validateTokenDevice uses it, to store the Firebase token.
     */
    protected PreferencesSecurityInterface getPreferences() {
        return AppDataInjector.getInstance().providePreferences();
    }

    /**
     * Handles the steps that follow registration on this screen: sending invitations, login2 and
     * the account lookup by email.
     */
    private LoginViewModel viewModelLogIn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // If a RegisterViewModel already exists for this activity, ViewModelProvider returns it
        // and the factory is not consulted, so the freshly built instance only matters on first
        // creation.
        viewModel = new ViewModelProvider(this, new ExFactory().createFactory(new RegisterViewModel(new RegisterRepository()))).get(RegisterViewModel.class);

        viewModelLogIn = new ViewModelProvider(this, new ExFactory().createFactory(new LoginViewModel(new AuthenticationRepository(), new AccountRepository()))).get(LoginViewModel.class);
        // Observers are registered before setupUI and setupEvents start any requests, so each
        // result those calls produce already has a handler.
        setupObservers();
        setupUI();
        setupEvents();
    }

    private void setupObservers() {

        viewModelLogIn.retrieveInvitation.observe(this, data -> {
            if (data != null) {
                showMessageDialog(data.getMensajeUsuario());

            }
        });

        // Branches on the response code. With "0", owners get RegisterDialog code "0" and
        // non-owners get code "1" with a pending-activation note appended. With "2", only
        // non-owners get a dialog. Any other code shows either a plain message for free clients or
        // a warning MessageDialog with code 3.
        viewModel.retrieveRegister.observe(this, data -> {
            if (data != null) {

                // getCodigo must not be null here; a null code would throw NullPointerException
                // inside the observer.
                if (data.getCodigo().equals("0")) {
                    if (data.isPropietario()) {
                        showRegisterDialog("0", null, false, getName(), data.getMensajeUsuario());
                    }else {
                        // The fixed Spanish note is appended after a blank line to the server
                        // message, and the same text is built again in the code "2" branch below.
                        String temp = data.getMensajeUsuario()+"\n\nPor ahora, puedes continuar con la consulta y ni bien tengamos confirmación del titular, se activará tu cuenta con el usuario y contraseña que has proporcionado.";

                        showRegisterDialog("1", null,false, getName(), temp);
                    }

                } else if (data.getCodigo().equals("2")) {
                    Log.d("afirmacion 1","");
                    // This is the only showRegisterDialog call that passes true for the button
                    // flag. It needs both the send-to-owner flag and a non-owner response.
                    if(data.isMuestraEnviarMensajePropietario() && !data.isPropietario()){
                        Log.d("afirmacion 2","");
                        showRegisterDialog("1", null, true, getName(), data.getMensajeUsuario());
                    } else {
                        Log.d("afirmacion 3","");
                        // The name-change URL is checked only for presence; its value is not
                        // passed on, and the dialog receives the same appended note as the code
                        // "0" non-owner case.
                        if (!data.isPropietario() && data.getURLCambioNombre()!=null && !data.getURLCambioNombre().isEmpty()){
                            Log.d("afirmacion 4","");
                            String temp = data.getMensajeUsuario()+"\n\nPor ahora, puedes continuar con la consulta y ni bien tengamos confirmación del titular, se activará tu cuenta con el usuario y contraseña que has proporcionado.";
                            showRegisterDialog("1", null,false, getName(), temp);
                        }else if(!data.isPropietario()){
                            Log.d("afirmacion 5","");
                            // This is the last non-owner case: a warning with no action flag and
                            // code -1, which onAcceptMessage ignores because it acts only on 1 and
                            // 2. An owner response with code "2" reaches none of these branches,
                            // so no dialog appears.
                            Message2Dialog dialog = Message2Dialog.newInstance(
                                    "",
                                    data.getMensajeUsuario(), R.drawable.ic_warning_circle, false, -1);
                            dialog.setListener(this);
                            dialog.show(this.getSupportFragmentManager(), "Message2Dialog");
                        }
                    }
                } else {
                    if (data.isEsClienteLibre()) {
                        showMessageDialog(data.getMensajeUsuario());
                    } else {
                        // The description is preferred when it is non-null and non-empty, with a
                        // fallback to the user message. Both are shown with code 3, which
                        // onAcceptMessage does not act on.
                        if(data.getDescripcion() != null && !Objects.equals(data.getDescripcion(), "")){
                            showRegisterDialog2(data.getDescripcion(), "", R.drawable.ic_warning_circle, true,3);
                        }else{
                            showRegisterDialog2(data.getMensajeUsuario(), "", R.drawable.ic_warning_circle, true,3);
                        }
                    }
                }
            }
        });

        viewModel.retrieveTypeDoc.observe(this, data -> {
            if (data != null) {
                // The adapter is built from viewModel.getListStringTypeDoc, not from data.
                // Position 1 is preselected because getTypeDoc and getTypeDocDescription treat
                // position 0 as no selection.
                binding.spTypeDoc.setAdapter(buildArrayAdapter());
                binding.spTypeDoc.setSelection(1);
            }
        });

        viewModel.retrieveDigitalAffiliation.observe(this, wallet -> {

        });

        viewModel.messageError.observe(this, data -> {
            if (data != null) {
                // The empty-string prefix turns whatever type messageError carries into text for
                // the snackbar.
                ExView.showSnackErrorShort("" + data, binding.rlContainer);
            }
        });

        viewModel.isLoading.observe(this, data -> {
            if (data != null) {
                binding.pb.setVisibility(data ? View.VISIBLE : View.GONE);
            }
        });
        // Any non-null value opens DashboardActivity through ActivityUtils.startClearNewActivity;
        // the content of the result is not inspected.
        viewModelLogIn.retrieveLogin.observe(this, data -> {
            if (data != null) {

                goToActivityClear(DashboardActivity.class);
            }
        });
        viewModelLogIn.retrieveLogin2.observe(this, data -> {
            if (data != null) {
                if (data.getCodigo().equals("2")) {
                    // The delete option is enabled only for a non-null, non-empty URL. The URL
                    // itself is stored even when null, because onAcceptMessage checks it again.
                    Boolean eliminar = data.getURLEliminacionCuenta() != null && !data.getURLEliminacionCuenta().isEmpty();
                    URLEliminar = data.getURLEliminacionCuenta();
                    Message2Dialog dialog = Message2Dialog.newInstance(
                            "",
                            data.getMensajeUsuario(), R.drawable.ic_warning_circle, eliminar, 2);
                    dialog.setListener(this);
                    dialog.show(this.getSupportFragmentManager(), "Message2Dialog");
                } else {
                    // Reads the email field at response time, so it uses whatever the field holds
                    // when login2 answers.
                    viewModelLogIn.getDataAccount(getEmail());
                }

            }
        });
    }

    private void setupUI() {
        hideToolbar();
        viewModel.getTypeDocument();
    }


    private void setupEvents() {
        binding.ivShowPassword.setOnClickListener(v -> {
            // A true response means the text is now visible, so the icon switches to the
            // crossed-out eye that hides it again.
            ExEditText.mTogglePasswordVisibility(binding.etPassword, resp -> {
                if (resp) {
                    binding.ivShowPassword.setImageResource(R.drawable.ic_baseline_visibility_off_24);

                } else {
                    binding.ivShowPassword.setImageResource(R.drawable.ic_baseline_visibility_24);
                }
            });
        });

        binding.ivShowRepeatPassword.setOnClickListener(v -> {
            ExEditText.mTogglePasswordVisibility(binding.etRepeatPassword, resp -> {
                if (resp) {
                    binding.ivShowRepeatPassword.setImageResource(R.drawable.ic_baseline_visibility_off_24);

                } else {
                    binding.ivShowRepeatPassword.setImageResource(R.drawable.ic_baseline_visibility_24);
                }
            });
        });


        // Nothing is sent unless every rule in validateFields passes. If stringToSHA512 returns
        // null, a generic snackbar appears and createAccount is skipped. Because validateFields
        // requires cbTermsDigitalReceipt to be checked, the last argument is always true here.
        binding.btRegister.setOnClickListener(v -> {
            if (validateFields()) {
                String temp = ExView.stringToSHA512(getPassword());
                if(temp != null) {

                    viewModel.createAccount(getName(), getLastName(),
                        getMotherLastName(), getTypeDoc(), getCellPhone(),
                        getNroDoc(), getEmail(), temp,
                        getSupply(), binding.cbTermsDigitalReceipt.isChecked());
                }else
                    showMessage("Error");
            }
        });

        binding.spTypeDoc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is skipped, but validateDigitalAffiliation would skip it anyway,
                // since getTypeDoc returns "" there.
                if (position > 0) {
                    validateDigitalAffiliation();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // One watcher is shared by both fields. Every edit can issue a new getDigitalAffiliation
        // request once supply, type and number are all non-empty.
        binding.etSupply.addTextChangedListener(textWatcher);
        binding.etDocument.addTextChangedListener(textWatcher);

        binding.tvReadConditions.setOnClickListener(v -> {
            showDataPolicyConditionDialog();
        });

        binding.tvReadTermsDigitalReceipt.setOnClickListener(v -> {
            showTermsConditionDialog();
        });
    }

    /**
     * Rules run in a fixed order and stop at the first failure, so the user sees one snackbar per
     * tap. The keyboard is hidden first so the snackbar is not covered.
     */
    private boolean validateFields() {
        ExView.hideKeyboard(binding.etPassword);
        if (getSupply().isEmpty()) {
            showMessage("Ingrese suministro");
            return false;
        } else if (getTypeDoc().isEmpty()) {
            showMessage("Ingrese tipo de documento");
            return false;
        } else if (getNroDoc().isEmpty()) {
            showMessage("Ingrese documento");
            return false;
        } else if (getTypeDoc().equalsIgnoreCase(TypeDocumentEnum.DNI.getType()) && getNroDoc().length() != DocumentLengthEnum.DNI.getLength()) {
            showMessage("El " + getTypeDocDescription() + " debe tener " + DocumentLengthEnum.DNI.getLength() + " dígitos");

            return false;
        } else if (getTypeDoc().equalsIgnoreCase(TypeDocumentEnum.CE.getType()) && getNroDoc().length() != DocumentLengthEnum.CE.getLength()) {
            showMessage("El " + getTypeDocDescription() + "  debe tener " + DocumentLengthEnum.CE.getLength() + " dígitos");

            return false;
        } else if (getName().isEmpty()) {
            showMessage("Ingrese nombres");
            return false;
        } else if (getLastName().isEmpty()) {
            showMessage("Ingrese apellido paterno");
            return false;
        }

// Validar que el teléfono tenga la longitud adecuada
        else if (getCellPhone().isEmpty()) {
            showMessage("Ingrese tu N° celular");
            return false;
        } else if (getCellPhone().length() < 9) {
            showMessage("Número de celular inválido. Debe tener 9 dígitos.");
            return false;
        } else if (!getCellPhone().startsWith("9")){
            showMessage("El número de celular es incorrecto");
            return false;
        }else if (getCellPhone().equals("900000000")){
            showMessage("El número de celular es incorrecto");
            return false;
        }else if (getCellPhone().equals("911111111")){
            showMessage("El número de celular es incorrecto");
            return false;
        }else if (getCellPhone().equals("922222222")){
            showMessage("El número de celular es incorrecto");
            return false;
        }else if (getCellPhone().equals("933333333")){
            showMessage("El número de celular es incorrecto");
            return false;
        }else if (getCellPhone().equals("944444444")){
            showMessage("El número de celular es incorrecto");
            return false;
        }else if (getCellPhone().equals("955555555")){
            showMessage("El número de celular es incorrecto");
            return false;
        }else if (getCellPhone().equals("966666666")){
            showMessage("El número de celular es incorrecto");
            return false;
        }else if (getCellPhone().equals("977777777")){
            showMessage("El número de celular es incorrecto");
            return false;
        }else if (getCellPhone().equals("988888888")){
            showMessage("El número de celular es incorrecto");
            return false;
        }else if (getCellPhone().equals("999999999")){
            showMessage("El número de celular es incorrecto");
            return false;
        } else if (getEmail().isEmpty()) {
            showMessage("Ingrese e-mail");
            return false;
        } else if (!ExView.isValidEmail(getEmail())) {
            showMessage("Formato de e-mail no válido");
            return false;
        } else if (getPassword().isEmpty()) {
            showMessage("Ingrese password");
            return false;
        } else if (getPassword().length() < 8) {
            showMessage("El password debe tener como mínimo 8 caracteres");
            return false;
        } else if (!ExView.containsNumber(getPassword())) {
            showMessage("Password debe contener al menos un número");
            return false;
        } else if (!ExView.containsSpecialCharacter(getPassword())) {
            showMessage("Password debe contener al menos un carácter especial");
            return false;
        } else if (!ExView.containsNoSpaces(getPassword())) {
            showMessage("Password no debe contener espacios");
            return false;
        } else if (getRepeatPassword().isEmpty() ) {

            showMessage("Repetir contraseña");
            return false;
        }else if (!getPassword().equals(getRepeatPassword())){
            showMessage("Contraseñas no coinciden");
            return false;
        }else if (!binding.cbTermsConditions.isChecked()){

            showMessage("Debe aceptar política de tratamiento de datos personales");
            return false;
        }else if (!binding.cbTermsDigitalReceipt.isChecked()){

            showMessage("Debe aceptar los términos y condiciones de creación de perfil");
            return false;
        }else {
            return true;
        }
    }


    /**
     * Created when the activity is constructed, before onCreate, so setupEvents can attach it.
     * Only afterTextChanged acts, once per completed edit.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            validateDigitalAffiliation();
        }
    };

    /**
     * All three values must be non-empty. An empty type comes from spinner position 0, so no
     * request goes out until a real document type is chosen.
     */
    private void validateDigitalAffiliation() {
        String supply = getSupply();
        String typeDoc = getTypeDoc();
        String nroDoc = getNroDoc();
        if (!supply.isEmpty() && !typeDoc.isEmpty() && !nroDoc.isEmpty()) {
            viewModel.getDigitalAffiliation(supply, typeDoc, nroDoc);
        }
    }


    //Si el campo se deja vacío devuelve ""
    private String getNroDoc() {
        // Trims the field so surrounding whitespace never counts toward the emptiness or length
        // rules in validateFields; the other text getters below follow the same pattern.
        String temp = binding.etDocument.getText().toString().trim();
        return temp.isEmpty() ? "" : temp;
    }

    private String getName() {
        String temp = binding.etNames.getText().toString().trim();
        return temp.isEmpty() ? "" : temp;
    }

    private String getLastName() {
        String temp = binding.etLastName.getText().toString().trim();
        return temp.isEmpty() ? "" : temp;
    }

    private String getMotherLastName() {
        String temp = binding.etMotherLastName.getText().toString().trim();
        return temp.isEmpty() ? "" : temp;
    }

    private String getCellPhone() {
        String temp = binding.etCellPhone.getText().toString().trim();
        return temp.isEmpty() ? "" : temp;
    }

    private String getEmail() {
        String temp = binding.etEmail.getText().toString().trim();
        return temp.isEmpty() ? "" : temp;
    }

    private String getPassword() {
        String temp = binding.etPassword.getText().toString().trim();
        return temp.isEmpty() ? "" : temp;
    }

    private String getRepeatPassword() {
        String temp = binding.etRepeatPassword.getText().toString().trim();
        return temp.isEmpty() ? "" : temp;
    }

    private String getSupply() {
        String temp = binding.etSupply.getText().toString().trim();
        return temp.isEmpty() ? "" : temp;
    }

    /**
     * Uses the spinner position directly as an index into mListTypeDocument. That list and the
     * adapter strings must therefore stay in the same order, with index 0 as the entry treated as
     * no selection.
     */
    private String getTypeDoc() {
        String temp = "";
        if (binding.spTypeDoc.getSelectedItemPosition() > 0) {
            temp = viewModel.mListTypeDocument.get(binding.spTypeDoc.getSelectedItemPosition()).getTypeDocument();
        }
        return temp.isEmpty() ? "" : temp;
    }

    private String getTypeDocDescription() {
        String temp = "";
        if (binding.spTypeDoc.getSelectedItemPosition() > 0) {
            temp = viewModel.mListTypeDocument.get(binding.spTypeDoc.getSelectedItemPosition()).getDescription();
        }
        return temp.isEmpty() ? "" : temp;
    }


    private ArrayAdapter<String> buildArrayAdapter() {
        return new ArrayAdapter<>(this, R.layout.layout_simple_spinner_item, viewModel.getListStringTypeDoc());
    }

    private void showMessage(String temp) {
        ExView.showSnackErrorShort(temp, binding.rlContainer);
    }

    /**
     * Dialog codes route here. 1 fetches the Firebase token and logs in, and 2 opens the deletion
     * page with a query flag appended. Any other code, such as -1 or 3, does nothing.
     */
    @Override
    public void onAcceptMessage(int num) {
        if (num == 1)
            validateTokenDevice();
        else if (num == 2 && URLEliminar != null && !URLEliminar.isEmpty()) {
            ExView.openWebPage(this,URLEliminar+"?usuario_app=true");
        }
    }

    /**
     * Method that gets the token generated by Firebase.
     */
    private void validateTokenDevice() {

        // The callback runs after the token task completes, so the email and password are read at
        // that moment. On failure an empty token is saved and login2 is still called, so a token
        // error never blocks login.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    String token = "";
                    if (task.isSuccessful()) {
                        // Get the token
                        token = task.getResult();
                        if (token == null)
                            token = "";
                    } else {
                        // Token taking failed
                        Log.e(":)", "Fetching FCM registration token failed", task.getException());
                    }
                    // Save the token in preferences
                    getPreferences().saveTokenFirebase(token);
                    viewModelLogIn.login2(getEmail(), getPassword(), token);
                });
    }


    private void showTermsConditionDialog() {
        // Accepting this dialog calls onAcceptPayTermsConditions, which ticks
        // cbTermsDigitalReceipt.
        PayTermsConditionsDialog dialog = PayTermsConditionsDialog.newInstance();
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(), "PayTermsConditionsDialog");
    }

    private void showDataPolicyConditionDialog() {
        // Accepting this dialog calls onAcceptDataPolicy, which ticks cbTermsConditions.
        PersonalDataPolicyDialog dialog = PersonalDataPolicyDialog.newInstance();
        dialog.show(getSupportFragmentManager(), "PersonalDataPolicyDialog");
        dialog.setListener(this);
    }

    private void goToActivityClear(Class activity) {
        // Any exception from the navigation helper is printed and swallowed, leaving the user on
        // this screen.
        try {
            ActivityUtils.startClearNewActivity(this, null, activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAcceptPayTermsConditions() {
        binding.cbTermsDigitalReceipt.setChecked(true);
    }

    @Override
    public void onAcceptDataPolicy() {
        binding.cbTermsConditions.setChecked(true);

    }

    @Override
    public void limpiar(){
        limpiarInputs();

    }
    @Override

    public void goToWeb(){

        // Opens a fixed web page with the app flag, then resets the form.
        ExView.openWebPage(this, "https://www.utility.example/es/CambioNombre/Ingreso?usuario_app=true");
        limpiarInputs();
    }

    @Override
    public void sendInivitation(String name, String supply) {
        String email = getEmail();
        int supplyInt = Integer.parseInt(getSupply());
        viewModelLogIn.sendInvitation(email,supply,name,supplyInt);
    }

    @Override
    public void logIn() {
        validateTokenDevice();
    }

    /**
     * Every listener event from this dialog (limpiar, goToWeb, sendInivitation, logIn) comes back
     * to this activity.
     */
    private void showRegisterDialog(String code, String message, Boolean buttom, String name, String condition) {
        RegisterDialog dialog = RegisterDialog.newInstance(code, message, buttom, name, condition);
        dialog.setListener(this);
        dialog.show(this.getSupportFragmentManager(), "RegisterDialog");
    }

    /**
     * Arguments pass positionally to MessageDialog.newInstance. The last one is the code that
     * onAcceptMessage later receives; callers here always pass 3.
     */
    private void showRegisterDialog2(String message, String reason, int reason2, boolean reason3, int code) {
        MessageDialog dialog = MessageDialog.newInstance(message, reason, reason2, reason3, code);
        dialog.setListener(this);
        dialog.show(this.getSupportFragmentManager(), "MessageDialog");
    }

    /**
     * The last argument 1 is the value that onAcceptMessage routes to validateTokenDevice.
     */
    private void showMessageDialog(String message) {
        MessageDialog dialog = MessageDialog.newInstance(
                message, "", -1,
                true, 1);
        dialog.setListener(this);
        dialog.show(this.getSupportFragmentManager(), "MessageDialog");
    }

    private void limpiarInputs() {
        // Clearing supply and document fires the text watcher, but getSupply then returns "", so
        // no affiliation request is sent.
        binding.etSupply.setText("");
        binding.etDocument.setText("");
        binding.etNames.setText("");
        binding.etLastName.setText("");
        binding.etCellPhone.setText("");
        binding.etEmail.setText("");
        binding.etPassword.setText("");
        binding.etRepeatPassword.setText("");
        // Unchecking both boxes means the user must accept both again before validateFields lets a
        // new registration through.
        binding.cbTermsDigitalReceipt.setChecked(false);
        binding.cbTermsConditions.setChecked(false);
    }
}
