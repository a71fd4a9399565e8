/*
 * Shows the outcome of an add-supply request together with the follow-up actions that fit it.
 * newInstance packs a result code, a change-name URL, a send-invitation flag, the supply and an
 * optional server message into the fragment arguments. onViewCreated reads them back, picks the
 * message text and reveals the matching layout sections. Every button is wired in setupEvents,
 * whichever sections end up visible. The send button validates a name and e-mail before calling
 * the listener with the supply parsed as an int, and the listener is dropped in onDetach.
 */
package com.talnorix.oficinavirtual.util.dialog;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnorix.oficinavirtual.data.provider.di.AppDataInjector;
import com.talnorix.oficinavirtual.data.provider.preferences.PreferencesSecurityInterface;
import com.talnorix.oficinavirtual.databinding.DialogAddSupplyResultBinding;
import com.talnorix.oficinavirtual.util.BaseDialogFragment;
import com.talnorix.oficinavirtual.util.extensions.ExView;

public class AddSupplyResultDialog extends BaseDialogFragment {
    /***** arguments *****/
    private final static String ARG_CODE = "code_arg";
    private final static String ARG_SHOWSENDMESSAGE = "showsendmessage_arg";
    private final static String ARG_CHANGENAMEURL = "changenameurl_arg";
    private final static String ARG_SUPPLY = "supply_arg";
    private final static String ARG_MESSAGE = "message_arg";

    private String mSupply;

    /**
     * Resolved through the injector singleton on each call rather than cached. Its only use here
     * is filling in the account holder's name.
     */
    protected PreferencesSecurityInterface getPreferences() {
        return AppDataInjector.getInstance().providePreferences();
    }

    private DialogAddSupplyResultBinding binding;
    private AddSupplyResultListenerDialog onSelectedListener;

