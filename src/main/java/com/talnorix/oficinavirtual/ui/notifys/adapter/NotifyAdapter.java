/*
 * Binds a list of supply interruptions into notification rows and reports taps back through a
 * callback. Each row's Spanish message and styling depend on the item's court type. Callers
 * register the ActionCallback with getAdapter, then push data with update or clear it with reset;
 * both replace the whole list and redraw every row. The inner ViewHolder's bind builds the
 * message, colours and underlines the closing link text, bolds the key phrase, and sends the
 * supply number and court to the callback on tap.
 */
package com.talnorix.oficinavirtual.ui.notifys.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.data.model.supply.SupplyCourt;
import com.talnorix.oficinavirtual.data.model.supply.SupplyInterrupt;
import com.talnorix.oficinavirtual.data.repository.enums.CourtTypeEnum;
import com.talnorix.oficinavirtual.databinding.RowNotificationItemBinding;

import java.util.ArrayList;
import java.util.List;

public class NotifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 before the first update.
     */
    private List<SupplyInterrupt> mData = new ArrayList<>();
    /**
     * Set only by getAdapter; every row tap calls it, so it must be registered before rows can be
     * clicked.
     */
    private ActionCallback action;

    public void getAdapter(ActionCallback action) {
        this.action = action;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowNotificationItemBinding binding =
                RowNotificationItemBinding
                        .inflate
                                (LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates the inner ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bind(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void update(List<SupplyInterrupt> supplyList) {
        // The caller's list is kept by reference, not copied, so later changes the caller makes to
        // it appear on the next rebind; all rows are redrawn.
        this.mData = supplyList;
        notifyDataSetChanged();
    }

    public void reset() {
        this.mData = new ArrayList<>();
        notifyDataSetChanged();
    }

    public interface ActionCallback {

        void onItemClick(String nroSupply, SupplyCourt court);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final RowNotificationItemBinding binding;

        ViewHolder(RowNotificationItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(SupplyInterrupt supply) {

            // Holders are recycled, so the avatar is reset first; only the debt branch swaps it.
            binding.ivAvatar.setImageResource(R.drawable.img_man_default);

            if (supply.getCourtType()
                    .equalsIgnoreCase(CourtTypeEnum.COURT_COMER.getType())) {

                // This text is 80 chars long; the fixed offsets below depend on it, so editing it
                // means recounting them.
                String msg = "Tu suministro cuenta con un corte por deuda." +
                        " \nPara más información ingresa aquí.";
                Spannable spannable = new SpannableString(msg);
                // highlight starts at the space before "aquí."
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#263184")), 74,
                        msg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new UnderlineSpan(), 74, 80,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // 28 is the length of "Tu suministro cuenta con un " and 15 is that of "corte por
                // deuda", so exactly that phrase is bold; span ends are exclusive.
                spannable.setSpan(new StyleSpan(Typeface.BOLD), 28, 28 + 15,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvMessage.setText(spannable);
                binding.ivAvatar.setImageResource(R.drawable.img_woman_default);

            } else if (supply.getCourtType().equalsIgnoreCase(CourtTypeEnum.PROGRAMMED.getType())) {

                binding.tvMessage.setVisibility(View.VISIBLE);
                String msg = "Tu suministro cuenta con un corte programado por mantenimiento en" +
                        " curso. \nPara más información ingresa aquí.";
                Spannable spannable = new SpannableString(msg);
                // highlight starts at the space before "aquí."
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#263184")), 102,
                        msg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The underline uses the same 102 to 108 range as the colour, which runs to the
                // end of this 108-char text.
                spannable.setSpan(new UnderlineSpan(), 102, 108,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // 28 + 43 = 71 spans "corte programado por mantenimiento en curso", stopping
                // before the period.
                spannable.setSpan(new StyleSpan(Typeface.BOLD), 28, 28 + 43,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvMessage.setText(spannable);

            } else if (supply.getCourtType().equalsIgnoreCase(CourtTypeEnum.UNEXPECTED.getType())) {

                binding.tvMessage.setVisibility(View.VISIBLE);
                String msg = "Tu suministro cuenta con una interrupción imprevista en curso. \n" +
                        "Última actualización " + supply.getUnforeseen().getLastUpdatedSchedule() +
                        ":\n" + supply.getUnforeseen().getLastUpdate() + "\nPara más información ingresa aquí.";

                Spannable spannable = new SpannableString(msg);

                // The schedule and update text vary in length, so the link start is measured as
                // the message length up to "ingresa", which lands on the space before "aquí.".
                int startSpan = ("Tu suministro cuenta con una interrupción imprevista en curso. " +
                        "\nÚltima actualización " + supply.getUnforeseen().getLastUpdatedSchedule() +
                        ":\n" + supply.getUnforeseen().getLastUpdate() + "\nPara más información " +
                        "ingresa").length();

                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#263184")), startSpan,
                        msg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Same prefix as startSpan, so underline and colour cover the same text.
                int startUnderLine =  ("Tu suministro cuenta con una interrupción imprevista en curso. " +
                        "\nÚltima actualización " + supply.getUnforeseen().getLastUpdatedSchedule() +
                        ":\n" + supply.getUnforeseen().getLastUpdate() + "\nPara más información ingresa").length();

                spannable.setSpan(new UnderlineSpan(), startUnderLine, msg.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


                // The opening sentence is constant, so fixed indices work here: 29 is the length
                // of "Tu suministro cuenta con una " and 61 ends "interrupción imprevista en
                // curso".
                spannable.setSpan(new StyleSpan(Typeface.BOLD), 29, 61,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // 85 is the length of the constant text before the schedule: 64 for the first line
                // with its "\n", plus 21 for "Última actualización ". The end adds the schedule
                // itself, so exactly the schedule value is bold.
                spannable.setSpan(new StyleSpan(Typeface.BOLD),
                        85, ("Tu suministro cuenta con una interrupción imprevista en curso. \n" +
                                "Última actualización " + supply.getUnforeseen().getLastUpdatedSchedule())
                                .length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                binding.tvMessage.setText(spannable);
            }

            // Set on every bind so the listener captures this row's supply rather than the item a
            // recycled holder showed before.
            binding.tvMessage.setOnClickListener(v -> {
                action.onItemClick(supply.getSupply(), supply.getCourt());
            });
        }
    }
}
