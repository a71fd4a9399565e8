/*
 * Shows a scheduled power cut for one supply: it reads the interrupt and supply from the fragment
 * arguments, fills in district, time range and state, and draws the affected area and the supply's
 * location on a map. onViewCreated runs verifyExtras before setupUI, and setupUI starts the
 * asynchronous map load, so onMapReady finds mInterrupt already read. A single banner either
 * points to a debt cut, handled by the hosting dashboard through MenuOptionListener, or, once the
 * cut is finished and there is no debt cut, leads to the home technical-failure steps. The
 * banner's click handler repeats the same court test to choose its target, and every navigation
 * replaces this fragment in its own container and keeps it on the back stack.
 */
package com.talnorix.oficinavirtual.ui.emergency.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.material.snackbar.Snackbar;
import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.data.model.location.LocationLatLong;
import com.talnorix.oficinavirtual.data.model.supply.Supply;
import com.talnorix.oficinavirtual.data.model.supply.SupplyInterrupt;
import com.talnorix.oficinavirtual.data.repository.enums.BundleKeyEnum;
import com.talnorix.oficinavirtual.databinding.ActivityMaintenanceOutageBinding;
import com.talnorix.oficinavirtual.ui.dashboard.DashboardActivity;
import com.talnorix.oficinavirtual.ui.dashboard.interfaces.MenuOptionListener;
import com.talnorix.oficinavirtual.ui.streetlightings.fragments.StreetlightsOptionsFragment;
import com.talnorix.oficinavirtual.util.extensions.ExGH;
import com.talnorix.oficinavirtual.util.extensions.ExView;
import com.talnorix.oficinavirtual.util.media.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

public class MaintenanceOutageFragment extends Fragment implements OnMapReadyCallback {
    private ActivityMaintenanceOutageBinding binding;
    /**
     * Filled only from the arguments; stays null when none were given, and each later use either
     * checks for null or sits inside a catch.
     */
    private Supply mSupply = null;
    private SupplyInterrupt mInterrupt = null;

    /**
     * Set only in onMapReady; the permission result handler and both drawing methods use it
     * without a null check, so they depend on the map having loaded first.
     */
    private GoogleMap mMap = null;
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; results
     * carrying any other code are ignored here.
     */
    private final static int RQ_PERMISSIONS_REQUEST = 777;
    /**
     * Non-null only while attached to a DashboardActivity; in any other host the debt banner click
     * does nothing.
     */
    private MenuOptionListener onMenu = null;

    public MaintenanceOutageFragment() {}

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = ActivityMaintenanceOutageBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Sent on every view creation, so returning to this screen from the back stack logs
        // another screen_view.
        Bundle bundleScreenActionAnalytics = new Bundle();
        bundleScreenActionAnalytics.putString("screen_class", "emergencias_corte_programado");
        bundleScreenActionAnalytics.putString("Flujo", "corte_de_luz");
        ExGH.sendEventAnalytics(requireContext(), "screen_view", bundleScreenActionAnalytics);


