/*
 * Shows a user's upcoming maintenance cuts for one supply. When the view is created it builds a
 * FutureCourtsViewModel and a ProfileViewModel through ExFactory and reads an optional Supply from
 * the arguments. It then registers the LiveData observers, and only after that does setupUI start
 * a request. With a Supply argument it asks for cuts for that supply straight away; otherwise it
 * first loads the user's supplies and picks the one whose number equals the stored preference. The
 * program list observer switches between an empty-state layout and a list that loadData fills with
 * one FutureCourtsView per cut.
 */
package com.talnorix.oficinavirtual.ui.futurecourts.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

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

import java.util.ArrayList;
import java.util.List;

public class FutureCourtsFragment extends Fragment {

    private FutureCourtsViewModel viewModel;
    private ProfileViewModel profileViewModel;
    private FragmentFutureCourtsBinding binding;
    /**
     * Looks up the preferences through the AppDataInjector singleton on every call instead of
     * keeping a field, so each read sees whatever that instance returns at the time.
     */
    protected PreferencesSecurityInterface getPreferences() {
        return AppDataInjector.getInstance().providePreferences();
    }
    private Supply mSupply = null;
    /**
     * Set only in onAttach, and only when the host is a DashboardActivity; under any other host it
     * stays null.
     */
    private OnMenuItemSelectedListener mListener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentFutureCourtsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bottom navigation selection is cleared only when the host is DashboardActivity;
        // other hosts are left alone.
        if (getActivity() instanceof DashboardActivity) {
            ((DashboardActivity) getActivity()).clearBottomNavigationViewSelection();
        }

        // ViewModelProvider.get returns a FutureCourtsViewModel already stored for this fragment
        // if one exists, so the instance built here takes effect only when the factory is asked to
        // create one.
        FutureCourtsRepository futureCourtsRepository = new FutureCourtsRepository();
        SupplyRepository supplyRepository = new SupplyRepository();
        FutureCourtsViewModel futureCourtsViewModel = new FutureCourtsViewModel(futureCourtsRepository, supplyRepository);
        ViewModelProvider.Factory factory = new ExFactory().createFactory(futureCourtsViewModel);
        viewModel = new ViewModelProvider(this, factory).get(FutureCourtsViewModel.class);

        // The profile view model gets its own SupplyRepository; this screen uses it only for the
        // retrieveAssociateSupply signal observed below.
        SupplyRepository supplyRepository2 = new SupplyRepository();
        NotificationsRepository notificationsRepository = new NotificationsRepository();
        BillingRepository billingRepository = new BillingRepository();
        AccountRepository accountRepository = new AccountRepository();
        ProfileViewModel profileViewModel = new ProfileViewModel(supplyRepository2, notificationsRepository, billingRepository, accountRepository);
        ViewModelProvider.Factory factory2 = new ExFactory().createFactory(profileViewModel);
        this.profileViewModel = new ViewModelProvider(this,factory2).get(ProfileViewModel.class);

