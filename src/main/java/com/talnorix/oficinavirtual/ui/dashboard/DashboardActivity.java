/*
 * Runs the dashboard screen: a navigation host with a bottom bar, a header with the user's name
 * and icons, access to notifications and a Qualtrics survey. On a fresh start, or on a new intent
 * whose "navigate_to" extra is "NotificationsFragment", it stores the intent's supply and puts a
 * NotificationsFragment into the nav host's child fragment manager, clearing the bar's checked
 * item. Bottom bar taps are mapped to an index that onSelectedMenu turns into a NavController
 * navigation. Fragments call back through the listener methods to recheck a bar item, refresh the
 * notification badge or change the shown name, and activity results are passed on to an attached
 * PayReceiptFragment.
 */
package com.talnorix.oficinavirtual.ui.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.data.model.account.AccountItem;
import com.talnorix.oficinavirtual.data.provider.di.AppDataInjector;
import com.talnorix.oficinavirtual.data.provider.preferences.PreferencesSecurityInterface;
import com.talnorix.oficinavirtual.databinding.ActivityDashboardBinding;
import com.talnorix.oficinavirtual.ui.dashboard.interfaces.MenuOptionListener;
import com.talnorix.oficinavirtual.ui.dashboard.interfaces.OnMenuItemSelectedListener;
import com.talnorix.oficinavirtual.ui.notifys.view.fragments.NotificationsFragment;
import com.talnorix.oficinavirtual.ui.profile.fragments.UserOptionFragment;
import com.talnorix.oficinavirtual.ui.receipt.PayReceiptFragment;
import com.talnorix.oficinavirtual.util.BaseActivity;
import com.talnorix.oficinavirtual.util.extensions.ExGH;
import com.qualtrics.digital.IQualtricsProjectEvaluationCallback;
import com.qualtrics.digital.Qualtrics;
import com.qualtrics.digital.TargetingResult;

import java.util.Map;

public class DashboardActivity extends BaseActivity implements MenuOptionListener, OnMenuItemSelectedListener {
    /**
     * Null until onCreate sets it; onSelectedMenu checks for null before each navigation.
     */
    private NavController navController = null;
    private Fragment currentFragment;
    private ActivityDashboardBinding binding;

    /**
     * Looked up from the AppDataInjector singleton on every call instead of being cached.
     */
    public PreferencesSecurityInterface getPreferences(){
        return AppDataInjector.getInstance().providePreferences();
    }

    /**
     * The "Suministro" extra of the launching intent, kept only on a fresh start and read by
     * setupUI.
     */
    private String suministro;

    public DashboardActivity() {
        currentFragment = new Fragment();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls return this one rather than the one
        // that started the activity.
        setIntent(intent);

        // Intents without this extra, or with any other destination, change nothing here.
        if (intent.hasExtra("navigate_to")) {
            String destination = intent.getStringExtra("navigate_to");
            if ("NotificationsFragment".equals(destination)) {
                String suministro = intent.getStringExtra("Suministro");
                openNotificationsFragment(suministro);
            }
        }
    }

    /**
     * Used both from onCreate, which then returns before setupUI and setupEvents, and from
     * onNewIntent; that is why it refreshes the name and calls setupEvents itself. Calling it
     * again re-sets the same click listeners, which replaces the previous ones.
     */
    private void openNotificationsFragment(String suministro) {
        Log.e("suministroDashboard", "Opening notifications with supply: " + suministro);

        // Actualizar información de usuario
        AccountItem accountInfo = getPreferences().getAccount();
        if (accountInfo != null) {
            String fullName = accountInfo.getName();
            binding.tvName.setText(fullName);
        }

        // Guardar el suministro correcto
        if (suministro != null && !suministro.isEmpty()) {
            // A null or empty supply leaves the stored supply unchanged, though it is still passed
            // as the fragment argument below.
            getPreferences().saveSupply(suministro);
        }

        // Desmarcar el item seleccionado en el BottomNavigationView
        clearBottomNavigationViewSelection();

        // Crear el fragmento de notificaciones
        NotificationsFragment notificationsFragment = new NotificationsFragment();

        // Configurar los argumentos
        Bundle args = new Bundle();
        args.putString("Suministro", suministro);
        notificationsFragment.setArguments(args);

        // Configurar listener
        notificationsFragment.setOnMenuItemSelectedListener(this);

        // Obtener el FragmentManager del NavHostFragment
        Fragment navHostFragment = getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        // The fragment is committed through the nav host's child fragment manager rather than
        // through navController, and addToBackStack lets the back button remove it again.
        if (navHostFragment != null) {
            FragmentTransaction transaction = navHostFragment.getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.nav_host_fragment, notificationsFragment);
            transaction.addToBackStack(null); // Permite volver atrás
            transaction.commit();
        }

