/*
 * Asks the user whether to go on registering a reading for a supply, building its message from a
 * Supply and a SupplyStartReading passed as serialized arguments. Both objects are read back in
 * onViewCreated before the text is set. Continue just closes the dialog. Go out notifies a
 * RecordReadingListenerDialog and then closes; that listener comes from the host context on attach
 * or from setListener.
 */
package com.talnorix.oficinavirtual.ui.recordreading.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnorix.oficinavirtual.data.model.supply.Supply;
import com.talnorix.oficinavirtual.data.model.supply.SupplyStartReading;
import com.talnorix.oficinavirtual.data.repository.enums.BundleKeyEnum;
import com.talnorix.oficinavirtual.databinding.DialogRecordReadingBinding;
import com.talnorix.oficinavirtual.util.BaseDialogFragment;

public class RecordReadingDialog extends BaseDialogFragment {
    // Arguments
    private static final String ARG_START_READING = "start_reading_arg";

    // Objects
    private Supply mSupply = null;
    private SupplyStartReading mSupplyStartReading = null;
    /**
     * Set in onAttach when the host context implements the interface, or by setListener; onDetach
     * clears it either way.
     */
    private RecordReadingListenerDialog onSelectedListener;

    public static RecordReadingDialog newInstance(Supply supply, SupplyStartReading eventData) {
        RecordReadingDialog dialog = new RecordReadingDialog();
        Bundle args = new Bundle();
        // Extras
        args.putSerializable(BundleKeyEnum.SUPPLY.getKey(), supply);
        args.putSerializable(ARG_START_READING, eventData);
        dialog.setArguments(args);
        return dialog;
    }

    private DialogRecordReadingBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
        binding = DialogRecordReadingBinding.inflate(inflater, root, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        verifyExtras();
        setupUI();
        setupEvents();
    }

    private void verifyExtras() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The keys must match those written in newInstance; a missing key leaves the field
            // null.
            mSupply = (Supply) arguments.getSerializable(BundleKeyEnum.SUPPLY.getKey());
            mSupplyStartReading = (SupplyStartReading) arguments.getSerializable(ARG_START_READING);
        }
    }

    private void setupUI() {
        // Without start-reading data the description keeps whatever text the layout defines.
        if (mSupplyStartReading != null) {
            // Builds three paragraphs separated by blank lines: the reading date text, the
            // confirmation date text, then the question naming the supply address.
            String msg = mSupplyStartReading.getDescriptionReadingDate()+"\n\n"+
                    mSupplyStartReading.getDescriptionDateReadingConfirmation()+"\n\n"+
                    "¿Deseas continuar con el registro de una lectura para el suministro de "+mSupply.getAddress()+"?";

            binding.tvDescription.setText(msg);
        }
    }

    private void setupEvents() {
        binding.btContinue.setOnClickListener(view -> dismissAllowingStateLoss());
        // With no listener the click does nothing and the dialog stays open; it closes only after
        // onGoOut has been delivered.
        binding.btGoOut.setOnClickListener(view -> {
            if (onSelectedListener != null) {
                onSelectedListener.onGoOut();
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves any listener passed earlier through
        // setListener in place.
        if (context instanceof RecordReadingListenerDialog) {
            onSelectedListener = (RecordReadingListenerDialog) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference so the dialog no longer points at a host it has left.
        onSelectedListener = null;
    }

    public void setListener(RecordReadingListenerDialog listener) {
        this.onSelectedListener = listener;
    }
}
