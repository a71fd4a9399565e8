/*
 * Runs the first forgot-password screen, where the user either asks for a new password by e-mail
 * or looks up the phone tied to an identity document. Input is validated here and passed to
 * ForgotPasswordViewModel, whose LiveData results come back through the observers. A sent password
 * opens a dialog that closes the activity on accept. A found phone navigates to
 * RecoverPasswordFragment with the phone as an argument, and a document with no phone swaps the
 * forms for a formatted message panel. The binding and the ViewModel outlive view recreation, so
 * first-load setup runs only while the ViewModel's isReloadView flag is set.
 */
package com.talnorix.oficinavirtual.ui.forgotpassword;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.data.model.forgotpassword.RecoverPhone;
import com.talnorix.oficinavirtual.data.repository.forgotpassword.ForgotPasswordRepository;
import com.talnorix.oficinavirtual.databinding.FragmentForgotPasswordBinding;
import com.talnorix.oficinavirtual.ui.forgotpassword.viewmodel.ForgotPasswordViewModel;
import com.talnorix.oficinavirtual.util.dialog.Message3Dialog;
import com.talnorix.oficinavirtual.util.dialog.MessageListener;
import com.talnorix.oficinavirtual.util.enums.DocumentLengthEnum;
import com.talnorix.oficinavirtual.util.extensions.ExFactory;
import com.talnorix.oficinavirtual.util.extensions.ExView;

public class ForgotPasswordFragment extends Fragment implements MessageListener {

    //args
    public static final String ARG_FORGOT_PASSWORD_PHONE = "forgot_password_phone_arg";

    private ForgotPasswordViewModel viewModel;
    private FragmentForgotPasswordBinding binding;

    /**
     * Type code of the spinner's current item, written only by the item listener; it is used both
     * for the length check and in the phone lookup request.
     */
    private String selectedTypeDoc;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is created only once, so when the fragment returns from the back stack the
        // same views, with their text and visibility, are handed back instead of fresh ones.
        if (binding == null) binding = FragmentForgotPasswordBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ViewModelProvider keeps one instance per fragment and returns the stored one if it
        // exists, so isReloadView and mListTypeDocument survive view recreation.
        viewModel = new ViewModelProvider(this, new ExFactory().createFactory(new ForgotPasswordViewModel(new ForgotPasswordRepository())))
                .get(ForgotPasswordViewModel.class);

        setupObservers();

