/*
 * Asks for a "poste" value and enables the search button only while the input holds exactly nine
 * characters. Tapping search passes the trimmed text to a SearchLightingDialogListener and closes
 * the dialog. The listener comes from setListener and is cleared in onDetach. Cancel just closes.
 */
package com.talnorix.oficinavirtual.util.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnorix.oficinavirtual.databinding.DialogSearchLightingBinding;
import com.talnorix.oficinavirtual.util.BaseDialogFragment;

public class SearchLightingDialog extends BaseDialogFragment {
    private DialogSearchLightingBinding binding;
    private SearchLightingDialogListener listener;

    public static SearchLightingDialog newInstance() {
        return new SearchLightingDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogSearchLightingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.etPoste.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Length is counted before trimming, so spaces count. "12345678" (8) disables the
                // button, "123456789" (9) enables it, and a tenth character disables it again.
                // Until the first edit the button keeps its layout state.
                boolean active = s.toString().length() == 9;
                activeButton(active);
            }
        });

        binding.btCancel.setOnClickListener(v -> dismissAllowingStateLoss());
        binding.btSearch.setOnClickListener(v -> {
            if (listener != null) {
                // The trimmed text can be shorter than nine characters when the input had leading
                // or trailing spaces.
                listener.onSearch(binding.etPoste.getText().toString().trim());
            }
            // Dismisses even when no listener is set, so the search is then dropped.
            dismissAllowingStateLoss();
        });
    }

    private void activeButton(Boolean active) {
        binding.btSearch.setEnabled(active);
        // One text colour is used for the enabled state and another for the disabled state.
        if (active) {
            binding.btSearch.setTextColor(Color.parseColor("#263184"));
        } else {
            binding.btSearch.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    public void setListener(SearchLightingDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
}
