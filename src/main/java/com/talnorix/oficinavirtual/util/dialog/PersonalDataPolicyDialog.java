/*
 * Shows the personal-data-policy layout with a close icon and an accept button. onViewCreated runs
 * its setup steps in order, and setupEvents wires the clicks. Close just dismisses. Accept calls
 * onAcceptDataPolicy on a listener taken from the host context or from setListener, then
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

import com.talnorix.oficinavirtual.databinding.DialogPersonalDataPolicyBinding;
import com.talnorix.oficinavirtual.util.BaseDialogFragment;

public class PersonalDataPolicyDialog extends BaseDialogFragment {

    private DialogPersonalDataPolicyBinding binding;
    private PersonalDataPolicyListenerDialog onSelectedListener = null;

    public static PersonalDataPolicyDialog newInstance() {
        return new PersonalDataPolicyDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogPersonalDataPolicyBinding.inflate(inflater, container, false);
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
    }

    private void setupUI() {

    }

    private void setupEvents() {
        binding.ivClose.setOnClickListener(view -> dismissAllowingStateLoss());
        // Accept acts only when a listener is set: with none, the tap neither reports nor
        // dismisses, leaving the close icon as the only way out.
        binding.btAccept.setOnClickListener(view -> {
            if (onSelectedListener != null) {
                onSelectedListener.onAcceptDataPolicy();
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs on attach, so a host implementing PersonalDataPolicyListenerDialog overrides a
        // listener passed to setListener earlier.
        if (context instanceof PersonalDataPolicyListenerDialog) {
            onSelectedListener = (PersonalDataPolicyListenerDialog) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the dialog keeps no reference to a detached host; after that, accept does
        // nothing until a listener is set again.
        onSelectedListener = null;
    }

    public void setListener(PersonalDataPolicyListenerDialog delegate) {
        this.onSelectedListener = delegate;
    }

}