        // Configurar eventos
        setupEvents();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.binding = ActivityDashboardBinding.inflate(getLayoutInflater());
        this.setContentView(binding.getRoot());

        this.currentFragment = new Fragment();
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        // The layout must hold a NavHostFragment under this id; anything else fails the cast and a
        // missing one makes getNavController throw.
        NavHostFragment navHostFragment = (NavHostFragment) fragmentManager.findFragmentById(R.id.nav_host_fragment);
        this.navController = navHostFragment.getNavController();
        // setupEvents later calls setOnItemSelectedListener on the same bar, which replaces the
        // listener installed here, so bar taps go through onSelectedMenu.
        NavigationUI.setupWithNavController(this.binding.bottomNavView, this.navController);

        // Suministro recibido en el intent y el guardado en preferencias
        String suministroIntent = this.getIntent().getStringExtra("Suministro");
        // Only logged; the value used below comes from the intent.
        String suministroSaved = getPreferences().supply();

        Log.e("DashboardActivity", "onCreate - Intent supply: " + suministroIntent);
        Log.e("DashboardActivity", "onCreate - Saved supply: " + suministroSaved);
        // Set to null after a recreation so setupUI does not add another NotificationsFragment on
        // top of the one the fragment manager restores.
        suministro = savedInstanceState == null ? suministroIntent : null;

        // Si viene la navegación a NotificationsFragment
        if (savedInstanceState == null && this.getIntent() != null && this.getIntent().hasExtra("navigate_to")) {
            String destination = this.getIntent().getStringExtra("navigate_to");
            if ("NotificationsFragment".equals(destination)) {
                openNotificationsFragment(suministroIntent);
                return;
            }
        }

