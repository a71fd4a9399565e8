/*
 * Shows the result of a registration attempt with follow-up actions. newInstance packs five values
 * into the arguments Bundle, and onViewCreated reads them back to choose which layouts become
 * visible. Each button hands its action to a RegisterListener and then dismisses the dialog. The
 * listener is read only when a button is tapped, so setListener may be called after creation.
 * Sending an invitation is the only action gated by validateFields.
 */
package com.talnorix.oficinavirtual.util.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnorix.oficinavirtual.databinding.DialogAddSupplyResultBinding;
import com.talnorix.oficinavirtual.util.BaseDialogFragment;
import com.talnorix.oficinavirtual.util.extensions.ExView;

public class RegisterDialog extends BaseDialogFragment {

    private DialogAddSupplyResultBinding binding;
    /**
     * Read only inside click handlers; while null, every button just dismisses the dialog.
     */
    private RegisterListener onSelectedListener;

    private static final String ARG_CODE = "code_arg";
    private static final String ARG_SHOWSENDMESSAGE = "showsendmessage_arg";
    private static final String ARG_CHANGENAMEURL = "changenameurl_arg";
    private static final String ARG_NAME = "name_arg";
    private static final String ARG_DESCRIP = "descrip_arg";

    // Crea el diálogo con sus parámetros
    public static RegisterDialog newInstance(
            String code, String changeNameUrl, Boolean showSendMessage, String name, String description) {

        RegisterDialog fragment = new RegisterDialog();
        Bundle args = new Bundle();
        args.putString(ARG_CODE, code);
        // showSendMessage is a boxed Boolean, so passing null throws NullPointerException here
        // when putBoolean unboxes it.
        args.putBoolean(ARG_SHOWSENDMESSAGE, showSendMessage);
        args.putString(ARG_CHANGENAMEURL, changeNameUrl);
        args.putString(ARG_NAME, name);
        args.putString(ARG_DESCRIP, description);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogAddSupplyResultBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Wiring listeners first is fine because binding was set in onCreateView and the handlers
        // look up the listener field only when tapped.
        setupEvents();

        Bundle args = getArguments();
        // Without arguments the name and message keep their layout text and no layout is made
        // visible.
        if (args != null) {
            // getString with a default returns "" for a missing or null value, so code is never
            // null and equals cannot throw.
            String code = args.getString(ARG_CODE, "");
            boolean showSendMessage = args.getBoolean(ARG_SHOWSENDMESSAGE, false);
            String changeNameUrl = args.getString(ARG_CHANGENAMEURL, "");
            String name = args.getString(ARG_NAME, "");
            String descrip = args.getString(ARG_DESCRIP, "");

            binding.tvName.setText(name);
            binding.tvMessage.setText(descrip);

            // Only code "0" takes this branch; any other value, including the "" default, goes to
            // the else side. Example: code "0" with changeNameUrl "" shows the fixed message and
            // lyCerrar, whose btCerrar calls logIn.
            if (code.equals("0")) {
                if (changeNameUrl == null || changeNameUrl.equals("")) {
                    // Overwrites the description set just above.
                    binding.tvMessage.setText("Tu cuenta se ha creado correctamente. En lo sucesivo podrás resolver cualquier gestión en nuestra web o app usando tu información guardada.");
                    binding.lyCerrar.setVisibility(View.VISIBLE);
                } else {
                    binding.btGotoWeb.setVisibility(View.VISIBLE);
                    binding.lySolicitar.setVisibility(View.VISIBLE);
                }
            } else {
                if (showSendMessage) {
                    // lyInput holds the name and email fields that getName and getEmail read when
                    // btEnviar is tapped.
                    binding.lyInput.setVisibility(View.VISIBLE);
                    binding.lySolicitar.setVisibility(View.VISIBLE);
                    binding.lyGotoWeb.setVisibility(View.VISIBLE);
                } else {
                    binding.btGotoWeb.setVisibility(View.VISIBLE);
                    binding.lySolicitar.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    private void setupEvents() {
        // btGotoWeb and btGotoWeb2 run the same action: limpiar, then dismiss.
        binding.btGotoWeb.setOnClickListener(v -> {
            if (onSelectedListener != null) {
                onSelectedListener.limpiar();
            }
            dismissAllowingStateLoss();
        });
        binding.btGotoWeb2.setOnClickListener(v -> {
            if (onSelectedListener != null) {
                onSelectedListener.limpiar();
            }
            dismissAllowingStateLoss();
        });
        binding.btCerrar.setOnClickListener(v -> {
            if (onSelectedListener != null) {
                onSelectedListener.logIn();
            }
            dismissAllowingStateLoss();
        });

        binding.btEnviar.setOnClickListener(v -> {
            // On a failed check the dialog stays open, with an error on the offending field.
            if (!validateFields()) {
                return;
            }

            if (onSelectedListener != null) {
                onSelectedListener.sendInivitation(getName(), getEmail());
            }
            dismissAllowingStateLoss();
        });
        binding.btSolicitar.setOnClickListener(v -> {
            if (onSelectedListener != null) {
                onSelectedListener.goToWeb();
            }
            dismissAllowingStateLoss();
        });
    }

    public void setListener(RegisterListener listener) {
        onSelectedListener = listener;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the host; after the fragment is re-created, setListener must be
        // called again for taps to reach anyone.
        onSelectedListener = null;
    }


    /*** ======================== Validación ========================= ***/

    private String getName() {
        // Returns the trimmed text, so whitespace-only input counts as empty.
        String name = binding.etNames.getText().toString().trim();
        return name.isEmpty() ? "" : name;
    }

    private String getEmail() {
        String email = binding.etEmail.getText().toString().trim();
        return email.isEmpty() ? "" : email;
    }
    private boolean validateFields() {
        // The keyboard is hidden on every send tap, before any check runs.
        ExView.hideKeyboard(binding.etEmail);

        // Checks run in order and stop at the first failure, so at most one field shows an error
        // per tap; with both fields empty only etNames is marked.
        if (getName().isEmpty()) {
            binding.etNames.setError("Ingrese primer nombre");
            return false;
        }
        if (getEmail().isEmpty()) {
            binding.etEmail.setError("Ingrese e-mail");
            return false;
        }
        if (!ExView.isValidEmail(getEmail())) {
            binding.etEmail.setError("Formato de e-mail no válido");
            return false;
        }

        return true;
    }
}
