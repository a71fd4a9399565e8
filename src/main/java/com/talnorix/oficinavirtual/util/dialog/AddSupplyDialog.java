/*
 * Asks for a supply in one text field and hands it to an AddSupplyListenerDialog. The add button
 * validates the field first. An empty or all-whitespace entry puts an error on the field and
 * leaves the dialog open, while a valid entry is passed on trimmed and the dialog closes. The
 * close icon dismisses without any callback.
 */
package com.talnorix.oficinavirtual.util.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnorix.oficinavirtual.databinding.DialogAddSupplyBinding;
import com.talnorix.oficinavirtual.util.BaseDialogFragment;
import com.talnorix.oficinavirtual.util.extensions.ExView;

public class AddSupplyDialog extends BaseDialogFragment {
    private DialogAddSupplyBinding binding;
    private AddSupplyListenerDialog onListener;

    public static AddSupplyDialog newInstance() {
        return new AddSupplyDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogAddSupplyBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpEvents();
    }

    private void setUpEvents() {
        binding.ivCerrar.setOnClickListener(view -> dismissAllowingStateLoss());
        binding.btAddSupplies.setOnClickListener(view -> {
            // Only a non-empty entry reaches the listener. On failure nothing is sent and the
            // dialog stays visible.
            if (validateFields()) {
                if (null != onListener) {
                    onListener.onAddSupply(getSupply());
                }
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * The keyboard is hidden before the check, whatever its outcome. For input "   " the trimmed
     * value is empty, so the field gets the required-field error and false is returned.
     */
    private boolean validateFields() {

        ExView.hideKeyboard(binding.etSupply);

        if (getSupply().isEmpty()) {
            binding.etSupply.setError("Este campo es obligatorio");
            return false;
        }

        return true;
    }

    private String getSupply() {
        // Trimming means "  123 " is both validated and delivered as "123".
        String supply = binding.etSupply.getText().toString().trim();
        return supply.isEmpty() ? "" : supply;
    }

    public void setOnListener(AddSupplyListenerDialog onListener) {
        this.onListener = onListener;
    }
}
