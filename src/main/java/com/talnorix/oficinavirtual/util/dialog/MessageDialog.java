/*
 * Shows a message dialog built from Bundle arguments, with an optional icon resource, title and
 * message. It has an accept button and a cancel button that stays hidden unless the caller passes
 * false for hideCancel. newInstance stores the arguments and onViewCreated reads them back with
 * defaults. Accept hands the stored code to a MessageListener before dismissing, while cancel only
 * dismisses. The listener comes from the host context on attach or from setListener.
 */
package com.talnorix.oficinavirtual.util.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnorix.oficinavirtual.databinding.DialogMessageBinding;
import com.talnorix.oficinavirtual.util.BaseDialogFragment;

public class MessageDialog extends BaseDialogFragment {
    private static final String ARG_TITLE = "title_arg";
    private static final String ARG_MESSAGE = "message_arg";
    private static final String ARG_ICON = "icon_arg";
    private static final String ARG_HIDE_CANCEL = "hide_cancel_arg";
    private static final String ARG_CODE = "code_arg";
    private DialogMessageBinding binding;
    private MessageListener onSelectedListener = null;

    public static MessageDialog newInstance(String title, String message, int icon, boolean hideCancel, int code) {
        MessageDialog dialog = new MessageDialog();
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
     * Omits hideCancel; onViewCreated reads it as true, so only the accept button shows.
     */
    public static MessageDialog newInstance(String title, String message, int icon, int code) {
        MessageDialog dialog = new MessageDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        args.putInt(ARG_ICON, icon);
        args.putInt(ARG_CODE, code);
        dialog.setArguments(args);
        return dialog;
    }

    public static MessageDialog newInstance(String title, String message, int code) {
        MessageDialog dialog = new MessageDialog();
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
        binding = DialogMessageBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String title = arguments.getString(ARG_TITLE, "");
            String message = arguments.getString(ARG_MESSAGE, "");
            // Passed straight to setImageResource as a drawable id; -1 skips setting an image and
            // leaves the view's visibility unchanged.
            int icon = arguments.getInt(ARG_ICON, -1);
            // Defaults to true, so only the five-argument overload with false can show the cancel
            // button.
            boolean hideCancel = arguments.getBoolean(ARG_HIDE_CANCEL, true);
            int code = arguments.getInt(ARG_CODE, -1);

            if (icon != -1) {
                binding.ivIcon.setImageResource(icon);
                binding.ivIcon.setVisibility(View.VISIBLE);
            }
            // Title and message views are made visible only for non-empty text, so passing ""
            // leaves them as the layout defines them.
            if (!title.isEmpty()) {
                binding.tvTitle.setText(title);
                binding.tvTitle.setVisibility(View.VISIBLE);
            }
            if (!message.isEmpty()) {
                binding.tvMessage.setText(message);
                binding.tvMessage.setVisibility(View.VISIBLE);
            }
            if (hideCancel) {
                binding.btCancel.setVisibility(View.GONE);
            }

            // Cancel dismisses without calling the listener, so the caller gets no callback for
            // it.
            binding.btCancel.setOnClickListener(v -> dismissAllowingStateLoss());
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
        // Runs on attach, so a host implementing MessageListener overrides a listener set earlier
        // with setListener.
        if (context instanceof MessageListener) {
            onSelectedListener = (MessageListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onSelectedListener = null;
    }

    public void setListener(MessageListener delegate) {
        this.onSelectedListener = delegate;
    }

}
