/*
 * Shows the scheduled works of one supply. onViewCreated obtains a WorkViewModel and a
 * ProfileViewModel, reads an optional Supply from the arguments, registers observers and then
 * starts loading. With a usable Supply it requests that supply's works at once. Otherwise it
 * requests the user's supplies, picks the one whose number equals the stored preference and
 * requests works for that one. The works result is drawn as a no-work message, one detailed block,
 * or a list of WorkView rows.
 */
package com.talnorix.oficinavirtual.ui.work.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.data.model.supply.Supply;
import com.talnorix.oficinavirtual.data.model.work.Work;
import com.talnorix.oficinavirtual.data.provider.di.AppDataInjector;
import com.talnorix.oficinavirtual.data.provider.preferences.PreferencesSecurityInterface;
import com.talnorix.oficinavirtual.data.repository.account.AccountRepository;
import com.talnorix.oficinavirtual.data.repository.billing.BillingRepository;
import com.talnorix.oficinavirtual.data.repository.enums.BundleKeyEnum;
import com.talnorix.oficinavirtual.data.repository.notifications.NotificationsRepository;
import com.talnorix.oficinavirtual.data.repository.supply.SupplyRepository;
import com.talnorix.oficinavirtual.data.repository.work.WorkRepository;
import com.talnorix.oficinavirtual.databinding.FragmentScheduledWorkBinding;
import com.talnorix.oficinavirtual.ui.dashboard.DashboardActivity;
import com.talnorix.oficinavirtual.ui.dashboard.interfaces.OnMenuItemSelectedListener;
import com.talnorix.oficinavirtual.ui.profile.viewmodel.ProfileViewModel;
import com.talnorix.oficinavirtual.ui.work.viewmodel.WorkViewModel;
import com.talnorix.oficinavirtual.util.components.WorkView;
import com.talnorix.oficinavirtual.util.extensions.ExFactory;
import com.talnorix.oficinavirtual.util.extensions.ExGH;
import com.talnorix.oficinavirtual.util.extensions.ExView;

import java.util.List;

public class ScheduledWorkFragment extends Fragment {

    /**
     * Holds the inflated views between onCreateView and onDestroyView and is null outside that
     * span.
     */
    private FragmentScheduledWorkBinding binding;
    private WorkViewModel viewModel;
    private ProfileViewModel profileViewModel;
    /**
     * Set in onAttach only when the host is a DashboardActivity; under any other host it stays
     * null.
     */
    private OnMenuItemSelectedListener mListener;

    /**
     * Stays null until verifyExtras finds a Supply in the arguments; setupUI branches on it.
     */
    private Supply mSupply = null;


    /**
     * Fetched again from the injector on every call, so setSupplySelection queries it repeatedly
     * inside its loop.
     */
    protected PreferencesSecurityInterface getPreferences() {
        return AppDataInjector.getInstance().providePreferences();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentScheduledWorkBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WorkViewModel workViewModel = new WorkViewModel(new WorkRepository(), new SupplyRepository());
        // When the fragment's ViewModelStore already holds a WorkViewModel, get returns that
        // instance and the one built above goes unused.
        viewModel = new ViewModelProvider(this, new ExFactory().createFactory(workViewModel)).get(WorkViewModel.class);

        ProfileViewModel profileVM = new ProfileViewModel(new SupplyRepository(), new NotificationsRepository(), new BillingRepository(), new AccountRepository());
        this.profileViewModel = new ViewModelProvider(this, new ExFactory().createFactory(profileVM)).get(ProfileViewModel.class);

        // verifyExtras must run before setupUI, because setupUI reads mSupply to choose which
        // request to start.
        verifyExtras();
        setupObservers();
        setupUI();
    }

    private void setupObservers() {
        // The posted value only signals completion; setSupplySelection reads viewModel.mListSupply
        // instead.
        viewModel.retrieveSupply.observe(getViewLifecycleOwner(), data -> {
            if (data != null) {
                setSupplySelection();
            }
        });

        viewModel.retrieveWorks.observe(getViewLifecycleOwner(), data -> {
            if (data != null) {
                // Passes the view model's mListWork field, not the posted value, to the renderer.
                validateWorks(viewModel.mListWork);
            }
        });

        viewModel.messageError.observe(getViewLifecycleOwner(), data -> {
            if (data != null) {
                showMessage(data);
            }
        });

        viewModel.isLoading.observe(getViewLifecycleOwner(), data -> {
            if (data != null) {
                // Observers are bound to the view lifecycle, so this cannot run after
                // onDestroyView has nulled binding.
                binding.pb.setVisibility(data ? View.VISIBLE : View.GONE);
            }
        });

        viewModel.logout.observe(getViewLifecycleOwner(), data -> {
            if (data != null) {
                ExView.onLogout(requireContext(), data);
            }
        });

        this.profileViewModel.retrieveAssociateSupply.observe(getViewLifecycleOwner(), data -> {
            if (data != null) {
                // Requires a DashboardActivity host, since only then does onAttach set mListener.
                mListener.onSetNotifications();
            }
        });
    }

