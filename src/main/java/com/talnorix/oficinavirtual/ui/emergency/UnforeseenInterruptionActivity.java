/*
 * Shows the details of an unforeseen supply interruption. Text fields come from the interrupt's
 * unforeseen data, a four-step stepper has an animated progress bar, and a map puts a marker at
 * the supply's coordinates. onCreate reads the intent extra, then setupUI fills the views and
 * starts loading the map asynchronously. When the map is ready, onMapReady configures it, either
 * enables the my-location layer or requests location permissions, and adds the marker. The
 * permission result then either enables the my-location layer or offers a snackbar that opens the
 * app's settings.
 */
package com.talnorix.oficinavirtual.ui.emergency;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.snackbar.Snackbar;
import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.data.model.supply.SupplyInterrupt;
import com.talnorix.oficinavirtual.databinding.ActivityUnforeseenInterruptionBinding;
import com.talnorix.oficinavirtual.util.BaseActivity;
import com.talnorix.oficinavirtual.util.extensions.ExView;
import com.talnorix.oficinavirtual.util.media.PermissionUtils;

public class UnforeseenInterruptionActivity extends BaseActivity implements OnMapReadyCallback {
    /**
     * onRequestPermissionsResult uses this code to recognise the location request made by
     * requestPermissions.
     */
    private static final int RQ_PERMISSIONS_REQUEST = 777;
    private ActivityUnforeseenInterruptionBinding binding;
    //DATA
    private SupplyInterrupt mInterrupt = null;
    //DATA
    private GoogleMap mMap = null;


    /*_______________________ ACTIVITY METHODS _______________________*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUnforeseenInterruptionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The extra must be read before setupUI, which fills the texts and the stage from it.
        // setupUI also starts the map load whose callback uses the interrupt in addLocation.
        verifyExtras();
        setupUI();
    }

    /*_______________________ METHODS _______________________*/

    private void verifyExtras() {
        mInterrupt = (SupplyInterrupt) getIntent().getSerializableExtra("emergency_interrupt_arg");
    }

    private void setupUI() {
        enableBackButton();
        setTitleToolbar("Interrupción imprevista");

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        if (mapFragment != null) {
            // getMapAsync calls onMapReady later. If the map fragment is not found, no map setup
            // or marker happens.
            mapFragment.getMapAsync(this);
        }

        if (mInterrupt != null) {
            binding.tvMaximumSchedule.setText("HORARIO MÁXIMO DE NORMALIZACIÓN DEL SERVICIO: " + mInterrupt.getUnforeseen().getEstimatedRepositionTime());
            binding.tvLastUpdate.setText("Última actualización " + mInterrupt.getUnforeseen().getLastUpdatedSchedule());
            binding.tvLastUpdateDescription.setText(mInterrupt.getUnforeseen().getLastUpdate());
            binding.tvAffectedDistricts.setText(mInterrupt.getUnforeseen().getAffectedDistricts());
            binding.tvCause.setText(mInterrupt.getUnforeseen().getCause());
            // The stage arrives as a string; loadStage turns it into stepper styles and a progress
            // target.
            loadStage(mInterrupt.getUnforeseen().getStageProcedure());
        }
    }

    /**
     * Carga el estado del progreso a partir de una cadena de
     * caracteres de "1" a "4"
     *
     * @param stage Etapa del procedimiento
     */
    private void loadStage(String stage) {
        // A switch on a String throws NullPointerException for null. Values other than "1" to "4"
        // leave the stepper as laid out. Stages map to bar targets 15, 50, 85 and 100.
        switch (stage) {
            case "1":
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
            case "2":
                changeStateCheck(binding.tvStep1);
                changeStateSelected(binding.tvStep2);
                changeStateNotSelected(binding.tvStep3);
                changeStateNotSelected(binding.tvStep4);
                changeTitleNotSelected(binding.tvTitleStep1);
                changeTitleSelected(binding.tvTitleStep2);
                changeTitleNotSelected(binding.tvTitleStep3);
                changeTitleNotSelected(binding.tvTitleStep4);
                animateProgress(50);
                break;
            case "3":
                changeStateCheck(binding.tvStep1);
                changeStateCheck(binding.tvStep2);
                changeStateSelected(binding.tvStep3);
                changeStateNotSelected(binding.tvStep4);
                changeTitleNotSelected(binding.tvTitleStep1);
                changeTitleNotSelected(binding.tvTitleStep2);
                changeTitleSelected(binding.tvTitleStep3);
                changeTitleNotSelected(binding.tvTitleStep4);
                animateProgress(85);
                break;
            case "4":
                changeStateCheck(binding.tvStep1);
                changeStateCheck(binding.tvStep2);
                changeStateCheck(binding.tvStep3);
                changeStateSelected(binding.tvStep4);
                changeTitleNotSelected(binding.tvTitleStep1);
                changeTitleNotSelected(binding.tvTitleStep2);
                changeTitleNotSelected(binding.tvTitleStep3);
                changeTitleSelected(binding.tvTitleStep4);
                animateProgress(100);
                break;
        }
    }

