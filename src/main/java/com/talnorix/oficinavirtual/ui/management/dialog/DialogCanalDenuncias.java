/*
 * Dialog that shows a fixed description with part of it in bold, plus link, email and phone
 * entries that open the matching app through ExView. A close button dismisses the dialog. All
 * handlers are set in onViewCreated, after the view binding exists.
 */
package com.talnorix.oficinavirtual.ui.management.dialog;

import android.graphics.Paint;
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

import com.talnorix.oficinavirtual.databinding.DialogCanalDeDenunciasBinding;
import com.talnorix.oficinavirtual.ui.management.dialog.interfaces.SupplyListener;
import com.talnorix.oficinavirtual.util.BaseDialogFragment;
import com.talnorix.oficinavirtual.util.extensions.ExView;

public class DialogCanalDenuncias extends BaseDialogFragment {

    private DialogCanalDeDenunciasBinding binding;
    private SupplyListener onSelectedListener;

    public static DialogCanalDenuncias newInstance() {
        return new DialogCanalDenuncias();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment attaches the returned root view itself.
        binding = DialogCanalDeDenunciasBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SpannableString spannable = new SpannableString("Si sospechas o presencias algún acto irregular, ilegal o no ético por parte de un representante de la empresa, puedes realizar aquí tu denuncia en forma anónima:");
        // 32 and 109 are character offsets into the literal above (end exclusive), so they must
        // change whenever that text changes.
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 32, 109, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvDescription.setText(spannable);

        // The underline flag is ORed into the existing flags so the other paint flags stay set.
        binding.tvLink.setPaintFlags(binding.tvLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.tvLink.setOnClickListener(v -> ExView.openWebPage(requireContext(), "ethics-line.example?usuario_app=true"));
        binding.tvCorreo.setOnClickListener(v -> ExView.openMail(requireContext(), "ethics@ethics-line.example"));
        binding.tvTelefono.setOnClickListener(v -> ExView.openPhoneDialer(requireContext(), "080000000"));
        // dismissAllowingStateLoss also works after the host has saved its state, where a plain
        // dismiss would throw.
        binding.btCerrar.setOnClickListener(v-> dismissAllowingStateLoss());
    }

    public void setListener(SupplyListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }
}
