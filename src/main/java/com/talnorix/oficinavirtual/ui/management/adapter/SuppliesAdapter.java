/*
 * Shows supply numbers with their addresses wrapped to short lines, and reports a tap anywhere on
 * a row through ActionCallback. The wrapping happens per row in adjustText, and update swaps in
 * the caller's list and redraws all rows.
 */
package com.talnorix.oficinavirtual.ui.management.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnorix.oficinavirtual.data.model.supply.Supply;
import com.talnorix.oficinavirtual.databinding.RowMySuppliesDialogItemBinding;

import java.util.ArrayList;
import java.util.List;

public class SuppliesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Supply> mData = new ArrayList<>();
    private ActionCallback action;

    /**
     * Stores the row-tap callback; it must be set before the rows can be tapped.
     */
    public void getAdapter(ActionCallback o){
        action = o;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowMySuppliesDialogItemBinding binding = RowMySuppliesDialogItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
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

        private final RowMySuppliesDialogItemBinding binding;

        ViewHolder(@NonNull RowMySuppliesDialogItemBinding b) {
            super(b.getRoot());
            binding = b;
        }

        /**
         * The address is wrapped on each bind, not stored, so a recycled row always shows the
         * current item's address.
         */
        void bind(Supply item) {
            binding.tvNroSupply.setText(item.getNroSupply());
            String address = item.getAddress();
            String adjustedText = adjustText(address);
            binding.tvAddress.setText(adjustedText);
            binding.getRoot().setOnClickListener(v -> action.onItemClick(item));
        }
    }

    /**
     * Keeps the caller's list object and refreshes every row.
     */
    public void update(List<Supply> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void reset() {
        mData = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Greedy word wrap at 40 characters. The test counts the joining space, so a 35-character line
     * followed by a 5-character word gives 35+5+1=41, which is over 40, and the word starts a new
     * line; with 34 characters the line reaches exactly 40. A single word longer than 40 stays
     * whole on its own line, because the break needs a non-empty current line. Double spaces yield
     * empty words that still add a space, and trim removes spaces at the edge of each line.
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
