/*
 * Shows the detail screen for an unforeseen power interruption from a SupplyInterrupt passed in
 * the fragment arguments. It fills the text views, draws a four-step progress tracker and lays out
 * the map with the affected area and the supply's location. onViewCreated logs analytics, then
 * reads the arguments before building the UI, because setupUI, the map callbacks and the click
 * handlers all read mInterrupt and mSupply. Once the child SupportMapFragment is ready, onMapReady
 * draws the polygon and then the marker. The debt row and the street-lighting button each replace
 * this screen, in the container that holds it, with another fragment pushed on the back stack.
 */
package com.talnorix.oficinavirtual.ui.emergency.fragments;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.talnorix.oficinavirtual.databinding.ActivityUnforeseenInterruptionBinding;
import com.talnorix.oficinavirtual.ui.dashboard.DashboardActivity;
import com.talnorix.oficinavirtual.ui.dashboard.interfaces.MenuOptionListener;
import com.talnorix.oficinavirtual.ui.streetlightings.fragments.StreetlightsOptionsFragment;
import com.talnorix.oficinavirtual.util.extensions.ExGH;
import com.talnorix.oficinavirtual.util.extensions.ExView;
import com.talnorix.oficinavirtual.util.media.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

public class UnforeseenInterruptionFragment extends Fragment implements OnMapReadyCallback {

    /**
     * View binding set in onCreateView; every later method reaches the layout through it.
     */
    private ActivityUnforeseenInterruptionBinding binding;
    private SupplyInterrupt mInterrupt = null;
    /**
     * Stays null until onMapReady runs, so map work happens only from that callback or from the
     * permission result it can trigger.
     */
    private GoogleMap mMap = null;
    /**
     * Request code that lets onRequestPermissionsResult tell apart the location request made from
     * onMapReady.
     */
    private static final int RQ_PERMISSIONS_REQUEST = 777;
    /**
     * Set only when the host is a DashboardActivity; cleared in onDetach so the listener never
     * outlives the attachment.
     */
    private MenuOptionListener onMenu = null;
    private Supply mSupply = null;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = ActivityUnforeseenInterruptionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Logs a screen_view event tagged with this screen and the power-cut flow each time the
        // view is created.
        Bundle b = new Bundle();
        b.putString("screen_class", "emergencias_interrupcion_imprevista");
        b.putString("Flujo", "corte_de_luz");
        ExGH.sendEventAnalytics(requireContext(), "screen_view", b);

