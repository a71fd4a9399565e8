/*
 * Lists street-lighting options loaded through EmergencyViewModel and routes a tapped option by
 * its numeric id: it can open StreetLightingFragment with a mode string and coordinates, a
 * supplies dialog, or a search-by-label dialog. LiveData observers connect view-model results to
 * the screen. Loaded options fill the adapter and then trigger the supply fetch. A found
 * streetlight with both coordinates opens the lighting view, and a miss shows a message dialog
 * whose acceptance reopens the search. Location permissions are requested at setup and checked
 * again before any option runs.
 */
package com.talnorix.oficinavirtual.ui.streetlightings.fragments;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.data.model.management.ManagementItem;
import com.talnorix.oficinavirtual.data.model.supply.Supply;
import com.talnorix.oficinavirtual.data.repository.billing.BillingRepository;
import com.talnorix.oficinavirtual.data.repository.enums.BundleKeyEnum;
import com.talnorix.oficinavirtual.data.repository.publiclightings.PublicLightingsRepository;
import com.talnorix.oficinavirtual.data.repository.supply.SupplyRepository;
import com.talnorix.oficinavirtual.databinding.FragmentStreetlightsOptionsBinding;
import com.talnorix.oficinavirtual.ui.emergency.EmergencyFragment;
import com.talnorix.oficinavirtual.ui.emergency.adapter.EmergencyAdapter;
import com.talnorix.oficinavirtual.ui.emergency.viewmodel.EmergencyViewModel;
import com.talnorix.oficinavirtual.ui.management.dialog.SuppliesDialog;
import com.talnorix.oficinavirtual.ui.management.dialog.interfaces.SupplyListener;
import com.talnorix.oficinavirtual.util.dialog.Message4Dialog;
import com.talnorix.oficinavirtual.util.dialog.MessageListener;
import com.talnorix.oficinavirtual.util.dialog.SearchLightingDialog;
import com.talnorix.oficinavirtual.util.dialog.SearchLightingDialogListener;
import com.talnorix.oficinavirtual.util.extensions.ExFactory;
import com.talnorix.oficinavirtual.util.extensions.ExView;
import com.talnorix.oficinavirtual.util.media.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