        // Order matters: setupUI reads mInterrupt, so the arguments must be read first.
        verifyExtras();
        setupObservers();
        setupUI();
        setupEvents();

    }

    private void verifyExtras() {
        Bundle extras = getArguments();

        if (extras != null) {
            // The same literal key is used when this file and TechnicalFailureFragment pass the
            // interrupt on, so the keys must stay in step.
            mInterrupt = (SupplyInterrupt) extras.getSerializable("emergency_interrupt_arg");
            mSupply = (Supply) extras.getSerializable(BundleKeyEnum.SUPPLY.getKey());

        }
    }

    private void setupObservers() {
    }

    private void setupUI() {
        loadGoogleMap();

        // Span offsets are fixed character positions in the literal; changing the wording without
        // recomputing them moves the bold and colored ranges, and an end past the text length
        // makes setSpan throw.
        SpannableString str = new SpannableString("Te informamos que, además cuentas con un corte por deuda. Para más información, haz clic aquí.");
        str.setSpan(new StyleSpan(Typeface.BOLD), 26, 57, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new StyleSpan(Typeface.BOLD), 89, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new ForegroundColorSpan(Color.parseColor("#263184")), 89, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Alternative banner text used only when the cut is finished and there is no debt cut;
        // everything from offset 47 to the end is bold and colored as a link.
        SpannableString strMessage = new SpannableString("Si presentas falta de energía en tu domicilio, ingresa aquí.");
        strMessage.setSpan(new StyleSpan(Typeface.BOLD), 47, strMessage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        strMessage.setSpan(new ForegroundColorSpan(Color.parseColor("#263184")), 47, strMessage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (mInterrupt != null) {
            binding.tvDistrict.setText(mInterrupt.getScheduled().getAffectedDistricts());
            binding.tvDuration.setText("De " + mInterrupt.getScheduled().getStartTime() + " a " + mInterrupt.getScheduled().getEndTime());
            binding.tvState.setText(mInterrupt.getScheduled().getState());

            // The banner first shows only when the court has a non-empty title; with no court it
            // is hidden here but may be reshown below.
            binding.lyDebt.setVisibility(mInterrupt.getCourt() != null && !mInterrupt.getCourt().getTitle().equals("") ? View.VISIBLE : View.GONE);
            binding.tvDebt.setText(str);

            // Both spellings of the finished state are accepted; in that case, with no debt cut,
            // the banner is reused with the technical-failure message, which the click handler
            // below sends to TechnicalFailureFragment.
            if ((mInterrupt.getScheduled().getState().equals("FINALIZADO") || mInterrupt.getScheduled().getState().equals("Finalizado")) && (mInterrupt.getCourt() == null || mInterrupt.getCourt().getTitle().equals(""))) {
                binding.lyDebt.setVisibility(View.VISIBLE);
                binding.tvDebt.setText(strMessage);
            }
        }
    }

    private void loadGoogleMap() {
        FragmentManager fm = getChildFragmentManager();
        // The map is a child fragment declared in the layout; if it is not found, onMapReady never
        // runs and neither the area nor the marker is drawn.
        SupportMapFragment mapFragment = (SupportMapFragment) fm.findFragmentById(R.id.map);

        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
    }

    private void setupEvents() {

        binding.btProblem.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("TipoEvento", "interaccion");
            bundle.putString("TipoElemento", "boton");
            bundle.putString("Zona", "emergencias_corte_programado");
            bundle.putString("Flujo", "corte_de_luz");
            bundle.putString("CTA", "conocer que ocurre con el alumbrado público");
            ExGH.sendEventAnalytics(requireContext(), "seleccion_botones", bundle);

            goToStreetLighting();
        });

        binding.tvDebt.setOnClickListener(view -> {

            // Same court test as in setupUI, so the click target matches the text shown: a debt
            // cut asks the dashboard to open menu entry 1, otherwise the technical-failure screen
            // opens.
            if (mInterrupt != null && mInterrupt.getCourt() != null && !mInterrupt.getCourt().getTitle().equals("")) {
                if (this.onMenu != null) {
                    this.onMenu.onSelectedMenu(1);
                }
            } else {
                if (mInterrupt != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("emergency_interrupt_arg", mInterrupt);
                    bundle.putSerializable(BundleKeyEnum.SUPPLY.getKey(), mSupply);

                    Fragment fragment = new TechnicalFailureFragment();
                    fragment.setArguments(bundle);

                    // The container is found through the parent view of this fragment's root, so
                    // the new fragment takes this one's place; addToBackStack lets back return
                    // here.
                    getParentFragmentManager().beginTransaction()
                        .replace(((ViewGroup) binding.getRoot().getParent()).getId(), fragment)
                        .addToBackStack(null)
                        .commit();
                }
            }
        });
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

        // The my-location layer needs location permission; without it the request is started and
        // onRequestPermissionsResult turns the layer on if the user grants it.
        if (hasPermission()) {
            mMap.setMyLocationEnabled(true);

        } else {
            requestPermissions();
        }
        // The polygon is drawn first and frames the camera on the affected area; addLocation moves
        // the camera to the marker only when there is no polygon, so the two never compete.
        addPolygon();
        this.addLocation();
    }

    public void addLocation() {
        try {
            // Only the exact strings "0" and "0.0" count as missing coordinates; any other value
            // is parsed and plotted. A null mInterrupt throws here and is caught below, so no
            // marker is added.
            if (!mInterrupt.getLatitudeSupply().equals("0.0") && !mInterrupt.getLongitudeSupply().equals("0.0") && !mInterrupt.getLatitudeSupply().equals("0") && !mInterrupt.getLongitudeSupply().equals("0")) {
                double latitude = ExView.toDouble(mInterrupt.getLatitudeSupply());
                double longitude = ExView.toDouble(mInterrupt.getLongitudeSupply());

                LatLng sydney = new LatLng(latitude, longitude);
                MarkerOptions markerOptions = new MarkerOptions().position(sydney);
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_location));
                Marker marker = mMap.addMarker(markerOptions);

                // Zoom 15 centers on the supply only when no affected area was drawn to frame the
                // view.
                if (mInterrupt.getScheduled().getCoordinate().isEmpty()) {
                    mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(sydney, 15));
                }

                marker.showInfoWindow();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addPolygon() {
        try {
            if (mInterrupt != null) {
                PolygonOptions rectOptions = new PolygonOptions();
                List<LatLng> latLngList = new ArrayList<>();
                LatLngBounds.Builder builder = new LatLngBounds.Builder();

                // With an empty coordinate list the polygon is added with no points and the bounds
                // builder has nothing included.
                if (!mInterrupt.getScheduled().getCoordinate().isEmpty()) {
                    for (LocationLatLong location : mInterrupt.getScheduled().getCoordinate()) {
                        LatLng newLatLng = new LatLng(ExView.toDouble(location.getLatitude()), ExView.toDouble(location.getLongitude()));
                        latLngList.add(newLatLng);
                        builder.include(newLatLng);
                    }
                }

                rectOptions.addAll(latLngList);
                rectOptions.strokeWidth(5);
                rectOptions.strokeColor(ContextCompat.getColor(requireContext(), R.color.colorDarkBlue33));
                rectOptions.fillColor(ContextCompat.getColor(requireContext(), R.color.colorDarkBluetransparent));
                rectOptions.zIndex(1);
                mMap.addPolygon(rectOptions);

                // Padding of 120 pixels keeps the polygon edges off the screen border; building
                // bounds with no points throws, which the catch below absorbs, leaving the camera
                // to addLocation.
                CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), 120);
                mMap.animateCamera(cu);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every permission in the list must be granted; an empty list returns true.
     */
    public boolean hasPermission() {
        for (String permission : PermissionUtils.getPermissionLocation()) {
            if (ActivityCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    public void requestPermissions() {
        requestPermissions(PermissionUtils.getPermissionLocation(), RQ_PERMISSIONS_REQUEST);
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == RQ_PERMISSIONS_REQUEST) {
            if (grantResults.length > 0) {
                // Only the first entry of grantResults decides; mMap is non-null here because the
                // request is only issued from onMapReady.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) { // Permission is granted
                    mMap.setMyLocationEnabled(true);

                } else {
                    showSnackBarSettings();
                }
            }
        }
    }

    /**
     * The Settings action opens this app's system details page, where a permission denied with
     * "don't ask again" can still be granted; NEW_TASK starts it in its own task.
     */
    private void showSnackBarSettings() {
        Snackbar snackbar = Snackbar.make(binding.rlContainer, R.string.permission_denied_explanation, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.settings, view -> {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", "com.talnorix.oficinavirtual", null);
            intent.setData(uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }).show();
    }

    /**
     * The host activity is kept as the menu listener only when it is a DashboardActivity.
     */
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof DashboardActivity) {
            onMenu = (DashboardActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the click handler cannot call into an activity this fragment has left.
        onMenu = null;
    }

    /**
     * Does nothing when no supply was passed, since the street-lighting screen needs it.
     */
    private void goToStreetLighting() {
        if (mSupply != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(BundleKeyEnum.SUPPLY.getKey(), mSupply);

            Fragment fragment = new StreetlightsOptionsFragment();
            fragment.setArguments(bundle);

            getParentFragmentManager().beginTransaction()
                .replace(((ViewGroup) binding.getRoot().getParent()).getId(), fragment)
                .addToBackStack(null)
                .commit();
        }
    }
}
