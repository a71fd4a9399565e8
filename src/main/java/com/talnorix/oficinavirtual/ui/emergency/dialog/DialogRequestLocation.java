/*
 * A dialog with a continue button and a go-out button: each one first notifies a
 * RequestLocationListenerDialog, through onAcceptPermissions or onGoOut, and then closes the
 * dialog. The listener comes from the host context in onAttach when that context implements the
 * interface, or from setListener, and onDetach clears it. If no listener is set, both buttons just
 * close the dialog.
 */
package com.talnorix.oficinavirtual.ui.emergency.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnorix.oficinavirtual.databinding.DialogRequestLocationBinding;
import com.talnorix.oficinavirtual.ui.emergency.dialog.interfaces.RequestLocationListenerDialog;
import com.talnorix.oficinavirtual.util.BaseDialogFragment;

public class DialogRequestLocation extends BaseDialogFragment {

    private DialogRequestLocationBinding binding;
    private RequestLocationListenerDialog onSelectedListener;

    public static DialogRequestLocation newInstance() {
        return new DialogRequestLocation();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogRequestLocationBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.btContinue.setOnClickListener(v -> {
            if (onSelectedListener != null)
                onSelectedListener.onAcceptPermissions();
            // Closes the dialog even after the host has saved its state, where a plain dismiss
            // would throw an IllegalStateException.
            dismissAllowingStateLoss();
        });
        binding.btGoOut.setOnClickListener(v -> {
            if (onSelectedListener != null)
                onSelectedListener.onGoOut();
            dismissAllowingStateLoss();
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // If the host implements the interface, it replaces any listener passed earlier to
        // setListener.
        if(context instanceof RequestLocationListenerDialog)
            this.onSelectedListener = (RequestLocationListenerDialog) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener so the dialog keeps no reference to a host it has left.
        this.onSelectedListener = null;
    }

    /**
     * Lets a listener be supplied when the host context does not implement the interface, for
     * example when called after attach.
     */
    public void setListener(RequestLocationListenerDialog listener){
        this.onSelectedListener = listener;
    }
}
