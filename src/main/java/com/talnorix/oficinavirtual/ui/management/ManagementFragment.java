/*
 * Shows two lists, the procedures on offer and the user's own procedures, and routes a tap on an
 * offered procedure by its id to a web page, a dialog or another screen. onCreateView builds the
 * binding and the view models. onViewCreated sends a screen-view analytics event, then wires the
 * observers and calls setupUI, whose getMySupply call starts the data flow. When supplies arrive,
 * the fragment keeps the supply list and calls getData, and the retrieveManagement result fills
 * both adapters. SuppliesDialog calls back through this fragment's listener interfaces to open the
 * reading or work screens, or to store the chosen supply number.
 */
package com.talnorix.oficinavirtual.ui.management;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.data.model.management.ManagementItem;
import com.talnorix.oficinavirtual.data.model.management.MyManagementItem;
import com.talnorix.oficinavirtual.data.model.supply.Supply;
import com.talnorix.oficinavirtual.data.provider.di.AppDataInjector;
import com.talnorix.oficinavirtual.data.provider.preferences.PreferencesSecurityInterface;
import com.talnorix.oficinavirtual.data.repository.account.AccountRepository;
import com.talnorix.oficinavirtual.data.repository.billing.BillingRepository;
import com.talnorix.oficinavirtual.data.repository.enums.BundleKeyEnum;
import com.talnorix.oficinavirtual.data.repository.notifications.NotificationsRepository;
import com.talnorix.oficinavirtual.data.repository.supply.SupplyRepository;
import com.talnorix.oficinavirtual.databinding.FragmentManagementBinding;
import com.talnorix.oficinavirtual.ui.management.adapter.ManagementAdapter;
import com.talnorix.oficinavirtual.ui.management.adapter.MyManagementAdapter;
import com.talnorix.oficinavirtual.ui.management.dialog.DialogCanalDenuncias;
import com.talnorix.oficinavirtual.ui.management.dialog.SuppliesDialog;
import com.talnorix.oficinavirtual.ui.management.dialog.interfaces.SupplyListener;
import com.talnorix.oficinavirtual.ui.management.fragment.DigitalReceiptFragment;
import com.talnorix.oficinavirtual.ui.management.viewmodel.ManagementViewModel;
import com.talnorix.oficinavirtual.ui.profile.viewmodel.ProfileViewModel;
import com.talnorix.oficinavirtual.ui.recordreading.fragments.RecordReadingFragment;
import com.talnorix.oficinavirtual.ui.work.fragment.ScheduledWorkFragment;
import com.talnorix.oficinavirtual.util.dialog.AddSupplyListenerDialog;
import com.talnorix.oficinavirtual.util.dialog.DialogSuppliesSpinnerInterface;
import com.talnorix.oficinavirtual.util.dialog.MessageDialog;
import com.talnorix.oficinavirtual.util.dialog.MessageListener;
import com.talnorix.oficinavirtual.util.extensions.ExFactory;
import com.talnorix.oficinavirtual.util.extensions.ExGH;
import com.talnorix.oficinavirtual.util.extensions.ExView;

import java.util.ArrayList;
import java.util.List;

public class ManagementFragment extends Fragment implements SupplyListener, MessageListener, AddSupplyListenerDialog, DialogSuppliesSpinnerInterface {

    /**
     * Bundle key under which goToViewAffilite passes the tapped ManagementItem to
     * DigitalReceiptFragment.
     */
    public static final String ARG_MANAGEMENT = "management_arg";
    private ManagementViewModel viewModel;
    private FragmentManagementBinding binding;
    private ManagementAdapter mAdapter;
    private MyManagementAdapter mMyManagementAdapter;
    /**
     * Starts empty, so a supplies dialog opened before retrieveSupply fires gets an empty list;
     * after that it points at the view model's own list object.
     */
    private List<Supply> mListSupply = new ArrayList<>();
    private ProfileViewModel viewModel1;

    /**
     * Fetched from the AppDataInjector singleton on every call; onSelectedSupply writes the stored
     * supply number here and setSupplySelection reads it.
     */
    protected PreferencesSecurityInterface getPreferences() {
        return AppDataInjector.getInstance().providePreferences();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentManagementBinding.inflate(inflater, container, false);

        // ViewModelProvider asks the factory only when this fragment's store holds no
        // ManagementViewModel yet, so a view model that already exists is reused even though a new
        // instance and repository are built here on each call.
        viewModel = new ViewModelProvider(this, new ExFactory().createFactory(new ManagementViewModel(new SupplyRepository()))).get(ManagementViewModel.class);
        viewModel1 = new ViewModelProvider(this, new ExFactory().createFactory(new ProfileViewModel(new SupplyRepository(), new NotificationsRepository(), new BillingRepository(), new AccountRepository()))).get(ProfileViewModel.class);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Log.d("VistaTramites", "mis tramites");

        Bundle analytics = new Bundle();
        analytics.putString("screen_class", "mis_tramites");
        analytics.putString("Flujo", "gate");
        ExGH.sendEventAnalytics(requireContext(), "screen_view", analytics);


        // setupUI creates the adapters that the retrieveManagement observer updates; LiveData
        // delivers values only once the view lifecycle is started, after this method returns, so
        // the adapters exist by the time an update arrives.
        setupObservers();
        setupUI();
    }

