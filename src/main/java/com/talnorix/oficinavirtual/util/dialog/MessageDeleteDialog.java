/*
 * Shows a confirm-or-cancel dialog driven by Bundle arguments. It has an icon picked from two
 * built-in drawables, an optional title and message, and either two buttons or a single "Cerrar"
 * button. The newInstance overloads store the arguments, and onViewCreated reads them with
 * defaults for any key an overload omitted. The accept button always reports the stored code to a
 * MessageListener before dismissing; the cancel button reports it only when toUpdate was set. The
 * listener is taken from the host context on attach or from setListener, and is cleared on detach.
 */
package com.talnorix.oficinavirtual.util.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.databinding.DialogMessageDeleteBinding;
import com.talnorix.oficinavirtual.util.BaseDialogFragment;

public class MessageDeleteDialog extends BaseDialogFragment {
    private static final String ARG_TITLE = "title_arg";
    private static final String ARG_MESSAGE = "message_arg";
    private static final String ARG_ICON = "icon_arg";
    private static final String ARG_HIDE_CANCEL = "hide_cancel_arg";
    private static final String ARG_CODE = "code_arg";
    /**
     * Read with a default of false; only the six-argument newInstance stores it.
     */
    private static final String ARG_TOUPDATE = "update_arg";

    private DialogMessageDeleteBinding binding;
    private MessageListener onSelectedListener = null;

    public static MessageDeleteDialog newInstance(String title, String message, int icon, boolean hideCancel, int code, boolean toUpdate) {
        MessageDeleteDialog dialog = new MessageDeleteDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        args.putInt(ARG_ICON, icon);
        args.putBoolean(ARG_HIDE_CANCEL, hideCancel);
        args.putInt(ARG_CODE, code);
        args.putBoolean(ARG_TOUPDATE, toUpdate);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Stores no toUpdate, so the cancel button of a dialog built here never notifies the listener.
     */
    public static MessageDeleteDialog newInstance(String title, String message, int icon, boolean hideCancel, int code) {
        MessageDeleteDialog dialog = new MessageDeleteDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        args.putInt(ARG_ICON, icon);
        args.putBoolean(ARG_HIDE_CANCEL, hideCancel);
        args.putInt(ARG_CODE, code);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Omits hideCancel, which onViewCreated then reads as true, so only the "Cerrar" button is
     * shown.
     */
    public static MessageDeleteDialog newInstance(String title, String message, int icon, int code) {
        MessageDeleteDialog dialog = new MessageDeleteDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        args.putInt(ARG_ICON, icon);
        args.putInt(ARG_CODE, code);
        dialog.setArguments(args);
        return dialog;
    }

    public static MessageDeleteDialog newInstance(String title, String message, int code) {
        MessageDeleteDialog dialog = new MessageDeleteDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        args.putInt(ARG_CODE, code);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogMessageDeleteBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String title = arguments.getString(ARG_TITLE, "");
            String message = arguments.getString(ARG_MESSAGE, "");
            int icon = arguments.getInt(ARG_ICON, -1);
            // Defaults to true, so any overload that omits it yields a single-button dialog.
            boolean hideCancel = arguments.getBoolean(ARG_HIDE_CANCEL, true);
            boolean toUpdate = arguments.getBoolean(ARG_TOUPDATE,false);
            int code = arguments.getInt(ARG_CODE, -1);

            binding.btCancel.setText("No, cancelar");

            // Here icon is a selector, not a resource id: 1 gives the warning drawable and 2 the
            // red cross. Any other value except -1 still makes the view visible without setting an
            // image in this method.
            if (icon != -1) {
                if (icon == 1) {
                    binding.ivIcon.setImageResource(R.drawable.ic_warning_circle);
                } else if(icon == 2) {
                    binding.ivIcon.setImageResource(R.drawable.ic_x_circle_red);
                }
                binding.ivIcon.setVisibility(View.VISIBLE);
            }
            if (!title.isEmpty()) {
                binding.tvTitle.setText(title);
                binding.tvTitle.setVisibility(View.VISIBLE);
            }
            if (!message.isEmpty()) {
                binding.tvMessage.setText(message);
                binding.tvMessage.setVisibility(View.VISIBLE);
            }
            // With accept gone, the cancel button is the only control left, and it reports the
            // code only if toUpdate is true.
            if (hideCancel) {
                binding.btAccept.setVisibility(View.GONE);
                binding.btCancel.setText("Cerrar");
            }

            // Cancel passes the same code as accept when toUpdate is set; otherwise it only
            // dismisses.
            binding.btCancel.setOnClickListener(v -> {
                if (onSelectedListener != null && toUpdate) {
                    onSelectedListener.onAcceptMessage(code);
                }
                dismissAllowingStateLoss();
            });
            binding.btAccept.setOnClickListener(v -> {
                if (onSelectedListener != null) {
                    onSelectedListener.onAcceptMessage(code);
                }
                dismissAllowingStateLoss();
            });
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs on attach, so a host implementing MessageListener overrides a listener passed to
        // setListener before the dialog was shown.
        if (context instanceof MessageListener) {
            onSelectedListener = (MessageListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the dialog keeps no reference to a detached host.
        onSelectedListener = null;
    }

    public void setListener(MessageListener delegate) {
        this.onSelectedListener = delegate;
    }

}