        // Must run before setupUI, which reads the interrupt and supply these arguments provide.
        verifyExtras();
        setupUI();
        setupEvents();
    }

    private void verifyExtras() {
        final Bundle argument = this.getArguments();

        // With no arguments both fields stay null; setupUI then skips filling the texts and
        // goToStreetLighting does nothing.
        if (argument != null) {
            mInterrupt = (SupplyInterrupt) argument.getSerializable("emergency_interrupt_arg");
            mSupply = (Supply) argument.getSerializable(BundleKeyEnum.SUPPLY.getKey());
        }
    }

    private void setupUI() {
        // Span offsets below are fixed to this exact text: 26 to 57 covers "cuentas con un corte
        // por deuda." and 89 to the end covers "aquí.", so changing the wording means recounting
        // them.
        String messageDebt = "Te informamos que, además cuentas con un corte por deuda. Para más información, haz clic aquí.";

        SpannableString stringDebt = new SpannableString(messageDebt);
        stringDebt.setSpan(new StyleSpan(Typeface.BOLD), 26, 57, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringDebt.setSpan(new StyleSpan(Typeface.BOLD), 89, stringDebt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringDebt.setSpan(new ForegroundColorSpan(Color.parseColor("#263184")), 89, stringDebt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Offset 47 is where "ingresa aquí." starts, which becomes the bold, coloured link part.
        String message = "Si presentas falta de energía en tu domicilio, ingresa aquí.";
        SpannableString webText = new SpannableString(message);
        webText.setSpan(new StyleSpan(Typeface.BOLD), 47, webText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        webText.setSpan(new ForegroundColorSpan(Color.parseColor("#263184")), 47, webText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Finds the map fragment declared in this fragment's layout; onMapReady is called on this
        // instance once the map loads.
        SupportMapFragment fragmentMap = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        if (fragmentMap != null) {
            fragmentMap.getMapAsync(this);
        }

        if (null != mInterrupt) {
            binding.tvMaximumSchedule.setText("HORARIO ESTIMADO DE REPOSICIÓN DEL SERVICIO: " + mInterrupt.getUnforeseen().getEstimatedRepositionTime());
            binding.tvLastUpdate.setText("Última actualización " + mInterrupt.getUnforeseen().getLastUpdatedSchedule());
            binding.tvLastUpdateDescription.setText(mInterrupt.getUnforeseen().getLastUpdate());
            binding.tvAffectedDistricts.setText(mInterrupt.getUnforeseen().getAffectedDistricts());
            binding.tvCause.setText(mInterrupt.getUnforeseen().getCause());
            // Runs after the schedule text is set so that stage "3" can replace it with the
            // service-restored message.
            loadStage(mInterrupt.getUnforeseen().getStageProcedure());

            // The debt row shows only when a court exists with a non-empty title whose type is not
            // "CNR"; the debt text is set either way but is hidden otherwise.
            binding.lyDebt.setVisibility((mInterrupt.getCourt() != null && !mInterrupt.getCourt().getTitle().equals("") && !"CNR".equals(mInterrupt.getCourt().getTypeCourt())) ? View.VISIBLE : View.GONE);
            binding.tvDebt.setText(stringDebt);

            // At the final stage with no titled court, the row is reused as the link to the
            // technical failure screen, swapping in the second message.
            if (mInterrupt.getUnforeseen().getStageProcedure().equals("3") && (mInterrupt.getCourt() == null || mInterrupt.getCourt().getTitle().equals(""))) {
                binding.lyDebt.setVisibility(View.VISIBLE);
                binding.tvDebt.setText(webText);
            }
        }
    }

    private void setupEvents() {
        // The same row serves two cases: with a titled court it asks the host menu for option 1,
        // otherwise it opens the technical failure detail.
        binding.tvDebt.setOnClickListener(v -> {

            if (mInterrupt.getCourt() != null && !mInterrupt.getCourt().getTitle().equals("")) {
                if (onMenu != null) {
                    onMenu.onSelectedMenu(1);
                }
            } else {
                goToViewTechnicalOrderActivity();
            }
        });

        // Logs the button tap for analytics before navigating to the street-lighting options.
        binding.btProblem.setOnClickListener(view -> {

            Bundle b = new Bundle();
            b.putString("TipoEvento", "interaccion");
            b.putString("TipoElemento", "boton");
            b.putString("Zona", "emergencias_interrupcion_imprevista");
            b.putString("Flujo", "corte_de_luz");
            b.putString("CTA", "conocer que ocurre con el alumbrado público");
            ExGH.sendEventAnalytics(requireContext(), "seleccion_botones", b);

            goToStreetLighting();
        });
    }

    /**
     * Passes the same interrupt and supply on, so the next screen sees the same data this one
     * shows.
     */
    private void goToViewTechnicalOrderActivity() {
        try {
            if (null != mInterrupt) {
                final Bundle bundle = new Bundle();
                bundle.putSerializable("emergency_interrupt_arg", mInterrupt);
                bundle.putSerializable(BundleKeyEnum.SUPPLY.getKey(), mSupply);

                Fragment mFragment = new TechnicalFailureFragment();
                mFragment.setArguments(bundle);
                View v = binding.getRoot();
                FragmentManager mFragmentManager = getParentFragmentManager();
                // Replaces whatever fragment sits in the container that holds this fragment's root
                // view, and adds the change to the back stack so Back returns here.
                mFragmentManager.beginTransaction().replace(((ViewGroup) binding.getRoot().getParent()).getId(), mFragment)
                        .addToBackStack(null).commit();
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the stage code to the tracker: earlier steps get the check style, the current step the
     * selected style, later steps the unselected style. The bar then fills to 15, 50, 85 or 100. A
     * code other than "0" to "3" leaves the tracker as the layout defines it.
     */
    private void loadStage(final String stage) {
        switch (stage) {
            case "0":
                changeStateSelected(binding.tvStep1);
                changeStateNotSelected(binding.tvStep2);
                changeStateNotSelected(binding.tvStep3);
                changeStateNotSelected(binding.tvStep4);

                changeTitleSelected(binding.tvTitleStep1);
                changeTitleNotSelected(binding.tvTitleStep2);
                changeTitleNotSelected(binding.tvTitleStep3);
                changeTitleNotSelected(binding.tvTitleStep4);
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
                binding.tvMaximumSchedule.setText("EL SERVICIO ELÉCTRICO HA SIDO NORMALIZADO");
                animateProgress(100);
                break;
        }
    }

    /**
     * Duration grows with the target, so the bar fills at roughly similar speed: for example stage
     * "2" gives 85, which falls in the third band and animates from 0 over 4500 ms. Values above
     * 100 fall back to 3000 ms.
     */
    private void animateProgress(int progress) {
        int time;
        if (progress <= 15) {
            time = 2000;
        } else if (progress <= 50) {
            time = 3000;
        } else if (progress <= 85) {
            time = 4500;
        } else if (progress <= 100) {
            time = 6000;
        } else {
            time = 3000;
        }

        // Animates the ProgressBar's progress property from 0 on each call rather than from its
        // current value.
        ObjectAnimator progressAnimation = ObjectAnimator.ofInt(binding.progressBar, "progress", 0, progress);
        progressAnimation.setDuration(time);
        progressAnimation.start();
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

        // Turns on the my-location layer only if every location permission is granted; otherwise
        // it asks, and the result callback finishes the job.
        if (hasPermission()) {
            mMap.setMyLocationEnabled(true);
        } else {
            requestPermissions();
        }

        // Order matters: the polygon animates the camera to fit the area, and addLocation centres
        // on the marker only when there is no area to fit.
        addPolygon();
        addLocation();
    }

    /**
     * Places a marker at the supply's coordinates unless either one is the string "0" or "0.0",
     * which count as missing. Other spellings of zero, such as "0.00", still get a marker.
     */
    public void addLocation() {

        Marker m;

        try {

            if (!mInterrupt.getLatitudeSupply().equals("0.0") && !mInterrupt.getLongitudeSupply().equals("0.0") && !mInterrupt.getLatitudeSupply().equals("0") && !mInterrupt.getLongitudeSupply().equals("0")) {
                final LatLng position = new LatLng(ExView.toDouble(mInterrupt.getLatitudeSupply()), ExView.toDouble(mInterrupt.getLongitudeSupply()));
                final MarkerOptions markerOptions = new MarkerOptions().position(position);
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_location));
                m = mMap.addMarker(markerOptions);

                // With an affected area present the polygon's bounds already frame the view, so
                // the camera is moved to the marker at zoom 15 only when the coordinate list is
                // empty.
                if (mInterrupt.getUnforeseen().getCoordinate().isEmpty()) {
                    mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15f));
                }

                m.showInfoWindow();
            }
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the affected-area polygon from the interrupt's coordinate list and fits the camera to
     * it with 120 px of padding.
     */
    public void addPolygon() {

        try {
            if (mInterrupt != null) {

                PolygonOptions poly = new PolygonOptions();
                List<com.google.android.gms.maps.model.LatLng> points = new ArrayList<>();
                LatLngBounds.Builder builder = new LatLngBounds.Builder();

                if (!mInterrupt.getUnforeseen().getCoordinate().isEmpty()) {
                    for (LocationLatLong location : mInterrupt.getUnforeseen().getCoordinate()) {
                        final LatLng p = new LatLng(ExView.toDouble(location.getLatitude()), ExView.toDouble(location.getLongitude()));
                        points.add(p);
                        builder.include(p);
                    }
                }

                poly.addAll(points);
                poly.strokeWidth(5);
                poly.strokeColor(ContextCompat.getColor(requireContext(), R.color.colorDarkBlue33));
                poly.fillColor(ContextCompat.getColor(requireContext(), R.color.colorDarkBluetransparent));
                poly.zIndex(1);
                mMap.addPolygon(poly);

                // With no coordinates, build() throws IllegalStateException, so the catch skips
                // the camera animation after an empty polygon has already been added.
                LatLngBounds bounds = builder.build();
                CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, 120);
                mMap.animateCamera(cu);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false as soon as any location permission in the list is missing; true only when all
     * are granted.
     */
    public boolean hasPermission() {

        for (final String permission : PermissionUtils.getPermissionLocation()) {
            if (ActivityCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    /**
     * Uses the fragment's own requestPermissions so the result comes back to this fragment's
     * onRequestPermissionsResult.
     */
    public void requestPermissions() {

        final String[] perms = PermissionUtils.getPermissionLocation();
        requestPermissions(perms, RQ_PERMISSIONS_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == RQ_PERMISSIONS_REQUEST) {
            if (grantResults.length > 0) {
                // Only the first result is checked to decide whether to enable the my-location
                // layer.
                final boolean resultForLocation = grantResults[0] == PackageManager.PERMISSION_GRANTED;

                if (resultForLocation) {
                    mMap.setMyLocationEnabled(true);
                } else {
                    showSnackBarSettings();
                }
            }
        }
    }

    /**
     * Explains the denial and offers an action that opens this app's system details settings,
     * where the permission can be granted by hand.
     */
    private void showSnackBarSettings() {
        Snackbar.make(binding.rlContainer, R.string.permission_denied_explanation, Snackbar.LENGTH_LONG)
                .setAction(R.string.settings, view -> {
                    final Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // Builds a "package:" URI for the app's own package name, as the details
                    // settings screen expects.
                    final Uri uri = Uri.fromParts("package", "com.talnorix.oficinavirtual", null);
                    intent.setData(uri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }).show();
    }

    private void changeStateSelected(final TextView textView) {
        textView.setBackgroundResource(R.drawable.ic_circle_border_blue);
        textView.setTextColor(getResources().getColor(R.color.colorNavyBlue));
    }

    private void changeStateNotSelected(final TextView textView) {
        textView.setBackgroundResource(R.drawable.ic_circle_gray_25);
        textView.setTextColor(getResources().getColor(R.color.colorGray));
    }

    /**
     * Clears the step number so the check drawable shows alone in the circle.
     */
    private void changeStateCheck(final TextView textView) {
        textView.setBackgroundResource(R.drawable.ic_check_blue_circle);
        textView.setText("");
    }

    /**
     * Current step: darker background and bold black title.
     */
    private void changeTitleSelected(final TextView textView) {
        textView.setBackgroundResource(R.drawable.bg_light_gray_eb_corner_top_8);
        textView.setTypeface(null, Typeface.BOLD);
        textView.setTextColor(Color.parseColor("#000000"));
    }

    private void changeTitleNotSelected(final TextView textView) {
        textView.setBackgroundResource(R.drawable.bg_white_corner_top_8);
        textView.setTextColor(Color.parseColor("#B3B3B3"));
    }

    /**
     * Completed step: lighter grey background and black text.
     */
    private void changeTitlePastSelected(final TextView textView) {
        textView.setBackgroundResource(R.drawable.bg_light_gray_f7_corner_top_8);
        textView.setTextColor(Color.parseColor("#000000"));
    }

    /**
     * Shows a short error snackbar anchored to the root container.
     */
    private void showMessage(final String message) {
        ExView.showSnackErrorShort(message, binding.rlContainer);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Only a DashboardActivity host supplies the menu listener; with any other host the
        // titled-court tap does nothing.
        if (context instanceof DashboardActivity) {
            onMenu = (MenuOptionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onMenu = null;
    }

    /**
     * Opens the street-lighting options for the current supply in the same container, on the back
     * stack; without a supply the tap has no effect.
     */
    private void goToStreetLighting() {
        if (mSupply != null) {

            Bundle bundle = new Bundle();
            bundle.putSerializable(BundleKeyEnum.SUPPLY.getKey(), mSupply);
            Fragment mFragment = new StreetlightsOptionsFragment();
            mFragment.setArguments(bundle);
            FragmentManager mFragmentManager = getParentFragmentManager();
            mFragmentManager.beginTransaction().replace(((ViewGroup) binding.getRoot().getParent()).getId(), mFragment)
                    .addToBackStack(null).commit();
        }
    }
}