        this.setupUI();
        this.setupEvents();
    }

    private void setupUI() {
        hideToolbar();

        // Actualizar información de usuario
        AccountItem accountInfo = getPreferences().getAccount();
        if (accountInfo != null) {
            String fullName = accountInfo.getName();
            binding.tvName.setText(fullName);
        }

        // Si hay un suministro desde notificaciones, abrir el fragment correspondiente
        if (suministro != null && !suministro.isEmpty()) {
            Log.e("DashboardActivity", "setupUI - Creando NotificationsFragment con suministro: " + suministro);

            NotificationsFragment notificationsFragment = new NotificationsFragment();
            notificationsFragment.setOnMenuItemSelectedListener(this);

            Bundle args = new Bundle();
            args.putString("Suministro", suministro);
            notificationsFragment.setArguments(args);

            try {
                Fragment navHostFragment = getSupportFragmentManager()
                        .findFragmentById(R.id.nav_host_fragment);
                if (navHostFragment != null) {
                    FragmentTransaction transaction = navHostFragment.getChildFragmentManager().beginTransaction();
                    transaction.replace(R.id.nav_host_fragment, notificationsFragment);
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
                // Runs after the commit so no bar item looks active while the notifications screen
                // is showing.
                clearBottomNavigationViewSelection();
            } catch (Exception e) {
                Log.e("DashboardActivity", "Error en setupUI", e);
                e.printStackTrace();
            }
        }
    }

    private void setupEvents(){
        // Tapping ivNotify starts the survey evaluation, while tapping ivUser below opens
        // NotificationsFragment without a supply argument.
        binding.ivNotify.setOnClickListener((v) -> {
            Log.d("DashboardActivity", "Click en ivNotify");

            mostrarEncuesta();

        });

        binding.tvName.setOnClickListener((v) -> {
            Log.d("DashboardActivity", "Click en tvName");
            goToView(new UserOptionFragment());
        });

        binding.ivUser.setOnClickListener((v) -> {
            Log.d("DashboardActivity", "Click en ivUser");
            NotificationsFragment notificationsFragment = new NotificationsFragment();
            notificationsFragment.setOnMenuItemSelectedListener(this);
            goToView(notificationsFragment);
        });

        // Maps each bar item to an onSelectedMenu index, e.g. tapping receiptFragment gives index
        // 1, navigates there and sends an event with pantalla "ReceiptFragment" and name "mis
        // recibos"; home maps to 5, emergency to 0, management to 2.
        binding.bottomNavView.setOnItemSelectedListener((item) -> {
            Log.d("DashboardActivity", "Click en bottomNavView item: " + item.getItemId());

            String pantalla = "";
            String name = "";
            int indexMenu = 0;

            if (item.getItemId() == R.id.homeFragment) {
                pantalla = "HomeFragment";
                name = "inicio";
                indexMenu = 5;
            } else if (item.getItemId() == R.id.emergencyFragment) {
                pantalla = "EmergencyFragment";
                name = "emergencias";
                indexMenu = 0;
            } else if (item.getItemId() == R.id.receiptFragment) {
                pantalla = "ReceiptFragment";
                name = "mis recibos";
                indexMenu = 1;
            } else if (item.getItemId() == R.id.managementFragment) {
                pantalla = "ManagementFragment";
                name = "mis tramites";
                indexMenu = 2;
            } else {
                // Returning false leaves the bar's selection as it was and skips navigation and
                // analytics.
                return false;
            }

            this.onSelectedMenu(indexMenu);

            // Log el evento del tab menu principal
            Log.e("VistaDashboard","menu " + name);
            Bundle bundle = new Bundle();
            bundle.putString("pantalla", pantalla);
            bundle.putString("tipoEvento", "tap");
            bundle.putString("name", name);
            bundle.putString("seccion", "menu");
            // Sent only after the navigation call, once per accepted tap.
            ExGH.sendEventAnalytics(this, "virtualEvent", bundle);

            return true;
        });
    }

    /**
     * Puts the given fragment over the nav host's content and clears the bar selection; any
     * exception is printed and otherwise ignored, so the screen may simply stay unchanged.
     */
    private void goToView(Fragment view) {
        try {
            Fragment navHostFragment = getSupportFragmentManager()
                    .findFragmentById(R.id.nav_host_fragment);
            if (navHostFragment != null && navHostFragment.getChildFragmentManager() != null) {
                FragmentTransaction transaction = navHostFragment.getChildFragmentManager().beginTransaction();
                transaction.replace(R.id.nav_host_fragment, view);
                transaction.addToBackStack(null);
                transaction.commit();
            }
            clearBottomNavigationViewSelection();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Indices 3 (chat) and 4 (benefit) are never produced by the bar listener and are reached only
     * by other callers of this listener method; any index outside 0 to 5 does nothing.
     */
    @Override
    public void onSelectedMenu(int index) {
        this.currentFragment = new Fragment();

        switch (index) {
            case 0:

                if (this.navController != null) {
                    this.navController.navigate(R.id.emergencyFragment, (Bundle) null, this.getNavOption(R.id.emergencyFragment));
                }
                break;
            case 1:

                if (this.navController != null) {
                    this.navController.navigate(R.id.receiptFragment, (Bundle) null, this.getNavOption(R.id.receiptFragment));
                }
                break;
            case 2:

                if (this.navController != null) {
                    this.navController.navigate(R.id.managementFragment, (Bundle) null, this.getNavOption(R.id.managementFragment));
                }
                break;
            case 3:

                if (this.navController != null) {
                    this.navController.navigate(R.id.chatFragment, (Bundle) null, this.getNavOption(R.id.chatFragment));
                }
                break;
            case 4:

                if (this.navController != null) {
                    this.navController.navigate(R.id.benefitFragment, (Bundle) null, this.getNavOption(R.id.benefitFragment));
                }
                break;
            case 5:

                if (this.navController != null) {
                    this.navController.navigate(R.id.homeFragment, (Bundle) null, this.getNavOption(R.id.homeFragment));
                }
        }

    }

    /**
     * popUpTo the target itself, inclusive, removes an existing copy of that destination and
     * everything above it before the new one is pushed, so repeated taps keep one instance of it
     * on the back stack.
     */
    private NavOptions getNavOption(int popUpToId) {
        NavOptions.Builder builder = new NavOptions.Builder();
        builder = builder.setPopUpTo(popUpToId, true);
        NavOptions options = builder.build();
        return options;
    }

    public void clearBottomNavigationViewSelection() {
        // The bar keeps one item checked while the group is exclusive; turning exclusivity off for
        // group 0 lets every item be unchecked, and the last line turns it back on.
        binding.bottomNavView.getMenu().setGroupCheckable(0, true, false);

        int i = 0;
        int size = binding.bottomNavView.getMenu().size();

        while(i < size) {
            binding.bottomNavView.getMenu().getItem(i).setChecked(false);
            ++i;
        }

        binding.bottomNavView.getMenu().setGroupCheckable(0, true, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);

        if (navHostFragment != null) {
            FragmentManager fragmentManager = navHostFragment.getChildFragmentManager();

            if (fragmentManager != null) {
                // Only the first PayReceiptFragment found gets the result; if none is attached the
                // result is dropped.
                for (Fragment fragment : fragmentManager.getFragments()) {
                    if (fragment instanceof PayReceiptFragment) {
                        ((PayReceiptFragment) fragment).OpenTransactionStatus(requestCode, resultCode, data);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Lets a fragment that was reached outside the bar, or after
     * clearBottomNavigationViewSelection, mark its bar item as checked again.
     */
    public void onEmergencyMenuItemSelected(){
        binding.bottomNavView.getMenu().findItem(R.id.emergencyFragment).setChecked(true);
    }
    public void onManagementMenuItemSelected(){
        binding.bottomNavView.getMenu().findItem(R.id.managementFragment).setChecked(true);
    }
    public void onReceiptMenuItemSelected(){
        binding.bottomNavView.getMenu().findItem(R.id.receiptFragment).setChecked(true);
    }
    public void onHomeMenuItemSelected(){
        binding.bottomNavView.getMenu().findItem(R.id.homeFragment).setChecked(true);
    }

    /**
     * The badge shows the stored count and is hidden whenever that count is zero or less.
     */
    public void onSetNotifications(){
        binding.tvNotification.setText(String.valueOf(getPreferences().getCantidadNoti()));
        if (getPreferences().getCantidadNoti() > 0 ){
            binding.tvNotification.setVisibility(View.VISIBLE);
        }else{
            binding.tvNotification.setVisibility(View.GONE);
        }
    }

    public void onChangeName(String newName){
        binding.tvName.setText(newName);
    }

    private void mostrarEncuesta(){
        // The targeting properties must be set before evaluateProject, because the evaluation
        // reads them. Every field except the origin, and the email when an account is stored, is
        // sent as "NO APLICA".
        AccountItem account = getPreferences().getAccount();
        Qualtrics.instance().properties.setString("CORREO", account != null ? account.getEmail() : "NO APLICA");
        Qualtrics.instance().properties.setString("ORIGEN", "ANDROID");
        Qualtrics.instance().properties.setString("NRO_SUMINISTRO", "NO APLICA");
        Qualtrics.instance().properties.setString("NOMBRE_CLIENTE", "NO APLICA");
        Qualtrics.instance().properties.setString("DISTRITO", "NO APLICA");
        Qualtrics.instance().properties.setString("DIRECCION", "NO APLICA");
        // The targeting result is handed to MyCallback, which decides whether any intercept is
        // shown.
        Qualtrics.instance().evaluateProject(new MyCallback());
    }


    /**
     * Non-static so it can pass DashboardActivity.this as the host for displayIntercept.
     */
    private class MyCallback implements IQualtricsProjectEvaluationCallback {
        public MyCallback(){ }

        @Override
        public void run(Map<String, TargetingResult> map) {
            Log.e("qualtrics", "map res");
            // Every entry is checked, so when several projects pass, each of them is displayed.
            for(Map.Entry<String, TargetingResult> item : map.entrySet()) {
                TargetingResult results = item.getValue();
                if (results.passed()) {
                    //The following projectId passed all the targeting logics evaluation, display survey
                    Qualtrics.instance().displayIntercept(DashboardActivity.this, item.getKey());

                }
            }
        }
    }

}
