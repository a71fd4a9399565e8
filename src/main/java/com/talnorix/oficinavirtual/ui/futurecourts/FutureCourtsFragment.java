/*
 * Shows the scheduled maintenance cuts for one supply and, when the data carries border points,
 * draws that area on a map. onViewCreated builds two view models, reads the supply from the
 * arguments, registers observers and starts a request. A supply passed in is queried directly;
 * otherwise the supply list is fetched and the entry matching the stored preference is queried.
 * The program-list observer switches between the has-cuts and no-cuts layouts, and loadData
 * flattens the programs into one row per cut. A program with border points triggers a map request,
 * and onMapReady draws the polygon from coordenadasBorde.
 */
package com.talnorix.oficinavirtual.ui.futurecourts;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.material.snackbar.Snackbar;
import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.data.model.futurecourts.CoordenadasBordeDTO;
import com.talnorix.oficinavirtual.data.model.futurecourts.CourtDTO;
import com.talnorix.oficinavirtual.data.model.futurecourts.ProgramListDTO;
import com.talnorix.oficinavirtual.data.model.supply.Supply;
import com.talnorix.oficinavirtual.data.provider.di.AppDataInjector;
import com.talnorix.oficinavirtual.data.provider.preferences.PreferencesSecurityInterface;
import com.talnorix.oficinavirtual.data.repository.account.AccountRepository;
import com.talnorix.oficinavirtual.data.repository.billing.BillingRepository;
import com.talnorix.oficinavirtual.data.repository.enums.BundleKeyEnum;
import com.talnorix.oficinavirtual.data.repository.futurecourts.FutureCourtsRepository;
import com.talnorix.oficinavirtual.data.repository.notifications.NotificationsRepository;
import com.talnorix.oficinavirtual.data.repository.supply.SupplyRepository;
import com.talnorix.oficinavirtual.databinding.FragmentFutureCourtsBinding;
import com.talnorix.oficinavirtual.ui.dashboard.DashboardActivity;
import com.talnorix.oficinavirtual.ui.dashboard.interfaces.OnMenuItemSelectedListener;
import com.talnorix.oficinavirtual.ui.futurecourts.components.FutureCourtsView;
import com.talnorix.oficinavirtual.ui.futurecourts.viewmodel.CourtVM;
import com.talnorix.oficinavirtual.ui.futurecourts.viewmodel.FutureCourtsViewModel;
import com.talnorix.oficinavirtual.ui.profile.viewmodel.ProfileViewModel;
import com.talnorix.oficinavirtual.util.extensions.ExFactory;
import com.talnorix.oficinavirtual.util.extensions.ExView;
import com.talnorix.oficinavirtual.util.media.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

public class FutureCourtsFragment extends Fragment implements OnMapReadyCallback {

    /**
     * Set in onCreateView; every observer and view helper below reads it.
     */
    private FragmentFutureCourtsBinding binding;

    /**
     * Assigned only in onAttach, and only when the host activity is DashboardActivity.
     */
    private OnMenuItemSelectedListener mListener;

    // Viewmodel
    private FutureCourtsViewModel viewModel;
    private ProfileViewModel profileViewModel;

    /**
     * Filled from the fragment arguments; setupUI uses whether it is null to pick between a direct
     * court query and the supply-list path.
     */
    private Supply mSupply = null;

    protected PreferencesSecurityInterface getPreferences() {
        return AppDataInjector.getInstance().providePreferences();
    }

