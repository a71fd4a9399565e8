/*
 * Shows a notification row: an avatar chosen by notification type and a message whose small markup
 * (<b>, <u>, <link>, <br/>) becomes bold, underlined and clickable spans. setupUI passes the
 * message through setAttributedNotificationText into convertTextToAttributedString, which splits
 * it into tokens and keeps a stack of open tags. Tapping a link span reports the link's text and
 * the tipo through handleLinkClick, using the listener given to setupUI or, failing that, the one
 * set with setOnNotificationClickListener.
 */
package com.talnorix.oficinavirtual.util.components;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.databinding.RowNotificationBinding;

import java.util.Objects;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NotificationView extends FrameLayout {
    private RowNotificationBinding binding;
    /**
     * Fallback listener, used only when the listener passed with the text is null.
     */
    private OnNotificationClickListener listener;

    public void setOnNotificationClickListener(OnNotificationClickListener listener) {
        this.listener = listener;
    }

    public NotificationView(@NonNull Context context) {
        super(context);
        init(context, null, 0);
    }

    public NotificationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public NotificationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        binding = RowNotificationBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setupUI(String message, String knownPersonsNotifType, String tipo, OnNotificationClickListener listener) {
        setAttributedNotificationText(binding.tvMessage, message, tipo, listener);
        // Set the image based on knownPersonsNotifType
        if (Objects.equals(knownPersonsNotifType, "LUZIA")) {
            binding.ivAvatar.setImageResource(R.drawable.img_newwoman);
        } else {
            binding.ivAvatar.setImageResource(R.drawable.img_newhector);
        }

    }

    public interface OnNotificationClickListener {
        void onNotificationClick(String tipo, String linkText);
    }

    public void setAttributedNotificationText(TextView textView, String notificationHtmlContent, String tipo, OnNotificationClickListener listener) {
        textView.setText(convertTextToAttributedString(notificationHtmlContent, tipo, listener));
        // Without LinkMovementMethod the ClickableSpans would be drawn but never receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

    }

    // Parses the <b>, <u>, <link> and <br/> tags of the message into styled, clickable text
    public SpannableStringBuilder convertTextToAttributedString(String html, String tipo, OnNotificationClickListener listener) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String text = null;
        // Tokens are the recognized tags or runs of text with no angle brackets; find skips any
        // other < or >, so an unknown tag such as <i> leaves only i as text. Example: 'Pay
        // <link>here</link><br/>now' yields 'Pay ', <link>, 'here', </link>, <br/>, 'now'.
        Pattern pattern = Pattern.compile("(<b>|<u>|<link>|</b>|</u>|</link>|<br/>|[^<>]+)");
        Matcher matcher = pattern.matcher(html);

        // Open tags with the innermost on top; each text token gets a span for every tag still
        // open.
        Stack<String> tagStack = new Stack<>();

        while (matcher.find()) {
            String token = matcher.group();

            if (token.equals("<br/>")) {
                builder.append("\n");
            } else if (token.equals("<b>") || token.equals("<u>") || token.equals("<link>")) {
                tagStack.push(token);
                if (token.equals("<link>")) {
                    // Link text is gathered afresh for each <link> so the clickable range can be
                    // measured at its closing tag.
                    text = "";
                }
            } else if (token.equals("</b>") || token.equals("</u>") || token.equals("</link>")) {
                if (!tagStack.isEmpty() && tagStack.peek().equals("<link>") && token.equals("</link>")) {
                    String linkText = text;
                    tagStack.pop();
                    // The link text was the last thing appended, so its span runs back from the
                    // end; in the example above the builder holds 'Pay here', the span covers 4 to
                    // 8, and a tap reports 'here'.
                    int linkStart = builder.length() - linkText.length();
                    int linkEnd = builder.length();
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            handleLinkClick(linkText, tipo, listener);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.BLACK);
                            ds.setUnderlineText(true);
                        }
                    };
                    builder.setSpan(clickableSpan, linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    text = null;
                } else {
                    // Any other closing tag pops the innermost open tag.
                    tagStack.pop();
                }
            } else {
                int start = builder.length();
                builder.append(token);
                int end = builder.length();

                // Nested tags combine: in <b><u>hi</u></b> the text hi gets both a bold and an
                // underline span.
                for (String tag : tagStack) {
                    switch (tag) {
                        case "<b>":
                            builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            break;
                        case "<u>":
                            builder.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            break;
                        case "<link>":
                            // Text inside a link is also collected for the click report, and links
                            // are drawn bold and underlined.
                            text = text += token;
                            builder.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            break;
                    }
                }
            }
        }
        return builder;
    }


    private void handleLinkClick(String linkText, String tipo, OnNotificationClickListener listener) {
        // The per-call listener wins; with neither one set, the tap does nothing.
        OnNotificationClickListener target = listener != null ? listener : this.listener;
        if (target != null) {
            target.onNotificationClick(tipo, linkText);
        }
    }
}
