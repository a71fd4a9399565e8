/*
 * A dialog with a back button that only closes it and a continue button that calls goToHazard on a
 * GoToHazardsInterface before closing. As in the other dialog, the listener is taken from the host
 * context in onAttach when it implements the interface, or given through setListener, and it is
 * cleared in onDetach. Without a listener, continue just closes the dialog.
 */
package com.talnorix.oficinavirtual.ui.emergency.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnorix.oficinavirtual.databinding.DialogGoToHazardsBinding;
import com.talnorix.oficinavirtual.ui.emergency.dialog.interfaces.GoToHazardsInterface;
import com.talnorix.oficinavirtual.util.BaseDialogFragment;

public class GoToHazardsDialog extends BaseDialogFragment {

    private DialogGoToHazardsBinding binding;
    private GoToHazardsInterface onSelectedListener;

    public static GoToHazardsDialog newInstance() {
        return new GoToHazardsDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogGoToHazardsBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.btBack.setOnClickListener(v -> {
            // Closes without notifying the listener, so going back triggers no callback.
            dismissAllowingStateLoss();
        });
        binding.btContinuar.setOnClickListener(v -> {
            if (onSelectedListener != null)
                onSelectedListener.goToHazard();
            // Closes the dialog even after the host has saved its state, where a plain dismiss
            // would throw an IllegalStateException.
            dismissAllowingStateLoss();
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Replaces any listener set earlier through setListener when the host implements the
        // interface.
        if(context instanceof GoToHazardsInterface)
            this.onSelectedListener = (GoToHazardsInterface) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the dialog keeps no reference to a host it has left.
        this.onSelectedListener = null;
    }

    public void setListener(GoToHazardsInterface listener){
        this.onSelectedListener = listener;
    }
}