    /**
     * The animation always starts from 0 and takes longer the further it goes: up to 15 takes 2000
     * ms, up to 50 takes 3000 ms, up to 85 takes 4500 ms and up to 100 takes 6000 ms. A value
     * above 100 keeps the 3000 ms default. For example, stage "3" animates from 0 to 85 over 4500
     * ms.
     */
    private void animateProgress(int progress) {
        int duration = 3000;
        if (progress <= 15) {
            duration = 2000;
        } else if (progress <= 50) {
            duration = 3000;
        } else if (progress <= 85) {
            duration = 4500;
        } else if (progress <= 100) {
            duration = 6000;
        }

        // ObjectAnimator sets the bar through its "progress" property, calling setProgress on each
        // frame.
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(binding.progressBar, "progress", 0, progress);
        objectAnimator.setDuration(duration);
        objectAnimator.start();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        mMap.getUiSettings().setZoomControlsEnabled(true);
        mMap.getUiSettings().setZoomGesturesEnabled(true);
        mMap.getUiSettings().setCompassEnabled(true);
        // setMyLocationEnabled needs the location permissions. When they are missing they are
        // requested, and the layer is enabled later in onRequestPermissionsResult.
        if (hasPermission()) {
            mMap.setMyLocationEnabled(true);
        } else {
            requestPermissions();
        }
        // The marker uses the supply's stored coordinates, not the device location, so it is added
        // whether or not permission was granted.
        addLocation();
    }

    public void addLocation() {
        try {
            if (mInterrupt != null) {

                LatLng myLocation = new LatLng(ExView.toDouble(mInterrupt.getLatitudeSupply()),
                        ExView.toDouble(mInterrupt.getLongitudeSupply()));

                // Agregar marcador en la ubicación correspondiente
                mMap.addMarker(new MarkerOptions().position(myLocation));

                // Mover la cámara hacia la ubicación
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(myLocation, 12.0f));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean hasPermission() {
        for (String permission : PermissionUtils.getPermissionLocation()) {
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void requestPermissions() {
        ActivityCompat.requestPermissions(this, PermissionUtils.getPermissionLocation(), RQ_PERMISSIONS_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == RQ_PERMISSIONS_REQUEST) {
            // An empty result array, as when the request is cancelled, changes nothing. Otherwise
            // only the first entry decides between enabling the layer and showing the settings
            // snackbar.
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mMap.setMyLocationEnabled(true);
                } else {
                    showSnackBarSettings();
                }
            }
        }
    }

    private void showSnackBarSettings() {
        // The action opens the system app-details page for the fixed package name
        // "com.talnorix.oficinavirtual", where a denied permission can be granted by hand.
        // FLAG_ACTIVITY_NEW_TASK starts that page in its own task.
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

    private void changeStateSelected(TextView textView) {
        textView.setBackgroundResource(R.drawable.ic_circle_border_blue);
        textView.setTextColor(getColor(R.color.colorNavyBlue));
    }

    private void changeStateNotSelected(TextView textView) {
        textView.setBackgroundResource(R.drawable.ic_circle_gray_25);
        textView.setTextColor(getColor(R.color.white));
    }

    /**
     * The number is cleared so only the check icon shows. Unlike the order screen's version, this
     * one does not change the text color.
     */
    private void changeStateCheck(TextView textView) {
        textView.setBackgroundResource(R.drawable.ic_check_blue_circle);
        textView.setText("");
    }

    private void changeTitleSelected(TextView textView) {
        textView.setBackgroundResource(R.drawable.bg_light_gray_eb_corner_top_8);
    }

    private void changeTitleNotSelected(TextView textView) {
        textView.setBackgroundResource(R.drawable.bg_light_gray_f7_corner_top_8);
    }


    //UTIL
    private void showMessage(String message) {
        ExView.showSnackErrorShort(message, binding.rlContainer);
    }
}
