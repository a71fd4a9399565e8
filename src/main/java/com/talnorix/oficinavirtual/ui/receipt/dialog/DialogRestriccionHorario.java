/*
 * A dialog fragment that inflates its layout and closes when its close button is tapped, first
 * notifying an optional listener. The listener lives only in a field set through setListener. If
 * the system recreates the fragment, the new instance starts without it.
 */
package com.talnorix.oficinavirtual.ui.receipt.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnorix.oficinavirtual.databinding.DialogPagoRestringidoBinding;
import com.talnorix.oficinavirtual.util.BaseDialogFragment;

public class DialogRestriccionHorario extends BaseDialogFragment {

    private DialogPagoRestringidoBinding binding;
    private DialogListener listener;

    /**
     * Takes no arguments and attaches no Bundle, so the dialog needs no input.
     */
    public static DialogRestriccionHorario newInstance() {
        return new DialogRestriccionHorario();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogPagoRestringidoBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The listener runs before dismissal; with no listener the tap just dismisses.
        // dismissAllowingStateLoss closes the dialog even after state has been saved.
        binding.btCerrar.setOnClickListener(v -> {
            if (listener != null)listener.onDismiss();
            dismissAllowingStateLoss();
        });
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    public interface DialogListener{
        void onDismiss();
    }
}
