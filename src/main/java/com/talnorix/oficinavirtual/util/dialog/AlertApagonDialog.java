/*
 * Shows a fixed notice that the selection will be reported as a public-lighting outage, with the
 * end of the sentence in bold. Its only button closes the dialog, and no listener is offered, so
 * the caller gets no callback from the tap.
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

import com.talnorix.oficinavirtual.databinding.DialogAlertApagonBinding;
import com.talnorix.oficinavirtual.util.BaseDialogFragment;

public class AlertApagonDialog extends BaseDialogFragment {
    private DialogAlertApagonBinding binding;

    public static AlertApagonDialog newInstance() {
        return new AlertApagonDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogAlertApagonBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Offset 63 is where "apagón" starts in this literal, so the bold covers "apagón de
        // alumbrado público en la zona.". The offset must be recounted if the text changes. The
        // number of posts is part of the fixed text, not a passed-in value.
        SpannableString spannableString = new SpannableString("Detectamos que has seleccionado 3 postes. Lo reportaremos como apagón de alumbrado público en la zona.");
        spannableString.setSpan(
                new StyleSpan(Typeface.BOLD),
                63,
                spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvMessage.setText(spannableString);

        setUpEvents();

    }

    private void setUpEvents() {
        binding.btContinuar.setOnClickListener(view -> dismissAllowingStateLoss());
    }
}
