/*
 * Runs a three-step street-light report: the user picks up to three pole markers on a Google map,
 * enters contact data and reviews it, then the view model registers an incident whose result
 * screen can open TrackingLightingsFragment. The "arg_ManualOrPoste" argument picks the map
 * origin: "manual" geocodes a typed address, "poste" uses passed coordinates, other non-empty
 * values use the device location, and a missing or empty value uses the supply's location. Each
 * path sets mLatitud/mLongitud and calls getListLightings, whose LiveData result loads the map;
 * onMapReady draws markers, and each camera stop fetches more through getListLightings2. Selection
 * state spans four collections that marker clicks, removePoste and the back button keep in step.
 */
package com.talnorix.oficinavirtual.ui.streetlightings.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.snackbar.Snackbar;
import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.data.model.publiclightings.Lightings;
import com.talnorix.oficinavirtual.data.model.publiclightings.ListDistrictDTO;
import com.talnorix.oficinavirtual.data.model.supply.Supply;
import com.talnorix.oficinavirtual.data.provider.di.AppDataInjector;
import com.talnorix.oficinavirtual.data.provider.preferences.PreferencesSecurityInterface;
import com.talnorix.oficinavirtual.data.repository.enums.BundleKeyEnum;
import com.talnorix.oficinavirtual.data.repository.publiclightings.PublicLightingsRepository;
import com.talnorix.oficinavirtual.data.repository.supply.SupplyRepository;
import com.talnorix.oficinavirtual.databinding.FragmentStreetLightingBinding;
import com.talnorix.oficinavirtual.databinding.LayoutLightingsConfirmationBinding;
import com.talnorix.oficinavirtual.databinding.LayoutLightingsInputBinding;
import com.talnorix.oficinavirtual.databinding.LayoutLightingsRegisteredBinding;
import com.talnorix.oficinavirtual.databinding.LayoutLightingsUbicationBinding;
import com.talnorix.oficinavirtual.databinding.LayoutLightingsUbicationInputBinding;
import com.talnorix.oficinavirtual.ui.streetlightings.adapters.PostesAdapter;
import com.talnorix.oficinavirtual.ui.streetlightings.dialog.CarruselPostesDialog;
import com.talnorix.oficinavirtual.ui.streetlightings.viewmodel.StreetLightingsViewModel;
import com.talnorix.oficinavirtual.util.dialog.AlertApagonDialog;
import com.talnorix.oficinavirtual.util.dialog.PersonalDataPolicyDialog;
import com.talnorix.oficinavirtual.util.dialog.PersonalDataPolicyListenerDialog;
import com.talnorix.oficinavirtual.util.extensions.ExFactory;
import com.talnorix.oficinavirtual.util.extensions.ExGH;
import com.talnorix.oficinavirtual.util.extensions.ExView;
import com.talnorix.oficinavirtual.util.media.PermissionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements OnMapReadyCallback so loadGoogleMap can pass itself to getMapAsync, and
 * PersonalDataPolicyListenerDialog so the policy dialog can tick the terms checkbox through
 * onAcceptDataPolicy.
 */
public class StreetLightingFragment extends Fragment implements OnMapReadyCallback, PersonalDataPolicyListenerDialog {

    private StreetLightingsViewModel viewModel;
    private FragmentStreetLightingBinding binding;
    private LayoutLightingsConfirmationBinding layoutLightingsConfirmationBinding;
    private LayoutLightingsInputBinding layoutLightingsInputBinding;
    private LayoutLightingsRegisteredBinding layoutLightingsRegisteredBinding;
    private LayoutLightingsUbicationBinding layoutLightingsUbicationBinding;
    private LayoutLightingsUbicationInputBinding layoutLightingsUbicationInputBinding;
    private PostesAdapter mAdapter;
    /**
     * Bundle key under which the registration number shown on the result screen is handed to
     * TrackingLightingsFragment.
     */
    public static final String ARG_CODE_ATENTION = "code_atention_arg";
    /**
     * Stays null until onMapReady runs; chargeUbicationsInMap and the zoom handler use it, so map
     * work must wait for that callback.
     */
    private GoogleMap mMap = null;
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Kept in a field so onDestroyView can cancel updates still pending from requestNewLocation.
     */
    private LocationCallback locationCallback;
    /**
     * Request code matched in onRequestPermissionsResult to recognise the answer to the location
     * permission request.
     */
    private static final int RQ_PERMISSIONS_REQUEST = 777;
    private Supply mSupply = null;
    /**
     * Flow selector read from the arguments: "manual", "poste", "actual" or another value; null
     * when there are no arguments, which sends setupUI down the supply branch.
     */
    private String manualOrPoste = null;
    /**
     * Current map origin, later the camera centre; boxed Double, so it stays null until one of the
     * location paths or the camera-idle listener writes it.
     */
    private Double mLatitud;
    private Double mLongitud;
    /**
     * Links each drawn marker to the pole it shows, so click handling and removePoste can find the
     * pole id behind a marker.
     */
    private final Map<Marker, Lightings> markerLightingsMap = new HashMap<>();
    /**
     * LinkedHashSet keeps insertion order, so its first element is always the earliest selected
     * marker still selected; that marker's position is used for the address lookup.
     */
    private final Set<Marker> selectedMarkers = new LinkedHashSet<>();
    /**
     * Poles already drawn on the map; chargeUbicationsInMap compares against it so repeated
     * fetches do not draw a second marker for the same pole id.
     */
    private final List<Lightings> mListLightings = new ArrayList<>();
    /**
     * Ids of the selected poles, at most three; it feeds the adapter, the confirmation text and
     * the register call.
     */
    private final List<String> listSelectedLightings = new ArrayList<>();
    /**
     * Text of whichever rgUbication radio button is checked; used both in the register description
     * and on the confirmation screen.
     */
    private String mUbication;
    /**
     * Text of whichever rgIsClear radio button is checked, used the same way as mUbication.
     */
    private String misClear;
    private List<ListDistrictDTO> ListDistrict = new ArrayList<>();
    /**
     * True while the map fills the screen; marker clicks read it to keep the selected-pole list
     * hidden in that mode.
     */
    private boolean isMapFullScreen = false;

