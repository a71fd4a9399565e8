/*
 * Shows the splash screen, asks once for notification permission, and after a delay opens the
 * dashboard or the login screen based on the stored session. onResume runs the permission check a
 * single time per activity instance. Each path through that check ends in setup, which posts the
 * delayed navigation on a main-thread handler that onDestroy clears. Whether the request was
 * already made is kept in SharedPreferences, so later launches go straight to the delay.
 */
package com.talnorix.oficinavirtual.ui.splash;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.firebase.FirebaseApp;
import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.data.provider.di.AppDataInjector;
import com.talnorix.oficinavirtual.data.provider.preferences.PreferencesSecurityInterface;
import com.talnorix.oficinavirtual.ui.authentication.LoginActivity;
import com.talnorix.oficinavirtual.ui.dashboard.DashboardActivity;
import com.talnorix.oficinavirtual.util.ActivityUtils;
import com.talnorix.oficinavirtual.util.media.PermissionUtils;
import com.qualtrics.digital.Qualtrics;

public class NewSplashActivity extends AppCompatActivity {
    private PreferencesSecurityInterface preferences;

    /**
     * Fetches the preferences from the injector on first use and reuses them afterwards.
     */
    public PreferencesSecurityInterface getPreferences() {
        if (preferences == null) {
            preferences = AppDataInjector.getInstance().providePreferences();
        }

        return preferences;
    }

    /**
     * Keeps the check from running again on every resume, for example after the permission dialog
     * closes.
     */
    private boolean permissionsChecked = false;

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity starts; navigation continues whatever the user answered.
     */
    private final ActivityResultLauncher<String[]> requestPermissionLaunchers = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
        boolean allGranted = true;
        for (Boolean isGranted : result.values()) {
            if (!isGranted) {
                allGranted = false;
                break;
            }
        }

        setup();
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_splash);

        // FLAG_LAYOUT_NO_LIMITS lets the splash layout extend behind the system bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        FirebaseApp.initializeApp(this);
        Qualtrics.instance().initializeProject("YOUR_BRAND_ID", "YOUR_PROJECT_ID", this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (!permissionsChecked) {
            validatePermission();
            permissionsChecked = true;
        }
    }

    private boolean isPermissionRequestedBefore() {
        SharedPreferences prefs = getSharedPreferences("AppPreferences", MODE_PRIVATE);
        // Defaults to false, so a fresh install goes on to the permission check.
        return prefs.getBoolean("KEY_NOTIFICATION_PERMISSION_REQUESTED", false);
    }

    private void setPermissionRequested() {
        SharedPreferences prefs = getSharedPreferences("AppPreferences", MODE_PRIVATE);
        prefs.edit().putBoolean("KEY_NOTIFICATION_PERMISSION_REQUESTED", true).apply();
    }

    private final Handler navigationHandler = new Handler(Looper.getMainLooper());

    private void setup() {
        int TIME_DELAY = 2000;

        // Posting on the handler, rather than sleeping, lets onDestroy cancel the 2000 ms wait.
        navigationHandler.postDelayed(this::navigateBasedOnSession, TIME_DELAY);
    }

    @Override
    protected void onDestroy() {
        // Removing pending callbacks stops navigation from firing after the activity is gone.
        navigationHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    private void navigateBasedOnSession() {
        try {
            // A session needs both a token and an account; otherwise the user is sent to login.
            if (getPreferences().token() != null && getPreferences().getAccount() != null) {
                Bundle bundle = new Bundle();
                ActivityUtils.startClearNewActivity(this, bundle, DashboardActivity.class);
            } else {
                Bundle bundle = new Bundle();
                ActivityUtils.startNewActivity(this, bundle, LoginActivity.class, true);
            }
        } catch (Exception e) {
            // If starting the target fails, login is tried again with the last argument false, and
            // if that also fails only a toast is shown.
            Log.e("NAVIGATION_ERROR", "Error de navegacion", e);

            try {
                Bundle bundle = new Bundle();
                ActivityUtils.startNewActivity(this, bundle, LoginActivity.class, false);
            } catch (Exception ex) {
                Toast.makeText(this, getString(R.string.message_exception), Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
            }
        }
    }

    private void validatePermission() {
        // Once the request has been made, later launches never ask again, even if the user denied
        // it.
        if (isPermissionRequestedBefore()) {
            setup();
            return;
        }

        if (hasPermission()) {
            setup();
            return;
        }

        // The flag is saved before launching, so the prompt counts as shown even if the activity
        // closes before the user answers.
        setPermissionRequested();
        requestPermissions();
    }

    public boolean hasPermission() {
        // Returns false at the first permission that is not granted.
        for (String permission : PermissionUtils.getPermissionNotification()) {
            int result = ActivityCompat.checkSelfPermission(this, permission);
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    public void requestPermissions() {
        requestPermissionLaunchers.launch(PermissionUtils.getPermissionNotification());
    }

}