        // First-load setup (tab colours, document types request, hidden message panel) runs once;
        // clearing the flag lets later view recreations keep the state the retained binding
        // already shows.
        if (viewModel.isReloadView) {
            setupUI();
            viewModel.isReloadView = false;
        }
        setupEvents();
    }

    /**
     * Setup Observers
     */
    private void setupObservers() {
        // A non-null result is the success text for the e-mailed password, shown in a dialog whose
        // accept ends the activity.
        viewModel.retrieveSendNewPassword.observe(getViewLifecycleOwner(), result -> {
            if (result != null) {
                showMessageDialog(result);
            }
        });

        // A found phone moves the flow on to the recovery screen.
        viewModel.retrievePhoneByDocument.observe(getViewLifecycleOwner(), result -> {
            if (result != null) {
                goToView(result);
            }
        });

        viewModel.messageError.observe(getViewLifecycleOwner(), message -> {
            if (message != null) {
                showMessage(message);
            }
        });

        viewModel.isLoading.observe(getViewLifecycleOwner(), isLoading -> {
            if (isLoading != null) {
                binding.pb.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            }
        });

        // The items come from the ViewModel through buildArrayAdapter, not from result; selecting
        // position 0 picks the first document type, so the item listener sets selectedTypeDoc.
        viewModel.retrieveTypeDoc.observe(getViewLifecycleOwner(), result -> {
            if (result != null) {
                ArrayAdapter<String> adapter = this.buildArrayAdapter();
                binding.spTypeDoc.setAdapter(adapter);
                int index = 0;
                binding.spTypeDoc.setSelection(index);
            }
        });

        // A document without a registered phone hides the headers and both forms and shows msg in
        // the message panel instead.
        viewModel.noPhoneByDocument.observe(getViewLifecycleOwner(), msg -> {
            if (msg != null) {

                binding.textView.setVisibility(View.GONE);
                binding.linearLayout7.setVisibility(View.GONE);
                binding.lyMessageDocument.setVisibility(View.VISIBLE);
                binding.lyUserName.setVisibility(View.GONE);
                binding.lyPassword.setVisibility(View.GONE);

                // Formatear el mensaje antes de establecerlo
                msg = msg.replace("<br>", "\n").replace("<br/>", "\n").replace("<br />", "\n");

                // Crear un SpannableStringBuilder para aplicar el formato de subrayado
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(msg);

                // Buscar etiquetas <u> y aplicar el formato de subrayado
                int start = 0;
                // msg is edited in step with the builder so indexes found in msg stay valid in the
                // builder. Example: "ab<u>cd</u>e" gives start 2 and end 7; the closing tag is
                // deleted first so start stays valid, leaving "abcde", and the span covers 2 to 4,
                // "cd". The search then resumes at 4. A "<u>" with no "</u>" after it ends the
                // loop and stays in the text.
                while ((start = msg.indexOf("<u>", start)) != -1) {
                    int end = msg.indexOf("</u>", start);
                    if (end != -1) {
                        // Eliminar las etiquetas <u> y </u>
                        msg = msg.substring(0, start) + msg.substring(start + 3, end) + msg.substring(end + 4);
                        spannableStringBuilder.delete(end, end + 4).delete(start, start + 3);

                        // Aplicar el formato UNDERLINE
                        UnderlineSpan underlineSpan = new UnderlineSpan();
                        // end - 3 is where the closing tag began once the 3-character opening tag
                        // is gone.
                        spannableStringBuilder.setSpan(underlineSpan, start, end - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // Continuar buscando después del texto subrayado
                        start = end - 3; // Ajustar por las etiquetas eliminadas
                    } else {
                        // Si no hay etiqueta de cierre, salir del loop
                        break;
                    }
                }

                binding.txtServices.setText(spannableStringBuilder);
            }
        });
    }

    /**
     * Setup First Load
     */
    private void setupUI() {
        // The screen starts on the password tab with the username panel hidden.
        changeColorUserName(false);
        changeColorPassword(true);
        viewModel.getTypeDocument();
        binding.lyMessageDocument.setVisibility(View.GONE);
    }

    /**
     * Setup Events
     */
    private void setupEvents() {
        // The two tabs are exclusive: each click hides the other panel and highlights the clicked
        // one.
        binding.tvPassword.setOnClickListener(v -> {
            changeColorUserName(false);
            changeColorPassword(true);
        });

        binding.tvUserName.setOnClickListener(v -> {
            changeColorPassword(false);
            changeColorUserName(true);
        });

        binding.btSendNewPassword.setOnClickListener(v -> {
            if (validateUserFields()) viewModel.sendNewPassword(getEmail());
        });

        binding.btSendDoc.setOnClickListener(v -> {
            // The type sent with the number is the same one the length check just used.
            if (validateDocFields()) viewModel.getPhoneByDocument(getDocument(),selectedTypeDoc);
        });

        // All three back buttons close the whole activity instead of popping the navigation stack,
        // hiding the keyboard first.
        binding.btBack.setOnClickListener(v -> {
            ExView.hideKeyboard(v);
            getActivity().finish();
        });

        binding.btBack2.setOnClickListener(v -> {
            ExView.hideKeyboard(v);
            getActivity().finish();
        });

        binding.btBack3.setOnClickListener(v -> {
            ExView.hideKeyboard(v);
            getActivity().finish();
        });

        binding.spTypeDoc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mListTypeDocument directly, so the adapter strings from
                // getListStringTypeDoc must be in the same order as that list.
                selectedTypeDoc = viewModel.mListTypeDocument.get(position).getTypeDocument();
                Log.e("TipoDoc",selectedTypeDoc);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Acción a realizar cuando no hay nada seleccionado (opcional)
            }
        });

    }

    /**
     * Emptiness is checked before format so an empty field gets its own message; each failure
     * shows a snackbar and returns false.
     */
    private boolean validateUserFields() {
        ExView.hideKeyboard(binding.etUser);
        if (getEmail().isEmpty()) {
            showMessage("Ingrese tu usuario (e-mail)");
            return false;
        } else if (!ExView.isValidEmail(getEmail())) {
            showMessage("Formato de e-mail no válido");
            return false;
        }
        return true;
    }

    /**
     * Only non-empty input of exactly the selected document type's length passes (the DNI length
     * until the spinner reports a selection).
     */
    private boolean validateDocFields() {
        ExView.hideKeyboard(binding.etUser);
        // The required length is looked up before the checks so the error can quote it: if the
        // type maps to 8, a 7-digit entry fails with a message naming 8.
        int length = DocumentLengthEnum.of(selectedTypeDoc);
        if (getDocument().isEmpty()) {
            showMessage("Ingrese  número de documento de identidad");
            return false;
        } else if (getDocument().length() != length) {
            showMessage("Documento de identidad debe tener " + length + " dígitos");
            return false;
        }
        return true;
    }

    /**
     * Returns the trimmed field text, so input of only spaces counts as empty.
     */
    private String getEmail() {
        String email = binding.etUser.getText().toString().trim();
        return email.isEmpty() ? "" : email;
    }

    private String getDocument() {
        String document = binding.etDoc.getText().toString().trim();
        return document.isEmpty() ? "" : document;
    }

    /**
     * Only the background tint differs between states, since the text is dark gray either way; the
     * password panel is shown or hidden along with the tab.
     */
    private void changeColorPassword(boolean isSelected) {
        int colorBackground;
        int colorText;
        if (isSelected) {
            colorBackground = ContextCompat.getColor(requireContext(), R.color.colorLightBlue);
            colorText = ContextCompat.getColor(requireContext(), R.color.colorDarkGray);
        } else {
            colorBackground = ContextCompat.getColor(requireContext(), R.color.colorLightGray);
            colorText = ContextCompat.getColor(requireContext(), R.color.colorDarkGray);
        }
        binding.tvPassword.getBackground().setTint(colorBackground);
        binding.tvPassword.setTextColor(colorText);
        binding.lyPassword.setVisibility(isSelected ? View.VISIBLE : View.GONE);
    }

    /**
     * Mirrors changeColorPassword for the username tab and its panel.
     */
    private void changeColorUserName(boolean isSelected) {
        int colorBackground;
        int colorText;
        if (isSelected) {
            colorBackground = ContextCompat.getColor(requireContext(), R.color.colorLightBlue);
            colorText = ContextCompat.getColor(requireContext(), R.color.colorDarkGray);
        } else {
            colorBackground = ContextCompat.getColor(requireContext(), R.color.colorLightGray);
            colorText = ContextCompat.getColor(requireContext(), R.color.colorDarkGray);
        }
        binding.tvUserName.getBackground().setTint(colorBackground);
        binding.tvUserName.setTextColor(colorText);
        binding.lyUserName.setVisibility(isSelected ? View.VISIBLE : View.GONE);
    }

    /**
     * The dialog is hosted by the child fragment manager and reports back through onAcceptMessage.
     */
    private void showMessageDialog(String msg) {
        int idImage = R.drawable.ic_check_circle_green;
        Message3Dialog msgDialog = Message3Dialog.newInstance("", msg, idImage, false, -1);
        msgDialog.setListener(ForgotPasswordFragment.this);
        msgDialog.show(getChildFragmentManager(), Message3Dialog.class.getSimpleName());
    }

    /**
     * Navigation errors, such as the current destination lacking this action, are caught and
     * printed, leaving the user on this screen.
     */
    private void goToView(RecoverPhone recoverPhone) {
        try {
            Bundle bundle = new Bundle();
            bundle.putSerializable(ARG_FORGOT_PASSWORD_PHONE, recoverPhone);
            NavHostFragment.findNavController(ForgotPasswordFragment.this).navigate(R.id.action_forgotPasswordFragment_to_recoverPasswordFragment, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showMessage(@NonNull String message) {
        ExView.showSnackErrorShort(message, binding.rlContainer);
    }

    /**
     * Any accepted dialog, whatever its dialogType, closes the activity.
     */
    @Override
    public void onAcceptMessage(int dialogType) {
        requireActivity().finish();
    }

    /**
     * Builds the spinner items from the ViewModel's type-document strings each time the list is
     * delivered.
     */
    private ArrayAdapter<String> buildArrayAdapter() {
        return new ArrayAdapter<>(requireContext(), R.layout.layout_simple_spinner_item, viewModel.getListStringTypeDoc());
    }
}
