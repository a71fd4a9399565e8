/*
 * Shows the pay-terms layout with a close icon and an accept button. onViewCreated runs its setup
 * steps in order, and setupEvents wires the clicks. Close just dismisses. Accept calls
 * onAcceptPayTermsConditions on a listener taken from the host context or from setListener, then
 * dismisses. The listener is cleared on detach.
 */
package com.talnorix.oficinavirtual.util.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnorix.oficinavirtual.databinding.DialogPayTermsConditionsBinding;
import com.talnorix.oficinavirtual.util.BaseDialogFragment;

public class PayTermsConditionsDialog extends BaseDialogFragment {
    private DialogPayTermsConditionsBinding binding;
    private PayTermsConditionsListenerDialog onSelectedListener = null;

    public static PayTermsConditionsDialog newInstance() {
        return new PayTermsConditionsDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogPayTermsConditionsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        verifyExtras();
        setupUI();
        setupEvents();
    }

    private void verifyExtras() { }

    private void setupUI() { }

    private void setupEvents() {
        binding.ivClose.setOnClickListener(view -> dismissAllowingStateLoss());
        // Accept acts only when a listener is set: with none, the tap neither reports nor
        // dismisses, leaving the close icon as the only way out.
        binding.btAccept.setOnClickListener(view -> {
            if (onSelectedListener != null) {
                onSelectedListener.onAcceptPayTermsConditions();
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs on attach, so a host implementing PayTermsConditionsListenerDialog overrides a
        // listener passed to setListener earlier.
        if (context instanceof PayTermsConditionsListenerDialog) {
            onSelectedListener = (PayTermsConditionsListenerDialog) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the dialog keeps no reference to a detached host; after that, accept does
        // nothing until a listener is set again.
        onSelectedListener = null;
    }

    public void setListener(PayTermsConditionsListenerDialog delegate) {
        this.onSelectedListener = delegate;
    }
}
