/*
 * Lets the user pick one supply from a list passed in at creation, or ask to add one when the list
 * is empty. newInstance stores the list in the fragment arguments, and onViewCreated reads it
 * back, feeds it to a SuppliesAdapter and caps the list's height. A tap on an item goes to
 * goToRecordReading, which reports the supply through the listener set with setListener and
 * dismisses. The cancel button only dismisses, and the empty-state text reports onOpenAddSupplies
 * before dismissing.
 */
package com.talnorix.oficinavirtual.util.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.talnorix.oficinavirtual.data.model.supply.Supply;
import com.talnorix.oficinavirtual.data.provider.di.AppDataInjector;
import com.talnorix.oficinavirtual.data.provider.preferences.PreferencesSecurityInterface;
import com.talnorix.oficinavirtual.data.repository.account.AccountRepository;
import com.talnorix.oficinavirtual.data.repository.billing.BillingRepository;
import com.talnorix.oficinavirtual.data.repository.notifications.NotificationsRepository;
import com.talnorix.oficinavirtual.data.repository.supply.SupplyRepository;
import com.talnorix.oficinavirtual.databinding.DialogSuppliesSpinnerBinding;
import com.talnorix.oficinavirtual.ui.dashboard.DashboardActivity;
import com.talnorix.oficinavirtual.ui.dashboard.interfaces.OnMenuItemSelectedListener;
import com.talnorix.oficinavirtual.ui.profile.viewmodel.ProfileViewModel;
import com.talnorix.oficinavirtual.util.BaseDialogFragment;
import com.talnorix.oficinavirtual.util.adapters.SuppliesAdapter;
import com.talnorix.oficinavirtual.util.extensions.ExFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DialogSuppliesSpinner extends BaseDialogFragment {

    public static final String ARG_LIST_SUPPLIES = "list_supplies_arg";

    /**
     * Filled only when the host activity is a DashboardActivity; otherwise it stays null.
     */
    private OnMenuItemSelectedListener mListener;
    private List<Supply> mListSupply = new ArrayList<>();
    private DialogSuppliesSpinnerInterface onSelectedListener;
    private DialogSuppliesSpinnerBinding binding;
    private ProfileViewModel viewModel;
    private SuppliesAdapter supplyAdapter;

    public DialogSuppliesSpinner() {}

    protected PreferencesSecurityInterface getPreferences() {
        return AppDataInjector.getInstance().providePreferences();
    }

    /**
     * The list is cast to Serializable for the Bundle, so the caller must pass a list type that
     * implements it, such as ArrayList; otherwise the cast throws ClassCastException.
     */
    public static DialogSuppliesSpinner newInstance(List<Supply> listSupply) {
        DialogSuppliesSpinner fragment = new DialogSuppliesSpinner();
        Bundle args = new Bundle();
        args.putSerializable(ARG_LIST_SUPPLIES, (Serializable) listSupply);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof DashboardActivity) {
            mListener = (DashboardActivity) context;
        }
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {
        binding = DialogSuppliesSpinnerBinding.inflate(inflater, container, false);
        // The view model is scoped to this dialog and built through a factory from four new
        // repositories.
        viewModel = new ViewModelProvider(
                this, new ExFactory().createFactory(new ProfileViewModel(
                new SupplyRepository(),
                new NotificationsRepository(),
                new BillingRepository(),
                new AccountRepository()
        ))).get(ProfileViewModel.class);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Reads back the list stored by newInstance; the cast to List<Supply> is unchecked.
            mListSupply = (List<Supply>) args.getSerializable(ARG_LIST_SUPPLIES);
        }

        supplyAdapter = new SuppliesAdapter();
        // Item taps call goToRecordReading with the tapped supply.
        supplyAdapter.getAdapter(this::goToRecordReading);
        binding.rvSupplies.setAdapter(supplyAdapter);
        supplyAdapter.update(mListSupply);
        limitRecyclerViewHeight();

        // Exactly one of the list and the empty-state text is made visible; a null or empty list
        // shows the empty text.
        if (mListSupply != null && !mListSupply.isEmpty()) {
            binding.rvSupplies.setVisibility(View.VISIBLE);
        } else {
            binding.tvEmpty.setVisibility(View.VISIBLE);
        }

        binding.btCancel.setOnClickListener(view1 -> dismissAllowingStateLoss());
        binding.tvEmpty.setOnClickListener(view1 -> {
            if (onSelectedListener != null) {
                onSelectedListener.onOpenAddSupplies();
            }
            dismissAllowingStateLoss();
        });

    }

    public void setListener(DialogSuppliesSpinnerInterface listener) {
        this.onSelectedListener = listener;
    }

    private void goToRecordReading(Supply supply) {
        if (onSelectedListener != null) {
            onSelectedListener.onSelectedSupply(supply);
        }
        // Dismisses even without a listener, so a tap always closes the picker.
        dismissAllowingStateLoss();
    }

    /**
     * Caps the list at three rows tall. The work is posted so that it runs after the RecyclerView
     * has laid out its first child and that child has a height. For example, with rows 120 px
     * high, five supplies give 120 × min(5, 3) = 360 px and two give 240 px. With no items, the
     * height is left as it is.
     */
    private void limitRecyclerViewHeight() {
        binding.rvSupplies.post(() -> {
            int valueList = 3;
            int itemCount = supplyAdapter.getItemCount();
            if (itemCount > 0) {
                int itemHeight = binding.rvSupplies.getChildAt(0).getHeight();

                int maxHeight = itemHeight * Math.min(itemCount, valueList);

                ViewGroup.LayoutParams layoutParams = binding.rvSupplies.getLayoutParams();
                layoutParams.height = maxHeight;
                binding.rvSupplies.setLayoutParams(layoutParams);
            }
        });
    }
}