    /**
     * showSendMessage is unboxed by putBoolean, so passing null throws NullPointerException.
     */
    public static AddSupplyResultDialog newInstance(String code, String changeNameUrl, Boolean showSendMessage, String supply, String message) {
        AddSupplyResultDialog fragment = new AddSupplyResultDialog();
        Bundle args = new Bundle();
        args.putString(ARG_CODE, code);
        args.putBoolean(ARG_SHOWSENDMESSAGE, showSendMessage);
        args.putString(ARG_CHANGENAMEURL, changeNameUrl);
        args.putString(ARG_SUPPLY, supply);
        args.putString(ARG_MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogAddSupplyResultBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This runs before the arguments are read, so the name is shown even when no arguments
        // were set.
        binding.tvName.setText(getPreferences().getAccount().getName());

        setupEvents();

        // Without arguments no message is set, no optional section is revealed and mSupply stays
        // null.
        Bundle args = getArguments();
        if (args != null) {
            // Missing keys fall back to empty strings and false. A missing code therefore becomes
            // "", which takes the non-"0" branch, and a missing flag leads to its last case.
            String code = args.getString(ARG_CODE, "");
            Boolean showSendMessage = args.getBoolean(ARG_SHOWSENDMESSAGE, false);
            String changeNameUrl = args.getString(ARG_CHANGENAMEURL, "");
            String message = args.getString(ARG_MESSAGE, "");
            mSupply = args.getString(ARG_SUPPLY, "");

            Log.d("ServicioRespusta", message);

            // Under code "0" the change-name URL only selects the branch; it is never displayed or
            // opened here. With a URL the user is told they are not the holder and gets the web
            // button and request section. Without one the supply was added and only the close
            // section appears.
            if (code.equals("0")) {
                if (changeNameUrl != null && !changeNameUrl.equals("")) {

                    if (message != null && !message.equals("")) {
                        binding.tvMessage.setText(message);
                        binding.btGotoWeb.setVisibility(View.VISIBLE);
                        binding.lySolicitar.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvMessage.setText("Según nuestros registros, tú no eres el cliente titular / propietario del suministro indicado.\nHemos enviado un mensaje al titular para que te autorice a operar en el futuro con tus datos guardados.");
                        binding.btGotoWeb.setVisibility(View.VISIBLE);
                        binding.lySolicitar.setVisibility(View.VISIBLE);
                    }

                } else {
                    //se añadió el servicio
                    if (message != null && !message.equals("") && !message.equals("Se añadió el suministro correctamente")) {
                        // A server message other than the fixed success sentence is shown as is.
                        binding.tvMessage.setText(message);
                        binding.lyCerrar.setVisibility(View.VISIBLE);
                    } else {
                        // Reached when message is null, empty or equals the server's success sentence,
                        // which this longer local text replaces.
                        binding.tvMessage.setText("El suministro se ha agregado correctamente. En lo sucesivo podrás resolver cualquier gestión en nuestra web o app usando tu información guardada");
                        binding.lyCerrar.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Any other code means the user is not the holder. With showSendMessage set, the
                // name and e-mail inputs appear beside the request and web sections and tvPuedes
                // is hidden. Without it, the same buttons appear as in the code "0" case with a
                // URL.
                if (showSendMessage) {

                    if (message != null && !message.equals("")) {
                        binding.tvMessage.setText(message);
                        binding.lyInput.setVisibility(View.VISIBLE);
                        binding.tvPuedes.setVisibility(View.GONE);
                        binding.lySolicitar.setVisibility(View.VISIBLE);
                        binding.lyGotoWeb.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvMessage.setText("Según nuestros registros, tú no eres el cliente titular / propietario del suministro indicado.\nSi lo deseas puedes enviar una invitación al titular del servicio para que cree su perfil.");
                        binding.lyInput.setVisibility(View.VISIBLE);
                        binding.tvPuedes.setVisibility(View.GONE);
                        binding.lySolicitar.setVisibility(View.VISIBLE);
                        binding.lyGotoWeb.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (message != null && !message.equals("")) {
                        // A server message is kept and a local note about continuing until the
                        // holder confirms is appended after a blank line. For example, message "X"
                        // displays "X", an empty line, then the note.
                        binding.tvMessage.setText(message + "\n\n" + "Por ahora, puedes continuar con la consulta y ni bien tengamos confirmación del titular, se activará tu cuenta con el usuario y contraseña que has proporcionado.");
                        binding.btGotoWeb.setVisibility(View.VISIBLE);
                        binding.lySolicitar.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvMessage.setText("Según nuestros registros, tú no eres el cliente titular / propietario del suministro indicado.\nHemos enviado un mensaje al titular para que te autorice a operar en el futuro con tus datos guardados.\n\nPor ahora, puedes continuar con la consulta y ni bien tengamos confirmación del titular, se activará tu cuenta con el usuario y contraseña que has proporcionado.");
                        binding.btGotoWeb.setVisibility(View.VISIBLE);
                        binding.lySolicitar.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Both web buttons and the close button only dismiss. Of all the buttons, only btSolicitar
     * calls goToWeb.
     */
    private void setupEvents() {
        binding.btGotoWeb.setOnClickListener(view -> dismissAllowingStateLoss());
        binding.btGotoWeb2.setOnClickListener(view -> dismissAllowingStateLoss());
        binding.btCerrar.setOnClickListener(view -> dismissAllowingStateLoss());

        binding.btEnviar.setOnClickListener(view -> {
            // Only a valid form reaches the listener. Otherwise the dialog stays open with the
            // error on the first failing field.
            if (validateFields()) {
                if (null != onSelectedListener) {
                    // Integer.parseInt throws NumberFormatException if mSupply is null, empty,
                    // non-numeric or outside int range, so the supply argument must hold an int as
                    // decimal digits.
                    onSelectedListener.sendInivitation(getName(), getEmail(), Integer.parseInt(mSupply));
                }
                dismissAllowingStateLoss();
            }
        });

        binding.btSolicitar.setOnClickListener(view -> {
            // goToWeb is called only if a listener is set, but the dialog closes either way.
            if (null != onSelectedListener) {
                onSelectedListener.goToWeb();
            }
            dismissAllowingStateLoss();
        });
    }

    public void setListener(AddSupplyResultListenerDialog listener) {
        this.onSelectedListener = listener;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference stops the detached dialog from keeping the listener it was given.
        // setListener must run again for callbacks on any later attachment.
        onSelectedListener = null;
    }

    private String getName() {
        String name = binding.etNames.getText().toString().trim();
        return name.isEmpty() ? "" : name;
    }

    private String getEmail() {
        String email = binding.etEmail.getText().toString().trim();
        return email.isEmpty() ? "" : email;
    }

    /**
     * Checks run in order and stop at the first failure: empty name, empty e-mail, then
     * ExView.isValidEmail. With both fields blank, only etNames gets an error. The keyboard is
     * hidden through the e-mail field before any check.
     */
    private boolean validateFields() {

        ExView.hideKeyboard(binding.etEmail);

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
