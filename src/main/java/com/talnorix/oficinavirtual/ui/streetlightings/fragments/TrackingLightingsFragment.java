/*
 * Shows the progress of a public-lighting service order, found by attention code, as a four-step
 * tracker with a map of the affected poles. The code comes either from the fragment arguments,
 * which triggers an immediate lookup, or from the text field and button, which trigger the same
 * view-model request. The single success observer swaps the input layout for the tracking layout,
 * fills the texts, styles the steps and only then requests the map. When the map arrives,
 * onMapReady centres it on the first pole, adds one marker per pole and asks for location
 * permission if needed. Map gestures and the enclosing scroll view share touches through the
 * camera listeners.
 */
package com.talnorix.oficinavirtual.ui.streetlightings.fragments;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.snackbar.Snackbar;
import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.data.model.publiclightings.Lightings;
import com.talnorix.oficinavirtual.data.repository.publiclightings.PublicLightingsRepository;
import com.talnorix.oficinavirtual.data.repository.supply.SupplyRepository;
import com.talnorix.oficinavirtual.databinding.FragmentTrackingLightingsBinding;
import com.talnorix.oficinavirtual.ui.streetlightings.dialog.CarruselPostesDialog;
import com.talnorix.oficinavirtual.ui.streetlightings.viewmodel.StreetLightingsViewModel;
import com.talnorix.oficinavirtual.util.extensions.ExFactory;
import com.talnorix.oficinavirtual.util.extensions.ExGH;
import com.talnorix.oficinavirtual.util.extensions.ExView;
import com.talnorix.oficinavirtual.util.media.PermissionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrackingLightingsFragment extends Fragment implements OnMapReadyCallback {

    /**
     * Request code for location permission request.
     */
    private static final int RQ_PERMISSIONS_REQUEST = 777;

    /**
     * View binding created in onCreateView; every view access in this fragment goes through it.
     */
    private FragmentTrackingLightingsBinding binding;
    /**
     * Scoped to this fragment through ViewModelProvider; its LiveData fields drive all screen
     * updates.
     */
    private StreetLightingsViewModel viewModel;

    /**
     * Stays null until onMapReady runs, so the permission result handler relies on onMapReady
     * having run before requestPermissions was called.
     */
    private GoogleMap mMap = null;
    private final Map<Marker, Lightings> markerLightingsMap = new HashMap<>();

    /**
     * Attention code passed in the arguments; when it is present, setupUI starts the lookup
     * without user input.
     */
    private String mCodeAtention = null;

    /**
     * Replaced wholesale by the lighting list of each successful response; addMarkersToMap reads
     * it when the map is ready.
     */
    private List<Lightings> listSelectedLightingsitem = new ArrayList<>();
    /**
     * Latitude and longitude of the first lighting in the response, used as the initial camera
     * target; both must be set before onMapReady runs.
     */
    private Double mLatitud;
    private Double mLongitud;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTrackingLightingsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The factory wraps a view model built on a SupplyRepository and a
        // PublicLightingsRepository.
        viewModel = new ViewModelProvider(this, new ExFactory().createFactory(new StreetLightingsViewModel(new SupplyRepository(), new PublicLightingsRepository()))).get(StreetLightingsViewModel.class);

        // verifyExtras must run before setupUI, which reads the mCodeAtention it sets.
        verifyExtras();
        setupObservers();
        setupUI();
        setupEvents();
    }

    private void verifyExtras() {
        Bundle args = getArguments();
        if(args != null) {
            // Stays null when the key is missing, which leaves the screen in input mode.
            mCodeAtention = args.getString("code_atention_arg");
        }
    }

    private void setupObservers() {
        // Null values are ignored; each non-null response redraws the tracking layout from
        // scratch.
        viewModel.retrieveAtentionLightings.observe(getViewLifecycleOwner(), item -> {
            if (item != null){

                binding.lyInput.setVisibility(View.GONE);
                binding.lyTracking.setVisibility(View.VISIBLE);

                binding.tvAddress.setText("C\u00f3digo atenci\u00f3n " + item.getAtentioncode());
                binding.tvSchedule.setText(item.getDate());

                // The list must hold at least one entry, because its first element supplies the
                // map centre.
                listSelectedLightingsitem = item.getLstLightings();
                mLatitud = listSelectedLightingsitem.get(0).getLatitud();
                mLongitud = listSelectedLightingsitem.get(0).getLongitud();
                loadStage(item.getStage());

                // getMapAsync is requested only after the coordinates are stored, so onMapReady
                // always finds them set.
                SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
                if (mapFragment != null) {
                    mapFragment.getMapAsync(this);
                }

                // From API 24 (N) the flag-taking overload is used, since the single-argument form
                // is deprecated there; older devices only have the single-argument form.
                final Spanned spanned = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? Html.fromHtml(item.getMessage(), Html.FROM_HTML_MODE_LEGACY)
                        : Html.fromHtml(item.getMessage());

                binding.tvLastUpdateDescription.setText(spanned);

                // Stage "3" is the final step: the label and schedule are hidden and the message
                // switches to the regular font, while loadStage has already hidden the map.
                if(item.getStage().equals("3")){
                    binding.textView2.setVisibility(View.GONE);
                    binding.tvSchedule.setVisibility((View.GONE));
                    final Typeface typeface = ResourcesCompat.getFont(requireContext(), R.font.inter_regular);
                    binding.tvLastUpdateDescription.setTypeface(typeface);
                }

            }
        });

        // Errors, loading state and logout are each forwarded only when non-null; the loading flag
        // toggles the progress bar between visible and gone.
        viewModel.messageError.observe(getViewLifecycleOwner(), message -> {if (message != null) ExView.showSnackErrorShort(message, binding.rlContainer);});

        viewModel.isLoading.observe(getViewLifecycleOwner(), isLoader -> {if (isLoader != null) binding.pb.setVisibility(isLoader ? View.VISIBLE : View.GONE);});

        viewModel.logout.observe(getViewLifecycleOwner(), message -> {if (message != null) ExView.onLogout(requireContext(), message);});

    }

    private void setupUI() {
        // Input mode is the default state; it is replaced by the tracking layout only when a
        // response arrives.
        binding.tvAddress.setText("Ingresa tu c\u00f3digo de atenci\u00f3n para verificar el estado de tu orden t\u00e9cnica:");
        binding.lyInput.setVisibility(View.VISIBLE);
        binding.lyTracking.setVisibility(View.GONE);

        // With a code from the arguments, a screen event is logged and the request starts at once;
        // its result comes back through the observer set up earlier.
        if (mCodeAtention != null){
            sendEventsScreen("alumbrado_publico_seguimiento");
            binding.tvAddress.setText("C\u00f3digo atenci\u00f3n " + mCodeAtention);
            viewModel.getAtentionLightings(mCodeAtention);
        }
    }

    private void setupEvents() {
        // The pole carousel dialog is opened from the child fragment manager under a fixed tag.
        binding.ivSeePostes.setOnClickListener(v -> CarruselPostesDialog.newInstance().show(getChildFragmentManager(), "CarruselPostesDialog"));
        // The request is sent only when validateFields accepts the trimmed input.
        binding.btAssociate.setOnClickListener(view -> {if (validateFields()) viewModel.getAtentionLightings(getName());});
    }

    @Override
    public void onMapReady(@NonNull GoogleMap map) {
        // Keeps the map so the permission callback can turn on the my-location layer later.
        mMap = map;

        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

        mMap.getUiSettings().setZoomControlsEnabled(true);
        mMap.getUiSettings().setZoomGesturesEnabled(true); // SUPPORT FOR GESTURES (ZOOM, MOVE, ETC)
        mMap.getUiSettings().setCompassEnabled(true);
        mMap.getUiSettings().setScrollGesturesEnabled (true);
        mMap.getUiSettings().setScrollGesturesEnabledDuringRotateOrZoom(true);

        // With the permissions already granted, the my-location layer is turned on at once;
        // otherwise it is turned on only after a grant that arrives through onRequestPermissionsResult.
        if (hasPermission()) {
            mMap.setMyLocationEnabled(true);
        } else {
            requestPermissions();
        }

        // Location updates are received but not used.
        mMap.setOnMyLocationChangeListener(location -> { });


        // Example: a first pole at (-12.05, -77.04) puts the camera there at zoom 18, close to
        // street level.
        LatLng defaultLocation = new LatLng(mLatitud, mLongitud);
        float zoomLevel = 18.0f; // Puedes ajustar el nivel de zoom inicial
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLocation, zoomLevel));

        // Camera move listeners toggle the scroll view's touch interception.
        mMap.setOnCameraMoveStartedListener(reason -> { // Se mueve el mapa con el dedo -> bloquea scroll
            // Only user gestures block the parent scroll view; camera moves started by the API or
            // by animations leave scrolling as it is.
            if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) blockScrollView();
        });
        // Scrolling of the parent view is handed back when a camera move is cancelled.
        mMap.setOnCameraMoveCanceledListener(this::enableScrollView); // Se queda quieto el mapa -> desbloquea scroll

        // Markers are added last, after the camera has been placed.
        addMarkersToMap();

    }

    private void addMarkersToMap() {
        // Each lighting gets its own marker with the same selected-pole icon; markers are not
        // recorded in markerLightingsMap.
        for (Lightings stateLocation : listSelectedLightingsitem) {
            LatLng latLng = new LatLng(stateLocation.getLatitud(), stateLocation.getLongitud());
            Bitmap selectedMarker = getSelectedIcon();
            mMap.addMarker(new MarkerOptions()
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(selectedMarker)));
        }
    }

    private void blockScrollView() {
        // While true, the NestedScrollView does not intercept touches, so map drags are not taken
        // over by vertical scrolling.
        binding.nestedScrollView.requestDisallowInterceptTouchEvent(true);
    }

    private void enableScrollView() {
        binding.nestedScrollView.requestDisallowInterceptTouchEvent(false);
    }

    private Bitmap getSelectedIcon() {
        // The drawable is decoded again on every call, once per marker.
        Bitmap originalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_poste_seleccionado);
        return originalBitmap;
    }

    /**
     * Check if the location permissions are granted.
     *
     * @return <code>true</code> if every location permission was granted, <code>false</code> otherwise
     */
    public boolean hasPermission() {
        // Stops at the first permission not granted; an empty permission list counts as granted.
        for (String permission: PermissionUtils.getPermissionLocation()) {
            if (ActivityCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void requestPermissions() {
        // Calls the Fragment overload with the permission array, so the result comes back to
        // onRequestPermissionsResult below with RQ_PERMISSIONS_REQUEST.
        requestPermissions(PermissionUtils.getPermissionLocation(), RQ_PERMISSIONS_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Results for other request codes are ignored.
        if (requestCode == RQ_PERMISSIONS_REQUEST) {
            // Check if the only required permission has been granted
            if (grantResults.length > 0) {
                // Location permission has been granted
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mMap.setMyLocationEnabled(true);
                    return;
                } else {
                    showSnackBarSettings();
                }
            }

        }
    }

    private void showSnackBarSettings() {
        // The snackbar action opens the system app-details screen for the package named here, so
        // the user can grant the permission by hand.
        Snackbar.make(binding.rlContainer, R.string.permission_denied_explanation, Snackbar.LENGTH_LONG)
                .setAction(R.string.settings, view -> {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", "com.talnorix.oficinavirtual", null);
                    intent.setData(uri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                })
                .show();
    }

    private boolean validateFields() {
        // The keyboard is hidden before the check, so an error snackbar is not covered by it.
        ExView.hideKeyboard(binding.etName);

        // An input made only of spaces is trimmed to empty and rejected with a message.
        if (getName().isEmpty()) {
            showMessage("Ingrese su c\u00f3digo de atenci\u00f3n");
            return false;
        }

        return true;
    }

    private String getName() {
        // Surrounding whitespace is removed before the code is validated or sent.
        String name = binding.etName.getText().toString().trim();
        return name.isEmpty() ? "" : name;
    }

    private void showMessage(String message) {
        ExView.showSnackErrorShort(message, binding.rlContainer);
    }


    /**
     * Stages "0" to "3" mark the current step as selected, earlier steps as checked and later
     * steps as not selected; any other value leaves the tracker unchanged.
     */
    private void loadStage(String stage){
        switch (stage){
            case "0":
                changeStateSelected(binding.tvStep1);
                changeStateNotSelected(binding.tvStep2);
                changeStateNotSelected(binding.tvStep3);
                changeStateNotSelected(binding.tvStep4);

                changeTitleSelected(binding.tvTitleStep1);
                changeTitleNotSelected(binding.tvTitleStep2);
                changeTitleNotSelected(binding.tvTitleStep3);
                changeTitleNotSelected(binding.tvTitleStep4);

                // Stage "0" fills the bar to 15 percent, stage "1" to 50, stage "2" to 85 and
                // stage "3" to 100.
                animateProgress(15);
                break;

            case "1":
                changeStateCheck(binding.tvStep1);
                changeStateSelected(binding.tvStep2);
                changeStateNotSelected(binding.tvStep3);
                changeStateNotSelected(binding.tvStep4);

                changeTitlePastSelected(binding.tvTitleStep1);
                changeTitleSelected(binding.tvTitleStep2);
                changeTitleNotSelected(binding.tvTitleStep3);
                changeTitleNotSelected(binding.tvTitleStep4);

                animateProgress(50);
                break;

            case "2":
                changeStateCheck(binding.tvStep1);
                changeStateCheck(binding.tvStep2);
                changeStateSelected(binding.tvStep3);
                changeStateNotSelected(binding.tvStep4);

                changeTitlePastSelected(binding.tvTitleStep1);
                changeTitlePastSelected(binding.tvTitleStep2);
                changeTitleSelected(binding.tvTitleStep3);
                changeTitleNotSelected(binding.tvTitleStep4);
                animateProgress(85);
                break;

            case "3":
                changeStateCheck(binding.tvStep1);
                changeStateCheck(binding.tvStep2);
                changeStateCheck(binding.tvStep3);
                changeStateSelected(binding.tvStep4);

                changeTitlePastSelected(binding.tvTitleStep1);
                changeTitlePastSelected(binding.tvTitleStep2);
                changeTitlePastSelected(binding.tvTitleStep3);
                changeTitleSelected(binding.tvTitleStep4);
                // Only the final stage hides the map container.
                binding.lyMap.setVisibility(View.GONE);

                animateProgress(100);
                break;
        }
    }

    private void animateProgress(int progress){
        int duration;

        // Duration grows with the target: 15 gives 2000 ms, 85 gives 4500 ms and 100 gives 6000
        // ms, while 50 matches no branch and falls to the 3000 ms default.
        if (progress <= 15) {
            duration = 2000;
        } else if (progress > 50 && progress <= 85) {
            duration = 4500;
        } else if (progress > 85 && progress <= 100) {
            duration = 6000;
        } else {
            duration = 3000;
        }

        // Animates the bar's progress property from 0 each time, so a repeated lookup replays the
        // fill from empty.
        ObjectAnimator animation = ObjectAnimator.ofInt(binding.progressBar, "progress", 0, progress);
        animation.setDuration(duration); // Set the duration of the animation in milliseconds
        animation.start();
    }

    private void changeStateSelected(TextView item){
        // Blue outlined circle with navy text marks the current step.
        item.setBackgroundResource(R.drawable.ic_circle_border_blue);
        item.setTextColor(getResources().getColor(R.color.colorNavyBlue));
    }

    private void changeStateNotSelected(TextView item){
        // Gray circle with gray text marks a step not yet reached.
        item.setBackgroundResource(R.drawable.ic_circle_gray_25);
        item.setTextColor(getResources().getColor(R.color.colorGray));
    }

    private void changeStateCheck(TextView item){
        item.setBackgroundResource(R.drawable.ic_check_blue_circle);
        // The number is cleared so that only the check drawable shows for a completed step.
        item.setText("");
    }

    private void changeTitleSelected(TextView item){
        item.setBackgroundResource(R.drawable.bg_light_gray_eb_corner_top_8);
        // The bold face is set only here; the other title styles leave the typeface as they find
        // it.
        item.setTypeface(null, Typeface.BOLD);
        item.setTextColor(Color.parseColor("#000000")); // Color negro
    }

    private void changeTitleNotSelected(TextView item){
        // A white background with light gray text marks a title for a step not yet reached.
        item.setBackgroundResource(R.drawable.bg_white_corner_top_8);
        item.setTextColor(Color.parseColor("#B3B3B3")); // Color gris
    }

    private void changeTitlePastSelected(TextView item){
        // Completed steps get a lighter gray background than the current step, with the same black
        // text.
        item.setBackgroundResource(R.drawable.bg_light_gray_f7_corner_top_8);
        item.setTextColor(Color.parseColor("#000000")); // Color negro
    }

    private void sendEventsScreen(String event){
        final Bundle bundle = new Bundle();
        // The event carries the screen name and a fixed flow value and is sent under the name
        // screen_view.
        bundle.putString("screen_class", event);
        bundle.putString("Flujo", "alumbrado_publico");
        ExGH.sendEventAnalytics(requireContext(), "screen_view", bundle);
    }
}