    /**
     * Fetches the preferences from the injector on every call; setupUI uses it to prefill the
     * contact fields from the stored account.
     */
    protected PreferencesSecurityInterface getPreferences() {
        return AppDataInjector.getInstance().providePreferences();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentStreetLightingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        layoutLightingsConfirmationBinding = binding.includeLightingsConfirmation;
        layoutLightingsInputBinding = binding.includeLightingsInput;
        layoutLightingsRegisteredBinding = binding.includeLightingsRegistered;
        layoutLightingsUbicationBinding = binding.includeLightingsUbication;
        layoutLightingsUbicationInputBinding = binding.includeLightingsUbicationInput;

        viewModel = new ViewModelProvider(this,
                new ExFactory().createFactory(new StreetLightingsViewModel(new SupplyRepository(), new PublicLightingsRepository()))).get(StreetLightingsViewModel.class);

        // Back press is bound to the view lifecycle, so it stops when the view is destroyed; it
        // always pops the parent back stack, whatever step is showing.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                getParentFragmentManager().popBackStack();
            }
        });

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext());

        verifyExtras();
        setupObservers();
        setupUI();
        setupEvents();
    }

    /**
     * Reads the supply and the flow selector; coordinates are read only for "poste", and a missing
     * key yields 0 for that coordinate.
     */
    private void verifyExtras() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mSupply = (Supply) bundle.getSerializable(BundleKeyEnum.SUPPLY.getKey());
            manualOrPoste = bundle.getString("arg_ManualOrPoste", "");
            if (manualOrPoste != null && !manualOrPoste.isEmpty() && manualOrPoste.equals("poste")) {
                mLatitud = bundle.getDouble("arg_Latitud", 0);
                mLongitud = bundle.getDouble("arg_Longitud", 0);
            }
        }
    }

    /**
     * Wires each LiveData from the view model to the step panels; all are bound to the view
     * lifecycle, so no callback reaches a destroyed view.
     */
    private void setupObservers() {
        // Fills the district spinner; index 0 holds a placeholder whose exact text checkEditText
        // compares against, so the two strings must stay the same.
        viewModel.retrieveGetDistricts.observe(getViewLifecycleOwner(), list -> {
            ListDistrict = list;
            List<String> nombresDistritos = new ArrayList<>();
            nombresDistritos.add("Selecciona el distrito");
            for (ListDistrictDTO dto : ListDistrict) {
                nombresDistritos.add(dto.getDistrito());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, nombresDistritos);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            layoutLightingsUbicationInputBinding.spDistrito.setAdapter(adapter);
            layoutLightingsUbicationInputBinding.spDistrito.setSelection(0);

            // In the manual flow the main layouts are first shown here; the other flows show them
            // in onMapReady.
            loadDataStartStreetLightingsProcess();
        });
        // Result of geocoding the typed address; a null response does nothing, and a response
        // missing either coordinate shows a message.
        viewModel.retrieveGetUbication.observe(getViewLifecycleOwner(), getUbicationXAddressResponse -> {
            if (getUbicationXAddressResponse != null) {
                if (getUbicationXAddressResponse.getLatitude() != null && getUbicationXAddressResponse.getLongitude() != null) {
                    mLatitud = getUbicationXAddressResponse.getLatitude();
                    mLongitud = getUbicationXAddressResponse.getLongitude();
                    // A 0,0 result counts as not found: the message is shown and the address input
                    // panel stays visible.
                    if (mLatitud == 0 && mLongitud == 0) {
                        showMessage("No se encontró una ubicación válida.");
                        return;
                    }
                    layoutLightingsUbicationInputBinding.getRoot().setVisibility(View.GONE);
                    layoutLightingsUbicationBinding.getRoot().setVisibility(View.VISIBLE);
                    // Switches to the map panel before loading poles; the loaded result then
                    // arrives on retrieveListLightings and opens the map.
                    viewModel.getListLightings(mLatitud, mLongitud);
                } else {
                    showMessage("No se encontró la ubicación");
                }
            }
        });
        viewModel.retrieveGetAddress.observe(getViewLifecycleOwner(), address -> {
            if (address != null && !address.isEmpty()) {
                layoutLightingsUbicationBinding.etDirection.setText(address);
            } else {
                layoutLightingsUbicationBinding.etDirection.setText("Dirección no encontrada");
            }
        });
        // Supply flow: the supply's own coordinates become the map origin and start the pole
        // fetch.
        viewModel.retrieveSupplyUbication.observe(getViewLifecycleOwner(), supplyUbication -> {
            mLatitud = supplyUbication.getLat();
            mLongitud = supplyUbication.getLon();
            viewModel.getListLightings(mLatitud, mLongitud);
        });
        // First pole load: the map is created only now, so onMapReady has poles to draw.
        viewModel.retrieveListLightings.observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) loadGoogleMap();
        });
        // Later loads from camera moves only add markers to the map that already exists.
        viewModel.retrieveListLightings2.observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) chargeUbicationsInMap();
        });
        // A non-null registration result switches to the final panel and shows the returned code,
        // date, phone and email.
        viewModel.retrieveRegisterIndicentLightings.observe(getViewLifecycleOwner(), registerIndicentLightings -> {
            if (registerIndicentLightings != null) {
                goToStepRegistered();
                layoutLightingsRegisteredBinding.tvRegistrationNumber.setText(registerIndicentLightings.getAtentioncode());
                layoutLightingsRegisteredBinding.tvEstimatedDate.setText(registerIndicentLightings.getDate());
                layoutLightingsRegisteredBinding.tvCellPhone.setText(registerIndicentLightings.getPhone());
                layoutLightingsRegisteredBinding.tvEmail.setText(registerIndicentLightings.getEmail());
            }
        });
        viewModel.messageError.observe(getViewLifecycleOwner(), message -> {
            if (message != null) ExView.showSnackErrorShort(message, binding.rlContainer);
        });
        viewModel.isLoading.observe(getViewLifecycleOwner(), isLoading -> {
            if (isLoading != null)
                binding.pb.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        });
        viewModel.logout.observe(getViewLifecycleOwner(), message -> {
            if (message != null) ExView.onLogout(requireContext(), message);
        });
    }

    /**
     * Chooses how the map origin is obtained, then builds the pole adapter, input filters,
     * prefilled contact data and terms text before showing step 1.
     */
    private void setupUI() {
        if(manualOrPoste != null && !manualOrPoste.isEmpty()) {
            if(manualOrPoste.equals("manual")) {
                viewModel.getDistricts();
            } else if (manualOrPoste.equals("poste")) {
                viewModel.getListLightings(mLatitud, mLongitud);
            } else {
                // Any other non-empty selector uses the device: last known location if present,
                // otherwise a fresh request; without permission it asks first, and
                // onRequestPermissionsResult continues the flow.
                if (hasPermission()) {
                    fusedLocationClient.getLastLocation().addOnSuccessListener(location -> {
                        if (location != null) {
                            mLatitud = location.getLatitude();
                            mLongitud = location.getLongitude();
                            viewModel.getListLightings(mLatitud, mLongitud);
                        } else {
                            requestNewLocation();
                        }
                    });
                } else {
                    requestPermissions();
                }
            }
        } else {
            // With no selector, the flow needs a supply; if there is none, no location request is
            // made.
            if (mSupply != null) {
                viewModel.getSupplyUbication(mSupply.getNroSupply());
            }
        }

        mAdapter = new PostesAdapter();
        // Registers removePoste as the callback the adapter uses when a pole is removed from the
        // selected list.
        mAdapter.getAdapter(this::removePoste);
        layoutLightingsUbicationBinding.rvLighting.setAdapter(mAdapter);

        // Keeps only letters, accented ones and ñ included, and whitespace in name fields.
        // Example: typing "O'Neil" leaves "ONeil".
        InputFilter filter = (source, start, end, dest, dstart, dend) -> source.subSequence(start, end).toString().replaceAll("[^\\p{L}\\s]", "");

        // setFilters replaces the field's whole filter array, so any other filter these fields
        // need must be added to this array.
        layoutLightingsInputBinding.etName.setFilters(new InputFilter[]{filter});
        layoutLightingsInputBinding.etLastName.setFilters(new InputFilter[]{filter});

        // Only non-empty account values are written; because setupEvents runs afterwards, these
        // setText calls happen before the TextWatchers exist and do not trigger validateInputs.
        if (getPreferences().getAccount().getName() != null && !getPreferences().getAccount().getName().isEmpty()) {
            layoutLightingsInputBinding.etName.setText(getPreferences().getAccount().getName());
        }
        if (getPreferences().getAccount().getLastName() != null && !getPreferences().getAccount().getLastName().isEmpty()) {
            layoutLightingsInputBinding.etLastName.setText(getPreferences().getAccount().getLastName());
        }
        if (getPreferences().getAccount().getPhone() != null && !getPreferences().getAccount().getPhone().isEmpty()) {
            layoutLightingsInputBinding.etCellPhone.setText(getPreferences().getAccount().getPhone());
        }
        if (getPreferences().getAccount().getEmail() != null && !getPreferences().getAccount().getEmail().isEmpty()) {
            layoutLightingsInputBinding.etEmail.setText(getPreferences().getAccount().getEmail());
        }

        SpannableString spannableText = new SpannableString("Aceptar política de datos. Leer condiciones y política");
        int colorAzulOscuro = Color.parseColor("#263184");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(colorAzulOscuro);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        // Index 27 is where "Leer" starts ("Aceptar política de datos. " is 27 characters), so the
        // colour and bold spans cover "Leer condiciones y política"; changing the sentence needs
        // this index updated.
        int startIndex2 = 27;
        int endIndex2 = spannableText.length();
        spannableText.setSpan(colorSpan, startIndex2, endIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableText.setSpan(styleSpan, startIndex2, endIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        layoutLightingsInputBinding.tvTermsConditions.setText(spannableText);

        // Every flow starts on step 1; goToStep1 picks the address panel or the map panel from the
        // selector.
        loadStage(1);
    }

    private void setupEvents() {
        binding.ivSeePostes.setOnClickListener(v -> CarruselPostesDialog.newInstance()
                .show(getChildFragmentManager(), "CarruselPostesDialog"));

        // Returning from the address panel leaves the whole screen.
        layoutLightingsUbicationInputBinding.btReturn.setOnClickListener(v -> getParentFragmentManager().popBackStack());

        // The arrow icon only opens the spinner's dropdown.
        layoutLightingsUbicationInputBinding.ivArrow.setOnClickListener(v ->
                layoutLightingsUbicationInputBinding.spDistrito.performClick()
        );

        // Any district change, including to the placeholder, re-evaluates the manual confirm
        // button.
        layoutLightingsUbicationInputBinding.spDistrito.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                checkEditText();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        layoutLightingsUbicationInputBinding.etCalle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkEditText();
            }
        });

        layoutLightingsUbicationInputBinding.etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkEditText();
            }
        });

        // Geocodes the typed address; the answer arrives on retrieveGetUbication.
        layoutLightingsUbicationInputBinding.btConfirm.setOnClickListener(v -> buscarUbicacionPorTexto());

        // Leaving the map panel clears the markers and every selection collection so nothing stale
        // remains if the panel is shown again.
        layoutLightingsUbicationBinding.btReturn.setOnClickListener(v -> {
            sendEventsButtons("alumbrado_publico_paso1", "volver");
            if (mMap != null) {
                mMap.clear();
            }
            markerLightingsMap.clear();
            selectedMarkers.clear();
            mListLightings.clear();
            listSelectedLightings.clear();
            mAdapter.update(listSelectedLightings);
            // The list was cleared just above, so this block always runs and resets the
            // selected-pole panel, address text and both radio groups.
            if (listSelectedLightings.isEmpty()) {
                layoutLightingsUbicationBinding.lySelected.setVisibility(View.GONE);
                layoutLightingsUbicationBinding.etDirection.setText("");
                layoutLightingsUbicationBinding.rgUbication.clearCheck();
                layoutLightingsUbicationBinding.rgIsClear.clearCheck();
            }
            // In the manual flow the user goes back to the address panel; the other flows leave
            // the screen.
            if(manualOrPoste != null && !manualOrPoste.isEmpty() && manualOrPoste.equals("manual")) {
                onReturnManual();
            } else {
                getParentFragmentManager().popBackStack();
            }
        });
        // clearCheck also fires this listener; with nothing checked the else branch stores
        // rbUbication2's text, but checkRadioGroups then disables the confirm button.
        layoutLightingsUbicationBinding.rgUbication.setOnCheckedChangeListener((radioGroup, i) -> {
            if (layoutLightingsUbicationBinding.rbUbication1.isChecked()) {
                mUbication = layoutLightingsUbicationBinding.rbUbication1.getText().toString();
            } else {
                mUbication = layoutLightingsUbicationBinding.rbUbication2.getText().toString();
            }
            checkRadioGroups();
        });
        layoutLightingsUbicationBinding.rgIsClear.setOnCheckedChangeListener((radioGroup, i) -> {
            if (layoutLightingsUbicationBinding.rbIsClear1.isChecked()) {
                misClear = layoutLightingsUbicationBinding.rbIsClear1.getText().toString();
            } else {
                misClear = layoutLightingsUbicationBinding.rbIsClear2.getText().toString();
            }
            checkRadioGroups();
        });
        // Step 2 is reachable only through this button, which activeButton enables only once both
        // radio groups are checked.
        layoutLightingsUbicationBinding.btConfirm.setOnClickListener(v -> {
            sendEventsButtons("alumbrado_publico_paso1", "ingresar ubicacion");
            loadStage(2);
        });

        // Tapping the terms text opens the policy dialog; accepting it ticks the checkbox through
        // onAcceptDataPolicy.
        layoutLightingsInputBinding.tvTermsConditions.setOnClickListener(v -> showTermsConditionDialog());

        // Ticking or unticking re-evaluates the step 2 button just as the text watchers do.
        layoutLightingsInputBinding.cbTermsConditions.setOnCheckedChangeListener((compoundButton, b) -> validateInputs());

        layoutLightingsInputBinding.etCellPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                validateInputs();
            }
        });
        layoutLightingsInputBinding.etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                validateInputs();
            }
        });
        layoutLightingsInputBinding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                validateInputs();
            }
        });
        layoutLightingsInputBinding.etLastName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                validateInputs();
            }
        });
        // validateInputs only toggles the button; this click runs the full checks with a message
        // for the first one that fails.
        layoutLightingsInputBinding.btConfirm.setOnClickListener(v -> {
            if (validateFields()) {
                sendEventsButtons("alumbrado_publico_paso2", "ingresar datos");
                loadStage(3);
            }
        });
        layoutLightingsInputBinding.btReturn.setOnClickListener(v -> {
            sendEventsButtons("alumbrado_publico_paso2", "volver");
            loadStage(1);
        });

        layoutLightingsConfirmationBinding.btReturn.setOnClickListener(v -> {
            sendEventsButtons("alumbrado_publico_paso3", "volver");
            loadStage(2);
        });
        // Both radio texts are set before step 3 can be reached, so the upper-casing has values to
        // work on. With mUbication "a" and misClear "b" the description is "UBICACION
        // A|ACCESIBILIDADB".
        layoutLightingsConfirmationBinding.btConfirm.setOnClickListener(v -> {
            sendEventsButtons("alumbrado_publico_paso3", "confirmar y enviar");
            viewModel.registerIncidentLightings(getCellPhone(), "UBICACION " + mUbication.toUpperCase() + "|ACCESIBILIDAD" + misClear.toUpperCase(), getName(), getLastName(), listSelectedLightings, getEmail());
        });

        // Opens tracking for the code shown on screen, replacing the view group that holds this
        // fragment's root and adding the change to the back stack so back returns here.
        layoutLightingsRegisteredBinding.btConfirm.setOnClickListener(v -> {
            sendEventsButtons("alumbrado_publico_confirmacion", "dar seguimiento a orden tecnica");
            TrackingLightingsFragment trackingFragment = new TrackingLightingsFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable(ARG_CODE_ATENTION, layoutLightingsRegisteredBinding.tvRegistrationNumber.getText().toString());
            trackingFragment.setArguments(bundle);
            getParentFragmentManager().beginTransaction()
                    .replace(((ViewGroup) binding.getRoot().getParent()).getId(), trackingFragment)
                    .addToBackStack(null)
                    .commit();
        });
    }

    /**
     * Shows the category header and the container of the step panels; called from the districts
     * observer and from onMapReady.
     */
    private void loadDataStartStreetLightingsProcess() {
        binding.lyCategory.setVisibility(View.VISIBLE);
        binding.lyInclude.setVisibility(View.VISIBLE);
    }

    /**
     * Updates the step indicator and progress bar, then shows that step's panel: 1 gives 0%, 2
     * gives 50% and 3 gives 100%. Values other than 1 to 3 do nothing.
     */
    private void loadStage(Integer stage) {
        switch (stage) {
            case 1:
                changeStateSelected(binding.tvStep1);
                // changeStateCheck clears the number from a finished step, so returning to a step
                // writes its number back.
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

    /**
     * Same visibility as step 1 in the manual flow, but without touching the step indicator.
     */
    private void onReturnManual() {
        layoutLightingsUbicationInputBinding.getRoot().setVisibility(View.VISIBLE);
        layoutLightingsUbicationBinding.getRoot().setVisibility(View.GONE);
        layoutLightingsInputBinding.getRoot().setVisibility(View.GONE);
        layoutLightingsConfirmationBinding.getRoot().setVisibility(View.GONE);
        layoutLightingsRegisteredBinding.getRoot().setVisibility(View.GONE);
    }

    private void goToStep1() {
        // The manual flow starts on the address panel and sends no screen event here; the other
        // flows go straight to the map panel.
        if(manualOrPoste != null && !manualOrPoste.isEmpty() && manualOrPoste.equals("manual")) {
            layoutLightingsUbicationInputBinding.getRoot().setVisibility(View.VISIBLE);
            layoutLightingsUbicationBinding.getRoot().setVisibility(View.GONE);
        } else {
            layoutLightingsUbicationInputBinding.getRoot().setVisibility(View.GONE);
            layoutLightingsUbicationBinding.getRoot().setVisibility(View.VISIBLE);
            sendEventsScreen("alumbrado_publico_paso1");
        }
        layoutLightingsInputBinding.getRoot().setVisibility(View.GONE);
        layoutLightingsConfirmationBinding.getRoot().setVisibility(View.GONE);
        layoutLightingsRegisteredBinding.getRoot().setVisibility(View.GONE);
    }

    private void goToStep2() {
        sendEventsScreen("alumbrado_publico_paso2");
        layoutLightingsUbicationInputBinding.getRoot().setVisibility(View.GONE);
        layoutLightingsUbicationBinding.getRoot().setVisibility(View.GONE);
        layoutLightingsInputBinding.getRoot().setVisibility(View.VISIBLE);
        layoutLightingsConfirmationBinding.getRoot().setVisibility(View.GONE);
        layoutLightingsRegisteredBinding.getRoot().setVisibility(View.GONE);
    }

    /**
     * Fills the review panel from the current inputs each time step 3 is entered, so edits made
     * after going back appear here.
     */
    private void goToStep3() {
        sendEventsScreen("alumbrado_publico_paso3");
        layoutLightingsUbicationInputBinding.getRoot().setVisibility(View.GONE);
        layoutLightingsUbicationBinding.getRoot().setVisibility(View.GONE);
        layoutLightingsInputBinding.getRoot().setVisibility(View.GONE);
        layoutLightingsConfirmationBinding.getRoot().setVisibility(View.VISIBLE);
        layoutLightingsRegisteredBinding.getRoot().setVisibility(View.GONE);

        layoutLightingsConfirmationBinding.tvName.setText(getName() + " " + getLastName());
        layoutLightingsConfirmationBinding.tvCellPhone.setText(getCellPhone());
        layoutLightingsConfirmationBinding.tvEmail.setText(getEmail());

        StringBuilder postesTexto = new StringBuilder();
        // Joins the selected ids with ", " and ends with a period: ["A","B"] becomes "Poste A,
        // Poste B."; an empty list gives empty text.
        for (int i = 0; i < listSelectedLightings.size(); i++) {
            String poste = listSelectedLightings.get(i);
            postesTexto.append("Poste ").append(poste);
            if (i < listSelectedLightings.size() - 1) {
                postesTexto.append(", ");
            } else {
                postesTexto.append(".");
            }
        }
        layoutLightingsConfirmationBinding.tvLightingUbication1.setText(postesTexto.toString());
        layoutLightingsConfirmationBinding.tvLightingUbication2.setText("Se ubica " + mUbication.toLowerCase() + ".");
        layoutLightingsConfirmationBinding.tvLightingUbication3.setText("Su acceso está " + misClear.toLowerCase() + ".");
    }

    private void goToStepRegistered() {
        sendEventsScreen("alumbrado_publico_confirmacion");
        layoutLightingsUbicationInputBinding.getRoot().setVisibility(View.GONE);
        layoutLightingsUbicationBinding.getRoot().setVisibility(View.GONE);
        layoutLightingsInputBinding.getRoot().setVisibility(View.GONE);
        layoutLightingsConfirmationBinding.getRoot().setVisibility(View.GONE);
        layoutLightingsRegisteredBinding.getRoot().setVisibility(View.VISIBLE);
    }

    private void changeStateSelected(TextView view) {
        view.setBackgroundResource(R.drawable.ic_circle_border_blue);
        view.setTextColor(getResources().getColor(R.color.colorNavyBlue));
    }

    private void changeStateNotSelected(TextView view) {
        view.setBackgroundResource(R.drawable.ic_circle_gray_25);
        view.setTextColor(getResources().getColor(R.color.colorGray));
    }

    /**
     * Clears the text so only the check icon shows.
     */
    private void changeStateCheck(TextView view) {
        view.setBackgroundResource(R.drawable.ic_check_blue_circle);
        view.setText("");
    }

    private void changeTitleSelected(TextView view) {
        view.setBackgroundResource(R.drawable.bg_light_gray_eb_corner_top_8);
        view.setTypeface(null, Typeface.BOLD);
        view.setTextColor(Color.parseColor("#000000"));
    }

    /**
     * Leaves the typeface as it was, so a title set to bold earlier keeps it.
     */
    private void changeTitleNotSelected(TextView view) {
        view.setBackgroundResource(R.drawable.bg_white_corner_top_8);
        view.setTextColor(Color.parseColor("#B3B3B3"));
    }

    private void changeTitlePastSelected(TextView view) {
        view.setBackgroundResource(R.drawable.bg_light_gray_f7_corner_top_8);
        view.setTypeface(null, Typeface.NORMAL);
        view.setTextColor(Color.parseColor("#000000"));
    }

    /**
     * RadioGroup returns -1 when no button is checked; the button is enabled only when both groups
     * have a choice.
     */
    private void checkRadioGroups() {
        int radioId1 = layoutLightingsUbicationBinding.rgUbication.getCheckedRadioButtonId();
        int radioId2 = layoutLightingsUbicationBinding.rgIsClear.getCheckedRadioButtonId();

        boolean grupo1Seleccionado = (radioId1 != -1);
        boolean grupo2Seleccionado = (radioId2 != -1);
        activeButton(grupo1Seleccionado && grupo2Seleccionado);
    }

    /**
     * The enabled and disabled states differ in text colour as well as in the enabled flag.
     */
    private void activeButton(Boolean activado) {
        layoutLightingsUbicationBinding.btConfirm.setEnabled(activado);
        if(activado) {
            layoutLightingsUbicationBinding.btConfirm.setTextColor(Color.parseColor("#263184"));
        } else {
            layoutLightingsUbicationBinding.btConfirm.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    /**
     * Requires a real district, not the placeholder at index 0, and a non-blank street and number.
     * A street of "  " counts as blank because the getters trim.
     */
    private void checkEditText() {
        boolean calle = getCalle().isEmpty();
        boolean numero = getNumero().isEmpty();
        activeManualButton(!getDistrito().equals("Selecciona el distrito") && !numero && !calle);
    }

    private void activeManualButton(Boolean activado) {
        layoutLightingsUbicationInputBinding.btConfirm.setEnabled(activado);
        if(activado) {
            layoutLightingsUbicationInputBinding.btConfirm.setTextColor(Color.parseColor("#263184"));
        } else {
            layoutLightingsUbicationInputBinding.btConfirm.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    /**
     * Does nothing if the child map fragment is missing; otherwise onMapReady runs once the map is
     * ready.
     */
    private void loadGoogleMap() {
        SupportMapFragment mapFragment =
                (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        mMap.getUiSettings().setZoomControlsEnabled(true);
        mMap.getUiSettings().setZoomGesturesEnabled(true);
        mMap.getUiSettings().setCompassEnabled(true);
        mMap.getUiSettings().setScrollGesturesEnabled(true);
        mMap.getUiSettings().setScrollGesturesEnabledDuringRotateOrZoom(true);

        // Centres on the origin set by the current flow, at zoom level 18.
        LatLng defaultLocation = new LatLng(mLatitud, mLongitud);
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLocation, 18));

        loadDataStartStreetLightingsProcess();

        mMap.setOnCameraMoveStartedListener(reason -> {
            // Reason 1: the camera is being moved by a user gesture
            if (reason == 1) {
                // Stops the scroll view from taking over touches, so dragging the map pans it
                // instead of scrolling the page.
                blockScrollView();
            }
        });

        // Gives touch handling back to the scroll view when a camera move is cancelled.
        mMap.setOnCameraMoveCanceledListener(this::enableScrollView);

        // A tap toggles the pole: deselecting removes its id from the list, selecting adds it
        // while fewer than three are chosen. Returning true consumes the event, so the map's
        // default marker behaviour does not run.
        mMap.setOnMarkerClickListener(marker -> {
            // The lookup assumes every clickable marker was added by chargeUbicationsInMap, which
            // puts each marker into this map.
            Lightings lightings = markerLightingsMap.get(marker);

            if (selectedMarkers.contains(marker)) {
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(getDeselectedIcon()));
                selectedMarkers.remove(marker);
                Iterator<String> iterator = listSelectedLightings.iterator();
                while (iterator.hasNext()) {
                    String utmPoste = iterator.next();
                    // After a removal the address is looked up again for the earliest pole still
                    // selected, so the address field follows that pole.
                    if (utmPoste.equals(lightings.getIduPoste())) {
                        iterator.remove();
                        mAdapter.update(listSelectedLightings);
                        if (!selectedMarkers.isEmpty()) {
                            Marker firstMarker = selectedMarkers.iterator().next();
                            LatLng firstLatLng = firstMarker.getPosition();

                            viewModel.getAddressXUbication(firstLatLng.latitude, firstLatLng.longitude);
                        }
                    }
                }
                // With no pole left the selection panel and the answers that depend on it are
                // reset, the same reset removePoste and the back button perform.
                if(listSelectedLightings.isEmpty()) {
                    layoutLightingsUbicationBinding.lySelected.setVisibility(View.GONE);
                    layoutLightingsUbicationBinding.etDirection.setText("");
                    layoutLightingsUbicationBinding.rgUbication.clearCheck();
                    layoutLightingsUbicationBinding.rgIsClear.clearCheck();
                }
            } else {
                // The third selection is accepted and also shows AlertApagonDialog; any later
                // attempt only shows that dialog.
                if (listSelectedLightings.size() < 3) {
                    marker.setIcon(BitmapDescriptorFactory.fromBitmap(getSelectedIcon()));
                    selectedMarkers.add(marker);
                    listSelectedLightings.add(lightings.getIduPoste());
                    mAdapter.update(listSelectedLightings);
                    // In full-screen mode the panel stays hidden; leaving full screen shows it
                    // again if poles are selected.
                    if(!isMapFullScreen) layoutLightingsUbicationBinding.lySelected.setVisibility(View.VISIBLE);

                    if (!selectedMarkers.isEmpty()) {
                        Marker firstMarker = selectedMarkers.iterator().next();
                        LatLng firstLatLng = firstMarker.getPosition();

                        viewModel.getAddressXUbication(firstLatLng.latitude, firstLatLng.longitude);
                    }

                    // Only the first selection scrolls the page to the map. post runs after the
                    // pending layout pass, so the offsets include the panel just shown; with
                    // lyInclude top 300 and lyMaps top 120 the scroll goes to 420.
                    if (listSelectedLightings.size() == 1) {
                        LinearLayout lyInclude = binding.lyInclude;
                        LinearLayout lyMaps = layoutLightingsUbicationBinding.lyMaps;
                        NestedScrollView scroll = binding.scroll;

                        scroll.post(() -> {
                            if (!isMapFullScreen) {
                                int y = lyInclude.getTop() + lyMaps.getTop();
                                scroll.smoothScrollTo(0, y);
                            }
                        });
                    }

                    if (listSelectedLightings.size() == 3) {
                        AlertApagonDialog.newInstance()
                                .show(getChildFragmentManager(), "AlertApagonDialog");
                    }
                } else {
                    AlertApagonDialog.newInstance()
                            .show(getChildFragmentManager(), "AlertApagonDialog");
                }
            }
            return true;
        });

        // Also fires after the initial moveCamera; each stop makes the centre the new origin and
        // fetches poles around it, which retrieveListLightings2 adds as markers.
        mMap.setOnCameraIdleListener(()-> {
            CameraPosition cameraPosition = mMap.getCameraPosition();
            LatLng centerLatLng = cameraPosition.target;
            mLatitud = centerLatLng.latitude;
            mLongitud = centerLatLng.longitude;
            viewModel.getListLightings2(mLatitud, mLongitud);
        });

        // The flag is flipped only at the end, so each branch reads the state before the tap:
        // false means enter full screen, true means restore.
        layoutLightingsUbicationBinding.ivZoom.setOnClickListener(v -> {
            if (!isMapFullScreen) {
                layoutLightingsUbicationBinding.ivZoom.setImageResource(R.drawable.ic_zoom_out);
                // Stretches the step container to all four sides of clContainer with no margins so
                // the map panel can fill the screen.
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.lyInclude.getLayoutParams();
                params.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
                params.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                params.topToTop = binding.clContainer.getId();
                params.bottomToBottom = binding.clContainer.getId();
                params.startToStart = binding.clContainer.getId();
                params.endToEnd = binding.clContainer.getId();
                params.setMargins(0, 0, 0, 0);
                binding.lyInclude.setLayoutParams(params);

                ViewGroup.LayoutParams paramsRoot = layoutLightingsUbicationBinding.getRoot().getLayoutParams();
                paramsRoot.width = ViewGroup.LayoutParams.MATCH_PARENT;
                paramsRoot.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutLightingsUbicationBinding.getRoot().setLayoutParams(paramsRoot);

                // Hides the supply number, progress and step header while the map fills the
                // screen.
                binding.tvNroSupply.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.GONE);
                binding.tvStep1.setVisibility(View.GONE);
                binding.tvStep2.setVisibility(View.GONE);
                binding.tvStep3.setVisibility(View.GONE);
                binding.lyCategory.setVisibility(View.GONE);

                ViewGroup.LayoutParams paramsMaps =  layoutLightingsUbicationBinding.lyMaps.getLayoutParams();
                paramsMaps.height = ViewGroup.LayoutParams.MATCH_PARENT;
                paramsMaps.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutLightingsUbicationBinding.lyMaps.setLayoutParams(paramsMaps);

                // Margins can only be cleared when the params support them; otherwise only the
                // size changes.
                if (paramsMaps instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) paramsMaps;
                    marginParams.topMargin = 0;
                    marginParams.rightMargin = 0;
                    marginParams.leftMargin = 0;
                    layoutLightingsUbicationBinding.lyMaps.setLayoutParams(marginParams);
                }

                int verticalPadding = 0;
                layoutLightingsUbicationBinding.clContainer.setPadding(0, verticalPadding, 0, verticalPadding);
                layoutLightingsUbicationBinding.lySelected.setVisibility(View.GONE);
                layoutLightingsUbicationBinding.btReturn.setVisibility(View.GONE);
                layoutLightingsUbicationBinding.btConfirm.setVisibility(View.GONE);
                layoutLightingsUbicationBinding.textView1.setVisibility(View.GONE);
            } else {
                // Restores the normal map: 450dp high, 15dp top margin and 20dp side margins,
                // converted to pixels for the current screen density.
                ViewGroup.LayoutParams paramsMaps =  layoutLightingsUbicationBinding.lyMaps.getLayoutParams();
                int heightInPixels = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        450,
                        getResources().getDisplayMetrics()
                );
                paramsMaps.height = heightInPixels;
                paramsMaps.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutLightingsUbicationBinding.lyMaps.setLayoutParams(paramsMaps);

                if (paramsMaps instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) paramsMaps;
                    int topMarginPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                    int horizontalMarginPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
                    marginParams.topMargin = topMarginPixels;
                    marginParams.rightMargin = horizontalMarginPixels;
                    marginParams.leftMargin = horizontalMarginPixels;
                    layoutLightingsUbicationBinding.lyMaps.setLayoutParams(marginParams);
                }

                int verticalPadding = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        20,
                        getResources().getDisplayMetrics()
                );
                layoutLightingsUbicationBinding.clContainer.setPadding(0, verticalPadding, 0, verticalPadding);

                // The selected-pole panel comes back only if something is selected.
                if(!listSelectedLightings.isEmpty()) {
                    layoutLightingsUbicationBinding.lySelected.setVisibility(View.VISIBLE);
                }
                layoutLightingsUbicationBinding.btReturn.setVisibility(View.VISIBLE);
                layoutLightingsUbicationBinding.btConfirm.setVisibility(View.VISIBLE);
                layoutLightingsUbicationBinding.textView1.setVisibility(View.VISIBLE);

                layoutLightingsUbicationBinding.ivZoom.setImageResource(R.drawable.ic_zoom_in);
                // Puts the step container back under lyCategory and ties its bottom to the parent,
                // with 16dp side margins and a 20dp bottom margin.
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.lyInclude.getLayoutParams();
                params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                params.topToTop = ConstraintLayout.LayoutParams.UNSET;
                params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                params.topToBottom = binding.lyCategory.getId();
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                int horizontalMarginPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
                int bottomMarginPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
                params.setMargins(horizontalMarginPixels, 0, horizontalMarginPixels, bottomMarginPixels);
                binding.lyInclude.setLayoutParams(params);

                ViewGroup.LayoutParams paramsRoot = layoutLightingsUbicationBinding.getRoot().getLayoutParams();
                paramsRoot.width = ViewGroup.LayoutParams.MATCH_PARENT;
                paramsRoot.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutLightingsUbicationBinding.getRoot().setLayoutParams(paramsRoot);

                binding.tvNroSupply.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.tvStep1.setVisibility(View.VISIBLE);
                binding.tvStep2.setVisibility(View.VISIBLE);
                binding.tvStep3.setVisibility(View.VISIBLE);
                binding.lyCategory.setVisibility(View.VISIBLE);
            }
            isMapFullScreen = !isMapFullScreen;
        });

        // Draws the poles loaded before the map existed.
        chargeUbicationsInMap();
    }

    private void blockScrollView() {
        binding.scroll.requestDisallowInterceptTouchEvent(true);
    }

    private void enableScrollView() {
        binding.scroll.requestDisallowInterceptTouchEvent(false);
    }

    /**
     * Needs mMap set by onMapReady. Ids already drawn are collected before the loop: with A and B
     * drawn and a result of B and C, only C gets a marker.
     */
    private void chargeUbicationsInMap() {
        if(viewModel.mListLightings != null && !viewModel.mListLightings.isEmpty()) {
            // The set is built before adding, so two entries with the same id inside one result
            // each get a marker.
            Set<String> existingIds = new HashSet<>();
            for (Lightings lighting : mListLightings) {
                existingIds.add(lighting.getIduPoste());
            }
            for (Lightings lighting : viewModel.mListLightings) {
                if (!existingIds.contains(lighting.getIduPoste())) {
                    LatLng latLng = new LatLng(lighting.getLatitud(), lighting.getLongitud());
                    Marker marker = mMap.addMarker(new MarkerOptions()
                            .position(latLng)
                            .icon(BitmapDescriptorFactory.fromBitmap(getDeselectedIcon())));
                    markerLightingsMap.put(marker, lighting);
                    mListLightings.add(lighting);
                }
            }
        }
    }

    /**
     * Decodes the bitmap on every call; used whenever a marker changes state.
     */
    private Bitmap getSelectedIcon() {
        return BitmapFactory.decodeResource(getResources(), R.drawable.ic_poste_seleccionado);
    }

    private Bitmap getDeselectedIcon() {
        return BitmapFactory.decodeResource(getResources(), R.drawable.ic_poste_no_seleccionado);
    }

    /**
     * True only when every permission from PermissionUtils is granted; an empty list gives true.
     */
    public boolean hasPermission() {
        for (String permission : PermissionUtils.getPermissionLocation()) {
            if (ActivityCompat.checkSelfPermission(requireContext(), permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Uses the fragment's own requestPermissions, so the answer comes back to
     * onRequestPermissionsResult below.
     */
    public void requestPermissions() {
        requestPermissions(PermissionUtils.getPermissionLocation(), RQ_PERMISSIONS_REQUEST);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked directly; hasPermission then re-checks the whole
        // set.
        if (requestCode == RQ_PERMISSIONS_REQUEST && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && hasPermission()) {
                // A supply takes precedence; otherwise only the "actual" selector starts a
                // device-location lookup here.
                if (mSupply != null) {
                    viewModel.getSupplyUbication(mSupply.getNroSupply());
                } else {
                    if(manualOrPoste != null && !manualOrPoste.isEmpty() && manualOrPoste.equals("actual")) {
                        fusedLocationClient.getLastLocation().addOnSuccessListener(location -> {
                            if (location != null) {
                                mLatitud = location.getLatitude();
                                mLongitud = location.getLongitude();
                                viewModel.getListLightings(mLatitud, mLongitud);
                            } else {
                                requestNewLocation();
                            }
                        });
                    }
                }
            } else {
                // On refusal a snackbar offers the app settings and the screen is left at once.
                showSnackBarSettings();
                getParentFragmentManager().popBackStack();
            }
        }
    }

    private void showSnackBarSettings() {
        Snackbar.make(binding.rlContainer, R.string.permission_denied_explanation, Snackbar.LENGTH_LONG)
                .setAction(R.string.settings, v -> {
                    Intent intent = new Intent();
                    intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The settings screen is opened for a fixed package name written here, not
                    // read from the context.
                    Uri uri = Uri.fromParts("package", "com.talnorix.oficinavirtual", null);
                    intent.setData(uri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }).show();
    }

    /**
     * Called by the adapter; removes the id from the list, resets the marker showing it and
     * re-queries the address for the earliest pole still selected.
     */
    private void removePoste(String utmPoste) {
        Iterator<String> iterator = listSelectedLightings.iterator();
        while (iterator.hasNext()) {
            String poste = iterator.next();
            if (poste.equals(utmPoste)) {
                iterator.remove();
                mAdapter.update(listSelectedLightings);
                if(listSelectedLightings.isEmpty()) {
                    layoutLightingsUbicationBinding.lySelected.setVisibility(View.GONE);
                    layoutLightingsUbicationBinding.etDirection.setText("");
                    layoutLightingsUbicationBinding.rgUbication.clearCheck();
                    layoutLightingsUbicationBinding.rgIsClear.clearCheck();
                }

                // Stops at the first marker whose pole id matches, so only one marker is reset per
                // removal.
                for (Map.Entry<Marker, Lightings> entry : markerLightingsMap.entrySet()) {
                    if (entry.getValue().getIduPoste().equals(utmPoste)) {
                        entry.getKey().setIcon(BitmapDescriptorFactory.fromBitmap(getDeselectedIcon()));
                        selectedMarkers.remove(entry.getKey());
                        if (!selectedMarkers.isEmpty()) {
                            Marker firstMarker = selectedMarkers.iterator().next();
                            LatLng firstLatLng = firstMarker.getPosition();

                            viewModel.getAddressXUbication(firstLatLng.latitude, firstLatLng.longitude);
                        }
                        break;
                    }
                }
            }
        }
    }

    private void showTermsConditionDialog() {
        PersonalDataPolicyDialog personalDataPolicyDialog = PersonalDataPolicyDialog.newInstance();
        personalDataPolicyDialog.setListener(this);
        personalDataPolicyDialog.show(getChildFragmentManager(), "PersonalDataPolicyDialog");
    }

    @Override
    public void onAcceptDataPolicy() {
        // setChecked fires the checkbox listener, which re-runs validateInputs.
        layoutLightingsInputBinding.cbTermsConditions.setChecked(true);
    }

    /**
     * Checks run in a fixed order and stop at the first failure: phone empty, phone not exactly 9
     * characters, repeated-digit phone, email empty, name, last name, then email format.
     * "98765432" fails on its length.
     */
    private boolean validateFields() {
        ExView.hideKeyboard(layoutLightingsInputBinding.etEmail);
        // The keyboard is hidden first so the error snackbar is not covered.
        if (getCellPhone().isEmpty()) {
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
            // Numbers made of a 9 followed by one repeated digit are rejected
            showMessage("El número de celular es incorrecto");
            return false;
        } else if (getEmail().isEmpty()) {
            showMessage("Ingrese E-Mail");
            return false;
        } else if (getName().isEmpty()) {
            showMessage("Ingrese nombre");
            return false;
        } else if (getLastName().isEmpty()) {
            showMessage("Ingrese apellido");
            return false;
        } else if (!ExView.isValidEmail(getEmail())) {
            showMessage("Formato de E-Mail no válido");
            return false;
        }
        return true;
    }

    /**
     * Lighter than validateFields: phone length and the repeated-digit rule are left to the click
     * check, while email format and the terms checkbox are required here.
     */
    private void validateInputs() {
        boolean cellPhoneFilled = !getCellPhone().isEmpty();
        boolean emailFilled = !getEmail().isEmpty();
        boolean nameFilled = !getName().isEmpty();
        boolean lastNameFilled = !getLastName().isEmpty();
        boolean isValidEmail = ExView.isValidEmail(getEmail());
        boolean checkTerms = getCheck();
        activeInputsButton(cellPhoneFilled && emailFilled && nameFilled && lastNameFilled && isValidEmail && checkTerms);
    }

    private void activeInputsButton(Boolean activado) {
        layoutLightingsInputBinding.btConfirm.setEnabled(activado);
        if(activado) {
            layoutLightingsInputBinding.btConfirm.setTextColor(Color.parseColor("#263184"));
        } else {
            layoutLightingsInputBinding.btConfirm.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    /**
     * Trimmed field text; input made only of spaces is returned as "".
     */
    private String getName() {
        String text = layoutLightingsInputBinding.etName.getText().toString().trim();
        return text.isEmpty() ? "" : text;
    }

    private String getLastName() {
        String text = layoutLightingsInputBinding.etLastName.getText().toString().trim();
        return text.isEmpty() ? "" : text;
    }

    private String getCellPhone() {
        String text = layoutLightingsInputBinding.etCellPhone.getText().toString().trim();
        return text.isEmpty() ? "" : text;
    }

    private String getEmail() {
        String text = layoutLightingsInputBinding.etEmail.getText().toString().trim();
        return text.isEmpty() ? "" : text;
    }

    private Boolean getCheck() {
        return layoutLightingsInputBinding.cbTermsConditions.isChecked();
    }

    /**
     * The spinner's selected item as trimmed text, or "" when nothing is selected.
     */
    private String getDistrito() {
        Object selectedItem = layoutLightingsUbicationInputBinding.spDistrito.getSelectedItem();
        return selectedItem != null ? selectedItem.toString().trim() : "";
    }

    private String getCalle() {
        String text = layoutLightingsUbicationInputBinding.etCalle.getText().toString().trim();
        return text.isEmpty() ? "" : text;
    }

    private String getNumero() {
        String text = layoutLightingsUbicationInputBinding.etNumber.getText().toString().trim();
        return text.isEmpty() ? "" : text;
    }

    /**
     * Joins the parts with the fixed city and country: street "Los Pinos", number "120" and
     * district "Surco" give "Los Pinos 120, Surco, Lima, Perú".
     */
    private void buscarUbicacionPorTexto() {
        String direccionCompleta = getCalle() + " " + getNumero() + ", " + getDistrito() + ", Lima, Perú";
        viewModel.getUbicationXAddress(direccionCompleta);
    }

    private void showMessage(String mensaje) {
        ExView.showSnackErrorShort(mensaje, binding.rlContainer);
    }

    /**
     * Every caller reaches here only after hasPermission or a granted permission result, which is
     * why the lint check is suppressed.
     */
    @SuppressLint("MissingPermission")
    private void requestNewLocation() {
        // High accuracy with a 10 s interval and 5 s fastest rate; updates are removed after the
        // first non-null fix, so this acts as a single-shot request.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);

        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(@NonNull LocationResult locationResult) {
                Location location = locationResult.getLastLocation();
                if (location != null) {
                    mLatitud = location.getLatitude();
                    mLongitud = location.getLongitude();
                    viewModel.getListLightings(mLatitud, mLongitud);
                    // this refers to the callback, which unregisters itself once it has a
                    // location.
                    fusedLocationClient.removeLocationUpdates(this);
                }
            }
        };
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    /**
     * Every screen event carries the same "Flujo" value so the steps can be grouped together.
     */
    private void sendEventsScreen(String screenClass) {
        Bundle params = new Bundle();
        params.putString("screen_class", screenClass);
        params.putString("Flujo", "alumbrado_publico");
        ExGH.sendEventAnalytics(requireContext(), "screen_view", params);
    }

    /**
     * Button events carry the step zone and the button label, under a shared event name and flow.
     */
    private void sendEventsButtons(String zona, String cta) {
        Bundle params = new Bundle();
        params.putString("TipoEvento", "interaccion");
        params.putString("TipoElemento", "boton");
        params.putString("Zona", zona);
        params.putString("Flujo", "alumbrado_publico");
        params.putString("CTA", cta);

        ExGH.sendEventAnalytics(requireContext(), "seleccion_botones", params);
    }
}
