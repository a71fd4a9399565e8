/*
 * Shows a notice that the user's data must be up to date before a supply can be added, with the
 * second half of the sentence in bold. The view binding is created in onCreateView and used from
 * onViewCreated on. The single continue button tells an optional ActualizarDatosListenerDialog,
 * registered through setOnListener, and then closes the dialog.
 */
package com.talnorix.oficinavirtual.util.dialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnorix.oficinavirtual.databinding.DialogActualizarDatosBinding;
import com.talnorix.oficinavirtual.util.BaseDialogFragment;

public class ActualizarDatosDialog extends BaseDialogFragment {
    private DialogActualizarDatosBinding binding;
    private ActualizarDatosListenerDialog onListener;

    public static ActualizarDatosDialog newInstance() {
        return new ActualizarDatosDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogActualizarDatosBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The span start is tied to this literal. Index 40 is where "debes" begins, so the bold
        // runs from "debes" to the final period. Changing the text means recounting the offset,
        // and a literal shorter than 40 characters would make setSpan throw
        // IndexOutOfBoundsException.
        SpannableString spannableString = new SpannableString("Para agregar un suministro a tu cuenta, debes tener tus datos actualizados.");
        spannableString.setSpan(
                new StyleSpan(Typeface.BOLD),
                40,
                spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvMessage.setText(spannableString);

        setUpEvents();
    }

    private void setUpEvents() {
        binding.btContinuar.setOnClickListener(view -> {
            if (null != onListener) {
                onListener.onGoUpdate();
            }
            // The dialog closes whether or not a listener was set. The listener lives only in a
            // field, so it is not restored if the fragment is recreated.
            dismissAllowingStateLoss();
        });
    }

    public void setOnListener(ActualizarDatosListenerDialog onListener) {
        this.onListener = onListener;
    }
}
