/*
 * Shows a title, an optional icon and a message with simple bold markup, ending in one button. The
 * newInstance overloads pack their values into the arguments, and onViewCreated reads them back,
 * showing or hiding each view according to which values are present. In the default mode, the
 * button reads Cerrar and only dismisses. With hideCancel set, it becomes the account-deletion
 * button, a close icon appears, and tapping the button passes the stored code to the
 * MessageListener before dismissing.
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

public class Message2Dialog extends BaseDialogFragment {
    private static final String ARG_TITLE = "title_arg";
    private static final String ARG_MESSAGE = "message_arg";
    private static final String ARG_ICON = "icon_arg";
    private static final String ARG_HIDE_CANCEL = "hide_cancel_arg";
    private static final String ARG_CODE = "code_arg";

    /**
     * Comes from the host on attach or from setListener, and is null after detach.
     */
    private MessageListener onSelectedListener;

    private DialogActualizarDatosBinding binding;

    public Message2Dialog() {
    }


    public static Message2Dialog newInstance(String title, String message, int icono, boolean hideCancel, int code) {
        Message2Dialog fragment = new Message2Dialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        args.putInt(ARG_ICON, icono);
        args.putBoolean(ARG_HIDE_CANCEL, hideCancel);
        args.putInt(ARG_CODE, code);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Leaves hideCancel out, so the dialog opens in the default Cerrar mode.
     */
    public static Message2Dialog newInstance(String title, String message, int icono, int code) {
        Message2Dialog fragment = new Message2Dialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        args.putInt(ARG_ICON, icono);
        args.putInt(ARG_CODE, code);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets no icon and no hideCancel: the icon key reads back as -1, so the icon stays hidden.
     */
    public static Message2Dialog newInstance(String title, String message, int code) {
        Message2Dialog fragment = new Message2Dialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        args.putInt(ARG_CODE, code);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {
        binding = DialogActualizarDatosBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // The message is cleared first, so text left in the layout does not show when the
        // arguments carry no message.
        binding.tvMessage.setText("");

        if (args != null) {
            String title = args.getString(ARG_TITLE, "");
            String message = args.getString(ARG_MESSAGE, "");
            // -1 marks a missing icon; any other value is used as a drawable resource id.
            int icono = args.getInt(ARG_ICON, -1);
            boolean hideCancel = args.getBoolean(ARG_HIDE_CANCEL, false);
            int accionCode = args.getInt(ARG_CODE, -1);

            binding.btContinuar.setText("Cerrar");

            if (icono != -1) {
                binding.ivIcon.setImageResource(icono);
                binding.ivIcon.setVisibility(View.VISIBLE);
            }

            binding.tvTitle.setText(title);
            // An empty or absent title hides the title view.
            if (title.isEmpty()) {
                binding.tvTitle.setVisibility(View.GONE);
            }

            if (!message.isEmpty()) {
                binding.tvMessage.setText(convertTextToAttributedString(message));
                binding.tvMessage.setVisibility(View.VISIBLE);
            }

            // Switches to account-deletion mode: relabels the button and shows the close icon as
            // the way out without deleting.
            if (hideCancel) {
                binding.btContinuar.setText("Eliminar mi cuenta");
                binding.ivCerrar.setVisibility(View.VISIBLE);
            }

            binding.ivCerrar.setOnClickListener(v -> dismissAllowingStateLoss());

            binding.btContinuar.setOnClickListener(v -> {
                // The code reaches the listener only when the button carries the deletion label
                // set above, so in Cerrar mode the button just dismisses.
                if (onSelectedListener != null && binding.btContinuar.getText().equals("Eliminar mi cuenta")) {
                    onSelectedListener.onAcceptMessage(accionCode);
                }
                dismissAllowingStateLoss();
            });
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof MessageListener) {
            onSelectedListener = (MessageListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onSelectedListener = null;
    }

    public void setListener(MessageListener listener) {
        this.onSelectedListener = listener;
    }

    /**
     * Turns <br/> into line breaks and <b>…</b> into bold spans. Tags are stripped to build the
     * visible text, while matching runs on the text that still has them. For example, Pago
     * <b>hoy</b><br/>ok gives the visible text Pago hoy and ok on two lines; the match hoy is
     * found at 5, and characters 5 to 8 are bolded. Other tags stay as literal text.
     */
    private SpannableStringBuilder convertTextToAttributedString(String text) {
        String htmlString = text.replace("<br/>", "\n");
        String newHtmlString = htmlString.replace("<b>", "").replace("</b>", "");

        SpannableStringBuilder spannedString = new SpannableStringBuilder(newHtmlString);

        // DOTALL lets a bold segment span a line break, and the lazy group stops at the first
        // closing tag.
        Pattern pattern = Pattern.compile("<b>(.*?)</b>", Pattern.DOTALL);
        Matcher matcher = pattern.matcher(htmlString);

        while (matcher.find()) {
            String matchedText = matcher.group(1);
            // The offset comes from the stripped text, so tag characters never shift it. indexOf
            // takes the first place the segment appears; a <br/> in a segment is matched as its line
            // break.
            int start = newHtmlString.indexOf(matchedText);
            int end = start + matchedText.length();
            // A segment that is not found in the visible text gets no span.
            if (start >= 0) {
                spannedString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return spannedString;
    }


}
