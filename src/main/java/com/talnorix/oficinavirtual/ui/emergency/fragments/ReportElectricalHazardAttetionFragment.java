/*
 * Runs an electrical hazard report inside one screen: the user picks a hazard type from a list,
 * sets a map position whose centre is reverse-geocoded into an address, fills in details with an
 * optional photo or PDF attachment, reviews a summary and sends it. loadStage switches the visible
 * step layout and the step indicator, while fields such as mLat, mLon, mAddress, mTypeHazard,
 * codeTypeHazard and mFileInfo carry data from one step to the next. One permission launcher
 * serves both the location and the media requests, and the isStarted flag tells its result handler
 * which flow to resume. Attachments go through FileEncoder on a thread pool and come back through
 * updateFileEncoded. The claim is sent by an AsyncTask whose background step builds a JSON string
 * by hand and stores its outcome in fields that onPostExecute reads to show either the claim
 * number or a dialog.
 */
package com.talnorix.oficinavirtual.ui.emergency.fragments;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.snackbar.Snackbar;
import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.data.model.management.ManagementItem;
import com.talnorix.oficinavirtual.data.provider.di.AppDataInjector;
import com.talnorix.oficinavirtual.data.provider.preferences.PreferencesSecurityInterface;
import com.talnorix.oficinavirtual.data.provider.services.JSONfunctions;
import com.talnorix.oficinavirtual.data.provider.services.NotAvaiable;
import com.talnorix.oficinavirtual.data.provider.services.ServerConfig;
import com.talnorix.oficinavirtual.data.repository.billing.BillingRepository;
import com.talnorix.oficinavirtual.data.repository.publiclightings.PublicLightingsRepository;
import com.talnorix.oficinavirtual.data.repository.supply.SupplyRepository;
import com.talnorix.oficinavirtual.data.viewmodel.SingleLiveEvent;
import com.talnorix.oficinavirtual.databinding.FragmentReportElectricalHazardAttentionBinding;
import com.talnorix.oficinavirtual.databinding.LayoutElectricalHazardConfirmationBinding;
import com.talnorix.oficinavirtual.databinding.LayoutElectricalHazardInputBinding;
import com.talnorix.oficinavirtual.databinding.LayoutElectricalHazardRegisteredBinding;
import com.talnorix.oficinavirtual.databinding.LayoutElectricalHazardUbicationBinding;
import com.talnorix.oficinavirtual.ui.dashboard.DashboardActivity;
import com.talnorix.oficinavirtual.ui.dashboard.interfaces.MenuOptionListener;
import com.talnorix.oficinavirtual.ui.emergency.adapter.EmergencyAdapter;
import com.talnorix.oficinavirtual.ui.emergency.dialog.DialogRequestLocation;
import com.talnorix.oficinavirtual.ui.emergency.dialog.interfaces.RequestLocationListenerDialog;
import com.talnorix.oficinavirtual.ui.emergency.viewmodel.EmergencyViewModel;
import com.talnorix.oficinavirtual.ui.recordreading.dialog.RecordReadingDialog;
import com.talnorix.oficinavirtual.util.dialog.MediaSelectionDialog;
import com.talnorix.oficinavirtual.util.dialog.MediaSelectionListenerDialog;
import com.talnorix.oficinavirtual.util.dialog.PersonalDataPolicyDialog;
import com.talnorix.oficinavirtual.util.dialog.PersonalDataPolicyListenerDialog;
import com.talnorix.oficinavirtual.util.extensions.ExFactory;
import com.talnorix.oficinavirtual.util.extensions.ExView;
import com.talnorix.oficinavirtual.util.media.EncoderResult;
import com.talnorix.oficinavirtual.util.media.FileEncoder;
import com.talnorix.oficinavirtual.util.media.FileInfo;
import com.talnorix.oficinavirtual.util.media.PermissionUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Implements the callbacks of the map, the media choice dialog, the location request dialog and
 * the data policy dialog, and each of those dialogs is given this fragment through
 * setListener(this).
 */
public class ReportElectricalHazardAttetionFragment extends Fragment implements OnMapReadyCallback, MediaSelectionListenerDialog, RequestLocationListenerDialog, PersonalDataPolicyListenerDialog {
    /**
     * Cached pool that runs attachment encoding off the main thread; each pick submits its own
     * task, so two quick picks may finish in either order.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private FragmentReportElectricalHazardAttentionBinding binding;
    private LayoutElectricalHazardUbicationBinding layoutElectricalHazardUbicationBinding;
    private LayoutElectricalHazardInputBinding layoutElectricalHazardInputBinding;
    private LayoutElectricalHazardConfirmationBinding layoutElectricalHazardConfirmationBinding;
    private LayoutElectricalHazardRegisteredBinding layoutElectricalHazardRegisteredBinding;
    private EmergencyViewModel viewModel;
    private EmergencyAdapter mAdapter;
    /**
     * Null until onMapReady runs, which is also the only place the camera listeners are
     * registered.
     */
    private GoogleMap mMap = null;
    private FusedLocationProviderClient fusedLocationProviderClient;
    /**
     * Absolute path of the file the camera app is told to write, set by createImageFile and read
     * back in processImageFromCamera once the capture returns. It starts empty and becomes null
     * when there is no external pictures directory, and processImageFromCamera skips both cases.
     */
    private String mCurrentPhotoPath = "";
    /**
     * Copied from the location step's address field by getAddress when step 2 opens and shown on
     * the confirmation screen; the request body built in sendClaim does not include it.
     */
    private String mAddress;
    private String mTypeHazard;
    /**
     * Sent as IdTipoInterrupcion; null until a hazard is chosen, then 8, 9 or 10, or 0 for any
     * other id, with mTypeHazard holding the matching title or an empty string.
     */
    private Integer codeTypeHazard;
    /**
     * Carries an encoded attachment from whatever thread produced it to loadDataFile;
     * updateFileEncoded is a second reference to this same object.
     */
    private final SingleLiveEvent<FileInfo> _updateFile = new SingleLiveEvent<>();
    public SingleLiveEvent<FileInfo> updateFileEncoded = _updateFile;
    /**
     * Latest attachment delivered through updateFileEncoded; while null, sendClaim sends empty
     * file name and file content.
     */
    private FileInfo mFileInfo = null;
    /**
     * Only onRequestPermissionsResult compares against this code.
     */
    private static final int REQUEST_CODE_LOCATION = 1001;
    /**
     * Centre of the map at the last camera idle; both stay null when the device reported no last
     * location, and sendClaim then sends 0.0 for each.
     */
    private Double mLat;
    private Double mLon;
    /**
     * Set in onAttach only when the host is DashboardActivity and cleared in onDetach, so every
     * use checks for null.
     */
    private MenuOptionListener onMenu = null;
     /**
      * Replaced by a new instance on each sendClaim call and used there to write a record of the
      * outcome.
      */
     NotAvaiable na ;


