/*
 * Drives the login screen: after a short delay it checks stored preferences for a token and
 * account and goes straight to the dashboard when both exist, otherwise it wires LiveData
 * observers, static UI and click handlers. A login tap validates the inputs, fetches the Firebase
 * messaging token and hands user, password and token to LoginViewModel.login2. Results come back
 * through the view model's LiveData: a response with code "2" opens a warning dialog whose accept
 * action may open an account-deletion URL, and a successful account lookup records analytics and
 * moves to the dashboard while clearing this screen.
 */
package com.talnorix.oficinavirtual.ui.authentication;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.data.provider.di.AppDataInjector;
import com.talnorix.oficinavirtual.data.provider.preferences.PreferencesSecurityInterface;
import com.talnorix.oficinavirtual.data.repository.account.AccountRepository;
import com.talnorix.oficinavirtual.data.repository.authentication.AuthenticationRepository;
import com.talnorix.oficinavirtual.databinding.ActivityLoginBinding;
import com.talnorix.oficinavirtual.ui.authentication.viewmodel.LoginViewModel;
import com.talnorix.oficinavirtual.ui.dashboard.DashboardActivity;
import com.talnorix.oficinavirtual.ui.forgotpassword.ForgotPasswordActivity;
import com.talnorix.oficinavirtual.ui.register.RegisterActivity;
import com.talnorix.oficinavirtual.util.ActivityUtils;
import com.talnorix.oficinavirtual.util.BaseActivity;
import com.talnorix.oficinavirtual.util.dialog.Message2Dialog;
import com.talnorix.oficinavirtual.util.dialog.MessageListener;
import com.talnorix.oficinavirtual.util.extensions.ExEditText;
import com.talnorix.oficinavirtual.util.extensions.ExFactory;
import com.talnorix.oficinavirtual.util.extensions.ExGH;
import com.talnorix.oficinavirtual.util.extensions.ExView;

/**
 * Acts as the MessageListener of the Message2Dialog it shows, so onAcceptMessage receives that
 * dialog's action code.
 */
public class LoginActivity extends BaseActivity implements MessageListener {

    private ActivityLoginBinding binding;
    private LoginViewModel viewModel;
    private PreferencesSecurityInterface preferences;
    /**
     * Holds the account-deletion URL from the latest code "2" response; onAcceptMessage reads it
     * when the dialog is accepted, and it may be null or empty.
     */
    private String URLEliminar;

    /**
     * Fetches the preferences from AppDataInjector on first use and caches them in the field for
     * every later call.
     */
    public PreferencesSecurityInterface getPreferences() {
        if (preferences == null) {
            preferences = AppDataInjector.getInstance().providePreferences();
        }
        return preferences;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // ViewModelProvider calls the factory only when this activity's store has no
        // LoginViewModel yet, so after a configuration change the freshly built instance and its
        // repositories are not the ones used.
        viewModel = new ViewModelProvider(this, new ExFactory().createFactory(new LoginViewModel(new AuthenticationRepository(), new AccountRepository()))).get(LoginViewModel.class);
        // FLAG_LAYOUT_NO_LIMITS lets the window's layout extend past the screen decorations such
        // as the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        Log.d("FirebaseInit", "Initializing Firebase...");
        // Firebase
        FirebaseApp.initializeApp(this);
        // getApps is checked only to log whether initialization produced an app instance; a
        // failure does not stop setup.
        if (!FirebaseApp.getApps(this).isEmpty()) {
            Log.d("FirebaseInit", "Firebase initialized successfully");
        } else {
            Log.e("FirebaseInit", "Firebase failed to initialize");
        }

        setup();
    }

    /**
     * Session routing is posted to the main looper 500 ms later instead of running inline, so
     * onCreate finishes before any navigation happens.
     */
    private void setup() {
        // Navegar automáticamente si hay sesión activa
        new Handler(Looper.getMainLooper()).postDelayed(this::navigateBasedOnSession, 500); // pequeño retraso antes de navegar

    }

    /**
     * Either leaves for the dashboard, clearing this screen, or prepares the login flow; the four
     * setup calls run only in the no-session branch, so observers and click handlers are never
     * registered when the user is redirected. Any exception is shown as a toast and printed,
     * leaving the screen as it is.
     */
    private void navigateBasedOnSession() {
    try {
        if (getPreferences().token() != null && getPreferences().getAccount() != null) {
            // Usuario tiene sesión activa, navegar automáticamente
            Bundle params = new Bundle();
            ActivityUtils.startClearNewActivity(this, params, DashboardActivity.class);
        } else {
            // No hay sesión activa, configurar el flujo de autenticación
            setUpInit();
            setupObservers();
            setupUI();
            setupEvents();
        }
    } catch (Exception e) {
        Toast.makeText(this, "Error al configurar la navegación", Toast.LENGTH_SHORT).show();
        e.printStackTrace();
    }
}


