/*
 * Shows a list of benefit titles in a RecyclerView. onCreateView inflates the layout and obtains
 * the BenefitViewModel, and onViewCreated registers observers before building the adapter and
 * asking the view model for data. The view model fills its list and sets retrieveBenefit, which
 * makes the fragment pass that list to the adapter; isLoading shows or hides the progress bar.
 */
package com.talnorix.oficinavirtual.ui.benefit;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.talnorix.oficinavirtual.databinding.FragmentBenefitBinding;
import com.talnorix.oficinavirtual.ui.benefit.adapter.BenefitAdapter;
import com.talnorix.oficinavirtual.ui.benefit.viewmodel.BenefitViewModel;
import com.talnorix.oficinavirtual.util.extensions.ExFactory;

public class BenefitFragment extends Fragment {

    private FragmentBenefitBinding binding;
    private BenefitViewModel viewModel;
    private BenefitAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBenefitBinding.inflate(inflater, container, false);
        // ViewModelProvider keeps one BenefitViewModel per fragment in its store, so the factory
        // is only consulted when none is stored yet, and a recreated view reuses the same instance
        // and data.
        this.viewModel = new ViewModelProvider(this, new ExFactory().createFactory(new BenefitViewModel())).get(BenefitViewModel.class);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupObservers();
        setupUI();
        setupEvents();
    }

    //region OBSERVABLES
    private void setupObservers() {

        // Registered before setupUI assigns mAdapter; this holds because LiveData only dispatches
        // to observers whose lifecycle is at least STARTED, and by then setupUI has run and the
        // value set by getDataBenefit is delivered.
        viewModel.retrieveBenefit.observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean != null) {
                mAdapter.update(viewModel.mListBenefit);
            }
        });

        viewModel.messageError.observe(getViewLifecycleOwner(), s -> {
        });

        viewModel.isLoading.observe(getViewLifecycleOwner(), showLoading -> {
            if (showLoading != null) {
                binding.pb.setVisibility(showLoading ? View.VISIBLE : View.GONE);
            }
        });

        viewModel.logout.observe(getViewLifecycleOwner(), logout -> {
        });
    }
    //endregion

    //region UI
    private void setupUI() {

        mAdapter = new BenefitAdapter();

        mAdapter.getAdapter(this::goToView);

        binding.rvBenefit.setAdapter(mAdapter);

        viewModel.getDataBenefit();
    }

    private void goToView(Pair<Integer, String> data) {

    }
    //endregion

    //region EVENTS
    private void setupEvents() {
    }
    //endregion

}
