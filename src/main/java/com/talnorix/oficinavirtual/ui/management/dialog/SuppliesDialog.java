/*
 * Dialog that lists the supplies passed to newInstance and sends the one the user taps to the
 * registered listeners. newInstance stores the list and a toWork flag in the arguments, and
 * onViewCreated reads them back, fills a SuppliesAdapter, caps the list height and shows either
 * the list or the empty text. In toWork mode a tap logs an analytics event and calls both
 * listeners. Otherwise only SupplyListener.onGoToReading is called. The listeners must be set with
 * setListener/setListener1 before the user taps a row.
 */
package com.talnorix.oficinavirtual.ui.management.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnorix.oficinavirtual.data.model.supply.Supply;
import com.talnorix.oficinavirtual.databinding.DialogSuppliesBinding;
import com.talnorix.oficinavirtual.ui.management.adapter.SuppliesAdapter;
import com.talnorix.oficinavirtual.ui.management.dialog.interfaces.SupplyListener;
import com.talnorix.oficinavirtual.util.BaseDialogFragment;
import com.talnorix.oficinavirtual.util.dialog.DialogSuppliesSpinnerInterface;
import com.talnorix.oficinavirtual.util.extensions.ExGH;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SuppliesDialog extends BaseDialogFragment {

    public static final String ARG_LIST_SUPPLIES = "list_supplies_arg";
    public static final String ARG_TO_WORK = "to_work_arg";
    private DialogSuppliesBinding binding;
    private DialogSuppliesSpinnerInterface onSelectedListener1;
    private SupplyListener onSelectedListener;
    private List<Supply> mListSupply = new ArrayList<>();
    private boolean mToWork;
    private SuppliesAdapter supplyAdapter;
    public static SuppliesDialog newInstance(List<Supply> listSupply, boolean toWork) {
        SuppliesDialog dialog = new SuppliesDialog();
        Bundle arg = new Bundle();
        // The cast needs the runtime List class to be Serializable, as ArrayList is; any other
        // list throws ClassCastException here.
        arg.putSerializable(ARG_LIST_SUPPLIES, (Serializable) listSupply);
        // The boolean is boxed into a Boolean, which getBoolean reads back; a missing key reads as
        // false.
        arg.putSerializable(ARG_TO_WORK, toWork);
        dialog.setArguments(arg);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogSuppliesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // A Bundle without this key gives null, which the visibility check below handles.
            mListSupply = (List<Supply>) bundle.getSerializable(ARG_LIST_SUPPLIES);
            mToWork = bundle.getBoolean(ARG_TO_WORK);
        }

        supplyAdapter = new SuppliesAdapter();
        // getAdapter registers the row-click callback on the adapter.
        supplyAdapter.getAdapter(this::goToRecordReading);
        binding.rvSupplies.setAdapter(supplyAdapter);
        supplyAdapter.update(mListSupply);

        // Called after update so that the height is based on the new item count.
        limitRecyclerViewHeight();

        if (mListSupply != null && !mListSupply.isEmpty())
            binding.rvSupplies.setVisibility(View.VISIBLE);
        else binding.tvEmpty.setVisibility(View.VISIBLE);

        binding.btCancel.setOnClickListener(v-> {
            // The cancel tap is logged only in toWork mode, which matches goToRecordReading.
            if (mToWork) sendEvent("Cancelar");
            dismissAllowingStateLoss();
        });
    }

    public void setListener(SupplyListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    public void setListener1(DialogSuppliesSpinnerInterface onSelectedListener1) {
        this.onSelectedListener1 = onSelectedListener1;
    }

    private void goToRecordReading(Supply supply) {
        // In toWork mode both onSelectedListener1 and onSelectedListener must be non-null.
        if (mToWork) {
            sendEvent("Sumistro");
            onSelectedListener1.onSelectedSupply(supply);
            onSelectedListener.onGoToWork(supply);
        } else this.onSelectedListener.onGoToReading(supply);
        // Dismisses after every pick, in either mode.
        dismissAllowingStateLoss();
    }

    // Caps the list height to at most three rows
    private void limitRecyclerViewHeight() {
        // post waits until the first layout pass, when rows exist and have a measured height. The
        // first row's height is used for all rows. With a 120px row and 5 items, the list becomes
        // 360px tall.
        binding.rvSupplies.post(() -> {
            int itemCount = supplyAdapter.getItemCount();
            // With no items the list keeps its layout height and getChildAt(0) is never reached.
            if (itemCount > 0) {
                int visibleItemsHeight = binding.rvSupplies.getChildAt(0).getHeight() * Math.min(itemCount, 3);
                ViewGroup.LayoutParams params = binding.rvSupplies.getLayoutParams();
                params.height = visibleItemsHeight;
                binding.rvSupplies.setLayoutParams(params);
            }
        });
    }

    /**
     * Only the CTA value changes between calls; the event name and the other keys are fixed.
     */
    private void sendEvent(String cta) {
        final var bundle = new Bundle();
        bundle.putString("TipoEvento", "interaccion_popup");
        bundle.putString("TipoElemento", "boton");
        bundle.putString("Zona", "popup_suministros");
        bundle.putString("CTA", cta);
        bundle.putString("Flujo", "consultar_trabajo_programado");
        ExGH.sendEventAnalytics(requireContext(), "seleccion_botones", bundle);
    }

}