    /**
     * Fetched on every call; goToStep2 and sendClaim read the stored account name, last name,
     * phone and email and the token from it.
     */
    protected PreferencesSecurityInterface getPreferences() {
        return AppDataInjector.getInstance().providePreferences();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance; onMapReady asks it for the last known location each
        // time the map becomes ready.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(requireActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentReportElectricalHazardAttentionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The four step layouts are included in the main layout and cached here so the step
        // methods can toggle their roots directly.
        layoutElectricalHazardConfirmationBinding = binding.includeElectricalHazardConfirmation;
        layoutElectricalHazardInputBinding = binding.includeElectricalHazardInput;
        layoutElectricalHazardRegisteredBinding = binding.includeElectricalHazardRegistered;
        layoutElectricalHazardUbicationBinding = binding.includeElectricalHazardUbication;
        // ViewModelProvider only uses the factory when no EmergencyViewModel is stored for this
        // fragment yet, so after a configuration change the stored instance is returned.
        viewModel = new ViewModelProvider(this, new ExFactory().createFactory(new EmergencyViewModel(new SupplyRepository(), new BillingRepository(), new PublicLightingsRepository()))).get(EmergencyViewModel.class);
        // Observers are attached before setupUI calls getElectricalHazards; LiveData delivers only
        // once the view lifecycle is started, by which time setupUI has created the mAdapter that
        // the list observer uses.
        setupObservers();
        setupUI();
        setupEvents();
    }

    private void setupObservers() {
        // Any non-null value works as a signal; the list itself is read from
        // viewModel.mListManagement, not from the emitted value.
        viewModel.retrieveManagement.observe(getViewLifecycleOwner(), success -> {
            if (success != null) {
                mAdapter.update(viewModel.mListManagement);
            }
        });
        // Arrives on the main thread even when mapFileInfo was called from a worker, so
        // loadDataFile may update views.
        updateFileEncoded.observe(getViewLifecycleOwner(), fileInfo -> {
            if (fileInfo != null) {
                loadDataFile(fileInfo);
            }
        });
        viewModel.messageError.observe(getViewLifecycleOwner(), error -> {
            if (error != null) {
                showMessage(error);
            }
        });
        // binding.pb is also shown and hidden directly by the claim task and by the error paths of
        // sendClaim, so more than one source sets its visibility.
        viewModel.isLoading.observe(getViewLifecycleOwner(), isLoading -> {
            if (isLoading != null) {
                binding.pb.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            }
        });
        viewModel.logout.observe(getViewLifecycleOwner(), message -> {
            if (message != null) {
                ExView.onLogout(requireContext(), message);
            }
        });
    }

