/*
 * Shows a dialog whose accept button reports the integer code given to newInstance. The code
 * travels through the fragment arguments and is read back in onViewCreated. It is then handed to a
 * listener that comes from the host context in onAttach or from setListener, while the close icon
 * only dismisses.
 */
package com.talnorix.oficinavirtual.ui.register.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnorix.oficinavirtual.databinding.DialogTermsConditionsBinding;
import com.talnorix.oficinavirtual.util.BaseDialogFragment;

public class TermsConditionsDialog extends BaseDialogFragment {

    private static final String ARG_CODE_TERMS_CONDITIONS = "code_terms_conditions_arg";

    private DialogTermsConditionsBinding binding;

    private TermsConditionsInterfaceDialog onSelectedListener = null;

    /**
     * Stays -1 when no arguments were set, and that value is then what the accept button reports.
     */
    private int mCode = -1;

    /**
     * Keeping the code in the arguments Bundle rather than in a field lets it survive the system
     * recreating the fragment.
     */
    public static TermsConditionsDialog newInstance(int mCode) {
        TermsConditionsDialog dialog = new TermsConditionsDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_CODE_TERMS_CONDITIONS, mCode);
        dialog.setArguments(bundle);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogTermsConditionsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        verifyExtras();

        setupUI();

        setupEvents();
    }

    private void verifyExtras() {
        Bundle args = getArguments();

        if (args != null) {
            // Falls back to -1 when the key is missing from the arguments.
            mCode = args.getInt(ARG_CODE_TERMS_CONDITIONS, -1);
        }
    }

    private void setupUI() {

    }

    private void setupEvents() {
        binding.ivClose.setOnClickListener(v -> {
            // dismissAllowingStateLoss lets the dismissal go through even after the host's state
            // has been saved.
            dismissAllowingStateLoss();
        });

        binding.btAccept.setOnClickListener(v -> {
            // With no listener, accept neither reports nor dismisses, so the dialog stays open.
            if (onSelectedListener != null) {
                onSelectedListener.onAcceptTerm(mCode);
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // A host that implements the callback replaces any listener set earlier with setListener;
        // otherwise that listener is kept.
        if (context instanceof TermsConditionsInterfaceDialog) {
            onSelectedListener = (TermsConditionsInterfaceDialog) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Because the reference is dropped here, a listener given through setListener has to be
        // set again if the dialog is attached anew.
        onSelectedListener = null;
    }

    public void setListener(TermsConditionsInterfaceDialog onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }
}
