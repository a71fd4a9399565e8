/*
 * Dialog asking the user to allow notifications, with a continue button and a leave button. The
 * listener comes from the host if its context implements RequestNotificationListenerDialog, or
 * from setListener, and onDetach clears it. Continue notifies the listener and then closes the
 * dialog, while leave only closes it.
 */
package com.talnorix.oficinavirtual.ui.home.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnorix.oficinavirtual.databinding.DialogRequestNotificationsBinding;
import com.talnorix.oficinavirtual.ui.home.dialogs.interfaces.RequestNotificationListenerDialog;
import com.talnorix.oficinavirtual.util.BaseDialogFragment;

public class DialogRequestNotifications extends BaseDialogFragment {

    //region variables
    private DialogRequestNotificationsBinding binding;
    /**
     * Null when neither the host nor a caller supplied one. onAttach keeps a value set through
     * setListener when the host does not implement the interface.
     */
    private RequestNotificationListenerDialog onSelectedListener;
    //endregion


    //region Initialize Methods
    public static DialogRequestNotifications newInstance() {
        return new DialogRequestNotifications();
    }
    //endregion


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogRequestNotificationsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.btContinue.setOnClickListener(view1 -> {
            // Skipping the call when no listener is set still lets the button close the dialog.
            if(onSelectedListener != null)
                onSelectedListener.onAcceptPermissions();

            // dismissAllowingStateLoss does not throw if the host's state was already saved,
            // though the dismissal may then be lost on restore.
            dismissAllowingStateLoss();
        });

        binding.btGoOut.setOnClickListener(view1 -> {
            dismissAllowingStateLoss();
        });

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof RequestNotificationListenerDialog) {
            onSelectedListener = (RequestNotificationListenerDialog) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onSelectedListener = null;

    }

    //region Methods
    public void setListener(RequestNotificationListenerDialog listener) {
        this.onSelectedListener = listener;
    }

    //endregion

}