    private void setupObservers() {
        // A non-null value chains the next step: the supply list is copied into the fragment,
        // getData is requested and the stored supply is looked up; a null value is ignored.
        viewModel.retrieveSupply.observe(getViewLifecycleOwner(), success -> {
            if(success != null){
                mListSupply = viewModel.mListSupply;
                viewModel.getData();
                setSupplySelection();
            }
        });
        viewModel.retrieveManagement.observe(getViewLifecycleOwner(), success -> {
            if(success != null){
                mAdapter.update(viewModel.mListManagement);
                mMyManagementAdapter.update(viewModel.mListMyManagement);
            }
        });
        viewModel.messageError.observe(getViewLifecycleOwner(), message -> {
        });
        // The progress bar uses GONE rather than INVISIBLE, so it frees its space when hidden; a
        // null value leaves the current visibility unchanged.
        viewModel.isLoading.observe(getViewLifecycleOwner(), loading -> {
            if(loading != null)
                binding.pb.setVisibility(loading? View.VISIBLE : View.GONE);
        });
        viewModel.logout.observe(getViewLifecycleOwner(), value -> {
        });
    }

    /**
     * Each adapter gets its tap callback before it is attached, and getMySupply runs last so the
     * lists are in place before any data comes back.
     */
    private void setupUI() {
        mAdapter = new ManagementAdapter();
        mAdapter.getAdapter(this::goToView);
        binding.rvManagement.setAdapter(mAdapter);

        mMyManagementAdapter = new MyManagementAdapter();
        mMyManagementAdapter.getAdapter(this::goToDetailView);
        binding.rvMyManagement.setAdapter(mMyManagementAdapter);

        viewModel.getMySupply();
    }

    /**
     * Routes by item id. Ids 1, 2, 4, 5, 6, 11 and 12 open the link with "?usuario_app=true"
     * appended. Ids 7 and 8 act only when the item is enabled and otherwise show a message. Ids 9
     * and 10 open the supplies dialog, and id 13 opens DialogCanalDenuncias. Any other id opens
     * nothing.
     */
    private void goToView(ManagementItem item) {
        switch (item.getId()) {
            case 1:
            case 2:
            case 4:
            case 5:
            case 6:
            case 11:
            case 12:
                ExView.openWebPage(requireContext(), item.getLink()+"?usuario_app=true");
                break;
            case 7:
                if(item.isEnabled())
                    goToViewAffilite(item);
                else
                    showMessageDialog("Actualmente no cuentas con suministros para afiliar al recibo digital o no cuentas con el permiso del titular para afiliarte");
                break;
            case 8:
                // The flag is inserted before the fragment marker, so "page#part" becomes
                // "page?usuario_app=true#part"; a link with no "#" opens unchanged.
                if(item.isEnabled())
                    ExView.openWebPage(requireContext(), item.getLink().replace("#", "?usuario_app=true#"));
                else
                    showMessageDialog("Actualmente no cuentas con suministros para desafiliar al recibo digital");
                break;
            case 9:
                showSuppliesDialog(true);
                break;
            case 10:
                showSuppliesDialog(false);
                break;
            case 13:
                DialogCanalDenuncias _dialog = DialogCanalDenuncias.newInstance();
                _dialog.setListener(this);
                _dialog.show(getChildFragmentManager(), "DialogCanalDenuncias");
                break;
        }

        // Runs for every id, including disabled items and ids that open nothing.
        sendEvent(item);
    }

    /**
     * The same dialog serves both flows: isWork true for id 9 and false for id 10. This fragment
     * is registered through both listener setters, so it receives every dialog callback.
     */
    private void showSuppliesDialog(boolean isWork) {
        SuppliesDialog dialog = SuppliesDialog.newInstance(mListSupply, isWork);
        dialog.setListener(this);
        dialog.setListener1(this);
        dialog.show(getChildFragmentManager(), "SuppliesDialog");
    }