        // The arguments must be read first, because setupUI branches on mSupply to choose which
        // request to start.
        verifyExtras();
        setupObservers();
        setupUI();
    }

    private void verifyExtras() {
        Bundle extras = getArguments();
        if (extras != null) {
            // If the key is absent, mSupply stays null and setupUI falls back to loading the
            // user's supplies.
            mSupply = (Supply) extras.getSerializable(BundleKeyEnum.SUPPLY.getKey());
        }
    }

    private void setupObservers() {
        // A non-empty list hides the empty-state title, icon and text and shows the cut cards and
        // reminder. A null or empty list does the reverse.
        viewModel.retrieveProgramList.observe(getViewLifecycleOwner(), programListDTOList -> {
            if (programListDTOList != null && !programListDTOList.isEmpty()) {
                binding.tvTitle.setText("Te detallamos información de tus próximos cortes por mantenimiento:");
                binding.tvHasWork.setVisibility(View.GONE);
                binding.ivStatus.setVisibility(View.GONE);
                binding.tvAnyConsult.setVisibility(View.GONE);
                binding.lyWorksItem.setVisibility(View.VISIBLE);
                binding.tvRemenber.setVisibility(View.VISIBLE);
                loadData(programListDTOList);
            } else {
                binding.tvTitle.setText("Actualmente no tienes cortes por mantenimiento.");
                binding.tvHasWork.setVisibility(View.VISIBLE);
                binding.ivStatus.setVisibility(View.VISIBLE);
                binding.tvAnyConsult.setVisibility(View.VISIBLE);
                binding.lyWorksItem.setVisibility(View.GONE);
                binding.tvRemenber.setVisibility(View.GONE);
            }
        });
        // The emitted value only acts as a signal; the supplies themselves are read from
        // viewModel.mListSupply in setSupplySelection.
        viewModel.retrieveSupply.observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean != null) {
                setSupplySelection();
            }
        });
        viewModel.messageError.observe(getViewLifecycleOwner(), errorMessage -> {
            if (errorMessage != null) {
                ExView.showSnackErrorShort(errorMessage, binding.rlContainer);
            }
        });
        viewModel.isLoading.observe(getViewLifecycleOwner(), isLoading -> {
            if (isLoading != null) {
                binding.pb.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            }
        });
        viewModel.logout.observe(getViewLifecycleOwner(), logoutResult -> {
            if (logoutResult != null) {
                ExView.onLogout(requireContext(),logoutResult);
            }
        });
        // Any non-null emission is forwarded to the dashboard listener, which onAttach assigns.
        profileViewModel.retrieveAssociateSupply.observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean != null){
                mListener.onSetNotifications();
            }
        });
    }

    private void setupUI() {
        if (mSupply != null) {
            binding.tvNroSupply.setText("Nº de suministro " + mSupply.getNroSupply());
            binding.tvAddress.setText(mSupply.getAddress());
            // The supply number must be a decimal integer string, otherwise Integer.parseInt
            // throws NumberFormatException.
            viewModel.getFutureCourts(Integer.parseInt(mSupply.getNroSupply()));
        } else {
            viewModel.getMySupply();
        }
    }

    private void loadData(List<ProgramListDTO> programListDTOList) {
        // Old cards are removed before anything else so that a later emission replaces the list
        // instead of appending to it; an empty input therefore leaves the container empty.
        binding.lyWorksItem.removeAllViews();
        if (programListDTOList == null || programListDTOList.isEmpty()) {
            return;
        }

        // Each cut in each program is flattened into one CourtVM, with the program-level fields
        // copied onto every item. For example, programs with 2, 0 and 1 cuts give 3 items. Null
        // program or cut strings are replaced by readable placeholders, while diasBusqueda is
        // copied unchanged.
        List<CourtVM> listWorks = new ArrayList<>();
        for (ProgramListDTO dto : programListDTOList) {
            if (dto.getCortes() != null && !dto.getCortes().isEmpty()) {
                for (CourtDTO courtDTO : dto.getCortes()) {
                    CourtVM itemWork = new CourtVM();
                    itemWork.setCodigo(dto.getCodigo() != null ? dto.getCodigo() : "Código no disponible");
                    itemWork.setDescEstado(dto.getDescEstado() != null ? dto.getDescEstado() : "Estado no disponible");
                    itemWork.setDescEstadoCliente(dto.getDescEstadoCliente() != null ? dto.getDescEstadoCliente() : "Estado cliente no disponible");
                    itemWork.setDiasBusqueda(dto.getDiasBusqueda());
                    itemWork.setEstado(dto.getEstado() != null ? dto.getEstado() : "Estado no disponible");
                    itemWork.setFechaFin(courtDTO.getFechaFin() != null ? courtDTO.getFechaFin() : "Fecha fin no disponible");
                    itemWork.setFechaFinTexto(courtDTO.getFechaFinTexto() != null ? courtDTO.getFechaFinTexto() : "Fecha fin texto no disponible");
                    itemWork.setFechaInicio(courtDTO.getFechaInicio() != null ? courtDTO.getFechaInicio() : "Fecha inicio no disponible");
                    itemWork.setFechaInicioTexto(courtDTO.getFechaInicioTexto() != null ? courtDTO.getFechaInicioTexto() : "Fecha inicio texto no disponible");
                    listWorks.add(itemWork);
                }
            }
        }

        // Each view receives its position plus a flag that is true only for the last item; with 3
        // items the flag is set only at i = 2.
        for (int i = 0; i < listWorks.size(); i++) {
            CourtVM worksItem = listWorks.get(i);
            FutureCourtsView view = new FutureCourtsView(requireContext());
            view.setupUI(worksItem, i, i == listWorks.size() - 1);
            binding.lyWorksItem.addView(view);
        }
    }

    private void setSupplySelection() {
        // With no supplies loaded there is nothing to match, so no header text is set and no
        // request is made.
        if (viewModel.mListSupply == null || viewModel.mListSupply.isEmpty()) {
            return;
        }

        int lengthSupplies = viewModel.mListSupply.size();

        // This is a linear search for the supply equal to the stored preference. The first match
        // fills the header and requests its cuts, then the loop breaks. If the preference is null
        // or empty, or nothing matches, the screen stays without a supply and no cuts are
        // requested.
        for (int i = 0; i < lengthSupplies; i++) {
            String nroSupplyItem = viewModel.mListSupply.get(i).getNroSupply();
            if (getPreferences().supply() != null && !getPreferences().supply().isEmpty()) {
                if (nroSupplyItem.equals(getPreferences().supply())) {
                    binding.tvNroSupply.setText("Nº de suministro "+viewModel.mListSupply.get(i).getNroSupply());
                    binding.tvAddress.setText(viewModel.mListSupply.get(i).getAddress());
                    viewModel.getFutureCourts(Integer.parseInt(viewModel.mListSupply.get(i).getNroSupply()));
                    break;
                }
            }
        }
    }

    /**
     * The listener is captured here, before the view exists, so the observer that calls
     * onSetNotifications can find it.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof DashboardActivity) {
            mListener = (DashboardActivity) context;
        }
    }
}
