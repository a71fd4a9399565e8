/*
 * Collects a document type from a spinner and a number from a text field, and hands both to a
 * DocumentListenerDialog once they pass validation. Every type change and every edit re-runs
 * enableButton, which enables and recolors Accept. A change of type also resets the input type and
 * the length cap taken from DocumentLengthEnum. Accept re-checks the input through validateFields,
 * which shows a snackbar naming the first failing rule.
 */
package com.talnorix.oficinavirtual.util.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnorix.oficinavirtual.databinding.DialogDocumentBinding;
import com.talnorix.oficinavirtual.ui.receipt.PayReceiptFragment;
import com.talnorix.oficinavirtual.util.BaseDialogFragment;
import com.talnorix.oficinavirtual.util.enums.DocumentLengthEnum;
import com.talnorix.oficinavirtual.util.enums.TypeDocumentEnum;
import com.talnorix.oficinavirtual.util.extensions.ExView;

/**
 * Asks for a document type and number. Accept is enabled only when a type is chosen and exactly
 * its number of characters (DocumentLengthEnum) is entered.
 */
public class DocumentDialog extends BaseDialogFragment {

    /**
     * A listener set before the dialog is attached is replaced in onAttach when the host
     * implements DocumentListenerDialog. It is cleared on detach.
     */
    private DocumentListenerDialog onSelectedListener = null;
    private DialogDocumentBinding binding;


    public static DocumentDialog newInstance() {
        DocumentDialog fragment = new DocumentDialog();
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogDocumentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses a phone-style keypad until a type is chosen; picking a type switches it to a
        // numeric one.
        binding.etDocument.setInputType(InputType.TYPE_CLASS_PHONE);
        // The cap follows the chosen type's length, the exact length that validateFields and
        // enableButton require.
        binding.etDocument.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getLength())});
        setupEvents();
    }

    private void setupEvents() {
        binding.etDocument.addTextChangedListener(textWatcher);
        binding.spTypeDoc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Position 0 is the placeholder entry, which getTypeDoc also treats as no type.
                // Picking it leaves the input type alone but still resets the cap and the button.
                if (position > 0) {
                    if (binding.spTypeDoc.getSelectedItem().toString().equalsIgnoreCase((TypeDocumentEnum.DNI.getType()))
                            || binding.spTypeDoc.getSelectedItem().toString().equalsIgnoreCase((TypeDocumentEnum.CE.getType()))
                    ) {
                        binding.etDocument.setInputType(InputType.TYPE_CLASS_NUMBER);
                    } else {
                        binding.etDocument.setInputType(InputType.TYPE_CLASS_NUMBER);
                    }
                }
                // A type change alters the required length, so the cap and the Accept state are
                // recomputed here as well as on text edits.
                binding.etDocument.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getLength())});
                enableButton();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        binding.btCancel.setOnClickListener(v -> {
            // On cancel, only a PayReceiptFragment listener gets desbloquearMetodosDePago; other
            // listeners are not notified.
            if (onSelectedListener instanceof PayReceiptFragment) {
                PayReceiptFragment fragment = (PayReceiptFragment) onSelectedListener;
                fragment.desbloquearMetodosDePago();
            }
            dismissAllowingStateLoss();
        });

        binding.btAccept.setOnClickListener(v -> {
            // Without a listener, or when validation fails, the dialog stays open.
            if (onSelectedListener != null && validateFields()) {
                onSelectedListener.onDocument(getTypeDoc(), getNroDoc());
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Checks run in the order type, empty number, then exact length, and stop at the first failure
     * with its message. For example, if the chosen type needs 8 characters and 1234567 is entered,
     * the message reads El 1234567 debe tener 8 dígitos.
     */
    private boolean validateFields() {
        ExView.hideKeyboard(binding.etDocument);
        int digit = getLength();
        if (getTypeDoc().isEmpty()) {
            showMessage("Ingrese tipo de documento");
            return false;
        } else if (getNroDoc().isEmpty()) {
            showMessage("Ingrese documento");
            return false;
        } else if (getNroDoc().length() != digit) {
            showMessage("El " + getNroDoc() + " debe tener " + digit + " dígitos");
            return false;
        }
        return true;
    }

    private void enableButton() {
        boolean b1 = getTypeDoc().isEmpty();
        boolean b2 = getNroDoc().isEmpty();
        // The length must match exactly, so a shorter number keeps Accept disabled even though the
        // field is not empty.
        boolean b4 = getNroDoc().length() == getLength();
        binding.btAccept.setEnabled(!b1 && !b2 && b4);

        // The text color follows the same condition as the enabled state.
        if (!b1 && !b2 && b4) {
            binding.btAccept.setTextColor(Color.parseColor("#263184"));
        } else {
            binding.btAccept.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    private String getNroDoc() {
        // Trimmed, so leading and trailing spaces do not count toward the type's length.
        String nrodoc = binding.etDocument.getText().toString().trim();
        if (nrodoc.isEmpty()) nrodoc = "";
        return nrodoc;
    }

    private int getLength() {
        return DocumentLengthEnum.of(getTypeDoc());
    }

    private String getTypeDoc() {
        String typeDoc = "";
        if (binding.spTypeDoc.getSelectedItemPosition() > 0) {
            typeDoc = binding.spTypeDoc.getSelectedItem().toString();
        }
        if (typeDoc.isEmpty()) typeDoc = "";
        return typeDoc;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof DocumentListenerDialog) {
            this.onSelectedListener = (DocumentListenerDialog) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onSelectedListener = null;
    }

    public void setListener(DocumentListenerDialog listener) {
        this.onSelectedListener = listener;
    }


    private final TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            enableButton();
        }

    };

    private void showMessage(String err) {
        // Errors show as a short snackbar anchored to the dialog's container.
        ExView.showSnackErrorShort(err, binding.clContainer);
    }

}