    /**
     * Schedules a second session check 2000 ms later, logging each step to Crashlytics; if a token
     * and account are present in preferences by then, it switches to the dashboard and clears this
     * screen.
     */
    private void setUpInit() {
        final FirebaseCrashlytics crashlytics;
        crashlytics = FirebaseCrashlytics.getInstance();

        FirebaseCrashlytics.getInstance().log("Iniciando método setUpInit LoginActivity");
        // new Handler() without a looper binds to the calling thread's looper, which is the main
        // thread here because setUpInit runs from the main-looper callback.
        new Handler().postDelayed(
                () ->
                {
                    try {
                        FirebaseCrashlytics.getInstance().log("Verificando si existe token y cuenta en preferencias.");
                        if (getPreferences().token() != null &&
                                getPreferences().getAccount() != null
                        ) {
                            FirebaseCrashlytics.getInstance().log("Token y cuenta encontrados. Redirigiendo a DashboardActivity.");
                            ActivityUtils.startClearNewActivity(LoginActivity.this, null, DashboardActivity.class);
                        } else {
                            FirebaseCrashlytics.getInstance().log("No se encontró token o cuenta. Permaneciendo en LoginActivity.");
                        }

                    } catch (Exception ex) {
                        FirebaseCrashlytics.getInstance().log("Error al ejecutar setUpInit.");
                        // Besides the log line, the exception is recorded in Crashlytics as a
                        // non-fatal event.
                        crashlytics.recordException(ex);
                        ex.printStackTrace();
                    }
                }, 2000
        );
    }

    private void setupObservers() {

        // Fires after the account lookup succeeds; the view model posts an empty string, which
        // passes the null check. The trimmed user name is Base64-encoded without line breaks and
        // set as both analytics user property and user id, e.g. "ana" becomes "YW5h".
        viewModel.retrieveLogin.observe(this, retrieveLogin -> {
            if (retrieveLogin != null) {
                sendEventLogin("login satisfactorio");
                String user = getUserInput();
                String idProprieties = Base64.encodeToString(user.getBytes(), Base64.NO_WRAP);
                FirebaseAnalytics.getInstance(this).setUserProperty("ev_user_id", idProprieties);
                FirebaseAnalytics.getInstance(this).setUserId(idProprieties);
                goToActivityClear(DashboardActivity.class);
            }
        });

        // Receives the authentication result that login2 publishes.
        viewModel.retrieveLogin2.observe(this, retrieveLogin -> {
            if (retrieveLogin != null) {

                if (retrieveLogin.getCodigo().equals("2")){
                
                        // The dialog is made cancelable only when the response carries a non-empty
                        // deletion URL; action code 1 is passed to the dialog and matched again in
                        // onAcceptMessage.
                        boolean cancelable= false;
                        if (retrieveLogin.getURLEliminacionCuenta()!=null && !(retrieveLogin.getURLEliminacionCuenta().isEmpty())) {
                            cancelable = true;
                        }

                        URLEliminar = retrieveLogin.getURLEliminacionCuenta();
                        Message2Dialog dialog = Message2Dialog.newInstance("", retrieveLogin.getMensajeUsuario(), R.drawable.ic_warning_circle, cancelable, 1);
                        dialog.setListener(LoginActivity.this);
                        dialog.show(getSupportFragmentManager(), "Message2Dialog");
                } else {
                // Any other code starts the account lookup, whose success reaches the
                // retrieveLogin observer above.
                viewModel.getDataAccount(getUserInput());
                }

            }
        });

        // Errors from the view model, including code "1" user messages and repository failures,
        // are logged as a login analytics event and shown in a short snackbar.
        viewModel.messageError.observe(this, messageError -> {
            if (messageError != null) {
                sendEventLogin("error");
                ExView.showSnackErrorShort(messageError, binding.rlContainer);
            }
        });

        // Maps the loading flag to progress bar visibility: true shows it, false hides it with
        // GONE so it takes no layout space.
        viewModel.isLoading.observe(this, isLoading -> {
            if (isLoading != null) {
                int isVisibility = View.GONE;
                if (isLoading) {
                    isVisibility = View.VISIBLE;
                }
                binding.pb.setVisibility(isVisibility);
            }
        });
    }

