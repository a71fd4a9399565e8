/*
 * Builds a one-button message dialog from Bundle arguments. It shows an optional icon, a title and
 * a message whose <br/> and <b> tags become line breaks and bold spans. A newInstance overload
 * stores the arguments, and onViewCreated reads them back and binds the views. Tapping the main
 * button reports the stored code to a MessageListener, then dismisses. The listener comes from the
 * host context on attach or from setListener, and is cleared on detach.
 */
package com.talnorix.oficinavirtual.util.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnorix.oficinavirtual.databinding.DialogActualizarDatosBinding;
import com.talnorix.oficinavirtual.util.BaseDialogFragment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Message3Dialog extends BaseDialogFragment {
    /**
     * Bundle keys shared by the newInstance overloads and onViewCreated; a key a shorter overload
     * leaves out falls back to the default given in onViewCreated.
     */
    private static final String ARG_TITLE = "title_arg";
    private static final String ARG_MESSAGE = "message_arg";
    private static final String ARG_ICON = "icon_arg";
    private static final String ARG_HIDE_CANCEL = "hide_cancel_arg";
    private static final String ARG_CODE = "code_arg";
    private DialogActualizarDatosBinding binding;
    /**
     * Receives the code on a main-button tap; stays null when the host context does not implement
     * MessageListener and setListener was never called, and the tap then only dismisses.
     */
    private MessageListener onSelectedListener = null;

    public static Message3Dialog newInstance(String title, String message, int icon, boolean hideCancel, int code) {
        Message3Dialog dialog = new Message3Dialog();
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
     * Omits hideCancel, so onViewCreated reads false and the main button keeps the "Cerrar" label.
     */
    public static Message3Dialog newInstance(String title, String message, int icon, int code) {
        Message3Dialog dialog = new Message3Dialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        args.putInt(ARG_ICON, icon);
        args.putInt(ARG_CODE, code);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Also omits the icon, which then reads as -1, so no image is set on the icon view.
     */
    public static Message3Dialog newInstance(String title, String message, int code) {
        Message3Dialog dialog = new Message3Dialog();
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
        binding = DialogActualizarDatosBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String title = arguments.getString(ARG_TITLE, "");
            String message = arguments.getString(ARG_MESSAGE, "");
            // -1 means no icon; any other value goes to setImageResource as a drawable resource
            // id.
            int icon = arguments.getInt(ARG_ICON, -1);
            boolean hideCancel = arguments.getBoolean(ARG_HIDE_CANCEL, false);
            int code = arguments.getInt(ARG_CODE, -1);

            // Default label, replaced below when hideCancel is true.
            binding.btContinuar.setText("Cerrar");

            if (icon != -1) {
                binding.ivIcon.setImageResource(icon);
                binding.ivIcon.setVisibility(View.VISIBLE);
            }
            binding.tvTitle.setText(title);
            // The text is set before this check, so an empty title removes the view instead of
            // showing a blank line.
            if (title.isEmpty()) {
                binding.tvTitle.setVisibility(View.GONE);
            }
            if (!message.isEmpty()) {
                SpannableStringBuilder parsedMessage = convertTextToAttributedString(message);
                binding.tvMessage.setText(parsedMessage);
                binding.tvMessage.setVisibility(View.VISIBLE);
            }
            // When hideCancel is true the main button is relabelled and the close icon is made
            // visible; no view is hidden here.
            if (hideCancel) {
                binding.btContinuar.setText("Eliminar cuenta");
                binding.ivCerrar.setVisibility(View.VISIBLE);
            }

            // The close icon dismisses without calling the listener, so only the main button
            // delivers the code.
            binding.ivCerrar.setOnClickListener(v -> dismissAllowingStateLoss());
            binding.btContinuar.setOnClickListener(v -> {
                if (onSelectedListener != null) {
                    onSelectedListener.onAcceptMessage(code);
                }
                // dismissAllowingStateLoss lets the tap close the dialog even after the host has
                // saved its state, where plain dismiss would throw.
                dismissAllowingStateLoss();
            });
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs on attach, so a host implementing MessageListener replaces any listener passed to
        // setListener before the dialog was shown.
        if (context instanceof MessageListener) {
            onSelectedListener = (MessageListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // A listener given through setListener is not restored when the framework recreates the
        // fragment; only the host-context route sets it again.
        onSelectedListener = null;
    }

    public void setListener(MessageListener delegate) {
        this.onSelectedListener = delegate;
    }

    // Turns <br/> into line breaks and renders <b>...</b> fragments in bold.
    private SpannableStringBuilder convertTextToAttributedString(String text) {
        // The pattern runs over the text that still has tags, while spans go on the tag-free copy,
        // so each bold run is located by searching the tag-free text for its content. Example:
        // "Pago <b>total</b><br/>hoy" becomes "Pago total\nhoy"; the match yields "total", found
        // at 5, giving a bold span from 5 to 10.
        String cleanedHtml = text.replace("<br/>", "\n");
        // DOTALL lets a bold run cross the line breaks produced above; the lazy group stops at the
        // nearest </b>.
        Pattern boldPattern = Pattern.compile("<b>(.*?)</b>", Pattern.DOTALL);
        Matcher matcher = boldPattern.matcher(cleanedHtml);
        String plainText = cleanedHtml.replace("<b>", "").replace("</b>", "");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(plainText);

        while (matcher.find()) {
            String boldContent = matcher.group(1);
            int start = plainText.indexOf(boldContent);
            int end = start + boldContent.length();

            // Skips the span when indexOf returns -1, so a content string missing from the
            // tag-free text is left unbolded rather than given a negative start.
            if (start >= 0) {
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                spannableStringBuilder.setSpan(boldSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableStringBuilder;
    }
}
