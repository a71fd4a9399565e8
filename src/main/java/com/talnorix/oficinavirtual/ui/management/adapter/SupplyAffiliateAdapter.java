package com.talnorix.oficinavirtual.ui.management.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnorix.oficinavirtual.data.model.supply.Supply;
import com.talnorix.oficinavirtual.databinding.RowMySuppliesAffiliateItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows supply numbers with wrapped addresses, like SuppliesAdapter, but a row reports its supply
 * through ActionCallback only when its remove icon is tapped.
 */
public class SupplyAffiliateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Supply> mData = new ArrayList<>();
    private ActionCallback action;

    /**
     * Stores the callback that the remove icon invokes; it must be set before any icon can be
     * tapped.
     */
    public void getAdapter(ActionCallback o){
        action = o;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowMySuppliesAffiliateItemBinding binding = RowMySuppliesAffiliateItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder)holder).bind(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final RowMySuppliesAffiliateItemBinding binding;

        ViewHolder(@NonNull RowMySuppliesAffiliateItemBinding b) {
            super(b.getRoot());
            binding = b;
        }

        /**
         * Only ivRemove gets a click listener, so a tap elsewhere on the row does nothing; the
         * listener is set again on each bind, so a recycled row removes the item it currently
         * shows.
         */
        void bind(Supply item) {
            binding.tvNroSupply.setText(item.getNroSupply());
            String address = item.getAddress();
            String adjustedText = adjustText(address);
            binding.tvAddress.setText(adjustedText);
            binding.ivRemove.setOnClickListener(v -> action.onItemClick(item));
        }
    }

    /**
     * Holds the passed list itself, not a copy, and redraws every row.
     */
    public void update(List<Supply> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Installs a new empty list and leaves the list last passed to update as it was.
     */
    public void reset() {
        mData = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Same 40-character greedy wrap as in SuppliesAdapter. A word moves to the next line when the
     * current length plus the word plus one space exceeds 40: a 38-character line with a
     * 3-character word gives 42, so the word moves down. An over-long word is never split, and the
     * last line is added after the loop without a trailing line break.
     */
    private String adjustText(String address) {
        int lineLength = 40;
        StringBuilder result = new StringBuilder();
        String[] words = address.split(" ");
        StringBuilder currentLine = new StringBuilder();
        int currentLineLength = 0;

        for (String word : words) {
            int wordLength = word.length();

            if (currentLineLength + wordLength + 1 > lineLength && currentLine.length() > 0) {
                result.append(currentLine.toString().trim()).append("\n");
                currentLine.setLength(0);
                currentLineLength = 0;
            }

            if (currentLineLength > 0) {
                currentLine.append(" ");
                currentLineLength++;
            }

            currentLine.append(word);
            currentLineLength += wordLength;
        }

        result.append(currentLine.toString().trim());
        return result.toString();
    }

    public interface ActionCallback {
        void onItemClick(Supply item);
    }
}
