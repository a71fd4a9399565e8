/*
 * Dialog announcing a new app version, with a single continue button that calls onUpdate on an
 * AcceptVersionListenerDialog. The listener comes from the host context at attach or from
 * setListener, and is cleared on detach. The click does not dismiss the dialog, so it stays shown
 * until something else closes it.
 */
package com.talnorix.oficinavirtual.ui.home.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnorix.oficinavirtual.databinding.DialogUpdateVersionBinding;
import com.talnorix.oficinavirtual.ui.home.dialogs.interfaces.AcceptVersionListenerDialog;
import com.talnorix.oficinavirtual.util.BaseDialogFragment;

public class DialogUpdateVersion extends BaseDialogFragment {

    //region variables
    private DialogUpdateVersionBinding binding;
    private AcceptVersionListenerDialog onSelectedListener;
    //endregion


    //region Initialize Methods
    public static DialogUpdateVersion newInstance() {
        return new DialogUpdateVersion();
    }
    //endregion


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment adds the returned root view itself.
        binding = DialogUpdateVersionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.btContinue.setOnClickListener(view1 -> {
            // With no listener attached, the click does nothing at all.
            if(onSelectedListener != null)
                onSelectedListener.onUpdate();
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof AcceptVersionListenerDialog) {
            onSelectedListener = (AcceptVersionListenerDialog) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the dialog holds no reference to a host that is gone.
        onSelectedListener = null;

    }

    //region Methods
    public void setListener(AcceptVersionListenerDialog listener) {
        this.onSelectedListener = listener;
    }

    //endregion

}