public class StreetlightsOptionsFragment extends Fragment implements
        SupplyListener,
        SearchLightingDialogListener,
        MessageListener {

    /**
     * Request code matched in onRequestPermissionsResult to recognise this fragment's location
     * request.
     */
    private static final int RQ_PERMISSIONS_REQUEST = 777;
    private FragmentStreetlightsOptionsBinding binding;
    private EmergencyViewModel viewModel;
    private EmergencyAdapter mAdapter;
    /**
     * Starts empty and is replaced only when retrieveSupply emits, so the supplies dialog receives
     * an empty list if it is opened before then.
     */
    private List<Supply> mListSupply = new ArrayList<>();

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentStreetlightsOptionsBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // ViewModelProvider consults the factory only when no EmergencyViewModel is already stored
        // for this fragment, so an existing instance and its loaded lists survive view recreation.
        viewModel = new ViewModelProvider(this, new ExFactory().createFactory(
                new EmergencyViewModel(new SupplyRepository(), new BillingRepository(), new PublicLightingsRepository())))
                .get(EmergencyViewModel.class);

        // Bound to the view lifecycle, so the callback is removed together with the view; it pops
        // the back stack and then puts a fresh EmergencyFragment into the container this view sits
        // in.
        requireActivity().getOnBackPressedDispatcher().addCallback(
                getViewLifecycleOwner(),
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        getParentFragmentManager().popBackStack();
                        getParentFragmentManager()
                                .beginTransaction()
                                .replace(((ViewGroup) requireView().getParent()).getId(), new EmergencyFragment(), "EmergencyFragment")
                                .commit();

                    }
                }
        );

        // Observers are registered before setupUI starts the options request. The
        // retrieveManagement observer uses mAdapter, which setupUI creates; this works because
        // LiveData delivers to view-lifecycle observers only once that lifecycle is started, which
        // is after onViewCreated.
        setupObservers();
        setupUI();
    }

    private void setupObservers() {
        viewModel.retrieveLightings.observe(getViewLifecycleOwner(), res -> {
            // A lookup counts as found only if the result and both coordinates are non-null; it
            // then opens the lighting view in "poste" mode with no supply.
            if (res != null && res.getLatitud() != null && res.getLongitud() != null) {
                gotoView(null, "poste", res.getLatitud(), res.getLongitud());
            } else {
                showWrongStreetlight();
            }
        });

        viewModel.retrieveManagement.observe(getViewLifecycleOwner(), res -> {
            if (res != null) {
                // The adapter is fed from the view model's list rather than from res, and the
                // supply request runs only after the options arrive.
                mAdapter.update(viewModel.mListManagement);
                viewModel.getMySupply();
            }
        });

        viewModel.retrieveSupply.observe(getViewLifecycleOwner(), res -> {
            if (res != null) {
                mListSupply = viewModel.mListSupply;
            }
        });

        viewModel.messageError.observe(getViewLifecycleOwner(), msg -> {
            if (msg != null) {
                showMessage(msg);
            }
        });

        viewModel.isLoading.observe(getViewLifecycleOwner(), val -> {
            if (val != null) {
                // A null value leaves the progress bar as it is.
                binding.pb.setVisibility(val ? View.VISIBLE : View.GONE);
            }
        });

        viewModel.logout.observe(getViewLifecycleOwner(), res -> {
            if (res != null) {
                ExView.onLogout(requireContext(), res);
            }
        });
    }

    private void setupUI() {
        mAdapter = new EmergencyAdapter();
        // Each tapped ManagementItem is routed through goToView.
        mAdapter.getAdapter(this::goToView);
        binding.rvManagement.setAdapter(mAdapter);
        viewModel.getStreetlightsOptions();

        // Asks for any missing location permission as soon as the screen is set up.
        if (!hasPermission()) {
            requestPermissions();
        }

    }

    private void goToView(ManagementItem i) {
        // Every option needs all location permissions; without them nothing opens and the request
        // is made again. Ids 11 and 13 open the lighting view in "actual" or "manual" mode at 0.0,
        // 0.0; id 12 opens the supplies dialog with order creation off; id 14 opens the search.
        // Any other id does nothing.
        if (hasPermission()) {
            switch (i.getId()) {
                //Registar Lectura autmoatica
                case 11 -> gotoView(null, "actual", 0.0, 0.0);
                //Trabajos
                case 12 -> showSuppliesDialog(false);
                //Registrar Lectura Manual
                case 13 -> gotoView(null, "manual", 0.0, 0.0);
                //Buscar Poste por etiqueta
                case 14 -> showSearchStreetlight();
            }
        } else {
            requestPermissions();
        }
    }

    private void showSearchStreetlight() {
        SearchLightingDialog dialog = SearchLightingDialog.newInstance();
        // The dialog returns the entered label through onSearch.
        dialog.setListener(StreetlightsOptionsFragment.this);
        dialog.show(getChildFragmentManager(), "SearchLightingDialog");
    }

    private void showWrongStreetlight() {
        Message4Dialog dialog = Message4Dialog.newInstance();
        // Accepting this dialog calls onAcceptMessage.
        dialog.setListener(StreetlightsOptionsFragment.this);
        dialog.show(getChildFragmentManager(), "Message4Dialog");
    }

    private void showSuppliesDialog(boolean canCreateOrder) {
        SuppliesDialog dialog = SuppliesDialog.newInstance(mListSupply, canCreateOrder);
        // Choices in this dialog come back through onGoToWork and onGoToReading.
        dialog.setListener(this);
        dialog.show(getChildFragmentManager(), "SuppliesDialog");
    }

    /**
     * latitud and longitud are unboxed by putDouble, so callers pass non-null values: either
     * literals or coordinates already checked in the retrieveLightings observer.
     */
    private void gotoView(Supply i, String ManualOrPoste, Double latitud, Double longitud) {
        Fragment fragment = new StreetLightingFragment();
        Bundle args = new Bundle();
        args.putSerializable(BundleKeyEnum.SUPPLY.getKey(), i);
        args.putString("arg_ManualOrPoste", ManualOrPoste);
        args.putDouble("arg_Latitud", latitud);
        args.putDouble("arg_Longitud", longitud);

        fragment.setArguments(args);
        // The container is found from the parent of this fragment's root. The transaction goes on
        // the back stack, so popping it brings this list back.
        getParentFragmentManager()
                .beginTransaction()
                .replace(((ViewGroup) binding.getRoot().getParent()).getId(), fragment)
                .addToBackStack(null)
                .commit();
    }

    private void showMessage(String msg) {
        ExView.showSnackErrorShort(msg, binding.rlContainer);
    }

    @Override
    public void onGoToWork(Supply i) {
        //Trabajos
    }

    @Override
    public void onGoToReading(Supply i) {
        // A null supply is ignored; otherwise the lighting view opens for that supply with a null
        // mode.
        if (i != null) {
            gotoView(i, null, 0.0, 0.0);
        }
    }

    @Override
    public void onSearch(String XID) {
        // The result arrives through the retrieveLightings observer.
        viewModel.getStreetlightingXid(XID);
    }


    // region PERMISSIONS
    public boolean hasPermission() {
        // Returns false at the first location permission that is not granted, so it gives true
        // only when all are granted.
        for (String permission : PermissionUtils.getPermissionLocation()) {
            if (ActivityCompat.checkSelfPermission(requireContext(), permission)
                    != PackageManager.PERMISSION_GRANTED) {

                return false;
            }
        }
        return true;
    }

    public void requestPermissions() {
        // Uses the Fragment overload, so the result is delivered to this fragment's
        // onRequestPermissionsResult.
        requestPermissions(PermissionUtils.getPermissionLocation(), RQ_PERMISSIONS_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == RQ_PERMISSIONS_REQUEST) {
            // An empty result array, as from an interrupted request, shows nothing. Otherwise the
            // snackbar appears if the first permission was refused or any location permission is
            // still missing.
            if (grantResults.length > 0
                    && (grantResults[0] != PackageManager.PERMISSION_GRANTED || !hasPermission())) {

                showSnackBarSettings();
            }
        }
    }

    private void showSnackBarSettings() {
        Snackbar.make(binding.rlContainer, R.string.permission_denied_explanation,
                Snackbar.LENGTH_SHORT).setAction(R.string.settings, view -> {
            // Build intent that displays the App settings screen.
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // Opens this package's app details screen, where the user can grant the permission by
            // hand.
            Uri uri = Uri.fromParts("package", "com.talnorix.oficinavirtual", null);
            intent.setData(uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }).show();
    }

    @Override
    public void onAcceptMessage(int from) {
        // Only source 1 is handled, by reopening the search so another label can be entered.
        switch (from) {
            case 1 -> {
                showSearchStreetlight();
            }
        }
    }


    // endregion
}