    private void setupUI() {
        mAdapter = new EmergencyAdapter();
        // Registers setTypeHazard as the item click handler, so tapping a hazard type opens the
        // step panel.
        mAdapter.getAdapter(this::setTypeHazard);
        binding.rvManagement.setAdapter(mAdapter);
        SpannableString spannableString = new SpannableString("Aceptar política de datos. Leer condiciones y política");
        int color = Color.parseColor("#263184"); // Color azul marino
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD); // Texto en negrita
        // Index 27 is just past "Aceptar política de datos. " (7 + 1 + 8 + 1 + 2 + 1 + 6 + 1
        // characters), so only "Leer condiciones y política" is colored and bold; changing the
        // text means moving this index with it.
        spannableString.setSpan(colorSpan, 27, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(boldSpan, 27, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        layoutElectricalHazardInputBinding.tvTermsConditions.setText(spannableString);
        // The list is filled later, when retrieveManagement fires.
        viewModel.getElectricalHazards();
    }

    private void setupEvents() {
        // Back from the location step shows the hazard list again; the chosen type and entered
        // fields are kept.
        layoutElectricalHazardUbicationBinding.btReturn.setOnClickListener(view -> goToPreviousView());
        // Moves on to step 2 without checking that the map produced an address or coordinates.
        layoutElectricalHazardUbicationBinding.btConfirm.setOnClickListener(view -> loadStage(2));
        layoutElectricalHazardInputBinding.tvAttach.setOnClickListener(view -> {
            // Every media permission must already be granted; one missing permission requests the
            // whole set, and the shared launcher then decides what follows from isStarted.
            boolean hasPermission = true;
            for (String permission : PermissionUtils.getMediaPermissions()) {
                if (ActivityCompat.checkSelfPermission(requireActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                    hasPermission = false;
                    break;
                }
            }
            if (!hasPermission) {
                requestPhotosAndVideoPermissions();
            } else {
                showMediaDialog();
            }
        });
        layoutElectricalHazardInputBinding.btReturn.setOnClickListener(view -> loadStage(1));
        // Step 3 opens only when validateFields passes; otherwise its first failing check shows a
        // message and step 2 stays visible.
        layoutElectricalHazardInputBinding.btConfirm.setOnClickListener(view -> {
            if (validateFields())
                loadStage(3);
        });
        layoutElectricalHazardInputBinding.tvTermsConditions.setOnClickListener(view -> showTermsConditionDialog());
        // Confirm is enabled only while the box is ticked; onAcceptDataPolicy ticks it, which runs
        // this same listener.
        layoutElectricalHazardInputBinding.cbTermsConditions.setOnCheckedChangeListener((buttonView, isChecked) -> {
            layoutElectricalHazardInputBinding.btConfirm.setEnabled(isChecked);
            if (isChecked) {
                layoutElectricalHazardInputBinding.btConfirm.setTextColor(Color.parseColor("#263184"));
            } else {
                layoutElectricalHazardInputBinding.btConfirm.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        layoutElectricalHazardConfirmationBinding.btReturn.setOnClickListener(view -> loadStage(2));
        // The empty-string argument is not used by doInBackground.
        layoutElectricalHazardConfirmationBinding.btConfirm.setOnClickListener(view -> new sendReporteEnergiaTask().execute(""));
        // After registration the host is asked to switch to menu option 0, which only happens when
        // the host is DashboardActivity.
        layoutElectricalHazardRegisteredBinding.btConfirm.setOnClickListener(view -> {
            if (onMenu != null) {
                onMenu.onSelectedMenu(0);
            }
        });
    }

    private void setTypeHazard(ManagementItem managementItem) {
        // Only ids 8, 9 and 10 keep their title and id; any other id clears the title and sends
        // type 0, yet the flow still opens at step 1.
        switch (managementItem.getId()) {
            case 8:
            case 9:
            case 10:
                mTypeHazard = managementItem.getTitle();
                codeTypeHazard=managementItem.getId();
                break;
            default:
                mTypeHazard = "";
                codeTypeHazard=0;
                break;
        }

        binding.textView2.setVisibility(View.GONE);
        binding.rvManagement.setVisibility(View.GONE);
        binding.lyInfo.setVisibility(View.VISIBLE);
        // Runs on each pick, so going back to the list and choosing again repeats the permission
        // check and getMapAsync.
        setReadyMap();
        loadStage(1);
    }

    private void setReadyMap() {
        // With location granted, isStarted is cleared and the map is requested asynchronously;
        // without it, isStarted is set so that a later grant through the shared launcher comes
        // back here.
        if (hasPermission()) {
            isStarted = false;
            SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
            // If the layout holds no fragment with id map, nothing happens and onMapReady is never
            // called.
            if (mapFragment != null) {
                mapFragment.getMapAsync(this);
            }
        } else {
            isStarted=true;
            showDialogRequestLocation();
        }
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        mMap.getUiSettings().setZoomControlsEnabled(true);
        mMap.getUiSettings().setZoomGesturesEnabled(true);
        mMap.getUiSettings().setCompassEnabled(true);
        mMap.getUiSettings().setScrollGesturesEnabled(true);
        mMap.getUiSettings().setScrollGesturesEnabledDuringRotateOrZoom(true);
        if (hasPermission()) {
            mMap.setMyLocationEnabled(true);
            // The last known location can be null, for example when no fix has been recorded; then
            // the camera stays put and no idle listener is set, so neither the address field nor
            // mLat and mLon are filled from the map.
            fusedLocationProviderClient.getLastLocation().addOnSuccessListener(location -> {
                if (location != null) {
                    LatLng currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                    // Centres on the user at zoom 15; each time the camera stops, its centre is
                    // geocoded into the address field and stored as the report's coordinates.
                    mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 15));
                    mMap.setOnCameraIdleListener(() ->{
                        LatLng centerLatLng = mMap.getCameraPosition().target;
                        printAddress(centerLatLng);
                        mLat = centerLatLng.latitude;
                        mLon = centerLatLng.longitude;
                    });
                }
            });
        } else {
            // isStarted is set to false before the default permission set is requested, so the
            // shared launcher answers this request with its attachment branches: a denial shows
            // the settings snackbar and a grant opens the media dialog.
            isStarted=false;
            requestAllPermissions();
        }
        // Only camera moves started by a user gesture stop the parent scroll view from
        // intercepting touches, so dragging the map does not scroll the page; a cancelled move
        // hands touches back.
        mMap.setOnCameraMoveStartedListener(reason -> {
            if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                blockScrollView();
            }
        });
        mMap.setOnCameraMoveCanceledListener(this::enableScrollView);
    }

    private void printAddress(LatLng latLng) {
        // Geocoding uses the device locale and runs on the caller's thread, here the camera idle
        // listener on the main thread; only the first address line of the first result is shown,
        // and no result leaves the field unchanged.
        Geocoder geocoder = new Geocoder(getContext(), Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                String addressText = address.getAddressLine(0);
                layoutElectricalHazardUbicationBinding.etAddress.setText(addressText);
            }
        } catch (IOException e) {
            // A geocoding I/O error is only logged; the coordinates below are still stored, so the
            // report can carry a position while the address field keeps its earlier text.
            e.printStackTrace();
        }
        System.out.println("Latitude: " + latLng.latitude);
        System.out.println("Longitude: " + latLng.longitude);
        mLat=latLng.latitude;
        mLon=latLng.longitude;
    }

    public boolean hasPermission() {
        // Returns true only when every location permission from PermissionUtils is granted; an
        // empty permission list also returns true.
        for (String permission : PermissionUtils.getPermissionLocation()) {
            if (ActivityCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void requestLocationPermissions() {
        // The three request methods share one launcher, so its handler tells the flows apart only
        // through isStarted.
        requestPermissionLaunchers.launch(PermissionUtils.getPermissionLocation());
    }

    public void requestAllPermissions() {
        requestPermissionLaunchers.launch(PermissionUtils.getPermissionDefault());
    }

    public void requestPhotosAndVideoPermissions() {
        requestPermissionLaunchers.launch(PermissionUtils.getMediaPermissions());
    }

    private void showSnackBarSettings() {
        // Opens the app details settings page with startActivity, not settingsLauncher, so no
        // permission check runs when the user comes back.
        Snackbar.make(binding.rlContainer, R.string.permission_denied_explanation, Snackbar.LENGTH_LONG)
                .setAction(R.string.settings, view -> {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", "com.talnorix.oficinavirtual", null);
                    intent.setData(uri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }).show();
    }

    private void blockScrollView() {
        // Passing true keeps the scroll view from taking touch events away from the map.
        binding.scroll.requestDisallowInterceptTouchEvent(true);
    }

    private void enableScrollView() {
        binding.scroll.requestDisallowInterceptTouchEvent(false);
    }

    private void loadStage(Integer index) {
        // Earlier steps get a check icon, later ones gray, and the progress bar moves to 0, 50 or
        // 100; any other index does nothing. changeStateCheck clears a step's text, so each case
        // rewrites the number of the step it selects.
        switch (index) {
            case 1:
                changeStateSelected(binding.tvStep1);
                binding.tvStep1.setText("1");
                changeStateNotSelected(binding.tvStep2);
                changeStateNotSelected(binding.tvStep3);
                changeTitleSelected(binding.tvTitleStep1);
                changeTitleNotSelected(binding.tvTitleStep2);
                changeTitleNotSelected(binding.tvTitleStep3);
                binding.progressBar.setProgress(0);
                goToStep1();
                break;
            case 2:
                changeStateCheck(binding.tvStep1);
                binding.tvStep2.setText("2");
                changeStateSelected(binding.tvStep2);
                changeStateNotSelected(binding.tvStep3);
                changeTitlePastSelected(binding.tvTitleStep1);
                changeTitleSelected(binding.tvTitleStep2);
                changeTitleNotSelected(binding.tvTitleStep3);
                binding.progressBar.setProgress(50);
                goToStep2();
                break;
            case 3:
                changeStateCheck(binding.tvStep1);
                binding.tvStep3.setText("3");
                changeStateCheck(binding.tvStep2);
                changeStateSelected(binding.tvStep3);
                changeTitlePastSelected(binding.tvTitleStep1);
                changeTitlePastSelected(binding.tvTitleStep2);
                changeTitleSelected(binding.tvTitleStep3);
                binding.progressBar.setProgress(100);
                goToStep3();
                break;
        }
    }

    private void goToStep1() {
        // After each goTo method exactly one of the four step layouts is visible.
        layoutElectricalHazardUbicationBinding.getRoot().setVisibility(View.VISIBLE);
        layoutElectricalHazardInputBinding.getRoot().setVisibility(View.GONE);
        layoutElectricalHazardConfirmationBinding.getRoot().setVisibility(View.GONE);
        layoutElectricalHazardRegisteredBinding.getRoot().setVisibility(View.GONE);
    }

    private void goToStep2() {
        layoutElectricalHazardUbicationBinding.getRoot().setVisibility(View.GONE);
        layoutElectricalHazardInputBinding.getRoot().setVisibility(View.VISIBLE);
        layoutElectricalHazardConfirmationBinding.getRoot().setVisibility(View.GONE);
        layoutElectricalHazardRegisteredBinding.getRoot().setVisibility(View.GONE);
        // Name, last name and phone are refilled from the stored account every time step 2 opens,
        // including on return from step 3, so edits made there are replaced; the address from step
        // 1 is copied as well.
        layoutElectricalHazardInputBinding.etName.setText(getPreferences().getAccount().getName());
        layoutElectricalHazardInputBinding.etLastName.setText(getPreferences().getAccount().getLastName());
        layoutElectricalHazardInputBinding.etCellPhone.setText(getPreferences().getAccount().getPhone());
        getAddress();
    }

    private void goToStep3() {
        layoutElectricalHazardUbicationBinding.getRoot().setVisibility(View.GONE);
        layoutElectricalHazardInputBinding.getRoot().setVisibility(View.GONE);
        layoutElectricalHazardConfirmationBinding.getRoot().setVisibility(View.VISIBLE);
        layoutElectricalHazardRegisteredBinding.getRoot().setVisibility(View.GONE);
        layoutElectricalHazardConfirmationBinding.tvTypeHazard.setText(mTypeHazard);
        layoutElectricalHazardConfirmationBinding.tvAddress.setText(mAddress);
        // Replacing two newlines first turns a blank line into one separator: "A\n\nB\nC" becomes
        // "A. B. C" rather than "A. . B. C".
        layoutElectricalHazardConfirmationBinding.tvDetail.setText(getDetail().replaceAll("\\n\\n",". ").replaceAll("\\n",". "));
        layoutElectricalHazardConfirmationBinding.tvPhotoName.setText(getPhotoName());
        // getSupply gives "0" for an empty field, so both an empty field and a typed 0 display
        // "Sin suministro".
        layoutElectricalHazardConfirmationBinding.tvSupply.setText(getSupply().equals("0") ? "Sin suministro" : getSupply());
        layoutElectricalHazardConfirmationBinding.tvName.setText(getName() + " " + getLastName());
        layoutElectricalHazardConfirmationBinding.tvCellPhone.setText(getCellPhone());
    }

    private void goToStepRegistered() {
        layoutElectricalHazardUbicationBinding.getRoot().setVisibility(View.GONE);
        layoutElectricalHazardInputBinding.getRoot().setVisibility(View.GONE);
        layoutElectricalHazardConfirmationBinding.getRoot().setVisibility(View.GONE);
        layoutElectricalHazardRegisteredBinding.getRoot().setVisibility(View.VISIBLE);
    }

    private void goToPreviousView() {
        // Only visibility changes here; picking a type again restarts at step 1 with the same
        // fields.
        binding.textView2.setVisibility(View.VISIBLE);
        binding.rvManagement.setVisibility(View.VISIBLE);
        binding.lyInfo.setVisibility(View.GONE);
    }

    private void changeStateSelected(TextView textView) {
        textView.setBackgroundResource(R.drawable.ic_circle_border_blue);
        textView.setTextColor(getResources().getColor(R.color.colorNavyBlue));
    }

    private void changeStateNotSelected(TextView textView) {
        textView.setBackgroundResource(R.drawable.ic_circle_gray_25);
        textView.setTextColor(getResources().getColor(R.color.colorGray));
    }

    private void changeStateCheck(TextView textView) {
        textView.setBackgroundResource(R.drawable.ic_check_blue_circle);
        // The text is cleared so only the check icon shows.
        textView.setText("");
    }

    private void changeTitleSelected(TextView textView) {
        textView.setBackgroundResource(R.drawable.bg_light_gray_eb_corner_top_8);
        textView.setTypeface(null, Typeface.BOLD);
        textView.setTextColor(Color.parseColor("#000000"));
    }

    private void changeTitleNotSelected(TextView textView) {
        textView.setBackgroundResource(R.drawable.bg_white_corner_top_8);
        textView.setTypeface(null, Typeface.NORMAL);
        textView.setTextColor(Color.parseColor("#B3B3B3"));
    }

    private void changeTitlePastSelected(TextView textView) {
        textView.setBackgroundResource(R.drawable.bg_light_gray_f7_corner_top_8);
        textView.setTypeface(null, Typeface.NORMAL);
        textView.setTextColor(Color.parseColor("#000000"));
    }


    private void getAddress(){
        // Read once on entering step 2; step 1 is hidden from then on, so a different address
        // needs going back to step 1 and returning.
        mAddress= layoutElectricalHazardUbicationBinding.etAddress.getText().toString();

    }


    private void showMediaDialog() {
        MediaSelectionDialog mediaSelectionDialog = MediaSelectionDialog.newInstance();
        mediaSelectionDialog.setListener(this);
        // The dialog reports the choice through onSelectedCamera or onSelectedGallery.
        mediaSelectionDialog.show(getChildFragmentManager(), MediaSelectionDialog.class.getName());
    }

    @Override
    public void onSelectedCamera() {
        dispatchTakePictureIntent();
    }

    @Override
    public void onSelectedGallery() {
        mGoToGalleryDocument();
    }


    // true while the map flow requested the permissions, false for the attachment flow
    private Boolean isStarted;

    private final ActivityResultLauncher<String[]> requestPermissionLaunchers = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
        boolean allGranted = true;
        // An empty result map skips the denial branch and continues to the success step below.
        if (!result.isEmpty()) {
            for (Boolean flag : result.values()) {
                if (!flag) {
                    allGranted = false;
                    break;
                }
            }
            if (!allGranted) {
                // In the location flow a denial shows the explanation dialog again when a
                // rationale should be shown, and the settings alert when it should not, which is
                // the case after the user has blocked further requests; in the attachment flow a
                // snackbar offers settings.
                if (isStarted) {
                    if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        showDialogRequestLocation();
                    } else {
                        showMessageOrRedirectToSettings();
                    }
                } else {
                    showSnackBarSettings();
                }
                return;
            }
        }

        // The same flag picks how to continue after a grant.
        if(isStarted){
            setReadyMap();
        }else{
            showMediaDialog();
        }
    });

    private final ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Runs on return from the settings page opened by showMessageOrRedirectToSettings;
                // only location permissions are rechecked, and if still missing the location
                // dialog appears again.
                if (hasPermission()) {
                    if (isStarted) {
                        setReadyMap();
                    } else {
                        showMediaDialog();
                    }
                } else {
                    showDialogRequestLocation();
                }
            });
    private final ActivityResultLauncher<Intent> photoPickerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // -1 is Activity.RESULT_OK; a cancelled capture adds nothing and leaves mCurrentPhotoPath
        // pointing at the empty temp file.
        if (result.getResultCode() == -1) {
            processImageFromCamera();
        }
    });

    private final ActivityResultLauncher<String[]> openDocument = registerForActivityResult(new ActivityResultContracts.OpenDocument(), imageUri -> {
        // A null URI from a cancelled picker or an unknown MIME type is ignored; PDFs go to
        // processDocument and every other type is handled as an image.
        if (imageUri != null) {
            String mimeType = requireContext().getContentResolver().getType(imageUri);
            if (mimeType != null) {
                if (mimeType.equals("application/pdf")) {
                    processDocument(imageUri);
                } else {
                    processImage(imageUri);
                }
            }
        }
    });

    protected void mGoToGalleryDocument() {
        // The picker offers any image type and PDF.
        String[] mimeTypes = {"image/*", "application/pdf"};
        openDocument.launch(mimeTypes);
    }

    private void processImageFromCamera() {
        // Ensure you have a valid file path for the image
        if (mCurrentPhotoPath != null && !mCurrentPhotoPath.isEmpty()) {
            File imageFile = new File(mCurrentPhotoPath);
            // The temp file name from createImageFile becomes the attachment name shown on the
            // confirmation screen.
            String mFileName = imageFile.getName();
            Uri imageUri = Uri.fromFile(imageFile);

            // Run the processing in a separate thread using an Executor
            requireActivity().runOnUiThread(() -> {
                // Encoding runs on the fragment's executor, and the result returns to the main
                // thread before mapFileInfo.
                executor.execute(() -> {
                    // FileEncoder is asked for PNG output whatever format the camera wrote.
                    EncoderResult result = new FileEncoder().processImage(imageUri, requireContext().getContentResolver(), Bitmap.CompressFormat.PNG);
                    // Handle result on the main thread
                    requireActivity().runOnUiThread(() -> {
                        if (result instanceof EncoderResult.FileEncoder) {
                            mapFileInfo(mFileName, ((EncoderResult.FileEncoder) result).getValue());
                            Log.e("processImage", "success!");
                        } else if (result instanceof EncoderResult.Error) {
                            Log.e("processImage", "Error: " + ((EncoderResult.Error) result).getError());
                        }
                    });
                });
            });
        }
    }


    protected void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no app can handle the capture intent, nothing happens and no message is shown.
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            // createImageFile also sets mCurrentPhotoPath, which the result callback reads, so it
            // must run before the launch.
            File photo = createImageFile();
            if (photo != null) {
                String packageName = getActivity().getPackageName();
                // The authority is the package name plus ".fileprovider"; getUriForFile throws
                // unless a FileProvider is declared under that authority.
                Uri photoURI = FileProvider.getUriForFile(requireContext(), packageName + ".fileprovider", photo);
                // "output" is the MediaStore.EXTRA_OUTPUT key, so the camera app writes the full
                // picture into the file behind photoURI.
                takePictureIntent.putExtra("output", photoURI);
                photoPickerForActivityResult.launch(takePictureIntent);
            }
        }
    }

    private File createImageFile() {
        try {
            // The timestamp has second precision and createTempFile adds its own unique part, so
            // two shots in the same second still get different files.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            File storageDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // getExternalFilesDir returns null when shared storage is unavailable; clearing
            // mCurrentPhotoPath then makes processImageFromCamera skip processing.
            if (storageDir == null) {
                mCurrentPhotoPath = null;
                return null;
            }
            File image = File.createTempFile(
                    "JPEG_" + timeStamp + "_",
                    ".jpg",
                    storageDir
            );
            mCurrentPhotoPath = image.getAbsolutePath();
            return image;
        } catch (Exception e) {
            // Any failure is logged and returns null, and dispatchTakePictureIntent then does not
            // launch the camera.
            e.printStackTrace();
            return null;
        }
    }


    private void processDocument(Uri imageUri) {
        DocumentFile document = DocumentFile.fromSingleUri(requireContext(), imageUri);
        // A null DocumentFile gives an empty but non-null name, so loadDataFile shows the
        // attachment label while getPhotoName shows "Sin adjunto".
        String mFileName = document != null ? document.getName() : "";
        executor.execute(() -> {
            // Runs on an executor thread; mapFileInfo posts its value, so calling it from here is
            // allowed.
            EncoderResult result = new FileEncoder().processDocument(imageUri, requireContext().getContentResolver());
            if (result instanceof EncoderResult.FileEncoder) {
                mapFileInfo(mFileName, ((EncoderResult.FileEncoder) result).getValue());
            } else if (result instanceof EncoderResult.Error) {
                Log.e("processDocument", "Error: " + ((EncoderResult.Error) result).getError());
            }
        });
    }

    private void processImage(Uri imageUri) {
        // Unlike processDocument, a null DocumentFile stops encoding with only a log, and any
        // encoder exception is caught, so a failed image leaves the earlier attachment in place.
        if (imageUri != null) {
            DocumentFile document = DocumentFile.fromSingleUri(requireContext(), imageUri);
            String mFileName = document != null ? document.getName() : "";
            executor.execute(() -> {
                try {
                    if (document != null) {
                        EncoderResult result = new FileEncoder().processImage(imageUri, requireContext().getContentResolver(), Bitmap.CompressFormat.PNG);
                        if (result instanceof EncoderResult.FileEncoder) {
                            mapFileInfo(mFileName, ((EncoderResult.FileEncoder) result).getValue());
                        } else if (result instanceof EncoderResult.Error) {
                            Log.e("processImage", "Error: " + ((EncoderResult.Error) result).getError());
                        }
                    } else {
                        Log.e("processImage", "Document is null");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            });
        } else {
            Log.e("processImage", "URI is null");
        }
    }

    private void mapFileInfo(String file, String fileEncoded) {
        FileInfo data = new FileInfo();
        data.setFileName(file);
        data.setFileEncoded(fileEncoded);
        // Posting lets the observer in setupObservers pass the FileInfo to loadDataFile on the
        // main thread.
        _updateFile.postValue(data);
    }

    private void loadDataFile(FileInfo data) {
        mFileInfo = data;
        // Any attachment whose name is not null shows the fixed label "lds_screenshot.jpg", the
        // same name sendClaim sends, while the confirmation screen shows the real name through
        // getPhotoName.
        layoutElectricalHazardInputBinding.tvAttach.setText(mFileInfo == null || mFileInfo.getFileName() == null ? "Sin adjunto" : "lds_screenshot.jpg");
    }

    private boolean validateFields() {
        ExView.hideKeyboard(layoutElectricalHazardInputBinding.etDetail);
        ExView.hideKeyboard(layoutElectricalHazardInputBinding.etSupply);
        ExView.hideKeyboard(layoutElectricalHazardInputBinding.etName);
        ExView.hideKeyboard(layoutElectricalHazardInputBinding.etLastName);
        ExView.hideKeyboard(layoutElectricalHazardInputBinding.etCellPhone);

        // Checks run in this order and stop at the first failure, so one message shows at a time;
        // the phone must be exactly 9 characters after trimming, so "98765432" fails on length.
        if (getDetail().isEmpty()) {
            showMessage("Ingrese detalle del riesgo");
            return false;
        } else if (getName().isEmpty()) {
            showMessage("Ingrese nombre");
            return false;
        } else if (getLastName().isEmpty()) {
            showMessage("Ingrese apellido");
            return false;
        } else if (getCellPhone().isEmpty()) {
            showMessage("Ingrese nro celular");
            return false;
        } else if (getCellPhone().length() != 9) {
            showMessage("Cantidad de dígitos máximo: 9");
            return false;
        } else if (getCellPhone().equals("900000000") ||
                getCellPhone().equals("911111111") ||
                getCellPhone().equals("922222222") ||
                getCellPhone().equals("933333333") ||
                getCellPhone().equals("944444444") ||
                getCellPhone().equals("955555555") ||
                getCellPhone().equals("966666666") ||
                getCellPhone().equals("977777777") ||
                getCellPhone().equals("988888888") ||
                getCellPhone().equals("999999999")) {

            showMessage("El número de celular es incorrecto");
            return false;
        }
        return true;
    }



    private String getName() {
        // Trimmed, so a value of only spaces counts as empty in validateFields; the same holds for
        // the other field getters.
        String mName = layoutElectricalHazardInputBinding.etName.getText().toString().trim();
        return mName.isEmpty() ? "" : mName;
    }

    private String getLastName() {
        String mLastName = layoutElectricalHazardInputBinding.etLastName.getText().toString().trim();
        return mLastName.isEmpty() ? "" : mLastName;
    }

    private String getCellPhone() {
        String mCellPhone = layoutElectricalHazardInputBinding.etCellPhone.getText().toString().trim();
        return mCellPhone.isEmpty() ? "" : mCellPhone;
    }

    private String getDetail() {
        String mDetail = layoutElectricalHazardInputBinding.etDetail.getText().toString().trim();
        return mDetail.isEmpty() ? "" : mDetail;
    }

    private String getPhotoName() {
        // A missing or empty file name displays "Sin adjunto".
        String mPhotoName = mFileInfo == null || mFileInfo.getFileName() == null ? "" : mFileInfo.getFileName();
        return mPhotoName.isEmpty() ? "Sin adjunto" : mPhotoName;
    }


    private String getSupply(){
        String mSupply=layoutElectricalHazardInputBinding.etSupply.getText().toString().trim();
        // An empty field becomes "0", which is sent as Suministro and which goToStep3 shows as
        // "Sin suministro".
        return mSupply.isEmpty() ? "0" : mSupply;
    }


    private void showMessage(String mMessage) {
        ExView.showSnackErrorShort(mMessage, binding.rlContainer);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Any other host leaves onMenu null, so the registered step's confirm button and onGoOut
        // then do nothing.
        if (context instanceof DashboardActivity) {
            onMenu = (DashboardActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onMenu = null;
    }

    private void showDialogRequestLocation() {
        DialogRequestLocation dialog = DialogRequestLocation.newInstance();
        dialog.setListener(this);
        // The dialog is tagged with RecordReadingDialog's class name, so a lookup by tag must use
        // that name.
        dialog.show(getChildFragmentManager(), RecordReadingDialog.class.getName());
    }

    @Override
    public void onGoOut() {
        if (onMenu != null) {
            // Leaving the location dialog sends the host to menu option 0.
            onMenu.onSelectedMenu(0);
        }
    }

    @Override
    public void onAcceptPermissions() {
        // Requests only the location permissions; with isStarted true, a full grant makes the
        // launcher call setReadyMap.
        requestLocationPermissions();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results from requestPermissionLaunchers arrive in its own callback, not here; this
        // method reacts only to code 1001 with a missing or denied first result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_CODE_LOCATION) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // Usuario denegó el permiso
                if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    // Mostrar el diálogo de información personalizado
                    showDialogRequestLocation();
                } else {
                    // Mostrar mensaje explicativo y redirigir a la configuración
                    showMessageOrRedirectToSettings();
                }
            }
        }
    }




    private void showMessageOrRedirectToSettings() {
        // Settings open through settingsLauncher so permissions are rechecked on return; Cancel
        // shows the location dialog again, so the user cycles between the two until granting or
        // choosing to leave.
        new AlertDialog.Builder(requireContext())
                .setTitle("Permiso requerido")
                .setMessage("Para continuar, debes habilitar el permiso de ubicación manualmente en la configuración de la aplicación.")
                .setPositiveButton("Abrir configuración", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", requireContext().getPackageName(), null));
                    settingsLauncher.launch(intent);
                })
                .setNegativeButton("Cancelar", (dialog, which) -> {
                  showDialogRequestLocation();
                })
                .show();
    }
    private void showTermsConditionDialog(){
        // Accepting calls onAcceptDataPolicy, which ticks the checkbox and so enables confirm.
        PersonalDataPolicyDialog dialog = PersonalDataPolicyDialog.newInstance();
        dialog.setListener(this);
        dialog.show(getChildFragmentManager(), "PersonalDataPolicyDialog");

    }

    @Override
    public void onAcceptDataPolicy() {
        layoutElectricalHazardInputBinding.cbTermsConditions.setChecked(true);
    }






    /**
     * Written by sendClaim on the worker thread and read in onPostExecute on the main thread,
     * which AsyncTask runs after doInBackground returns; as fields, they keep values from an
     * earlier send until overwritten.
     */
    String MensajeRespuesta = "";
    String NumeroReclamo = "";
    JSONObject jsonobject;
    /**
     * 0 marks a registered claim, 1 a failure whose text is in error_message.
     */
    public int error_averia = 0;
    public String error_message = "";
    /**
     * Set to 1 only when an exception message contains "CodigoError":"97"; onPostExecute then
     * shows the session dialog before any other outcome.
     */
    public int error_sesion_cancelada = 0;


    /**
     * Runs on the AsyncTask worker thread and blocks on the network call; the token and email come
     * from preferences, everything else from the arguments.
     */
    public void sendClaim( String  mNroSuministro,  Integer mCodeTipologia,  String mObservation,  Double mLat,  Double mLon,
                           FileInfo mFileInfo,  String mName,  String mLastName,  String mPhone,
                           Context context
    ) {
        na = new NotAvaiable();
        // Supply, type id, file content, file name, token and email are placed between quotes
        // without escaping; only detail, name, last name and phone go through JSONObject.quote,
        // which escapes quotes, so Cable "suelto" is sent as "Cable \"suelto\"".
        String Suministro = "\"Suministro\":" + "\"" + mNroSuministro + "\"" + ",";

        // Whenever an attachment has a name, the fixed name "lds_screenshot.jpg" is sent whatever
        // the real file was; with no attachment both file fields are empty strings.
        String NombreArchivo = mFileInfo!=null && mFileInfo.getFileName()!=null ?"lds_screenshot.jpg":"";
        String Archivo = mFileInfo!=null && mFileInfo.getFileEncoded()!=null ? mFileInfo.getFileEncoded():"";


        // Null coordinates, as when the map never reported a centre, are sent as 0.0.
        double ultimaLat =mLat!=null? mLat:0.0;
        double ultimaLng = mLon!=null? mLon:0.0;

        String reclamodata;
        new ArrayList<>(2);

        // Produces a body such as
        // {"reclamo":{"Suministro":"0","IdTipoInterrupcion":"8",...,"Celular":"..."},"token":{"Token":"...","Correo":"..."}};
        // a null type id would be written as the text null between quotes.
        reclamodata = "{\"reclamo\":{" + Suministro
                + "\"IdTipoInterrupcion\":" + "\"" + mCodeTipologia + "\","
                + "\"Observacion\":" + JSONObject.quote(mObservation) + ","
                + "\"Latitud\":" + ultimaLat + ","
                + "\"Longitud\":" + ultimaLng + ","
                + "\"Archivo\":" + "\"" + Archivo + "\","
                + "\"NombreArchivo\":" + "\"" + NombreArchivo + "\","
                + "\"Nombre\":" + JSONObject.quote(mName) + ","
                + "\"ApPaterno\":" + JSONObject.quote(mLastName) + ","
                + "\"Celular\":" + JSONObject.quote(mPhone) + "},"
                + "\"token\":{\"Token\":" + "\"" + getPreferences().token() + "\"," + "\"Correo\":" + "\"" + getPreferences().getAccount().getEmail() + "\"}}";
        // Holds only supply, type and file name; it is the text written to the local record with
        // the outcome appended, so file content and personal fields stay out of it.
        String registro = "{\"reclamo\":{" + Suministro
                + "\"IdTipoInterrupcion\":" + "\"" + mCodeTipologia + "\","
                + "\"NombreArchivo\":" + "\"" + NombreArchivo + "\"}}";
        try {
            jsonobject = JSONfunctions.sendStreamToLDS(ServerConfig.getBaseUrl() + "tecnicoii/calsumin/reclamotec/reclamo/ReclamoTec.svc/ReclamoTec/ReclamoTecnico", reclamodata);

            Log.e("REPORTE VIDA", jsonobject.toString());
            Log.e("jsonobject", ":" + jsonobject);

            if (jsonobject != null) {
                MensajeRespuesta = jsonobject.optString("MensajeRespuesta");
                NumeroReclamo = jsonobject.optString("NumeroReclamo");

                // A non-empty NumeroReclamo marks success; optString gives an empty string when
                // the key is absent, so such a reply counts as failure and MensajeUsuario becomes
                // the error text.
                if (!NumeroReclamo.equals("")) {

                    error_averia = 0;


                    na.writeToFile(registro+" login_ok", context);
                } else {
                    error_averia = 1;

                    error_message = jsonobject.optString("MensajeUsuario");
                    na.writeToFile(registro+"  "+error_message, context);
                }

            }



        } catch (IOException e) {

            e.printStackTrace();
            na.writeToFile(registro+"  "+e.getMessage(), context);
            // This runs off the main thread, so hiding the progress bar is posted to the view.
            binding.pb.post(() -> binding.pb.setVisibility(View.GONE));

            error_averia = 1;

            error_message = jsonobject != null ? jsonobject.optString("MensajeUsuario") : "";
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            na.writeToFile(registro+"  "+e.getMessage(), context);
            binding.pb.post(() -> binding.pb.setVisibility(View.GONE));

            error_averia = 1;
            error_message = jsonobject != null ? jsonobject.optString("MensajeUsuario") : "";
            // Only an exception whose text holds that exact fragment sets the session flag; every
            // other exception in this branch clears it.
            if(e.getMessage() != null && e.getMessage().contains("\"CodigoError\":\"97\"")){
                error_sesion_cancelada = 1;
            }else{
                error_sesion_cancelada = 0;
            }
        }


    }


    /**
     * onPreExecute shows the progress bar on the main thread, doInBackground calls sendClaim with
     * values read from the views, and onPostExecute reads the result fields; as an inner class it
     * holds a reference to this fragment.
     */
    private class sendReporteEnergiaTask extends AsyncTask<String, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            binding.pb.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(String... params) {


            // The supply is sent as typed (an empty field as "0"). The detail is flattened exactly
            // as on the confirmation screen.
            sendClaim(getSupply(), codeTypeHazard, getDetail().replaceAll("\\n\\n",". ").replaceAll("\\n",". "),mLat ,mLon ,mFileInfo, getName(), getLastName(), getCellPhone(), requireContext());


            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            binding.pb.setVisibility(View.GONE);
            // A screen left or rotated while the claim was sent has no context to answer in.
            if (!isAdded()) return;
            // Session cancellation is checked first; its dialog cannot be dismissed by tapping
            // outside, and its only button logs out.
            if(error_sesion_cancelada==1) {
                binding.pb.setVisibility(View.GONE);
                new AlertDialog.Builder(requireContext())
                        .setTitle("Sesión Cancelada")
                        .setMessage("Su usuario accesó desde otro dispositivo")
                        .setCancelable(false)
                        .setPositiveButton("ACEPTAR", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                ExView.onLogout(requireContext(),"Cerrar sesión");

                            }
                        }).create().show();
            }else {
                if (error_averia == 0) {
                    Log.e("NumeroReclamo",NumeroReclamo);
                    // On success the claim number from the response is shown on the registered
                    // step.
                    layoutElectricalHazardRegisteredBinding.tvRegistrationNumber.setText(NumeroReclamo);
                    goToStepRegistered();
                } else {
                    // On failure the server's MensajeUsuario is shown, or an empty string when no
                    // response was parsed; the button only dismisses, leaving the confirmation
                    // step visible so the user can send again.
                    new AlertDialog.Builder(requireContext())
                            .setTitle("Mensaje")
                            .setMessage(error_message)
                            .setCancelable(false)
                            .setPositiveButton("ACEPTAR", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {


                                }
                            }).create().show();
                }
            }
        }
    }
}