    private void verifyExtras(){
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getSerializable yields null when the key is absent, which leaves mSupply null so
            // that setupUI falls back to getMySupply.
            mSupply = (Supply) arguments.getSerializable(BundleKeyEnum.SUPPLY.getKey());
        }
    }

    private void setupUI() {
        // An empty supply number is treated like a missing supply, and both cases go to
        // getMySupply.
        if (mSupply != null && !mSupply.getNroSupply().isEmpty()) {
            binding.tvNroSupply.setText("Identificación Nº de suministro " + mSupply.getNroSupply());
            binding.tvAddress.setText(mSupply.getAddress());
            viewModel.getWorks(mSupply.getNroSupply());
        } else{
            viewModel.getMySupply();
        }
    }

    private void validateWorks(List<Work> data){
        if (data == null || data.isEmpty()) {
            binding.tvHasWork.setText("Tu suministro no tiene ningún trabajo programado");
            binding.ivStatus.setImageResource(R.drawable.ic_x_circle_red);
            binding.tvAnyConsult.setVisibility(View.VISIBLE);
        } else{
            // Exactly one work fills the fixed detail fields from data.get(0). With two or more
            // works, say three, the code logs a screen-view event and builds three WorkView rows
            // instead.
            if (data.size() == 1) {
                binding.tvHasWork.setText("Tu suministro tiene un trabajo programado");
                binding.ivStatus.setImageResource(R.drawable.ic_check_green_circle);
                binding.textView1.setVisibility(View.VISIBLE);
                binding.tvStartDate.setVisibility(View.VISIBLE);
                binding.tvStartDate.setText(data.get(0).getStartDate());
                binding.textView2.setVisibility(View.VISIBLE);
                binding.tvEndDate.setVisibility(View.VISIBLE);
                binding.tvEndDate.setText(data.get(0).getEndDate());
                binding.textView3.setVisibility(View.VISIBLE);
                binding.tvReason.setVisibility(View.VISIBLE);
                binding.tvReason.setText(data.get(0).getWorkType());
                binding.textView4.setVisibility(View.VISIBLE);
                binding.tvEnterprise.setVisibility(View.VISIBLE);
                binding.tvEnterprise.setText(data.get(0).getEnterprise());
                binding.tvRemenber.setVisibility(View.VISIBLE);

            } else{
                //Registrar screen view
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "consultar_trabajo_programado");
                params.putString("Flujo", "consultar_trabajo_programado");
                ExGH.sendEventAnalytics(requireContext(), FirebaseAnalytics.Event.SCREEN_VIEW, params);

                binding.tvHasWork.setText("Tu suministro tiene un trabajo programado");
                binding.ivStatus.setImageResource(R.drawable.ic_check_green_circle);
                loadDataWork(data);
                binding.lyWorksItem.setVisibility(View.VISIBLE);
                binding.tvRemenber.setVisibility(View.VISIBLE);
            }
        }
    }

    private void loadDataWork(List<Work> data){
        // Clears earlier rows so that a repeated works result replaces the list instead of
        // appending to it.
        binding.lyWorksItem.removeAllViews();
        if (!data.isEmpty()) {
            for (int i=0; i<data.size(); i++){
                Work work = data.get(i);
                WorkView workItemView = new WorkView(requireContext());
                // The loop index goes to setupUI, so each row receives its position in the list,
                // starting at 0.
                workItemView.setupUI(work, i);
                binding.lyWorksItem.addView(workItemView);
            }
        }
    }

    private void showMessage(String message){
        ExView.showSnackErrorShort(message, binding.rlContainer);
    }

    private void setSupplySelection() {
        if (viewModel.mListSupply != null && !viewModel.mListSupply.isEmpty()) {
            for (int i=0;i<viewModel.mListSupply.size(); i++) {
                String nroSupply = viewModel.mListSupply.get(i).getNroSupply();
                // When the stored supply is null or empty, no entry matches, no works request is
                // made, and the screen keeps its initial texts.
                if (getPreferences().supply() != null && !getPreferences().supply().isEmpty()) {
                    if (nroSupply.equals(getPreferences().supply())) {
                        binding.tvNroSupply.setText("Nº de suministro " + viewModel.mListSupply.get(i).getNroSupply());
                        binding.tvAddress.setText(viewModel.mListSupply.get(i).getAddress());
                        viewModel.getWorks(viewModel.mListSupply.get(i).getNroSupply());
                        // Stops at the first match, so a repeated supply number later in the list
                        // is ignored.
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the view tree, which the fragment instance can outlive.
        binding = null;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof DashboardActivity)
            this.mListener = (DashboardActivity) context;
    }
}