    /**
     * Null until onMapReady runs. The permission result handler relies on it being set, which
     * holds because permissions are only requested from onMapReady.
     */
    private GoogleMap mMap = null;
    /**
     * Written by loadData and read by addPolygon when the map callback arrives, so the polygon
     * uses whatever value the field holds at callback time.
     */
    private List<CoordenadasBordeDTO> coordenadasBorde = null;
    /**
     * Request code that onRequestPermissionsResult matches to recognise the location permission
     * request.
     */
    private static final int RQ_PERMISSIONS_REQUEST = 777;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentFutureCourtsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getActivity() instanceof DashboardActivity) {
            DashboardActivity dashboardActivity = (DashboardActivity) getActivity();
            dashboardActivity.clearBottomNavigationViewSelection();
        }

        // Both view models are obtained through ViewModelProvider with this fragment as owner, so
        // they are scoped to the fragment rather than to its view.
        viewModel = new ViewModelProvider(this, new ExFactory().createFactory(new FutureCourtsViewModel(new FutureCourtsRepository(), new SupplyRepository()))).get(FutureCourtsViewModel.class);
        profileViewModel = new ViewModelProvider(this, new ExFactory().createFactory(new ProfileViewModel(new SupplyRepository(), new NotificationsRepository(), new BillingRepository(), new AccountRepository()))).get(ProfileViewModel.class);

        // Must run before setupUI, which decides its path from mSupply.
        verifyExtras();

        // Observers are bound to the view lifecycle owner, so they stop delivering once the view
        // is destroyed even though the view models live on.
        setupObservers();

        setupUI();
    }

    private void verifyExtras() {
        Bundle args = getArguments();

        if (args != null) {
            // A missing key leaves mSupply null, which sends setupUI down the supply-list path.
            mSupply = (Supply) args.getSerializable(BundleKeyEnum.SUPPLY.getKey());
        }
    }

    private void setupObservers() {
        viewModel.retrieveProgramList.observe(getViewLifecycleOwner(), list -> {
            // A null or empty list shows the no-cuts layout; any non-empty list shows the cut rows
            // and hands the list to loadData.
            if (list != null && !list.isEmpty()) {
                binding.tvTitle.setText("Te detallamos información de tus próximos cortes programados por mantenimiento:");
                binding.tvHasWork.setText("Tu suministro tiene los siguientes cortes");
                binding.tvHasWork.setVisibility(View.VISIBLE);
                binding.ivStatus.setVisibility(View.GONE);
                binding.tvAnyConsult.setVisibility(View.GONE);
                binding.lyWorksItem.setVisibility(View.VISIBLE);
                binding.tvRemenber.setVisibility(View.VISIBLE);

                loadData(list);
            } else {
                binding.tvTitle.setText("Actualmente no tienes cortes por mantenimiento.");
                binding.tvHasWork.setVisibility(View.VISIBLE);
                binding.ivStatus.setVisibility(View.VISIBLE);
                binding.tvAnyConsult.setVisibility(View.VISIBLE);
                binding.lyWorksItem.setVisibility(View.GONE);
                binding.tvRemenber.setVisibility(View.GONE);

                // Se muestran el titulo y los textos correspondientes
                setVisible();
            }
        });

        viewModel.retrieveSupply.observe(getViewLifecycleOwner(), aBoolean -> {
            // Any non-null value, including false, triggers the supply selection.
            if (aBoolean != null) {
                setSupplySelection();
            }
        });

        viewModel.messageError.observe(getViewLifecycleOwner(), s -> {
            if (s != null) {
                ExView.showSnackErrorShort(s, binding.rlContainer);
            }
        });

        viewModel.isLoading.observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean != null) {
                binding.pb.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
            }
        });

        viewModel.logout.observe(getViewLifecycleOwner(), message -> {
            if (message != null) {
                ExView.onLogout(requireContext(), message);
            }
        });

        profileViewModel.retrieveAssociateSupply.observe(getViewLifecycleOwner(), aBoolean -> {
            // Any non-null value notifies the dashboard listener.
            if (aBoolean != null) {
                mListener.onSetNotifications();
            }
        });
    }

    private void setupUI() {
        if (mSupply != null) {
            binding.tvNroSupply.setText("Nº de suministro " + mSupply.getNroSupply());
            binding.tvAddress.setText(mSupply.getAddress());

            // The supply number must be a decimal integer string; otherwise Integer.parseInt
            // throws NumberFormatException here.
            viewModel.getFutureCourts(Integer.parseInt(mSupply.getNroSupply()));
        } else {
            viewModel.getMySupply();
        }
    }

    /**
     * Removes earlier rows and forgets earlier border points first, so a repeated delivery of the
     * program list does not duplicate rows or reuse an old polygon.
     */
    private void loadData(List<ProgramListDTO> list) {
        binding.lyWorksItem.removeAllViews();
        coordenadasBorde = null;

        if (list != null && !list.isEmpty()) {
            List<CourtVM> lstCortesVM = new ArrayList<>();

            // Flattens programs into one CourtVM per cut, copying the program-level fields into
            // every row. Example: programs with 3 and 1 cuts give 4 rows, the first three sharing
            // the first program's code and status. A program with a null or empty cut list adds no
            // rows but still takes part in the border check.
            for (ProgramListDTO item : list) {
                if (item.getCortes() != null && !item.getCortes().isEmpty()) {
                    for (CourtDTO court : item.getCortes()) {
                        // Crea un nuevo objeto CourtVM por cada corte
                        CourtVM data = new CourtVM();

                        data.setCodigo(item.getCodigo() != null ? item.getCodigo() : "Código no disponible");
                        data.setDescEstado(item.getDescEstado() != null ? item.getDescEstado() : "Estado no disponible");
                        data.setDescEstadoCliente(item.getDescEstadoCliente() != null ? item.getDescEstadoCliente() : "Estado cliente no disponible");
                        data.setDiasBusqueda(item.getDiasBusqueda());
                        data.setEstado(item.getEstado() != null ? item.getEstado() : "Estado no disponible");

                        data.setFechaFin(court.getFechaFin() != null ? court.getFechaFin() : "Fecha fin no disponible");
                        data.setFechaFinTexto(court.getFechaFinTexto() != null ? court.getFechaFinTexto() : "Fecha fin texto no disponible");
                        data.setFechaInicio(court.getFechaInicio() != null ? court.getFechaInicio() : "Fecha inicio no disponible");
                        data.setFechaInicioTexto(court.getFechaInicioTexto() != null ? court.getFechaInicioTexto() : "Fecha inicio texto no disponible");

                        lstCortesVM.add(data);
                    }
                }

                // Verificar si hay coordenadas de borde y cargar el mapa
                if (item.getCoordenadasBorde() != null && !item.getCoordenadasBorde().isEmpty()) {
                    // Overwritten for each program, so the polygon comes from the last program
                    // with border points. The map is hidden only while no program so far has
                    // border points.
                    coordenadasBorde = item.getCoordenadasBorde();
                    // Called for every program that has border points, so the map may be requested
                    // more than once in a single load.
                    loadGoogleMap();
                } else {
                    // The map is hidden only if no earlier program in this list supplied border
                    // points; a later program without points never hides a map already shown.
                    if (coordenadasBorde == null) binding.mapWrapper.setVisibility(View.GONE);

                    // Se muestran el titulo y los textos correspondientes
                    setVisible();
                }
            }

            // Renderizar todas las vistas después de procesar los datos
            for (int i = 0; i < lstCortesVM.size(); i++) {
                CourtVM corteVM = lstCortesVM.get(i);
                FutureCourtsView item = new FutureCourtsView(requireContext());
                item.setupUI(corteVM, i, i == lstCortesVM.size() - 1);
                binding.lyWorksItem.addView(item);
            }
        }
    }

    /**
     * Picks the first supply whose number equals the stored preference and queries its cuts. If
     * the preference is null or empty, or no entry matches, no query is made and the supply header
     * stays unchanged.
     */
    private void setSupplySelection() {
        if (viewModel.mListSupply == null || viewModel.mListSupply.isEmpty()) return;

        for (int i = 0; i < viewModel.mListSupply.size(); i++) {
            String supplySelected = viewModel.mListSupply.get(i).getNroSupply();

            if (getPreferences().supply() != null && !getPreferences().supply().isEmpty()) {
                if (supplySelected.equals(getPreferences().supply())) {
                    binding.tvNroSupply.setText("Nº de suministro " + viewModel.mListSupply.get(i).getNroSupply());
                    binding.tvAddress.setText(viewModel.mListSupply.get(i).getAddress());

                    // The same parseInt rule as in setupUI applies: a non-numeric supply number
                    // throws here.
                    viewModel.getFutureCourts(Integer.parseInt(viewModel.mListSupply.get(i).getNroSupply()));

                    break;
                }
            }
        }
    }

    /**
     * Shows the map container before requesting the map. If no fragment with id map exists in the
     * child fragment manager, nothing is drawn and the container stays visible.
     */
    private void loadGoogleMap() {
        binding.mapWrapper.setVisibility(View.VISIBLE);

        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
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

        // The location layer is enabled only when every location permission is already granted;
        // otherwise a request is made. The polygon is drawn in both cases.
        if (hasPermission()) {
            mMap.setMyLocationEnabled(true);
        } else {
            requestPermissions();
        }

        addPolygon();
    }

    /**
     * Builds the polygon path and a LatLngBounds from the same points, then centres the camera on
     * the bounds at zoom 17. Example: points (0,0), (0,2) and (2,2) give bounds from (0,0) to
     * (2,2) and a camera centre of (1,1). A null or empty point list returns before touching the
     * map.
     */
    public void addPolygon() {
        try {
            if (coordenadasBorde == null || coordenadasBorde.isEmpty()) return;

            // Configuración del polígono
            PolygonOptions polygonOptions = new PolygonOptions();
            List<LatLng> miPath = new ArrayList<>();
            LatLngBounds.Builder builder = new LatLngBounds.Builder();

            if (!coordenadasBorde.isEmpty()) {
                for (CoordenadasBordeDTO coordenada : coordenadasBorde) {
                    LatLng punto = new LatLng(coordenada.getLatitud(), coordenada.getLongitud());
                    miPath.add(punto);
                    builder.include(punto); // Agregar punto al LatLngBounds
                }
            }

            // Calcular el centro del polígono y mover la cámara
            if (!miPath.isEmpty()) {
                LatLngBounds bounds = builder.build();
                LatLng centroPoligono = bounds.getCenter();

                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(centroPoligono, 17.0f);
                mMap.moveCamera(cameraUpdate);

                binding.imageView.setVisibility(View.VISIBLE);
                binding.tvTitle.setVisibility(View.VISIBLE);

                setVisible();

                binding.linearLayout1.setVisibility(View.VISIBLE);

                // Agregar el polígono al mapa
                polygonOptions.addAll(miPath);
                polygonOptions.strokeWidth(5);
                polygonOptions.strokeColor(ContextCompat.getColor(requireContext(), R.color.colorDarkBlue33));
                polygonOptions.fillColor(ContextCompat.getColor(requireContext(), R.color.colorDarkBluetransparent));
                polygonOptions.zIndex(1);

                mMap.addPolygon(polygonOptions);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only if every permission from PermissionUtils.getPermissionLocation is granted;
     * an empty permission array also yields true.
     */
    public boolean hasPermission() {
        for (String perm : PermissionUtils.getPermissionLocation()) {
            if (ActivityCompat.checkSelfPermission(requireContext(), perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void requestPermissions() {
        requestPermissions(PermissionUtils.getPermissionLocation(), RQ_PERMISSIONS_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first grant result decides. An empty result array, as delivered when the
        // request is interrupted, changes nothing.
        if (requestCode == RQ_PERMISSIONS_REQUEST) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mMap.setMyLocationEnabled(true);
                } else {
                    showSnackBarSettings();
                }
            }
        }
    }

    /**
     * On denial, shows a snackbar whose action opens the system app-details settings, where the
     * user can grant the permission by hand.
     */
    private void showSnackBarSettings() {
        Snackbar.make(binding.rlContainer, R.string.permission_denied_explanation, Snackbar.LENGTH_LONG)
                .setAction(R.string.settings, item -> {

                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The package name is fixed in code, so the settings screen opened is the one
                    // for that exact package name.
                    Uri uri = Uri.fromParts("package", "com.talnorix.oficinavirtual", null);
                    intent.setData(uri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                }).show();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof DashboardActivity) {
            mListener = (DashboardActivity) context;
        }
    }

    /**
     * Only makes views visible and never hides any, so calling it from several paths in one load
     * is harmless; it overrides any GONE state on these views set earlier.
     */
    private void setVisible() {
        binding.imageView.setVisibility(View.VISIBLE);
        binding.tvTitle.setVisibility(View.VISIBLE);
        binding.lyWorks.setVisibility(View.VISIBLE);
        binding.linearLayout1.setVisibility(View.VISIBLE);
    }
}