    private void setupUI() {
        hideToolbar();
        binding.tvVersion.setText("V.3.8.3");

        Bundle params = new Bundle();
        params.putString("screen_class", "autenticacion");
        params.putString("Flujo", "gate");
        // Reports this screen as a screen_view analytics event under the "gate" flow.
        ExGH.sendEventAnalytics(this, "screen_view", params);
    }

    private void setupEvents() {
        // The toggle callback reports the new state so the icon matches it: a shown password gets
        // the hidden icon, a masked one gets the view icon.
        binding.ivShowPassword.setOnClickListener(view ->
                ExEditText.mTogglePasswordVisibility(binding.etPassword, isShown -> {
                    if (isShown) {
                        binding.ivShowPassword.setImageResource(R.drawable.ic_password_hidden);
                    } else {
                        binding.ivShowPassword.setImageResource(R.drawable.ic_password_view);
                    }
                }));

        // Login starts only after both fields pass validation.
        binding.btLogin.setOnClickListener(view -> {
            if (validateFields()) {
                validateTokenDevice();
            }
        });

        binding.tvForgotPassword.setOnClickListener(view -> goToActivity(ForgotPasswordActivity.class));
        binding.btCreateUser.setOnClickListener(view -> goToActivity(RegisterActivity.class));
    }

    /**
     * The Play Services task listener runs once the token request finishes; on failure or a null
     * result the token stays an empty string, and in every case it is saved to preferences and
     * login2 is called, so login goes ahead without a messaging token.
     */
    private void validateTokenDevice() {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    String token = "";
                    if (!task.isSuccessful()) {
                        Log.e(":)", "Fetching FCM registration token failed", task.getException());
                    } else {
                        String result = task.getResult();
                        if (result != null) {
                            token = result;
                        }
                    }
                    getPreferences().saveTokenFirebase(token);
                    viewModel.login2(getUserInput(), getPassword(), token);
                });
    }

    /**
     * Hides the keyboard first, then checks the user before the password, so with both fields
     * empty only the user prompt appears.
     */
    private boolean validateFields() {
        ExView.hideKeyboard(binding.etPassword);

        if (getUserInput().isEmpty()) {
            showMessage("Ingrese usuario");
            return false;
        } else if (getPassword().isEmpty()) {
            showMessage("Ingrese contraseña");
            return false;
        }
        return true;
    }

    /**
     * Returns the trimmed text, so input of only spaces counts as empty during validation and
     * surrounding whitespace is never sent.
     */
    private String getUserInput() {
        String user = binding.etUser.getText().toString().trim();
        return user.isEmpty() ? "" : user;
    }

    private String getPassword() {
        // The password is trimmed too, so leading or trailing spaces typed by the user never reach
        // the view model.
        String password = binding.etPassword.getText().toString().trim();
        return password.isEmpty() ? "" : password;
    }

    private void showMessage(String message) {
        ExView.showSnackErrorShort(message, binding.rlContainer);
    }

    /**
     * Opens the target through startClearNewActivity, the same call used for session redirects;
     * any exception is only printed.
     */
    private void goToActivityClear(Class activity) {
        try {
            ActivityUtils.startClearNewActivity(this, null, activity);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Opens the target through startNewActivity with an empty bundle and the flag false, not
     * clearing like goToActivityClear; any exception is only printed.
     */
    private void goToActivity(Class activity) {
        try {
            Bundle params = new Bundle();
            ActivityUtils.startNewActivity(this, params, activity, false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void onAcceptMessage(int action) {

        // Only action 1, the code given to the deletion dialog, together with a stored non-empty
        // URL opens the page, with the query usuario_app=true appended after a question mark.
        if (action == 1 && URLEliminar != null && !URLEliminar.isEmpty()) {

            ExView.openWebPage(this, URLEliminar + "?usuario_app=true");
        }
    }

    /**
     * Sends a "login" analytics event whose CTA parameter carries the outcome label passed by the
     * observers, such as "error".
     */
    private void sendEventLogin(String cta) {
        Bundle params = new Bundle();
        params.putString("TipoEvento", "autenticacion");
        params.putString("Zona", "autenticacion");
        params.putString("Flujo", "autenticacion");
        params.putString("CTA", cta);
        ExGH.sendEventAnalytics(this, "login", params);
    }

}
