/*
 * Shows a fixed message about an incorrect pole number, with a bold first line, a close icon and a
 * "Volver" button. It takes no arguments: onViewCreated hides the title and fills the views
 * directly. The button reports code 1 to a MessageListener taken from the host context or from
 * setListener, then dismisses. The close icon only dismisses.
 */
package com.talnorix.oficinavirtual.util.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnorix.oficinavirtual.databinding.DialogActualizarDatosBinding;
import com.talnorix.oficinavirtual.util.BaseDialogFragment;

public class Message4Dialog extends BaseDialogFragment {
    private DialogActualizarDatosBinding binding;
    private MessageListener onSelectedListener = null;

    public static Message4Dialog newInstance() {
        return new Message4Dialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogActualizarDatosBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tvTitle.setVisibility(View.GONE);

        SpannableString spannableString = new SpannableString("Número de poste incorrecto.\nPor favor, vuelve a ingresar el número de poste");
        // The span from 0 to 27 covers exactly "Número de poste incorrecto." (27 characters,
        // stopping before the \n), so changing the text means recounting this end index.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvMessage.setText(spannableString);
        binding.tvMessage.setVisibility(View.VISIBLE);

        binding.ivIcon.setVisibility(View.VISIBLE);
        binding.ivCerrar.setVisibility(View.VISIBLE);
        binding.btContinuar.setText("Volver");

        binding.ivCerrar.setOnClickListener(v -> dismissAllowingStateLoss());
        // The code is always 1 because this dialog has no arguments to carry another value.
        binding.btContinuar.setOnClickListener(v -> {
            if (onSelectedListener != null) {
                onSelectedListener.onAcceptMessage(1);
            }
            dismissAllowingStateLoss();
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs on attach, so a host implementing MessageListener overrides a listener passed to
        // setListener earlier.
        if (context instanceof MessageListener) {
            onSelectedListener = (MessageListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onSelectedListener = null;
    }

    public void setListener(MessageListener delegate) {
        this.onSelectedListener = delegate;
    }

}