    /**
     * Replaces the contents of the ViewGroup that holds this fragment's root view and adds the
     * change to the back stack. If the root has no parent, or the parent is not a ViewGroup, the
     * exception is caught and printed, and the tap does nothing more.
     */
    private void goToViewAffilite(ManagementItem item) {
        try{
            Bundle bundle = new Bundle();
            bundle.putSerializable(ARG_MANAGEMENT, item);

            Fragment fragment = new DigitalReceiptFragment();
            fragment.setArguments(bundle);
            getParentFragmentManager().beginTransaction().replace(((ViewGroup)binding.getRoot().getParent()).getId(), fragment).addToBackStack(null).commit();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void goToDetailView(MyManagementItem selectedItem) {
    }

    @Override
    public void onAcceptMessage(int requestCode) {
    }

    /**
     * A null supply is ignored. The supply is passed under the SUPPLY bundle key, and the same
     * container is replaced as in goToViewAffilite; here there is no try/catch, so a failure
     * propagates.
     */
    @Override
    public void onGoToReading(Supply supply) {
        if(supply != null){
            Bundle bundle = new Bundle();
            bundle.putSerializable(BundleKeyEnum.SUPPLY.getKey(), supply);

            Fragment fragment = new RecordReadingFragment();
            fragment.setArguments(bundle);
            getParentFragmentManager().beginTransaction().replace(((ViewGroup)binding.getRoot().getParent()).getId(), fragment).addToBackStack(null).commit();
        }
    }

    @Override
    public void onGoToWork(Supply supply) {
        if(supply != null){
            Bundle bundle = new Bundle();
            bundle.putSerializable(BundleKeyEnum.SUPPLY.getKey(), supply);

            Fragment fragment = new ScheduledWorkFragment();
            fragment.setArguments(bundle);
            getParentFragmentManager().beginTransaction().replace(((ViewGroup)binding.getRoot().getParent()).getId(), fragment).addToBackStack(null).commit();
        }
    }

    @Override
    public void onOpenAddSupplies() {

    }

    @Override
    public void onAddSupply(String nroSupply) {

    }

    /**
     * Uses the green check icon and request code 1; that code is what onAcceptMessage receives
     * when the dialog is accepted.
     */
    private void showMessageDialog(String message) {
        MessageDialog dialog = MessageDialog.newInstance(message, "", R.drawable.ic_check_circle_green, true, 1);
        dialog.setListener(this);
        dialog.show(getChildFragmentManager(), "MessageDialog");
    }

    /**
     * Scans the view model's supply list for the first entry whose number equals the stored supply
     * number, and stops there; a null or empty list, or a null or empty stored value, means no
     * match is found.
     */
    private void setSupplySelection() {
        if(viewModel.mListSupply != null && !viewModel.mListSupply.isEmpty()){
            for(int i = 0; i < viewModel.mListSupply.size(); i++){
                String nroSupply = viewModel.mListSupply.get(i).getNroSupply();
                if(getPreferences().supply() != null && !getPreferences().supply().isEmpty() && nroSupply.equals(getPreferences().supply())){
                    break;
                }
            }
        }
    }

    /**
     * Stores the item's number only when a supply with the same number is in the view model's
     * list, comparing by number rather than by object; any other item leaves the stored value
     * unchanged.
     */
    @Override
    public void onSelectedSupply(Supply item) {
        for(Supply supply : viewModel.mListSupply){
            if(supply.getNroSupply().equals(item.getNroSupply())){
                getPreferences().saveSupply(item.getNroSupply());
                break;
            }
        }
    }

    /**
     * Maps the id to a flow name for the analytics event; ids with no case here (4, 11 and 12)
     * keep name's initial value. The CTA field always carries the item title.
     */
    private void sendEvent(ManagementItem item) {
        String name = "";

        switch (item.getId()){
            case 1:
                name = "cambio_nombre";
                break;
            case 2:
                name = "seguimiento_cambio_nombre";
                break;
            case 5:
                name = "solicitar_seguimiento";
                break;
            case 6:
                name = "consultar_otras_solicitudes";
                break;
            case 7:
                name = "afiliar_recibo";
                break;
            case 8:
                name = "desafiliar_recibo";
                break;
            case 9:
                name = "consultar_trabajo";
                break;
            case 10:
                name = "registrar_lectura";
                break;
            case 13:
                name = "canal_denuncia";
                break;
        }

        Bundle analytics = new Bundle();
        analytics.putString("TipoEvento", "interaccion");
        analytics.putString("TipoElemento", "boton");
        analytics.putString("Zona", "mis_tramites");
        analytics.putString("Flujo", name);
        analytics.putString("CTA", item.getTitle());
        ExGH.sendEventAnalytics(requireContext(), "seleccion_botones", analytics);
    }
}
